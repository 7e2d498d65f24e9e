/*
 * Runs the splash flow: it loads the app config, may show a start-screen image, then after a delay
 * opens GuideActivity or HomeActivity and closes the splash. Every path ends in navigateAfter,
 * which posts run to the handler built in onCreate and starts a one-second timer for the
 * skip-button label. The skip button cancels both and calls run directly.
 */
package com.meldevio.jyfs.ui.splash;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meldevio.jyfs.app.Constant;
import com.meldevio.jyfs.data.Repository;
import com.meldevio.jyfs.ui.main.HomeActivity;

import java.util.Timer;
import java.util.TimerTask;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.StringUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * <p>描述：封面的ViewModel</P>
 * 1.请求封面的广告数据，显示广告<br>
 * */
public class SplashViewModel extends BaseViewModel<Repository> implements Runnable {
    public ObservableField<String> btnStr = new ObservableField<>();
    public ObservableField<Drawable> adUrl = new ObservableField<>();
    private Timer timer;
    private Handler handler;
    private int count = 4;

    public SplashViewModel (@NonNull Application application, Repository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Timer ticks arrive as message 1 on the thread that ran onCreate. From count 4, ticks set
        // the label to 3, 2, 1 and 0, and the fifth tick takes count to -1 and cancels the timer,
        // leaving the label at 0.
        handler = new Handler((msg) -> {
            if (msg.what == 1) {
                count--;
                if (count < 0) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    return false;
                }
                btnStr.set(count + "秒后跳过");
            }
            return false;
        });
        // Stores the config in the shared Constant.configEntity before initApp reads it; on
        // failure the error message is shown and navigation still follows after 1500 ms.
        model.appConfig(config -> {
            Constant.configEntity = config;
            initApp();
        }, throwable -> {
            ToastUtils.showShort(throwable.getMessage());
            navigateAfter(1500);
        });
    }

    private void initApp() {
        // Only type 0 loads an image; any other type, or an image that cannot be loaded, moves on
        // after 1500 ms as a config failure does.
        if (Constant.configEntity.getAdvert().getOpenScreen().getType() == 0) {
            String value = Constant.configEntity.getAdvert().getOpenScreen().getValue();
            try {
                Glide.with(getActivity()).asDrawable().load(value).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        adUrl.set(drawable);
                        // A loaded image stays up for 4000 ms, the same span the label timer runs
                        // before it stops itself.
                        navigateAfter(4000);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        navigateAfter(1500);
                    }
                });
            } catch (Exception e) {
                navigateAfter(1500);
            }
        } else {
            navigateAfter(1500);
        }
    }

    public void navigateAfter(long delay) {
        handler.postDelayed(this, delay);
        timer = new Timer();
        btnStr.set("3秒后跳过");
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        };
        // Each tick is sent to the handler, so count and the label change on the handler's thread
        // rather than on the timer's background thread; delay 0 makes the first tick fire at once.
        timer.schedule(timerTask, 0, 1000);
    }



    @Override
    public void finish() {
        // The splash closes 500 ms after each call, through a Handler on the calling thread's
        // looper.
        new Handler().postDelayed(() -> super.finish(), 500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the screen early drops the pending navigation and stops the label timer.
        handler.removeCallbacks(this);
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void run() {
        String appVersionName = AppUtils.getAppVersionName();
        String first_start = SPUtils.getInstance().getString("first_start");
        // Without any stored config the guide check cannot run, so HomeActivity opens directly.
        if (null == Constant.configEntity) {
            startActivity(HomeActivity.class);
            return;
        }
        // 首次使用App
        if (!first_start.equals(appVersionName) && Constant.configEntity.getGrade().size() > 0) {
            // The guide opens only when the version saved under first_start differs from the
            // current version name and the config's grade list is non-empty; saving the current
            // version then keeps it from opening again until the version changes.
            startActivity(GuideActivity.class);
            SPUtils.getInstance().put("first_start", appVersionName);
        } else {
            if (StringUtils.isEmpty(model.getToken())) {
                startActivity(HomeActivity.class);
            } else {
                startActivity(HomeActivity.class);
            }
        }
        finish();
    }

    /**
     * Removing the pending run and the timer first means navigation happens once, not again when
     * the delay ends.
     */
    public View.OnClickListener clickListener = v -> {
        handler.removeCallbacks(this);
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        run();
    };
}
