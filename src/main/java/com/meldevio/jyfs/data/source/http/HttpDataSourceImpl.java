/*
 * Provides HttpDataSource as a thin adapter with no logic of its own. Every override passes its
 * arguments unchanged to the matching ApiService method and returns that Observable as is, with no
 * caching, mapping, retry or error handling added. Instances are process-wide singletons built
 * lazily through getInstance with double-checked locking. destroyInstance drops the singleton, so
 * the next getInstance call builds a fresh one around whatever ApiService it is given.
 */
package com.meldevio.jyfs.data.source.http;

import com.meldevio.jyfs.data.source.HttpDataSource;
import com.meldevio.jyfs.data.source.http.service.ApiService;
import com.meldevio.jyfs.entity.request.CourseRequest;
import com.meldevio.jyfs.entity.request.FeedBackRequest;
import com.meldevio.jyfs.entity.request.HuaweiAuthRequest;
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageRequest;
import me.goldze.mvvmhabit.http.PageResponse;

import okhttp3.MultipartBody;

/**
 * Keeps no state beyond the injected ApiService, so concurrent calls only share that service.
 */
public class HttpDataSourceImpl implements HttpDataSource {

    /**
     * Set once in the private constructor and never reassigned, so every forwarded call goes
     * through the same service for the life of this instance.
     */
    private ApiService apiService;

    /**
     * Marked volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance, and another thread cannot see a non-null reference before the constructor has
     * finished.
     */
    private volatile static HttpDataSourceImpl INSTANCE = null;


    /**
     * Only the first call's argument is used. For example, getInstance(a) followed by
     * getInstance(b) returns the instance built on a, and b is ignored until destroyInstance
     * clears the field.
     */
    public static HttpDataSourceImpl getInstance(ApiService apiService) {
        // This fast path avoids taking the lock once the singleton exists, which is the common
        // case after startup.
        if (INSTANCE == null) {
            synchronized (HttpDataSourceImpl.class) {
                // The second check is needed because two threads can both pass the outer check
                // while it is null. Without it, the thread that enters the lock second would
                // create and publish a second instance.
                if (INSTANCE == null) {
                    INSTANCE = new HttpDataSourceImpl(apiService);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears the field without locking. Instances already handed out keep working with their old
     * ApiService, and callers that still hold them are not affected.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Private, so getInstance is the only way to create the adapter and the singleton rule cannot
     * be bypassed.
     */
    private HttpDataSourceImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Forwards the untyped PageRequest, which the service sends as the request body.
     */
    @Override
    public Observable<BaseResponse<PageResponse<CourseEntity>>> course(PageRequest pageRequest) {
        return apiService.course(pageRequest);
    }


    @Override
    public Observable<BaseResponse<List<ChapterEntity>>> courseChapter() {
        return apiService.courseChapter();
    }

    /**
     * The multipart part must already be built by the caller, including its form name and media
     * type, because nothing here wraps or renames it.
     */
    @Override
    public Observable<BaseResponse<UploadEntity>> upload(MultipartBody.Part file) {
        return apiService.upload(file);
    }

    @Override
    public Observable<BaseResponse<VersionEntity>> checkVersion() {
        return apiService.checkVersion();
    }

    /**
     * The code string goes into the query string of a GET, as declared in ApiService.
     */
    @Override
    public Observable<BaseResponse<AuthEntity>> wxAuth(String code) {
        return apiService.wxAuth(code);
    }

    @Override
    public Observable<BaseResponse<AuthEntity>> huaweiAuth(HuaweiAuthRequest request) {
        return apiService.huaweiAuth(request);
    }

    /**
     * The only paged call with a typed filter. The VideoRequest carried in the PageRequest is sent
     * with it in the body.
     */
    @Override
    public Observable<BaseResponse<PageResponse<VideoEntity>>> video(PageRequest<VideoRequest> pageRequest) {
        return apiService.video(pageRequest);
    }


    @Override
    public Observable<BaseResponse<List<GradeEntity>>> grade() {
        return apiService.grade();
    }

    @Override
    public Observable<BaseResponse<List<VideoEntity>>> courseVideoByCourseId(CourseRequest request) {
        return apiService.courseVideoByCourseId(request);
    }

    @Override
    public Observable<BaseResponse<List<VideoEntity>>> courseVideoByChapter(CourseRequest request) {
        return apiService.courseVideoByChapter(request);
    }

    @Override
    public Observable<BaseResponse<String>> courseBanner(Integer courseId) {
        return apiService.courseBanner(courseId);
    }


    @Override
    public Observable<BaseResponse<PageResponse<AddressEntity>>> addressList(PageRequest pageRequest) {
        return apiService.addressList(pageRequest);
    }


    @Override
    public Observable<BaseResponse<String>> addressCreate(AddressEntity address) {
        return apiService.addressCreate(address);
    }

    /**
     * The map is sent as the body as it is, so its keys must match the server's field names
     * exactly. Nothing here checks or adds keys.
     */
    @Override
    public Observable<BaseResponse<WxPayEntity>> createOrder(Map<String, String> course) {
        return apiService.createOrder(course);
    }

    @Override
    public Observable<BaseResponse<PageResponse<UserCourseEntity>>> myCourse(PageRequest pageRequest) {
        return apiService.myCourse(pageRequest);
    }

    @Override
    public Observable<BaseResponse<List<VideoChapterEntity>>> videoChapterByCourse(Integer courseId) {
        return apiService.videoChapterByCourse(courseId);
    }

    @Override
    public Observable<BaseResponse<Integer>> checkPay(Integer courseId) {
        return apiService.checkPay(courseId);
    }

    @Override
    public Observable<BaseResponse<Integer>> checkPayByGrade() {
        return apiService.checkPayByGrade();
    }

    @Override
    public Observable<BaseResponse<CourseEntity>> recommend(Integer gradeId) {
        return apiService.recommend(gradeId);
    }

    @Override
    public Observable<BaseResponse<CourseEntity>> courseById(Integer courseId) {
        return apiService.courseById(courseId);
    }


    @Override
    public Observable<BaseResponse<String>> createOrderHuawei(Map<String, String> map) {
        return apiService.createOrderHuawei(map);
    }

    /**
     * Returns the list of payment-type codes exactly as the server sends them, with no
     * interpretation.
     */
    @Override
    public Observable<BaseResponse<List<Integer>>> payType(String maker) {
        return apiService.payType(maker);
    }


    @Override
    public Observable<BaseResponse<AppConfigEntity>> appConfig() {
        return apiService.appConfig();
    }

    @Override
    public Observable<BaseResponse<String>> delivery(Map<String, Object> map) {
        return apiService.delivery(map);
    }

    @Override
    public Observable<BaseResponse<Integer>> checkDelivery() {
        return apiService.checkDelivery();
    }

    @Override
    public Observable<BaseResponse<String>> addressDelete(Integer id) {
        return apiService.addressDelete(id);
    }

    @Override
    public Observable<BaseResponse<AddressEntity>> myAddress() {
        return apiService.myAddress();
    }

    @Override
    public Observable<BaseResponse<String>> setGrade(Integer gradeId) {
        return apiService.setGrade(gradeId);
    }

    /**
     * device and token are sent as separate form fields, not as a body object.
     */
    @Override
    public Observable<BaseResponse<String>> setHwPushToken(String device, String token) {
        return apiService.setHwPushToken(device, token);
    }

    @Override
    public Observable<BaseResponse<String>> checkHwPushToken(String device) {
        return apiService.checkHwPushToken(device);
    }

    @Override
    public Observable<BaseResponse<String>> updateHwPush(String device) {
        return apiService.updateHwPush(device);
    }

    @Override
    public Observable<BaseResponse<List<HomeInEntity>>> homeIn() {
        return apiService.homeIn();
    }

    @Override
    public Observable<BaseResponse<String>> bindInvitation(Map<String, Object> map) {
        return apiService.bindInvitation(map);
    }

    @Override
    public Observable<BaseResponse<String>> feedbackCreate(FeedBackRequest request) {
        return apiService.feedbackCreate(request);
    }

    /**
     * Last of the paged calls. It forwards the PageRequest in the same way as course, addressList
     * and myCourse.
     */
    @Override
    public Observable<BaseResponse<PageResponse<FeedBackEntity>>> feedbackList(PageRequest pageRequest) {
        return apiService.feedbackList(pageRequest);
    }


}
