package com.meldevio.jyfs.entity.request;

/**
 * Feedback body; bookPic holds the uploaded picture URLs joined into one string.
 */
public class FeedBackRequest {
    private Integer uid;
    private String remark;
    /**
     * This is one string, not a list, such as "a.jpg,b.jpg" when joined with
     * CommonUtils.arrayList2String.
     */
    private String bookPic;

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setBookPic(String bookPic) {
        this.bookPic = bookPic;
    }
}
