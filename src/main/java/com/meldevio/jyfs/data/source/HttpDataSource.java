/*
 * Declares the remote operations the app relies on: courses, chapters and videos, grades, the two
 * sign-in calls, addresses, orders and payment checks, delivery, push-token registration, the
 * start-page list, invitation binding and feedback. Every method returns an RxJava Observable
 * whose item is a BaseResponse wrapping the typed payload, so callers get results asynchronously
 * and read success data from that wrapper. Listing methods take a PageRequest and yield a
 * PageResponse of entities. The others take a single id, a request object, a map or no arguments
 * at all. HttpDataSourceImpl fulfils this contract by handing every call to the Retrofit-backed
 * ApiService.
 */
package com.meldevio.jyfs.data.source;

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
 * Callers depend on this contract rather than on Retrofit, so the transport behind it can change
 * without touching them. Most paged methods take a raw PageRequest, but video takes
 * PageRequest<VideoRequest>, so its filter type is checked at compile time. The Integer results of
 * checkPay, checkPayByGrade and checkDelivery are passed through as received, and their values are
 * not interpreted here.
 */
public interface HttpDataSource {

    //分页课程
    Observable<BaseResponse<PageResponse<CourseEntity>>> course(PageRequest pageRequest);

    //课程章节
    Observable<BaseResponse<List<ChapterEntity>>> courseChapter();

    //上传文件
    Observable<BaseResponse<UploadEntity>> upload(MultipartBody.Part file);

    //检查版本
    Observable<BaseResponse<VersionEntity>> checkVersion();

    //微信登录
    Observable<BaseResponse<AuthEntity>> wxAuth(String code);

    //华为登录
    Observable<BaseResponse<AuthEntity>> huaweiAuth(HuaweiAuthRequest request);

    //分页视频
    Observable<BaseResponse<PageResponse<VideoEntity>>> video(PageRequest<VideoRequest> pageRequest);

    //获取所有年级
    Observable<BaseResponse<List<GradeEntity>>> grade();

    //课程视频
    Observable<BaseResponse<List<VideoEntity>>> courseVideoByCourseId(CourseRequest request);

    //课程视频(根据章节)
    Observable<BaseResponse<List<VideoEntity>>> courseVideoByChapter(CourseRequest request);

    //课程banner
    Observable<BaseResponse<String>> courseBanner(Integer courseId);

    //地址列表
    Observable<BaseResponse<PageResponse<AddressEntity>>> addressList(PageRequest pageRequest);

    //添加地址
    Observable<BaseResponse<String>> addressCreate(AddressEntity address);

    //创建订单 wx
    Observable<BaseResponse<WxPayEntity>> createOrder(Map<String, String> course);

    //我的课程
    Observable<BaseResponse<PageResponse<UserCourseEntity>>> myCourse(PageRequest pageRequest);

    //章节课程
    Observable<BaseResponse<List<VideoChapterEntity>>> videoChapterByCourse(Integer courseId);

    //判断当前课程是否支付：单课程
    Observable<BaseResponse<Integer>> checkPay(Integer courseId);

    //判断当前课程是否支付：年级
    Observable<BaseResponse<Integer>> checkPayByGrade();

    //推荐课程
    Observable<BaseResponse<CourseEntity>> recommend(Integer gradeId);

    //课程详情
    Observable<BaseResponse<CourseEntity>> courseById(Integer courseId);

    //创建订单 huawei
    Observable<BaseResponse<String>> createOrderHuawei(Map<String, String> map);

    //支付方式
    Observable<BaseResponse<List<Integer>>> payType(String maker);

    //查询配置
    Observable<BaseResponse<AppConfigEntity>> appConfig();

    //配送
    Observable<BaseResponse<String>> delivery(Map<String, Object> map);

    //是否有配送
    Observable<BaseResponse<Integer>> checkDelivery();

    //删除地址
    Observable<BaseResponse<String>> addressDelete(Integer id);

    //我的地址
    Observable<BaseResponse<AddressEntity>> myAddress();

    //设置年级
    Observable<BaseResponse<String>> setGrade(Integer gradeId);

    //设置华为推送token
    Observable<BaseResponse<String>> setHwPushToken(String device, String token);

    //检查华为推送token
    Observable<BaseResponse<String>> checkHwPushToken(String device);

    //更新华为推送
    Observable<BaseResponse<String>> updateHwPush(String device);

    //启动页
    Observable<BaseResponse<List<HomeInEntity>>> homeIn();

    //绑定邀请码
    Observable<BaseResponse<String>> bindInvitation(Map<String, Object> map);

    //提交反馈
    Observable<BaseResponse<String>> feedbackCreate(FeedBackRequest request);

    //我的反馈
    Observable<BaseResponse<PageResponse<FeedBackEntity>>> feedbackList(PageRequest pageRequest);
}
