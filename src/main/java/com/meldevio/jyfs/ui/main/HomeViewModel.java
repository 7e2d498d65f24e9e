/*
 * Supports the home screen. It loads and caches the pay type, checks for app updates at start and
 * on each VersionEvent, and closes Home on a sticky LogoutEntity. It also registers the push token
 * for this device and, when asked, prompts for a delivery address. Both RxBus subscriptions are
 * registered in onCreate and removed in onDestroy. isNotification and a lazily made Handler limit
 * checks triggered by events to one per ten-second window.
 */
package com.meldevio.jyfs.ui.main;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.meldevio.jyfs.app.AppApplication;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.entity.event.LogoutEntity;
import com.meldevio.jyfs.entity.event.VersionEvent;
import com.meldevio.jyfs.helper.VersionHelper;
import com.meldevio.jyfs.helper.XPopHelper;
import com.meldevio.jyfs.ui.address.AddressAddActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.http.HttpResponseSuccess;

public class HomeViewModel extends BaseViewModel<Repository> {

    /**
     * Holds the VersionEvent subscription so onDestroy can remove it.
     */
    private Disposable disposable;
    private Disposable logOutDisposable;
    /**
     * True from the start of a check triggered by an event until an error or the ten-second delay
     * after success clears it; events arriving meanwhile are ignored.
     */
    private boolean isNotification;
    private Handler handler;

    public HomeViewModel(@NonNull Application application, Repository model) {
        super(application, model);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The success callback stores the response on the AppApplication instance. Errors are
        // ignored, which leaves payType unchanged.
        model.payType(response -> {
            //请求完支付类型后进行缓存
            ((AppApplication) AppApplication.getInstance()).payType = response;
        }, error -> {

        });

        // The start-up check passes false, so it never starts the ten-second window.
        checkVersion(false);
        disposable = RxBus.getDefault().toObservable(VersionEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                    // The flag is set right after the request starts, so further events are
                    // dropped until the request's callback clears it.
                    if(!isNotification){
                        checkVersion(true);
                        isNotification = true;
                    }
                });
        // A LogoutEntity really closes Home (HomeActivity.finish only moves the task to the
        // back).
        logOutDisposable = RxBus.getDefault().toObservableSticky(LogoutEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> ((HomeActivity) getActivity()).myFinish());

        RxSubscriptions.add(disposable);
        RxSubscriptions.add(logOutDisposable);
    }

    public void checkHwPushToken(HttpResponseSuccess<String> success){
        // The check is keyed by the unique device id from DeviceUtils.
        String deviceId = DeviceUtils.getUniqueDeviceId();
        model.checkHwPushToken(deviceId,success);
    }

    private void checkVersion(boolean isNotification){
        model.checkVersion(entity ->{
            VersionHelper.updateApp(getActivity(),entity);
            // Only checks triggered by events clear the flag, 10000 ms after success. For example,
            // an event at t=0 that succeeds at t=1 s lets the next event through from about t=11
            // s.
            if(isNotification){
                // 10秒后允许再次检查版本
                if(handler==null){
                    handler = new Handler();
                }
                handler.postDelayed(() -> HomeViewModel.this.isNotification = false,10000);
            }
        },error -> {
            // An error clears the flag at once, so the next event retries immediately.
            HomeViewModel.this.isNotification = false;
            ToastUtils.showShort(error.getMessage());
        });
    }

    public String getPushToken(){
        return model.getHwPushToken();
    }

    /**
     * The token is saved locally only after the server accepts it for this device. On error
     * nothing is stored, so the next start asks for a token again.
     */
    public void savePushToken(String token) {
        String deviceId = DeviceUtils.getUniqueDeviceId();
        model.setHwPushToken(deviceId,token,entity ->{
            model.saveHwPushToken(token);
        },error ->{});
    }

    //检查是否有未填写地址的权益
    public void checkDelivery() {
        // A positive count opens a confirm popup whose OK starts AddressAddActivity with "select"
        // set to true; a count of zero or an error does nothing.
        model.checkDelivery(integer -> {
            //有未填写地址的权益
            if(integer > 0){
                XPopHelper.showConfirm(getActivity(),
                        "填写地址",
                        "练习册还未邮寄，请填写收件地址，提交后我们尽快安排发货",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("select",true);
                                startActivity(AddressAddActivity.class,bundle);
                            }
                        },null);

            }
        },error ->{});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes both bus subscriptions so later events no longer reach this view model or its
        // activity.
        RxSubscriptions.remove(disposable);
        RxSubscriptions.remove(logOutDisposable);
    }
}
