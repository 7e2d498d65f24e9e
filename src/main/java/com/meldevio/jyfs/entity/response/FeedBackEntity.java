package com.meldevio.jyfs.entity.response;

/**
 * A submitted feedback: its text and the URLs of its pictures.
 */
public class FeedBackEntity {
    /**
     * Gson leaves this null, not empty, when the key is missing.
     */
    private String[] pics;
    private String remark;

    public String[] getPics() {
        return pics;
    }

    public String getRemark() {
        return remark;
    }
}
