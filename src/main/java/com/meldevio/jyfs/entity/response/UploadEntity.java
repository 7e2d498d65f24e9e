package com.meldevio.jyfs.entity.response;

/**
 * Result of file/upload: the URL of the stored file.
 */
public class UploadEntity {
    /**
     * Gson fills this from the key coverUrl, whatever kind of file was uploaded.
     */
    private String coverUrl;

    public String getCoverUrl() {
        return coverUrl;
    }
}
