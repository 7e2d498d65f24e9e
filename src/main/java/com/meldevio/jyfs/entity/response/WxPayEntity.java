/*
 * Read-only holder of the WeChat Pay order fields. Every value, including the timestamp, is kept
 * as a String, and each getter returns its field unchanged.
 */
package com.meldevio.jyfs.entity.response;

/**
 * WeChat Pay parameters of a created order, copied into the SDK's PayReq.
 */
public class WxPayEntity {
    private String appId;
    private String nonceStr;
    private String prepayId;
    private String partnerId;
    private String paySign;
    private String timeStamp;

    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPaySign() {
        return paySign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }
}
