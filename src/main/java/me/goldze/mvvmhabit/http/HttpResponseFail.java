/*
 * Callback that receives the Throwable of a failed HTTP call.
 */
package me.goldze.mvvmhabit.http;

/**
 * 执行失败响应
 *
 */
public interface HttpResponseFail {
    void fail(Throwable e);
}
