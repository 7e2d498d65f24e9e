/*
 * Creates the server order that HuaweiPayActivity pays for. createOrder sends courseId under the
 * "courseId" key through the repository. On success the caller's callback receives the order id
 * string; on error the message is shown as a toast and the screen is finished.
 */
package com.meldevio.jyfs.ui.pay;

import android.app.Application;

import androidx.annotation.NonNull;

import com.meldevio.jyfs.data.Repository;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.HttpResponseSuccess;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class HuaweiPayViewModel extends BaseViewModel<Repository> {
    public HuaweiPayViewModel(@NonNull Application application, Repository model) {
        super(application, model);
    }

    public void createOrder(String courseId, HttpResponseSuccess<String> success) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        // Finishing on error closes the payment screen, so no purchase intent is ever requested
        // for a failed order.
        model.createOrderHuawei(params, success, e -> {
            ToastUtils.showShort(e.getMessage());
            finish();
        });
    }
}
