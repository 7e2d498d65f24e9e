// Stand-in for Huawei AGConnect Auth (com.huawei.agconnect.auth): result of signIn.
package com.huawei.agconnect.auth;

public class SignInResult {
    private final AGConnectUser user;

    public SignInResult(AGConnectUser user) {
        this.user = user;
    }

    public AGConnectUser getUser() {
        return user;
    }
}
