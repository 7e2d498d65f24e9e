/*
 * Response wrapper whose fields are filled from the JSON envelope and read through getters.
 */
package me.goldze.mvvmhabit.http;

/**
 * 网络请求返回的外层结构 {"code":int,"msg":String,"data":...}
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isOk() {
        // Only a code of exactly 200 counts as success; a missing code stays 0 and fails.
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
