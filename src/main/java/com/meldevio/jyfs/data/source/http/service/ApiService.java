/*
 * Declares the HTTP endpoints as a Retrofit service interface. Retrofit turns each annotated
 * method into a request: the annotation chooses GET or POST and a path relative to the base URL,
 * and arguments travel as a serialized @Body, @Query string parameters, @Field form fields or a
 * multipart @Part. The return types are RxJava Observables, so the Retrofit instance that creates
 * this service needs an RxJava call adapter, and each request runs only when subscribed. Responses
 * are converted into BaseResponse of the declared payload type by the converter configured on that
 * Retrofit instance.
 */
package com.meldevio.jyfs.data.source.http.service;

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

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The paths have no leading slash, so Retrofit resolves them relative to the base URL's path
 * rather than to the host root. Adding a leading slash to a path would drop any path segment in
 * the base URL.
 */
public interface ApiService {

    /**
     * 分页课程
     */
    @POST("course/course")
    Observable<BaseResponse<PageResponse<CourseEntity>>> course(@Body PageRequest request);

    /**
     * 课程章节
     */
    @POST("course/courseChapter")
    Observable<BaseResponse<List<ChapterEntity>>> courseChapter();

    /**
     * 文件上传
     */
    @Multipart
    @POST("file/upload")
    Observable<BaseResponse<UploadEntity>> upload(@Part MultipartBody.Part file);

    /**
     * 检查版本
     */
    @POST("config/checkVersion")
    Observable<BaseResponse<VersionEntity>> checkVersion();

    /**
     * 微信授权登录
     */
    @GET("auth/wxAuth")
    Observable<BaseResponse<AuthEntity>> wxAuth(@Query("code") String code);

    /**
     * 华为授权登录
     */
    @POST("auth/huaweiAuth")
    Observable<BaseResponse<AuthEntity>> huaweiAuth(@Body HuaweiAuthRequest request);


    /**
     * 分页视频列表
     */
    @POST("course/courseVideo")
    Observable<BaseResponse<PageResponse<VideoEntity>>> video(@Body PageRequest<VideoRequest> pageRequest);


    /**
     * 所有年级
     */
    @POST("config/grade")
    Observable<BaseResponse<List<GradeEntity>>> grade();

    /**
     * 当前课程所包含的视频
     */
    @POST("course/courseVideoByCourseId")
    Observable<BaseResponse<List<VideoEntity>>> courseVideoByCourseId(@Body CourseRequest request);

    /**
     * Takes the same CourseRequest body and returns the same list type as courseVideoByCourseId.
     * Only the endpoint path differs, so which request fields matter depends on the endpoint, not
     * on this declaration.
     */
    @POST("course/courseVideoByChapter")
    Observable<BaseResponse<List<VideoEntity>>> courseVideoByChapter(@Body CourseRequest request);


    /**
     * 远程获取banner数据
     */
    @GET("course/courseBanner")
    Observable<BaseResponse<String>> courseBanner(@Query("courseId") Integer courseId);

    /**
     * 地址列表
     */
    @POST("address/list")
    Observable<BaseResponse<PageResponse<AddressEntity>>> addressList(@Body PageRequest pageRequest);

    /**
     * 添加地址
     */
    @POST("address/create")
    Observable<BaseResponse<String>> addressCreate(@Body AddressEntity address);

    /**
     * 创建订单 wx
     */
    @POST("order/createWx")
    Observable<BaseResponse<WxPayEntity>> createOrder(@Body Map<String, String> course);


    /**
     * 我的课程
     */
    @POST("userCourse/course")
    Observable<BaseResponse<PageResponse<UserCourseEntity>>> myCourse(@Body PageRequest pageRequest);


    /**
     * 章节课程
     */
    @GET("course/videoChapterByCourse")
    Observable<BaseResponse<List<VideoChapterEntity>>> videoChapterByCourse(@Query("courseId") Integer courseId);


    /**
     * 判断当前课程是否支付：单课程
     */
    @GET("course/checkPay")
    Observable<BaseResponse<Integer>> checkPay(@Query("courseId") Integer courseId);

    /**
     * 判断当前课程是否支付：年级
     */
    @POST("course/checkPayByGrade")
    Observable<BaseResponse<Integer>> checkPayByGrade();


    /**
     * 推荐课程
     */
    @GET("course/recommend")
    Observable<BaseResponse<CourseEntity>> recommend(@Query("gradeId") Integer gradeId);

    /**
     * 课程详情
     */
    @GET("course/courseById")
    Observable<BaseResponse<CourseEntity>> courseById(@Query("courseId") Integer courseId);

    /**
     * 创建订单 huawei
     */
    @POST("order/createHuawei")
    Observable<BaseResponse<String>> createOrderHuawei(@Body Map<String, String> map);


    /**
     * 支付方式
     */
    @GET("config/payType")
    Observable<BaseResponse<List<Integer>>> payType(@Query("maker") String maker);


    /**
     * 配置
     */
    @GET("config/appConfigV2")
    Observable<BaseResponse<AppConfigEntity>> appConfig();


    /**
     * 配送
     */
    @POST("userCourse/delivery")
    Observable<BaseResponse<String>> delivery(@Body Map<String, Object> map);

    /**
     * 是否存在配送
     */
    @POST("userCourse/checkDelivery")
    Observable<BaseResponse<Integer>> checkDelivery();

    /**
     * 删除收件
     */
    @GET("address/delete")
    Observable<BaseResponse<String>> addressDelete(@Query("id") Integer id);

    /**
     * 我的收件
     */
    @GET("address/myAddress")
    Observable<BaseResponse<AddressEntity>> myAddress();


    /**
     * 设置年级
     */
    @GET("user/setGrade")
    Observable<BaseResponse<String>> setGrade(@Query("gradeId") Integer gradeId);

    @FormUrlEncoded
    @POST("user/setHwPushToken")
    Observable<BaseResponse<String>> setHwPushToken(@Field("device") String device, @Field("token") String token);

    /**
     * Sends the same device value as setHwPushToken, but as a GET query parameter instead of a
     * form field.
     */
    @GET("user/checkHwPushToken")
    Observable<BaseResponse<String>> checkHwPushToken(@Query("device") String device);

    @FormUrlEncoded
    @POST("user/updateHwPush")
    Observable<BaseResponse<String>> updateHwPush(@Field("device") String device);


    /**
     * Takes no parameters at all, so Retrofit sends this POST with an empty body.
     */
    @POST("homeIn/index")
    Observable<BaseResponse<List<HomeInEntity>>> homeIn();

    /**
     * 绑定邀请码
     */
    @POST("user/bindInvitation")
    Observable<BaseResponse<String>> bindInvitation(@Body Map<String, Object> map);

    /**
     * 提交反馈
     */
    @POST("feedback/create")
    Observable<BaseResponse<String>> feedbackCreate(@Body FeedBackRequest request);

    /**
     * 我的反馈
     */
    @POST("feedback/list")
    Observable<BaseResponse<PageResponse<FeedBackEntity>>> feedbackList(@Body PageRequest pageRequest);

}
