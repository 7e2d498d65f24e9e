// Stand-in for Huawei HMF Tasks (com.huawei.hmf.tasks) listener.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
