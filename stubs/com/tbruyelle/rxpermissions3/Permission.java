// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3): the answer for one permission.
package com.tbruyelle.rxpermissions3;

/**
 * Unlike RxPermissions, whose Permission also carries the permission name, this stub carries none.
 */
public class Permission {
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
