/*
 * Request body with setters only. Each setter fills one field of the Huawei ID profile, and any
 * field left unset stays null.
 */
package com.meldevio.jyfs.entity.request;

/**
 * Huawei ID profile sent to auth/huaweiAuth.
 */
public class HuaweiAuthRequest {
    private String avatar;
    private String huaweiId;
    private String nickName;
    private String phone;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setHuaweiId(String huaweiId) {
        this.huaweiId = huaweiId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
