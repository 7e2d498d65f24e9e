/*
 * Repository is a single shared entry point to app data, combining a remote source and a local
 * store. The network methods each build a request observable from the HTTP source and pass it to
 * doSubscribe, which subscribes and unwraps the BaseResponse envelope into the caller's success or
 * fail callback. Certain server codes also post RxBus events, and an HTTP 401 sends the user back
 * to the login screen and clears local session data. The local-storage methods of the
 * LocalDataSource interface are forwarded unchanged to the wrapped local source, so callers can
 * use one object for both kinds of data.
 */
package com.meldevio.jyfs.data;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.meldevio.jyfs.data.source.HttpDataSource;
import com.meldevio.jyfs.data.source.LocalDataSource;
import com.meldevio.jyfs.entity.event.PaySuccessEvent;
import com.meldevio.jyfs.entity.event.VersionEvent;
import com.meldevio.jyfs.entity.request.CourseRequest;
import com.meldevio.jyfs.entity.request.FeedBackRequest;
import com.meldevio.jyfs.entity.request.HuaweiAuthRequest;
import com.meldevio.jyfs.entity.request.SearchRequest;
import com.meldevio.jyfs.entity.request.VideoRequest;
import com.meldevio.jyfs.entity.response.AddressEntity;
import com.meldevio.jyfs.entity.response.AppConfigEntity;
import com.meldevio.jyfs.entity.response.AuthEntity;
import com.meldevio.jyfs.entity.response.ChapterEntity;
import com.meldevio.jyfs.entity.response.CourseEntity;
import com.meldevio.jyfs.entity.response.FeedBackEntity;
import com.meldevio.jyfs.entity.response.GradeEntity;
import com.meldevio.jyfs.entity.response.HomeInEntity;
import com.meldevio.jyfs.entity.response.UploadEntity;
import com.meldevio.jyfs.entity.response.UserCourseEntity;
import com.meldevio.jyfs.entity.response.VersionEntity;
import com.meldevio.jyfs.entity.response.VideoChapterEntity;
import com.meldevio.jyfs.entity.response.VideoEntity;
import com.meldevio.jyfs.entity.response.WxPayEntity;
import com.meldevio.jyfs.ui.main.AuthActivity;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.HttpResponseFail;
import me.goldze.mvvmhabit.http.HttpResponseSuccess;
import me.goldze.mvvmhabit.http.PageRequest;
import me.goldze.mvvmhabit.http.PageResponse;
import me.goldze.mvvmhabit.utils.RxUtils;

import okhttp3.MultipartBody;

import retrofit2.HttpException;

/**
 * 这里是为了统一管理数据的入口
 */

public class Repository extends BaseModel implements LocalDataSource {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads. It stays null until the first getInstance call and is reset by
     * destroyInstance.
     */
    private volatile static Repository INSTANCE = null;
    private final HttpDataSource mHttpDataSource;
    private final LocalDataSource mLocalDataSource;

    /**
     * Private so that instances come only from getInstance; both sources are fixed for the life of
     * the instance.
     */
    private Repository(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        this.mHttpDataSource = httpDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * The arguments are used only when no instance exists yet. Later calls return the existing
     * object and ignore the sources passed in, even if they differ. The second null check inside
     * the lock ensures that two threads racing on the first call still create only one instance.
     */
    public static Repository getInstance(HttpDataSource httpDataSource, LocalDataSource localDataSource) {
        if (INSTANCE == null) {
            synchronized (Repository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Repository(httpDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 用于销毁 Repository 实例
     */
    public static void destroyInstance() {
        // The next getInstance call builds a fresh Repository from its own arguments. References
        // already handed out keep pointing at the old object.
        INSTANCE = null;
    }

    public void upload(MultipartBody.Part file, HttpResponseSuccess<UploadEntity> success, HttpResponseFail fail) {
        // Every network method follows this pattern: it returns at once, and the result arrives
        // later through exactly the callbacks passed in.
        doSubscribe(mHttpDataSource.upload(file), success, fail);
    }

    public void course(PageRequest<SearchRequest> request, HttpResponseSuccess<PageResponse<CourseEntity>> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.course(request), success, fail);
    }

    public void courseChapter(HttpResponseSuccess<List<ChapterEntity>> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.courseChapter(), success, fail);
    }

    public void checkVersion(HttpResponseSuccess<VersionEntity> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.checkVersion(), success, fail);
    }

    public void video(PageRequest<VideoRequest> request, HttpResponseSuccess<PageResponse<VideoEntity>> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.video(request), success, fail);
    }

    public void wxAuth(String code, HttpResponseSuccess<AuthEntity> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.wxAuth(code), success, fail);
    }

    public void huaweiAuth(HuaweiAuthRequest request, HttpResponseSuccess<AuthEntity> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.huaweiAuth(request), success, fail);
    }

    public void grade(HttpResponseSuccess<List<GradeEntity>> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.grade(), success, fail);
    }

    public void courseVideoByCourseId(CourseRequest request, HttpResponseSuccess<List<VideoEntity>> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.courseVideoByCourseId(request), success, fail);
    }

    public void courseVideoByChapter(CourseRequest request, HttpResponseSuccess<List<VideoEntity>> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.courseVideoByChapter(request), success, fail);
    }

    public void courseBanner(Integer courseId, HttpResponseSuccess<String> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.courseBanner(courseId), success, fail);
    }

    /**
     * The page request is raw-typed here, unlike course and video, so no query type is checked at
     * compile time.
     */
    public void addressList(PageRequest request, HttpResponseSuccess<PageResponse<AddressEntity>> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.addressList(request), success, fail);
    }

    public void addressCreate(AddressEntity entity, HttpResponseSuccess<String> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.addressCreate(entity), success, fail);
    }

    public void addressDelete(Integer addressId, HttpResponseSuccess<String> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.addressDelete(addressId), success, fail);
    }

    public void myAddress(HttpResponseSuccess<AddressEntity> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.myAddress(), success, fail);
    }

    public void createOrder(Map<String, String> paramMap, HttpResponseSuccess<WxPayEntity> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.createOrder(paramMap), success, fail);
    }

    public void createOrderHuawei(Map<String, String> paramMap, HttpResponseSuccess<String> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.createOrderHuawei(paramMap), success, fail);
    }

    public void myCourse(PageRequest request, HttpResponseSuccess<PageResponse<UserCourseEntity>> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.myCourse(request), success, fail);
    }

    public void videoChapterByCourse(Integer courseId, HttpResponseSuccess<List<VideoChapterEntity>> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.videoChapterByCourse(courseId), success, fail);
    }

    public void checkPay(Integer courseId, HttpResponseSuccess<Integer> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.checkPay(courseId), success, fail);
    }

    /**
     * No fail callback is taken, and the empty lambda drops every failure. The 401 redirect and
     * the bus events for codes 7 and 2 still happen, because doSubscribe does those before calling
     * fail.
     */
    public void checkPayByGrade(HttpResponseSuccess<Integer> success) {
        doSubscribe(mHttpDataSource.checkPayByGrade(), success, (e) -> {

        });
    }

    public void recommend(HttpResponseSuccess<CourseEntity> success, HttpResponseFail fail) {
        // The grade comes from local storage at call time. setGrade only notifies the server, so
        // the grade must also be saved through setGradeId for this call to use it.
        Integer gradeId = getGradeId();
        doSubscribe(mHttpDataSource.recommend(gradeId), success, fail);
    }

    public void courseById(Integer courseId, HttpResponseSuccess<CourseEntity> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.courseById(courseId), success, fail);
    }

    public void payType(HttpResponseSuccess<List<Integer>> success, HttpResponseFail fail) {
        // The device manufacturer name is sent as the request value. The returned list of integers
        // reaches the caller unchanged.
        String manufacturer = DeviceUtils.getManufacturer();
        doSubscribe(mHttpDataSource.payType(manufacturer), success, fail);
    }

    public void appConfig(HttpResponseSuccess<AppConfigEntity> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.appConfig(), success, fail);
    }

    public void delivery(String address, HttpResponseSuccess<String> success, HttpResponseFail fail) {
        // Wraps the single address string in a map under the key "address", which is the form the
        // HTTP source's delivery method takes.
        Map<String, Object> params = new HashMap<>();
        params.put("address", address);
        doSubscribe(mHttpDataSource.delivery(params), success, fail);
    }

    public void checkDelivery(HttpResponseSuccess<Integer> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.checkDelivery(), success, fail);
    }

    public void setGrade(Integer gradeId, HttpResponseSuccess<String> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.setGrade(gradeId), success, fail);
    }

    public void setHwPushToken(String device, String token, HttpResponseSuccess<String> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.setHwPushToken(device, token), success, fail);
    }

    public void checkHwPushToken(String device, HttpResponseSuccess<String> success) {
        // Like checkPayByGrade, failures are swallowed here apart from the side effects inside
        // doSubscribe.
        doSubscribe(mHttpDataSource.checkHwPushToken(device), success, (e) -> {

        });
    }

    public void updateHwPush(String device, HttpResponseSuccess<String> success) {
        // Fire-and-forget from the caller's view: only success is reported.
        doSubscribe(mHttpDataSource.updateHwPush(device), success, (e) -> {

        });
    }

    public void homeIn(HttpResponseSuccess<List<HomeInEntity>> success) {
        // No fail callback, so a caller waiting on the home list gets no signal if the request
        // fails.
        doSubscribe(mHttpDataSource.homeIn(), success, (e) -> {
        });
    }

    public void bindInvitation(Map<String, Object> map, HttpResponseSuccess<String> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.bindInvitation(map), success, fail);
    }

    public void feedbackCreate(FeedBackRequest request, HttpResponseSuccess<String> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.feedbackCreate(request), success, fail);
    }

    public void feedbackList(PageRequest request, HttpResponseSuccess<PageResponse<FeedBackEntity>> success, HttpResponseFail fail) {
        doSubscribe(mHttpDataSource.feedbackList(request), success, fail);
    }

    /**
     * 统一发起订阅的方法
     */
    private <T> void doSubscribe(Observable<BaseResponse<T>> observable,
                                 HttpResponseSuccess<T> success,
                                 HttpResponseFail fail) {
        // The Disposable from subscribe is not kept, so nothing here can cancel a request that is
        // in flight. Callbacks run on whatever scheduler RxUtils.schedulersTransformer sets up.
        observable.compose(RxUtils.schedulersTransformer())
                .subscribe(new DisposableObserver<BaseResponse<T>>() {
                    @Override
                    public void onNext(BaseResponse<T> response) {
                        // isOk covers the normal case. Every other code is turned into a Throwable
                        // that carries only the server message, so callers cannot read the numeric
                        // code.
                        if (response.isOk()) {
                            success.success(response.getData());
                        } else if (response.getCode() == 7) {
                            // 版本检测
                            Throwable error = new Throwable(response.getMsg());
                            // Code 7 first reports failure to the caller and then posts
                            // VersionEvent for whoever listens for version checks.
                            fail.fail(error);
                            RxBus.getDefault().post(new VersionEvent());
                        } else if (response.getCode() == 2){
                            // 支付完成
                            Throwable error = new Throwable(response.getMsg());
                            // Code 2 posts PaySuccessEvent before calling fail, which is the
                            // reverse of the code-7 order. For example, if checkPay gets code 2,
                            // the bus event goes out and the caller's fail receives the server
                            // message, so a fail here can mean the payment is already done.
                            RxBus.getDefault().post(new PaySuccessEvent());
                            fail.fail(error);
                        } else {
                            // For any other non-ok code, such as 500 inside the envelope, fail
                            // receives just the message.
                            Throwable error = new Throwable(response.getMsg());
                            fail.fail(error);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError covers transport and HTTP status failures rather than envelope
                        // codes. Only a retrofit HttpException carries a status code; other
                        // errors, such as connection failures, go straight to fail.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            if (httpException.code() == 401) {
                                // 未授权，直接跳转登陆页
                                ActivityUtils.finishAllActivities();
                                // All open activities are finished before AuthActivity starts, so
                                // the back stack holds only the login screen. Local session data
                                // is cleared after that, through logout.
                                ActivityUtils.startActivity(AuthActivity.class);
                                logout();
                            }
                        }
                        // Reached for every error, including 401. The caller's fail therefore runs
                        // even after its screen has been finished by the redirect above.
                        fail.fail(e);
                    }

                    // Empty because each outcome is already delivered in onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * From here to the end, each method forwards to the local source without adding logic, so
     * storage behavior is defined there.
     */
    @Override
    public void saveUserName(String userName) {
        mLocalDataSource.saveUserName(userName);
    }

    @Override
    public void savePassword(String password) {
        mLocalDataSource.savePassword(password);
    }

    @Override
    public void saveToken(String token) {
        // saveToken and setToken both exist and forward to different local methods. Repository
        // does not relate them, and which one persists the token depends on the local source.
        mLocalDataSource.saveToken(token);
    }

    @Override
    public String getUserName() {
        return mLocalDataSource.getUserName();
    }

    @Override
    public void setUserName(String userName) {
        mLocalDataSource.setUserName(userName);
    }

    @Override
    public String getPassword() {
        return mLocalDataSource.getPassword();
    }

    @Override
    public String getToken() {
        return mLocalDataSource.getToken();
    }

    @Override
    public void setUserId(Integer userId) {
        mLocalDataSource.setUserId(userId);
    }

    @Override
    public Integer getUserId() {
        return mLocalDataSource.getUserId();
    }

    @Override
    public Integer getGradeId() {
        // recommend reads this value, so it must be set before recommend is called.
        return mLocalDataSource.getGradeId();
    }

    @Override
    public void setGradeId(Integer gradeId) {
        mLocalDataSource.setGradeId(gradeId);
    }

    @Override
    public String getGradeName() {
        return mLocalDataSource.getGradeName();
    }

    @Override
    public void setGradeName(String gradeName) {
        mLocalDataSource.setGradeName(gradeName);
    }

    @Override
    public void setInvitationCode(String invitationCode) {
        mLocalDataSource.setInvitationCode(invitationCode);
    }

    @Override
    public String getInvitationCode() {
        return mLocalDataSource.getInvitationCode();
    }

    @Override
    public void setBindCode(String bindCode) {
        mLocalDataSource.setBindCode(bindCode);
    }

    @Override
    public String getBindCode() {
        return mLocalDataSource.getBindCode();
    }

    @Override
    public void setAvatar(String avatar) {
        mLocalDataSource.setAvatar(avatar);
    }

    @Override
    public String getAvatar() {
        return mLocalDataSource.getAvatar();
    }

    @Override
    public void setToken(String token) {
        mLocalDataSource.setToken(token);
    }

    @Override
    public void logout() {
        // Also called automatically by doSubscribe when a request gets HTTP 401.
        mLocalDataSource.logout();
    }

    @Override
    public void saveHwPushToken(String pushToken) {
        // Stores the push token locally only; setHwPushToken is the call that sends a token to the
        // server.
        mLocalDataSource.saveHwPushToken(pushToken);
    }

    @Override
    public String getHwPushToken() {
        return mLocalDataSource.getHwPushToken();
    }
}
