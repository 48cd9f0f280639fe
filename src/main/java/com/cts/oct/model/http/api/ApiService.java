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

import f.a.e_2;

import j.RequestBody;
import j.ResponseBody;

import java.util.ArrayList;
import java.util.List;

import m.y.a;
import m.y.b;
import m.y.l_2;
import m.y.m_2;
import m.y.p;
import m.y.q_2;
import m.y.t;
import m.y.u;

/**
 * Each method returns an e_2 wrapping the response. All except download wrap it in HttpResponse,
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
    @l_2("app/update")
    e_2<HttpResponse<VersionBean>> getAppVersionInfo(@a RequestBody requestBody);

    /**
     * 登录
     */
    @l_2("user/login")
    e_2<HttpResponse<LoginInfoBean>> login(@a RequestBody body);

    /**
     *  注册
     */
    @l_2("user/register")
    e_2<HttpResponse<ActivityCodeBean>> register(@a RequestBody body);

    /**
     * 账号验证
     */
    @l_2("user/verify")
    e_2<HttpResponse<LoginInfoBean>> verify(@a RequestBody body);

    /**
     * 重新发送验证邮件
     */
    @l_2("user/resend")
    e_2<HttpResponse<ActivityCodeBean>> resend(@a RequestBody body);

    /**
     * 退出登录
     */
    @b("user/logout")
    e_2<HttpResponse> logout();

    /**
     * 验证码
     */
    @l_2("profile/verify-email")
    e_2<HttpResponse<ActivityCodeBean>> getVerifyCode(@a RequestBody body);

    /**
     * 忘记密码
     */
    @m_2("user/forogt")
    e_2<HttpResponse<ResetPwdBean>> forgot(@a RequestBody body);


    /**
     * 更新profile
     */
    @m_2("profile/manage")
    e_2<HttpResponse> updateProfile(@a RequestBody body);

    /**
     * 获取Profile基础数据
     */
    @m.y.e_2("profile/manage")
    e_2<HttpResponse<ProfileInfoBean>> getBaseInfo();

    /**
     *  修改密码
     */
    @m_2("profile/change-password")
    e_2<HttpResponse> changePassword(@a RequestBody body);

    /**
     * 获得TestSubject
     */
    @m.y.e_2("test")
    e_2<HttpResponse<ArrayList<TestSubjectBean>>> getTestSubject(
        @q_2("levelID") int levelID,
        @q_2("ver") int ver
    );

    /**
     * 创建Test返回testId
     */
    @l_2("test")
    e_2<HttpResponse<TestIdBean>> startTest(@a RequestBody body);

    /**
     * 上传答题结果
     */
    @m_2("test")
    e_2<HttpResponse<UploadAnswerResultBean>> uploadTestAnswer(@a RequestBody body);

    /**
     * 下载文件
     */
    @m.y.e_2
    @t
    e_2<ResponseBody> download(@u String videoUrl);


    /**
     * 测试结束
     */
    @m_2("test/{testid}/end")
    e_2<HttpResponse> endTest(@p("testid") String testID);

    /**
     * 获取报名信息
     */
    @l_2("test/get_enrolment")
    e_2<HttpResponse<EnrolmentListBean>> getEnrolment();

    /**
     * 获取报名信息
     */

    @l_2("test/get_enrolment")
    e_2<HttpResponse<EnrolmentBean>> getEnrolment(@a RequestBody body);

    /**
     * 报名
     */
    @l_2("test/enroll")
    e_2<HttpResponse<EnrollInfoBean>> enroll(@a RequestBody body);


    /**
     * 刷新token
     */
    @m_2("token/jwtrefrash")
    e_2<HttpResponse<TokenBean>> refreshToken(@a RequestBody body);

    /**
     * 人脸比对
     */
    @l_2("test/face_match")
    e_2<HttpResponse<FaceMatchBean>> faceMatch(@a RequestBody body);

    /**
     * 获得测试历史与报告
     */
    @l_2("test/history_and_report")
    e_2<HttpResponse<HistoryReportBean>> getTestHistoryReport();

    /**
     * 检查测试是否已开始
     */
    @l_2("test/is_started")
    e_2<HttpResponse<TestStatusBean>> getTestStatus(@a RequestBody body);

    /**
     * 中断测试
     */
    @l_2("test/interrupt")
    e_2<HttpResponse> interruptTest(@a RequestBody body);

    /**
     * 提交反馈
     */
    @l_2("test/save_feedback")
    e_2<HttpResponse> feedback(@a RequestBody body);

    /**
     * 图片上传接口
     */
    @l_2("profile/imageUpload")
    e_2<HttpResponse<ImageBean>> imageUpload(@a RequestBody body);

    /**
     * 获取tests history
     */
    @l_2("profile")
    e_2<HttpResponse<TestHistoryBean>> getProfile();

    /**
     * 邮箱校验验证
     */
    @l_2("profile/check-verify-email")
    e_2<HttpResponse> verifyEmail(@a RequestBody body);

    /**
     * 获取订单列表
     */
    @l_2("test/get_orders")
    e_2<HttpResponse<OrderListBean>> getOrderList();

    /**
     * 获取历史测试数据
     */
    @l_2("profile/getTestRecord")
    e_2<HttpResponse<TestRecordBean>> getTestRecord(@a RequestBody body);

    /**
     * 标记消息已读
     */
    @l_2("profile/message/read")
    e_2<HttpResponse> readMessage(@a RequestBody body);

    /**
     * 系统消息 profile/message
     */
    @l_2("profile/message")
    e_2<HttpResponse<List<SystemMessageBean>>> getSystemMessage();


    /**
     * 获取推广信息
     */
    @l_2("notification/promotion")
    e_2<HttpResponse<PromotionListBean>> getPromotions();

    /**
     * 社交登录
     */
    @l_2("auth/oauth2/login")
    e_2<HttpResponse<LoginInfoBean>> thirdLogin(@a RequestBody requestBody);

    /**
     * 社交注册
     */
    @l_2("auth/oauth2/register")
    e_2<HttpResponse> thirdRegister(@a RequestBody requestBody);

    /**
     * 获取 BestScore
     */
    @m.y.e_2("profile/best")
    e_2<HttpResponse<BestScoreBean>> getProfileBest();
}
