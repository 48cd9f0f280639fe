package com.cts.oct.model.http.api;

import com.cts.oct.model.bean.ActivityCodeBean;
import com.cts.oct.model.bean.BestScoreBean;
import com.cts.oct.model.bean.EnrollInfoBean;
import com.cts.oct.model.bean.EnrolmentBean;
import com.cts.oct.model.bean.EnrolmentListBean;
import com.cts.oct.model.bean.FaceMatchBean;
import com.cts.oct.model.bean.HistoryReportBean;
import com.cts.oct.model.bean.ImageBean;
import com.cts.oct.model.bean.LoginInfoBean;
import com.cts.oct.model.bean.OrderListBean;
import com.cts.oct.model.bean.ProfileInfoBean;
import com.cts.oct.model.bean.PromotionListBean;
import com.cts.oct.model.bean.ResetPwdBean;
import com.cts.oct.model.bean.SystemMessageBean;
import com.cts.oct.model.bean.TestHistoryBean;
import com.cts.oct.model.bean.TestIdBean;
import com.cts.oct.model.bean.TestRecordBean;
import com.cts.oct.model.bean.TestStatusBean;
import com.cts.oct.model.bean.TestSubjectBean;
import com.cts.oct.model.bean.TokenBean;
import com.cts.oct.model.bean.UploadAnswerResultBean;
import com.cts.oct.model.bean.VersionBean;
import com.cts.oct.model.http.response.HttpResponse;

import io.reactivex.Flowable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Each method returns a Flowable wrapping the response. All except download wrap it in HttpResponse,
 * and those typed as bare HttpResponse carry no typed payload. download returns ResponseBody
 * unwrapped, and its method annotation has no path string. Paths are sent exactly as written, so
 * any edit to one, spelling included, points that call at a different route. One path can serve
 * several calls. "test" is used by getTestSubject, startTest and uploadTestAnswer, and
 * "profile/manage" by updateProfile and getBaseInfo, so only the method annotation tells them
 * apart. The two getEnrolment overloads share "test/get_enrolment" and differ only in the request
 * body and the payload type: EnrolmentListBean without a body, EnrolmentBean with one. In endTest
 * the {testid} placeholder and the string in the parameter annotation are identical and must stay
 * so. getTestSubject takes primitive ints, so levelID and ver can never be null.
 */
public interface ApiService {

    /**
     * 获取最新的app版本信息
     */
    @POST("app/update")
    Flowable<HttpResponse<VersionBean>> getAppVersionInfo(@Body RequestBody requestBody);

    /**
     * 登录
     */
    @POST("user/login")
    Flowable<HttpResponse<LoginInfoBean>> login(@Body RequestBody body);

    /**
     *  注册
     */
    @POST("user/register")
    Flowable<HttpResponse<ActivityCodeBean>> register(@Body RequestBody body);

    /**
     * 账号验证
     */
    @POST("user/verify")
    Flowable<HttpResponse<LoginInfoBean>> verify(@Body RequestBody body);

    /**
     * 重新发送验证邮件
     */
    @POST("user/resend")
    Flowable<HttpResponse<ActivityCodeBean>> resend(@Body RequestBody body);

    /**
     * 退出登录
     */
    @DELETE("user/logout")
    Flowable<HttpResponse> logout();

    /**
     * 验证码
     */
    @POST("profile/verify-email")
    Flowable<HttpResponse<ActivityCodeBean>> getVerifyCode(@Body RequestBody body);

    /**
     * 忘记密码
     */
    @PUT("user/forogt")
    Flowable<HttpResponse<ResetPwdBean>> forgot(@Body RequestBody body);


    /**
     * 更新profile
     */
    @PUT("profile/manage")
    Flowable<HttpResponse> updateProfile(@Body RequestBody body);

    /**
     * 获取Profile基础数据
     */
    @GET("profile/manage")
    Flowable<HttpResponse<ProfileInfoBean>> getBaseInfo();

    /**
     *  修改密码
     */
    @PUT("profile/change-password")
    Flowable<HttpResponse> changePassword(@Body RequestBody body);

    /**
     * 获得TestSubject
     */
    @GET("test")
    Flowable<HttpResponse<ArrayList<TestSubjectBean>>> getTestSubject(
        @Query("levelID") int levelID,
        @Query("ver") int ver
    );

    /**
     * 创建Test返回testId
     */
    @POST("test")
    Flowable<HttpResponse<TestIdBean>> startTest(@Body RequestBody body);

    /**
     * 上传答题结果
     */
    @PUT("test")
    Flowable<HttpResponse<UploadAnswerResultBean>> uploadTestAnswer(@Body RequestBody body);

    /**
     * 下载文件
     */
    @GET
    @Streaming
    Flowable<ResponseBody> download(@Url String videoUrl);


    /**
     * 测试结束
     */
    @PUT("test/{testid}/end")
    Flowable<HttpResponse> endTest(@Path("testid") String testID);

    /**
     * 获取报名信息
     */
    @POST("test/get_enrolment")
    Flowable<HttpResponse<EnrolmentListBean>> getEnrolment();

    /**
     * 获取报名信息
     */

    @POST("test/get_enrolment")
    Flowable<HttpResponse<EnrolmentBean>> getEnrolment(@Body RequestBody body);

    /**
     * 报名
     */
    @POST("test/enroll")
    Flowable<HttpResponse<EnrollInfoBean>> enroll(@Body RequestBody body);


    /**
     * 刷新token
     */
    @PUT("token/jwtrefrash")
    Flowable<HttpResponse<TokenBean>> refreshToken(@Body RequestBody body);

    /**
     * 人脸比对
     */
    @POST("test/face_match")
    Flowable<HttpResponse<FaceMatchBean>> faceMatch(@Body RequestBody body);

    /**
     * 获得测试历史与报告
     */
    @POST("test/history_and_report")
    Flowable<HttpResponse<HistoryReportBean>> getTestHistoryReport();

    /**
     * 检查测试是否已开始
     */
    @POST("test/is_started")
    Flowable<HttpResponse<TestStatusBean>> getTestStatus(@Body RequestBody body);

    /**
     * 中断测试
     */
    @POST("test/interrupt")
    Flowable<HttpResponse> interruptTest(@Body RequestBody body);

    /**
     * 提交反馈
     */
    @POST("test/save_feedback")
    Flowable<HttpResponse> feedback(@Body RequestBody body);

    /**
     * 图片上传接口
     */
    @POST("profile/imageUpload")
    Flowable<HttpResponse<ImageBean>> imageUpload(@Body RequestBody body);

    /**
     * 获取tests history
     */
    @POST("profile")
    Flowable<HttpResponse<TestHistoryBean>> getProfile();

    /**
     * 邮箱校验验证
     */
    @POST("profile/check-verify-email")
    Flowable<HttpResponse> verifyEmail(@Body RequestBody body);

    /**
     * 获取订单列表
     */
    @POST("test/get_orders")
    Flowable<HttpResponse<OrderListBean>> getOrderList();

    /**
     * 获取历史测试数据
     */
    @POST("profile/getTestRecord")
    Flowable<HttpResponse<TestRecordBean>> getTestRecord(@Body RequestBody body);

    /**
     * 标记消息已读
     */
    @POST("profile/message/read")
    Flowable<HttpResponse> readMessage(@Body RequestBody body);

    /**
     * 系统消息 profile/message
     */
    @POST("profile/message")
    Flowable<HttpResponse<List<SystemMessageBean>>> getSystemMessage();


    /**
     * 获取推广信息
     */
    @POST("notification/promotion")
    Flowable<HttpResponse<PromotionListBean>> getPromotions();

    /**
     * 社交登录
     */
    @POST("auth/oauth2/login")
    Flowable<HttpResponse<LoginInfoBean>> thirdLogin(@Body RequestBody requestBody);

    /**
     * 社交注册
     */
    @POST("auth/oauth2/register")
    Flowable<HttpResponse> thirdRegister(@Body RequestBody requestBody);

    /**
     * 获取 BestScore
     */
    @GET("profile/best")
    Flowable<HttpResponse<BestScoreBean>> getProfileBest();
}
