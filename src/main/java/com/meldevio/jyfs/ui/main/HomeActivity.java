/*
 * Hosts the main screen, with three tab fragments switched by a bottom bar, and runs startup work
 * for Huawei push, app services and in-app purchases. initData holds all of it behind an agreement
 * popup until the "privacy" preference key exists. After the user accepts, init checks the push
 * token and creates the IAP client. It then builds the fragments and tabs, consumes a cached
 * purchase token and passes each owned purchase to deliverProduct. Both the first display and
 * later tab changes go through commitAllowingStateLoss, which finds fragments by their index used
 * as the tag.
 */
package com.meldevio.jyfs.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.push.HmsMessaging;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.lxj.xpopup.enums.PopupType;
import com.meldevio.jyfs.BR;
import com.meldevio.jyfs.R;
import com.meldevio.jyfs.app.AppBaseActivity;
import com.meldevio.jyfs.databinding.ActivityHomeBinding;
import com.meldevio.jyfs.helper.IapApiCallback;
import com.meldevio.jyfs.helper.IapRequestHelper;
import com.meldevio.jyfs.helper.XPopHelper;
import com.meldevio.jyfs.ui.main.fragment.CourseFragment;
import com.meldevio.jyfs.ui.main.fragment.MeFragment;
import com.meldevio.jyfs.ui.main.fragment.VideoFragment;
import com.meldevio.jyfs.utils.CipherUtils;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * @Description 主页
 */
public class HomeActivity extends AppBaseActivity<ActivityHomeBinding, HomeViewModel> {

    /**
     * Built in initBottomTab; its tab indexes 0 to 2 match the positions in mFragments.
     */
    NavigationController navigationController;

    /**
     * Filled in tab order by initFragment; the fragment at position i is added under the tag
     * String i, so VideoFragment at index 1 gets the tag "1".
     */
    private List<Fragment> mFragments;

    /**
     * Created in init, so it stays null until the agreement is accepted or was accepted on an
     * earlier run.
     */
    IapClient client;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        // When the "privacy" key is missing, init waits for the agreement's OK callback, so no
        // tabs or SDK setup exist until the user accepts.
        if(!SPUtils.getInstance().contains("privacy")){
            AgreementView agreementView = new AgreementView(this);
            XPopHelper.showCustom(this,agreementView, PopupType.Center,false);
            agreementView.setOkListener(()->init());
        }else{
            init();
        }
    }

    private void init(){
        HmsMessaging.getInstance(this).setAutoInitEnabled(true);
        checkHwPushToken();

        // This must come before initHw and the owned-purchase query, because both pass client to
        // IapRequestHelper.
        client = Iap.getIapClient(this);
        initFragment();
        initBottomTab();
        initHw();

        // Queries owned purchases with type 0 and no continuation token. The purchase JSON list
        // and the signature list are parallel, so entry i of one pairs with entry i of the other.
        // Failures are ignored.
        IapRequestHelper.obtainOwnedPurchases(client,0, null, new IapApiCallback<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                List<String> ownedPurchaseList = result.getInAppPurchaseDataList();
                List<String> signatureList = result.getInAppSignature();
                for (int i=0; i < ownedPurchaseList.size(); i++) {
                    deliverProduct(ownedPurchaseList.get(i), signatureList.get(i));
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    private void checkHwPushToken() {
        // A new token is only fetched when the view model reports none stored, so an existing
        // token skips the request.
        if(StringUtils.isEmpty(viewModel.getPushToken())){
            getToken();
        }
    }

    private void getToken() {
        // HmsInstanceId.getToken is a synchronous call, so it runs on a plain background thread,
        // and savePushToken is called off the main thread. An ApiException only prints its stack
        // trace, and no token is saved.
        new Thread() {
            @Override
            public void run() {
                try {
                    String token = HmsInstanceId.getInstance(HomeActivity.this).getToken("YOUR_HMS_APP_ID", "HCM");
                    viewModel.savePushToken(token);
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Checks the signature against the CipherUtils public key before parsing the JSON. A purchase
     * in state 0 is consumed by its token. Other states do nothing, and parse errors are only
     * logged.
     */
    private void deliverProduct(String inAppPurchaseData, String inAppPurchaseDataSignature) {
        // 验证签名
        if (CipherUtils.doCheck(inAppPurchaseData, inAppPurchaseDataSignature, CipherUtils.getPublicKey())) {
            try {
                InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                // 若该商品已购，则进行消耗
                if (inAppPurchaseDataBean.getPurchaseState() == 0) {
                    String purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
                    String productId = inAppPurchaseDataBean.getProductId();

                    IapRequestHelper.consumeOwnedPurchase(client, purchaseToken);
                    return;
                }
            } catch (Exception e) {
                Log.e("", "delivery:"+e.getMessage());
            }
        } else{
            // A failed signature check only shows a toast and leaves the purchase unconsumed.
            ToastUtils.showShort("验证失败" );
        }
    }

    private void initHw() {
        // Initialises the app services client with default account parameters; both listeners are
        // empty, so the result has no effect here.
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM;
        Task<Void> task = JosApps.getJosAppsClient(this)
                .init(new AppParams(authParams));
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });

        // 消耗缓存的购买凭证
        String purchaseToken = SPUtils.getInstance().getString("purchaseToken");
        // A token cached under "purchaseToken" is consumed each time init runs; an empty or
        // missing value skips the call.
        if(!StringUtils.isEmpty(purchaseToken)){
            IapRequestHelper.consumeOwnedPurchase(client, purchaseToken);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * init所有的Fragment
     */
    private void initFragment() {
        // Fragments are created once per init. Only index 0 is committed here, and the others are
        // added when their tab is first selected.
        mFragments = new ArrayList<>();
        mFragments.add(new CourseFragment());
        mFragments.add(new VideoFragment());
        mFragments.add(new MeFragment());
        commitAllowingStateLoss(0);
    }

    private void initBottomTab() {
        setTitle("首页");
        // The order of the addItem calls fixes the tab indexes that onSelected and mFragments rely
        // on. The title is set to match tab 0, which is shown at start.
        navigationController = binding.pagerBottomTab.custom()
                .addItem(newItem(R.drawable.ic_tb_home, R.drawable.ic_tb_home_selected, "首页"))
                .addItem(newItem(R.drawable.ic_tb_word, R.drawable.ic_tb_word_selected, "我的课程"))
                .addItem(newItem(R.drawable.ic_tb_me, R.drawable.ic_tb_me_selected, "个人中心"))
                .build();

        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                // Selecting tab 1 asks the VideoFragment to check for pending deliveries before it
                // is shown. The cast relies on VideoFragment being at index 1.
                if(index == 1){
                    ((VideoFragment)mFragments.get(index)).checkDelivery();
                }
                setTitle(navigationController.getItemTitle(index));
                commitAllowingStateLoss(index);
            }

            @Override
            public void onRepeat(int index) {

            }
        });
    }

    /**
     * Builds one tab with normal and selected icons, gray text when idle and the c_0194fb colour
     * when checked.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab tab = new SpecialTab(this);
        tab.initialize(drawable, checkedDrawable, text);
        tab.setTextDefaultColor(Color.GRAY);
        tab.setTextCheckedColor(getResources().getColor(R.color.c_0194fb));
        return tab;
    }

    /**
     * 隐藏所有Fragment
     */
    private void hideAllFragment() {
        // Looks each fragment up by its index tag, so only fragments already added are hidden. If
        // only tag "0" exists, the lookups for "1" and "2" return null and are skipped.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i= 0;i<mFragments.size();i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(i + "");
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Uses two separate transactions, one that hides everything and one that shows the target. On
     * a first visit the second transaction adds the fragment to frameLayout instead. For position
     * 2 the first time, tag "2" is absent, so MeFragment is added; later selections find it and
     * just show it.
     */
    private void commitAllowingStateLoss(int position) {
        hideAllFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(position + "");
        if (currentFragment != null) {
            transaction.show(currentFragment);
        } else {
            transaction.add(R.id.frameLayout, mFragments.get(position), position + "");
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Passing true moves the task back even when this is not its root activity, so Home is
        // kept alive instead of destroyed.
        moveTaskToBack(true);
    }


    /**
     * Calls Activity.finish directly, bypassing the override above.
     */
    public void myFinish() {
        super.finish();
    }


}
