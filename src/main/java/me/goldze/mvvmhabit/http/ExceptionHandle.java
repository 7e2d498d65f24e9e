/*
 * Maps a failure to a short user-facing message by checking its type.
 */
package me.goldze.mvvmhabit.http;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把异常转换成给用户看的提示
 */
public class ExceptionHandle {

    public static String handleException(Throwable e) {
        // Checked in order; the first matching type decides, e.g. an HttpException with code 500
        // gives its message with 500.
        if (e instanceof HttpException) {
            return "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            return "解析错误";
        } else if (e instanceof SocketTimeoutException) {
            return "连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "连接失败";
        }
        // Any other type, including null, gets the generic message.
        return "未知错误";
    }
}
