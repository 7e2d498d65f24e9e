// Stand-in for Huawei AGConnect Auth (com.huawei.agconnect.auth): no Huawei ID sign-in UI; signIn
// answers with the local account set by the System properties hms.account.uid/name/photo/phone, so
// the app's own server sign-in runs with it.
package com.huawei.agconnect.auth;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;

public class AGConnectAuth {
    private static final AGConnectAuth INSTANCE = new AGConnectAuth();

    public static AGConnectAuth getInstance() {
        return INSTANCE;
    }

    /**
     * The provider is ignored here, unlike the real SDK, which signs in with it.
     */
    public Task<SignInResult> signIn(Activity activity, int provider) {
        AGConnectUser user = new AGConnectUser(
                System.getProperty("hms.account.uid", "hms-local-user"),
                System.getProperty("hms.account.name", "华为用户"),
                System.getProperty("hms.account.photo", ""),
                System.getProperty("hms.account.phone", ""));
        return Task.fromResult(new SignInResult(user));
    }
}
