/*
 * Generic callback that receives the typed result of a successful HTTP call.
 */
package me.goldze.mvvmhabit.http;

public interface HttpResponseSuccess<T>{
    void success(T t);
}
