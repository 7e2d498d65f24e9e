// Stand-in for Huawei HMF Tasks (com.huawei.hmf.tasks) listener.
package com.huawei.hmf.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
