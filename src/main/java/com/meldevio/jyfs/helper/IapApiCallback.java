/*
 * Asynchronous result callback: onSuccess receives the result, onFail receives the exception.
 */
package com.meldevio.jyfs.helper;

public interface IapApiCallback<T> {
    void onSuccess(T result);

    void onFail(Exception e);
}
