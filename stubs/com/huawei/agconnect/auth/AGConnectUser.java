// Stand-in for Huawei AGConnect Auth (com.huawei.agconnect.auth): the signed-in account.
package com.huawei.agconnect.auth;

public class AGConnectUser {
    private final String uid;
    private final String displayName;
    private final String photoUrl;
    private final String phone;

    public AGConnectUser(String uid, String displayName, String photoUrl, String phone) {
        this.uid = uid;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.phone = phone;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPhone() {
        return phone;
    }
}
