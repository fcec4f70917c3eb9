/*
 * Declares the HTTP contract between the app and its learning-platform backend as a Retrofit
 * service interface, where each method maps to one relative server path and returns an RxJava
 * Observable. A caller gets an implementation from a Retrofit instance, passes plain field values
 * and subscribes; only then is the request sent and the response body converted into the declared
 * type. Almost all calls are form-encoded POSTs keyed by a user id, often with a project id, and
 * list calls page through page and limit fields. Several server paths are shared by more than one
 * method, and the only difference between them is which fields are sent or how the reply is typed.
 */
package com.melsatia.zxxx.net;

import com.melsatia.zxxx.bean.AddressListBean;
import com.melsatia.zxxx.bean.AnswerAnalysisBean;
import com.melsatia.zxxx.bean.AnswerListBean;
import com.melsatia.zxxx.bean.AnswerSubmitBean;
import com.melsatia.zxxx.bean.AnswerUserInfoBean;
import com.melsatia.zxxx.bean.BannerBean;
import com.melsatia.zxxx.bean.CheapCourseBean;
import com.melsatia.zxxx.bean.ContractListBean;
import com.melsatia.zxxx.bean.ContractStateBean;
import com.melsatia.zxxx.bean.ContractUrl;
import com.melsatia.zxxx.bean.CouponBean;
import com.melsatia.zxxx.bean.CourseBannerBean;
import com.melsatia.zxxx.bean.CourseBean;
import com.melsatia.zxxx.bean.CourseBuyListDetailBean;
import com.melsatia.zxxx.bean.CourseClassBean;
import com.melsatia.zxxx.bean.CourseLiveBean;
import com.melsatia.zxxx.bean.CourseLiveTimeBean;
import com.melsatia.zxxx.bean.CourseVideoPlayBean;
import com.melsatia.zxxx.bean.CourseVideoTimeBean;
import com.melsatia.zxxx.bean.DiscountPriceBean;
import com.melsatia.zxxx.bean.DrawContentBean;
import com.melsatia.zxxx.bean.EveryDayBean;
import com.melsatia.zxxx.bean.ExchangeCoupon;
import com.melsatia.zxxx.bean.ForumBean;
import com.melsatia.zxxx.bean.ForumCommentBean;
import com.melsatia.zxxx.bean.ForumCommentHeadBean;
import com.melsatia.zxxx.bean.ForumSearchHistoryBean;
import com.melsatia.zxxx.bean.ForumUserFansListBean;
import com.melsatia.zxxx.bean.FreeBean;
import com.melsatia.zxxx.bean.FreeCourseBean;
import com.melsatia.zxxx.bean.FreeCourseShareBean;
import com.melsatia.zxxx.bean.FreeDataBean;
import com.melsatia.zxxx.bean.FreeDataNumberBean;
import com.melsatia.zxxx.bean.HisToryAnswerListBean;
import com.melsatia.zxxx.bean.HomeAdBean;
import com.melsatia.zxxx.bean.HomeHistoryBean;
import com.melsatia.zxxx.bean.HomeListBean;
import com.melsatia.zxxx.bean.HomeListLiveCourseBean;
import com.melsatia.zxxx.bean.HomeLiveRemindBean;
import com.melsatia.zxxx.bean.HotNewsBean;
import com.melsatia.zxxx.bean.InvoiceHistoryBean;
import com.melsatia.zxxx.bean.KnowledgeBean;
import com.melsatia.zxxx.bean.KnowledgeCollectionBean;
import com.melsatia.zxxx.bean.KnowledgeSearchHotBean;
import com.melsatia.zxxx.bean.LiveInfoBean;
import com.melsatia.zxxx.bean.LiveProjectBean;
import com.melsatia.zxxx.bean.LoginBean;
import com.melsatia.zxxx.bean.MessageBean;
import com.melsatia.zxxx.bean.MyCourseBean;
import com.melsatia.zxxx.bean.MyLiveCourseBean;
import com.melsatia.zxxx.bean.MyLiveCourseDetailBean;
import com.melsatia.zxxx.bean.MyOrderListBean;
import com.melsatia.zxxx.bean.MyVideoCourseBean;
import com.melsatia.zxxx.bean.MyVideoCourseDetailsBean;
import com.melsatia.zxxx.bean.MyVideoCourseDetailsListBean;
import com.melsatia.zxxx.bean.OneCoursePayBean;
import com.melsatia.zxxx.bean.OnlinePracticeListBean;
import com.melsatia.zxxx.bean.OrderDetailsBean;
import com.melsatia.zxxx.bean.OrderInfoBean;
import com.melsatia.zxxx.bean.RegisterBean;
import com.melsatia.zxxx.bean.SelectSubjectApiBean;
import com.melsatia.zxxx.bean.SelectSubjectBean;
import com.melsatia.zxxx.bean.SignContractBean;
import com.melsatia.zxxx.bean.SignContractDataBean;
import com.melsatia.zxxx.bean.SimulatorBean;
import com.melsatia.zxxx.bean.SmartExamBean;
import com.melsatia.zxxx.bean.SplashEntity;
import com.melsatia.zxxx.bean.StudyHistoryBean;
import com.melsatia.zxxx.bean.StudyLiveBean;
import com.melsatia.zxxx.bean.TodayLiveBean;
import com.melsatia.zxxx.bean.UpdateUserHeadBean;
import com.melsatia.zxxx.bean.UpdateUserPasswordBean;
import com.melsatia.zxxx.bean.UserDetaislBean;
import com.melsatia.zxxx.bean.UserInfoBean;
import com.melsatia.zxxx.bean.VerificationCodeBean;
import com.melsatia.zxxx.bean.WxPayBean;
import com.melsatia.zxxx.bean.XueXiZiLiaoModle;
import com.melsatia.zxxx.live.AccessTokenModle;
import com.melsatia.zxxx.live.BjLiveBean;
import com.melsatia.zxxx.live.BjPlayBackBean;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Api {
    /**
     * Sends username and password as form fields in the request body, not in the URL. The
     * Observable is cold: nothing is sent until subscription, and each new subscription sends the
     * request again, so resubscribing on retry makes a second login attempt. The body binds
     * straight to LoginBean rather than to the BaseHttpResult envelope.
     */
    @FormUrlEncoded
    @POST("Index/ApplrAPI/checkuser.html")
    Observable<LoginBean> login(@Field("username") String username, @Field("password") String password);

    /**
     * Posts a single phone field and reads the reply as VerificationCodeBean. Several calls below,
     * including register, loginCode, getUpdatePhone and both resetpassword methods, take a code
     * string that the caller must supply.
     */
    @FormUrlEncoded
    @POST("Index/ApplrAPI/checkMobile.html")
    Observable<VerificationCodeBean> getCardNum(@Field("phone") String phone);

    /**
     * Sends uid, the new phone and a code in one form post. The reply is the bare BaseHttpResult
     * envelope with no typed payload, so callers can inspect only its common fields. A null String
     * argument is left out of the form body by Retrofit, not sent as an empty value.
     */
    @FormUrlEncoded
    @POST("Index/ApplrAPI/updatePhone")
    Observable<BaseHttpResult> getUpdatePhone(@Field("uid") String uid, @Field("phone") String phone, @Field("code") String code);


    /**
     * The four String parameters map by position to username, password, projectid and code.
     * Because they share a type, swapping two arguments still compiles and sends the values under
     * the wrong names, so call sites must keep this exact order.
     */
    @FormUrlEncoded
    @POST("Index/ApplrAPI/reguserinfo")
    Observable<RegisterBean> register(@Field("username") String username, @Field("password") String password, @Field("projectid") String projectid,@Field("code")String code);


    /**
     * Posts to the same resetpassword path as updateUserPassword, with the same four fields in the
     * same order and the same result type. The two differ only by Java name, so the server cannot
     * tell which one was used. Changing the fields of one and not the other makes the two flows
     * send different requests.
     */
    @FormUrlEncoded
    @POST("Index/ApplrAPI/resetpassword")
    Observable<UpdateUserPasswordBean> forgetUserPassword(@Field("uid") String uid, @Field("code") String code,
                                                          @Field("password") String password, @Field("phone") String phone);

    /**
     * Posts username, checkcode and type to checkCodeUser.html. loginWxBindingPhone uses this same
     * path and adds unionid, nickname and head_pic, so the server can tell the two requests apart
     * only by the fields present and by the type value.
     */
    @FormUrlEncoded
    @POST("Index/ApplrAPI/checkCodeUser.html")
    Observable<LoginBean> loginCode(@Field("username") String username, @Field("checkcode") String checkcode, @Field("type") String type);

    /**
     * Six String parameters go out as six form fields on the checkCodeUser path. Because every
     * parameter is a String, argument order at the call site must match this declaration, since
     * the compiler cannot catch a swapped nickname and head_pic. Passing null for any of them
     * drops that field, which makes the request look more like loginCode.
     */
    @FormUrlEncoded
    @POST("Index/ApplrAPI/checkCodeUser.html")
    Observable<LoginBean> loginWxBindingPhone(@Field("username") String username, @Field("checkcode") String checkcode, @Field("unionid") String unionid,
                                              @Field("nickname") String nickname,@Field("head_pic") String head_pic, @Field("type") String type);

    /**
     * Sends unionid alone and binds the reply to LoginBean, the same type as login and loginCode.
     * Code that handles a login result can therefore consume all of them the same way.
     */
    @FormUrlEncoded
    @POST("Index/ApplrAPI/checkUnionidUser.html")
    Observable<LoginBean> loginWx(@Field("unionid") String unionid);

    /**
     * Fetches profile data for one uid and binds the body directly to UserInfoBean, not to the
     * envelope. If uid is null, Retrofit omits the field and the form carries no user id at all.
     */
    @FormUrlEncoded
    @POST("Index/ApplrAPI/getUserInfo.html")
    Observable<UserInfoBean> getUserInfo(@Field("uid") String uid);

    /**
     * Uses UpdateUserPasswordBean as its result type, as updateUserIntroduce and
     * updateUserTrueName also do, so these profile-text updates share one response shape with the
     * password methods. Each of them sends uid plus exactly one changed value.
     */
    @FormUrlEncoded
    @POST("Index/ApplrAPI/updateUserNickname.html")
    Observable<UpdateUserPasswordBean> updateUserNickName(@Field("uid") String uid, @Field("nickname") String nickname);

    /**
     * The avatar goes as a String in a url-encoded form field named file, not as a multipart part,
     * so whatever the caller passes for the image must already be text. Long values are
     * percent-encoded and grow the body. upMoneyImage, by contrast, sends real multipart file
     * parts.
     */
    @FormUrlEncoded
    @POST("Index/ApplrAPI/updateUserHeader.html")
    Observable<UpdateUserHeadBean> updateUserHead(@Field("uid") String uid, @Field("file") String file);

    /**
     * Sends the introduction text exactly as passed. Form encoding escapes spaces, line breaks and
     * non-ASCII characters, so the call site needs no manual escaping.
     */
    @FormUrlEncoded
    @POST("Index/ApplrAPI/updateUserIntroduce.html")
    Observable<UpdateUserPasswordBean> updateUserIntroduce(@Field("uid") String uid, @Field("introduce") String introduce);

    /**
     * This path has no .html suffix, unlike most of its neighbours. Paths are used verbatim
     * against the base URL, so each endpoint's suffix must be kept as written.
     */
    @FormUrlEncoded
    @POST("Index/ApplrAPI/realname")
    Observable<UpdateUserPasswordBean> updateUserTrueName(@Field("uid") String uid, @Field("realname") String realname);

    /**
     * Sends the same request as forgetUserPassword: same path, field names, order and result type.
     * A password change through this method therefore also passes a code argument, and a null code
     * simply leaves that field out.
     */
    @FormUrlEncoded
    @POST("Index/ApplrAPI/resetpassword")
    Observable<UpdateUserPasswordBean> updateUserPassword(@Field("uid") String uid, @Field("code") String code,
                                                          @Field("password") String password, @Field("phone") String phone);

    /**
     * The only GET in the interface. It takes no parameters, so the request has no body and no
     * query string and carries no user identity. The reply binds directly to SelectSubjectBean
     * rather than to the envelope.
     */
    @GET("Index/ApplrAPI/getProjectList.html")
    Observable<SelectSubjectBean> getSubjectList();

    //切换项目
    @FormUrlEncoded
    @POST("Index/AppProject/change_project.html")
    Observable<SelectSubjectApiBean> getChangeProject(@Field("uid") String uid, @Field("id") String id);


    //在线答题
    @FormUrlEncoded
    @POST("Index/AppClassify/getClassCategory.html")
    Observable<BaseHttpResult<List<SimulatorBean>>> getAnswerSimulator(@Field("projectid") String projectid, @Field("type") String type);

    /**
     * Takes a single id field and returns one SmartExamBean inside the envelope, not a list. It
     * sits on the getClassDetial path next to getAnswerSimulator, which returns a list of
     * SimulatorBean.
     */
    @FormUrlEncoded
    @POST("Index/AppClassify/getClassDetial.html")
    Observable<BaseHttpResult<SmartExamBean>> getSmartExam(@Field("id") String id);

    /**
     * Sends uid and projectid and reads a single AnswerUserInfoBean from the envelope. Both are
     * plain strings, so an empty string is sent as an empty field while null leaves the field out
     * entirely.
     */
    @FormUrlEncoded
    @POST("Index/AppClassify/getUserClassInfo.html")
    Observable<BaseHttpResult<AnswerUserInfoBean>> getAnswerUserInfo(@Field("uid") String uid, @Field("projectid") String projectid);

    /**
     * One of three methods on get_classify.html. This one sends uid, projectid, fid, c_type,
     * category and page. getOnlinePracticeList sends types in place of c_type and category, and
     * getFavoritesAnswerList sends type, so the server must pick its listing from whichever of
     * these fields arrives. All three read OnlinePracticeListBean. Here page is a String, while
     * most list calls in this interface take an int.
     */
    @FormUrlEncoded
    @POST("Index/AppClassify/get_classify.html")
    Observable<BaseHttpResult<OnlinePracticeListBean>> getAnswerSimulateList(@Field("uid") String uid, @Field("projectid") String projectid,
                                                                             @Field("fid") String fid, @Field("c_type") String c_type, @Field("category") String category, @Field("page") String page);
    //模拟题库
    @FormUrlEncoded
    @POST("Index/AppTopicLib/get_topic.html")
    Observable<BaseHttpResult<AnswerListBean>> getAnswerList(@Field("uid") String uid, @Field("projectid") String projectid, @Field("type") String type, @Field("fid") String fid);

    /**
     * Shares uid, projectid, type and fid with getAnswerList and adds group_id and answer_info.
     * answer_info is a single string, so the caller must serialize any structured answers before
     * the call; this layer only form-encodes the resulting text.
     */
    @FormUrlEncoded
    @POST("Index/AppTopicLib/commit_answer.html")
    Observable<BaseHttpResult<AnswerSubmitBean>> getAnswerSubmit(@Field("uid") String uid, @Field("projectid") String projectid, @Field("type") String type, @Field("fid") String fid,
                                                                 @Field("group_id") String group_id, @Field("answer_info") String answer_info);

    //单题解析
    @FormUrlEncoded
    @POST("Index/AppTopicLib/topic_analyze.html")
    Observable<BaseHttpResult<AnswerAnalysisBean>> getAnswerAnalysis(@Field("id") String id, @Field("answer") String answer);


    //答题解析
    @FormUrlEncoded
    @POST("Index/AppTopicLibLog/analyze.html")
    Observable<BaseHttpResult<List<AnswerAnalysisBean>>> getAnswerAnalysisList(@Field("uid") String uid, @Field("projectid") String projectid, @Field("group_id") String group_id, @Field("type") String type, @Field("is_right") String is_right, @Field("fid") String fid);


    //错题库
    @FormUrlEncoded
    @POST("Index/AppClassify/get_wrong_classify.html")
    Observable<BaseHttpResult<OnlinePracticeListBean>> getAnswerErrorList(@Field("uid") String uid, @Field("projectid") String projectid, @Field("page") String page);

    /**
     * Differs from getAnswerList by path and by sending no type field. It returns the same
     * AnswerListBean, so the same question-display code can consume either result.
     */
    @FormUrlEncoded
    @POST("Index/AppTopicLibWrong/get_wrong_topic.html")
    Observable<BaseHttpResult<AnswerListBean>> getAnswerErrorDetails(@Field("uid") String uid, @Field("projectid") String projectid, @Field("fid") String fid);

    /**
     * Field order differs from getAnswerSubmit: answer_info comes before group_id, and a status
     * field replaces type and fid. All five parameters are strings, so a call copied from
     * getAnswerSubmit without reordering would send values under the wrong names.
     */
    @FormUrlEncoded
    @POST("Index/AppTopicLibWrong/commit_wrong_answer.html")
    Observable<BaseHttpResult<AnswerSubmitBean>> getAnswerErrorSubmit(@Field("uid") String uid, @Field("projectid") String projectid, @Field("answer_info") String answer_info,
                                                                      @Field("group_id") String group_id, @Field("status") String status);

    //历史库
    @FormUrlEncoded
    @POST("Index/AppTopicLibLog/get_topic_lib_log_list")
    Observable<BaseHttpResult<List<HisToryAnswerListBean>>> getAnswerHistoryList(@Field("uid") String uid, @Field("projectid") String projectid,
                                                                                 @Field("page") String page);

    //在线练习
    @FormUrlEncoded
    @POST("Index/AppClassify/get_classify.html")
    Observable<BaseHttpResult<OnlinePracticeListBean>> getOnlinePracticeList(@Field("uid") String uid, @Field("projectid") String projectid,
                                                                             @Field("fid") String fid, @Field("page") String page, @Field("types") String types);

    //每日一练
    @FormUrlEncoded
    @POST("Index/AppTopicLib/getTopicDailyLibList.html")
    Observable<BaseHttpResult<AnswerListBean>> getEveryDayAnswer(@Field("uid") String uid, @Field("projectid") String projectid);

    /**
     * Sends the same uid and projectid as getEveryDayAnswer but to a different path. It returns a
     * single EveryDayBean rather than a list of questions.
     */
    @FormUrlEncoded
    @POST("Index/AppTopicLib/getTopicDaily.html")
    Observable<BaseHttpResult<EveryDayBean>> getEveryDayData(@Field("uid") String uid, @Field("projectid") String projectid);

    /**
     * day_time_stamp is a String, so the caller formats it. The value goes into the form exactly
     * as given, and this layer does no unit or time-zone conversion.
     */
    @FormUrlEncoded
    @POST("Index/AppTopicLib/commitTopicDailyAnswer.html")
    Observable<BaseHttpResult<AnswerSubmitBean>> getEveryDayAnswerSubmit(@Field("uid") String uid, @Field("projectid") String projectid,
                                                                         @Field("answer_info") String answer_info, @Field("day_time_stamp") String day_time_stamp);

    //提交收藏提交后返回参数判断收藏或取消收藏
    @FormUrlEncoded
    @POST("Index/AppTopicLibLog/commit_favorites.html")
    Observable<BaseHttpResult> getFavoritesAnswer(@Field("uid") String uid, @Field("tid") String tid, @Field("fid") String fid);

    //收藏题库
    @FormUrlEncoded
    @POST("Index/AppClassify/get_classify.html")
    Observable<BaseHttpResult<OnlinePracticeListBean>> getFavoritesAnswerList(@Field("uid") String uid, @Field("projectid") String projectid,
                                                                              @Field("fid") String fid, @Field("page") String page, @Field("type") String type);

    /**
     * Posts uid and topic_category_id and returns only the bare envelope. With no typed payload,
     * the outcome can be judged only from the envelope's common fields.
     */
    @FormUrlEncoded
    @POST("Index/AppClassify/setTopicshareLog.html")
    Observable<BaseHttpResult> getUnlockAnswer(@Field("uid") String uid, @Field("topic_category_id") String topic_category_id);

    //课程
    @FormUrlEncoded
    @POST("Index/AppCourse/courselist.html")
    Observable<BaseHttpResult<List<CourseBean>>> getCourseList(@Field("uid") String uid, @Field("projectid") String projectid, @Field("page") int page);

    /**
     * Shares getCourseclass.html and the single id field with getCourseDetailList, but reads the
     * payload as a list of CourseClassBean. The server sends one body, so only the method whose
     * type fits that body's shape succeeds. A mismatch fails during conversion and reaches the
     * subscriber as an error.
     */
    @FormUrlEncoded
    @POST("Index/AppCourse/getCourseclass.html")
    Observable<BaseHttpResult<List<CourseClassBean>>> getCourseClassList(@Field("id") String id);

    /**
     * Sends the same request as getCourseClassList but binds the payload to one
     * CourseBuyListDetailBean object instead of a list. For a given response body, at most one of
     * the two declared types can match.
     */
    @FormUrlEncoded
    @POST("Index/AppCourse/getCourseclass.html")
    Observable<BaseHttpResult<CourseBuyListDetailBean>> getCourseDetailList(@Field("id") String id);

    //免费课程预约
    @FormUrlEncoded
    @POST("Index/AppCourse/freeAppointment.html")
    Observable<BaseHttpResult> getSetFreeAppointment(@Field("uid") String uid, @Field("freeid") String freeid);

    //直播免费课程
    @FormUrlEncoded
    @POST("Index/NAppFreeCurriculum/getList.html")
    Observable<BaseHttpResult<FreeCourseBean>> getFreeCourse(@Field("uid") String uid, @Field("projectid") String projectid, @Field("page") int page);

    //免费领取课程
    @FormUrlEncoded
    @POST("Index/NAppFreeCurriculum/drawCurriculum.html")
    Observable<BaseHttpResult> getSubtractFreeCourse(@Field("uid") String uid, @Field("projectid") String projectid, @Field("fc_id") String fc_id);

    //分享领取课程次数
    @FormUrlEncoded
    @POST("Index/AppCourse/freetimes.html")
    Observable<BaseHttpResult<FreeCourseShareBean>> getSubtractCourse(@Field("user_id") String user_id, @Field("project_id") String project_id, @Field("one_id") String one_id);

    //分享增加次数
    @FormUrlEncoded
    @POST("Index/AppCourse/increaseshare.html")
    Observable<BaseHttpResult<FreeCourseShareBean>> getFreeCourseShare(@Field("user_id") String user_id, @Field("project_id") String project_id, @Field("one_id") String one_id);

    //资料分享次数获取
    @FormUrlEncoded
    @POST("Index/AppReceive/getUCont.html")
    Observable<BaseHttpResult<FreeDataNumberBean>> getFreeDataNumber(@Field("uid") String user_id, @Field("c_id") String c_id);

    //资料分享次数增加
    @FormUrlEncoded
    @POST("Index/AppReceive/setFx.html")
    Observable<BaseHttpResult> getAddNumber(@Field("uid") String uid, @Field("c_id") String c_id);

    //资料次数增加
    @FormUrlEncoded
    @POST("Index/AppReceive/getDetails.html")
    Observable<BaseHttpResult> getSubtractNumber(@Field("id") String id, @Field("uid") String uid, @Field("pro_id") String projectid, @Field("c_id") String c_id);

    //资料列表
    @FormUrlEncoded
    @POST("Index/AppReceive/getZlList.html")
    Observable<BaseHttpResult<List<FreeDataBean>>> getFreeData(@Field("uid") String uid, @Field("pro_id") String proId, @Field("c_id") String classId,
                                                               @Field("is_page") int is_page, @Field("limit") int limit, @Field("page") int page);

    //风尚或者经典领取资格接口
    @FormUrlEncoded
    @POST("index/Appindex/getFreeReceiveUrl.html")
    Observable<BaseHttpResult<FreeBean>> getFreeUrl(@Field("uid") String uid);

    //最新对于继续学习课程的存储
    @FormUrlEncoded
    @POST("Index/AppPlayvideo/setHistoryVideo")
    Observable<BaseHttpResult> getSaveHomeHistory(@Field("uid") String uid, @Field("projectid") String projectid, @Field("type_id") String type_id,
                                                  @Field("video_id") String video_id, @Field("play_time") String play_time);

    //在开课程
    @FormUrlEncoded
    @POST("Index/NApplrAPI/liveing.html")
    Observable<BaseHttpResult<CheapCourseBean>> getCheapCourse(@Field("uid") String uid, @Field("projectid") String projectid, @Field("type") int type, @Field("page") int page);

    //公告
    @FormUrlEncoded
    @POST("Index/AppNotice/getNoticeList.html")
    Observable<BaseHttpResult<List<MessageBean>>> getHomeNoticeList(@Field("uid") String uid, @Field("projectid") String projectid, @Field("page") int page, @Field("limit") int limit);

    /**
     * Sends only the notice id and no uid, so that id alone identifies the notice in the request.
     */
    @FormUrlEncoded
    @POST("Index/AppNotice/delNotice.html")
    Observable<BaseHttpResult> getDeleteMessage(@Field("id") String id);

    /**
     * Posts the id to watchNotice.html and returns only the bare envelope. No typed notice content
     * comes back through this method.
     */
    @FormUrlEncoded
    @POST("Index/AppNotice/watchNotice.html")
    Observable<BaseHttpResult> getMessageDetails(@Field("id") String id);

    //首页列表数据
    @FormUrlEncoded
    @POST("Index/NApplrAPI/indexList")
    Observable<BaseHttpResult<HomeListBean>> getHomeList(@Field("uid") String uid, @Field("projectid") String projectid);

    //快考干货
    @FormUrlEncoded
    @POST("Index/ApplrAPI/nowLiveingCourse.html")
    Observable<BaseHttpResult<HomeLiveRemindBean>> getHomeLiveRemind(@Field("uid") String uid, @Field("projectid") String projectid);

    //获取首页历史视频
    @FormUrlEncoded
    @POST("Index/AppPlayvideo/getHistoryVideo")
    Observable<BaseHttpResult<HomeHistoryBean>> getHomeHistory(@Field("uid") String uid, @Field("projectid") String projectid);

    //首页广告
    @FormUrlEncoded
    @POST("Index/Appindex/getindexadvert")
    Observable<BaseHttpResult<HomeAdBean>> getHomeAd(@Field("uid") String uid, @Field("projectid") String projectid, @Field("typeid") String typeid);

    //关闭广告
    @FormUrlEncoded
    @POST("Index/Appindex/closeAdvert.html")
    Observable<BaseHttpResult> getHomeCloseAd(@Field("uid") String uid, @Field("projectid") String projectid, @Field("advertid") String advertid);

    //启动页广告
    @FormUrlEncoded
    @POST("Index/Appindex/getindexadvert")
    Observable<SplashEntity> getSplash(@Field("typeid") String typeid);

    /**
     * Overloads the one-argument getSplash on the getindexadvert path, which getHomeAd also uses.
     * The one-argument form binds the body to SplashEntity, while this form and getHomeAd bind it
     * to BaseHttpResult of HomeAdBean. The parameter order here is typeid, uid, projectid, but
     * getHomeAd takes uid, projectid, typeid. Since all are strings, the compiler cannot catch a
     * call that uses the wrong order.
     */
    @FormUrlEncoded
    @POST("Index/Appindex/getindexadvert")
    Observable<BaseHttpResult<HomeAdBean>> getSplash(@Field("typeid") String typeid, @Field("uid") String uid, @Field("projectid") String projectid);

    //每日直播
    @FormUrlEncoded
    @POST("Index/NApplrAPI/nowLiveingCourse.html")
    Observable<BaseHttpResult<List<HomeListLiveCourseBean>>> getHomeLiveCourse(@Field("uid") String uid, @Field("projectid") String projectid);

    //商品支付宝zhifu
    @FormUrlEncoded
    @POST("Index/AppPay/alipay.html")
    Observable<BaseHttpResult<String>> getAlipay(@Field("uid") String uid, @Field("id") String id, @Field("kctype") String kctype,
                                                 @Field("make") String make, @Field("collect_id") String collect_id, @Field("did") String did, @Field("pay_price") String pay_price);

    //商品微信支付
    @FormUrlEncoded
    @POST("Index/AppPay/wechat_pay.html")
    Observable<BaseHttpResult<WxPayBean>> getWxPay(@Field("uid") String uid, @Field("id") String id, @Field("kctype") String kctype,
                                                   @Field("make") String make, @Field("collect_id") String collect_id, @Field("did") String did, @Field("pay_price") String pay_price);

    //商品余额支付
    @FormUrlEncoded
    @POST("Index/AppPay/yue_pay")
    Observable<BaseHttpResult<String>> getYe(@Field("uid") String uid, @Field("did") String did, @Field("collect_id") String collect_id);

    //首页热点新闻
    @FormUrlEncoded
    @POST("Index/Appindex/hotHeadlines.html")
    Observable<BaseHttpResult<List<HotNewsBean>>> getHotNews(@Field("projectid") String projectid, @Field("type") String type, @Field("page") int page);

    //课程中心广告
    @FormUrlEncoded
    @POST("Index/Appindex/boutiquebanner.html")
    Observable<BaseHttpResult<List<CourseBannerBean>>> getCourseBannerList(@Field("projectid") String projectid);

    //收货地址列表
    @FormUrlEncoded
    @POST("Index/AppRecegaress/get_uid_recegaresslist.html")
    Observable<BaseHttpResult<List<AddressListBean>>> getAddressList(@Field("uid") String uid, @Field("limit") int limit, @Field("page") int page);

    //增加收货地址
    @FormUrlEncoded
    @POST("Index/AppRecegaress/recegaress_addup.html")
    Observable<BaseHttpResult> getAddAddress(@Field("uid") String uid, @Field("name") String name, @Field("handset") String handset,
                                             @Field("region") String region, @Field("detailed") String detailed, @Field("default_status") String default_status);

    //修改收货地址
    @FormUrlEncoded
    @POST("Index/AppRecegaress/recegaress_addup.html")
    Observable<BaseHttpResult> getAddAddress(@Field("id") String id, @Field("uid") String uid, @Field("name") String name, @Field("handset") String handset,
                                             @Field("region") String region, @Field("detailed") String detailed, @Field("default_status") String default_status);

    //删除收货地址
    @FormUrlEncoded
    @POST("Index/AppRecegaress/del_recegaress.html")
    Observable<BaseHttpResult> getDelAddAddress(@Field("id") String id);

    //课程商品订单
    @FormUrlEncoded
    @POST("Index/AppMyorder/setGenerateOrder.html")
    Observable<BaseHttpResult<OrderInfoBean>> getOrderInfo(@Field("uid") String uid, @Field("id") String id, @Field("oid") String oid);

    //获取优惠卷列表
    @FormUrlEncoded
    @POST("Index/AppCoupon/getCouponlist.html")
    Observable<BaseHttpResult<List<CouponBean>>> getCouponList(@Field("uid") String uid, @Field("istab") String istab, @Field("page") int page, @Field("limit") int limit);

    //优惠卷兑换
    @FormUrlEncoded
    @POST("Index/AppMyorder/checkcoupous")
    Observable<BaseHttpResult<ExchangeCoupon>> couponChange(@Field("iptcoupous") String iptcoupous);

    //获取使用优惠券
    @FormUrlEncoded
    @POST("Index/AppMyorder/getOrdercourse.html")
    Observable<BaseHttpResult<DiscountPriceBean>> getDiscountPrice(@Field("uid") String uid, @Field("id") String id, @Field("kctype") String kctype, @Field("make") String make);

    //订单中可使用的优惠券
    @FormUrlEncoded
    @POST("Index/AppCoupon/getChoicelist.html")
    Observable<BaseHttpResult<List<CouponBean>>> getOrderCouponList(@Field("uid") String uid, @Field("id") String id, @Field("page") int page, @Field("limit") int limit);

    //获取用户余额
    @FormUrlEncoded
    @POST("Index/AppPay/getuser")
    Observable<BaseHttpResult<String>> getUserMoney(@Field("uid") String uid);

    //获取订单详情
    @FormUrlEncoded
    @POST("Index/AppMyorder/getMyorderfind.html")
    Observable<BaseHttpResult<OrderDetailsBean>> getMyOrderDetails(@Field("uid") String uid, @Field("projectid") String projectid, @Field("id") String id, @Field("buy_type") String buy_type);

    //取消订单
    @FormUrlEncoded
    @POST("Index/AppMyorder/setMyorderpey.html")
    Observable<BaseHttpResult> getOrderCancel(@Field("uid") String uid, @Field("id") String id, @Field("pay_status") String pay_status);

    //添加发票订单
    @FormUrlEncoded
    @POST("Index/AppMyorder/invoiceAdd.html")
    Observable<BaseHttpResult> getInvoiceAdd(@Field("uid") String uid, @Field("orderid") String orderid,
                                             @Field("title") String title, @Field("email") String email,
                                             @Field("opening_type") String opening_type, @Field("number") String number,
                                             @Field("total_sum") String total_sum, @Field("content") String content);

    //发票列表
    @FormUrlEncoded
    @POST("Index/AppMyorder/getInvoiceList.html")
    Observable<BaseHttpResult<List<InvoiceHistoryBean>>> getInvoiceList(@Field("uid") String uid, @Field("page") int page, @Field("limit") int limit);

    //发票
    @FormUrlEncoded
    @POST("Index/AppMyorder/getInvoicefind.html")
    Observable<BaseHttpResult<InvoiceHistoryBean>> getInvoiceDetail(@Field("uid") String uid, @Field("id") String id);

    /**
     * istab, page and limit are ints that Retrofit writes as their decimal text, so istab 0, page
     * 1 and limit 10 send istab=0&page=1&limit=10. Being primitives, they are always present,
     * unlike String fields, which vanish when null.
     */
    @FormUrlEncoded
    @POST("Index/AppMyorder/getMyorderlist.html")
    Observable<BaseHttpResult<List<MyOrderListBean>>> getMyOrderList(@Field("uid") String uid, @Field("projectid") String projectid,
                                                                     @Field("istab") int istab, @Field("page") int page, @Field("limit") int limit);


    //学习资料
    @FormUrlEncoded
    @POST("Index/AppDownLivedata/get_lives_data.html")
    Observable<XueXiZiLiaoModle> getXueXiZiLiao(@Field("uid") String uid, @Field("projectid") String projectid, @Field("page") int page);

    //考前集训资料
    @FormUrlEncoded
    @POST("Index/AppDownLivedata/get_data.html")
    Observable<XueXiZiLiaoModle> getKaoQianZiLiao(@Field("uid") String uid, @Field("projectid") String projectid, @Field("page") int page);

    //答疑
    @FormUrlEncoded
    @POST("Index/AppFeedback/Feedbackadd.html")
    Observable<BaseHttpResult> getFeedbackadd(@Field("uid") String uid, @Field("content") String content, @Field("relation") String relation);

    //简答题白板
    @FormUrlEncoded
    @POST("Index/AppLives/get_preview_project")
    Observable<BaseHttpResult<List<LiveProjectBean>>> getLiveCourseProject(@Field("uid") String uid, @Field("projectid") String projectid, @Field("page") int page);

    //简答题
    @FormUrlEncoded
    @POST("Index/AppLives/get_preview_plives1")
    Observable<BaseHttpResult<List<DrawContentBean>>> getLiveCourse(@Field("uid") String uid, @Field("projectid") String projectid, @Field("sid") String sid
            , @Field("page") int page, @Field("cid") String cid);

    //简答题搜索
    @FormUrlEncoded
    @POST("Index/AppLives/get_search_lives")
    Observable<BaseHttpResult<List<DrawContentBean>>> getSearchLiveCourse(@Field("uid") String uid, @Field("projectid") String projectid, @Field("key") String key, @Field("page") int page);

    /**
     * The Java parameter is named id but is sent as the uid field, because the wire name comes
     * from the annotation. menu and type are ints, so they are always sent, even as 0.
     */
    @FormUrlEncoded
    @POST("Index/AppLives/my_lives")
    Observable<BaseHttpResult<List<TodayLiveBean>>> getTodayNotice(@Field("uid") String id, @Field("projectid") String projectid, @Field("page") int page, @Field("menu") int menu, @Field("type") int type);

    //学习直播列表
    @FormUrlEncoded
    @POST("Index/ApplrAPI/liveing.html")
    Observable<BaseHttpResult<StudyLiveBean>> getStudyLiveList(@Field("uid") String uid, @Field("projectid") String projectid, @Field("type") String type, @Field("page") int page);

    //老师直播
    @FormUrlEncoded
    @POST("Index/AppLives/play_lives.html")
    Observable<AccessTokenModle> getPlayLives(@Field("uid") String uid, @Field("id") String id);

    /**
     * Takes the same fields as getPlayLives, on the neighbouring play_back path. It also binds the
     * whole body to AccessTokenModle rather than to the envelope.
     */
    @FormUrlEncoded
    @POST("Index/AppLives/play_back.html")
    Observable<AccessTokenModle> getPlayBack(@Field("uid") String uid, @Field("id") String id);

    /**
     * duration is a String while type is an int, so the caller converts the duration to text
     * itself. The six fields are uid, projectid, id, duration, type and then courseid.
     */
    @FormUrlEncoded
    @POST("Index/AppLives/view_record.html")
    Observable<BaseHttpResult> getRecord(@Field("uid") String uid, @Field("projectid") String projectid,
                                         @Field("id") String id, @Field("duration") String duration, @Field("type") int type, @Field("courseid") String courseid);

    /**
     * Paged by page alone, with no limit field, so the server decides how many items one page
     * holds.
     */
    @FormUrlEncoded
    @POST("Index/AppLives/get_lives_logs")
    Observable<BaseHttpResult<List<StudyHistoryBean>>> getStudyHistory(@Field("uid") String uid, @Field("projectid") String projectid, @Field("page") int page);

    /**
     * start_times is a pre-formatted String copied into the form unchanged. lives_id and l_type
     * are also strings, so all four arguments share one type and must be passed in declaration
     * order.
     */
    @FormUrlEncoded
    @POST("Index/AppReceive/setRemind.html")
    Observable<BaseHttpResult> getSetRemind(@Field("uid") String uid, @Field("lives_id") String lives_id, @Field("l_type") String l_type, @Field("start_times") String start_times);

    /**
     * Returns the same TodayLiveBean list type as getTodayNotice, but from get_today_lives, and
     * sends only uid, projectid and page, without menu or type.
     */
    @FormUrlEncoded
    @POST("Index/AppLives/get_today_lives")
    Observable<BaseHttpResult<List<TodayLiveBean>>> getTodayLive(@Field("uid") String uid, @Field("projectid") String projectid, @Field("page") int page);

    /**
     * The path begins with lowercase index/ while most paths here use Index/. URL paths are
     * case-sensitive by standard, so the segment is kept exactly as written. As in getTodayNotice,
     * the Java parameter id is sent as uid.
     */
    @FormUrlEncoded
    @POST("index/AppMycourse/indexMycourse")
    Observable<BaseHttpResult<List<MyCourseBean>>> getMyCourse(@Field("uid") String id, @Field("projectid") String projectid);

    //直播学员学习记录
    @FormUrlEncoded
    @POST("Index/AppCourse/mylearningduration.html")
    Observable<BaseHttpResult<CourseLiveTimeBean>> getCourseLiveTime(@Field("user_id") String uid, @Field("courseid") String course);

    //直播学员旧学习记录
    @FormUrlEncoded
    @POST("index/AppCourse/my_learns")
    Observable<BaseHttpResult<UserDetaislBean>> forumUser(@Field("uid") String uid, @Field("projectid") String projectid, @Field("page") int page);

    //直播课程是否直播
    @FormUrlEncoded
    @POST("Index/AppMycourse/getIsLivesIng")
    Observable<BaseHttpResult<CourseLiveBean>> getCourseLive(@Field("courseid") String course);

    //我的课程列表
    @FormUrlEncoded
    @POST("Index/AppMycourse/getLives")
    Observable<BaseHttpResult<List<MyLiveCourseBean>>> getMyLiveCourseList(@Field("uid") String uid, @Field("projectid") String projectid, @Field("page") int page);

    //我的课程详情
    @FormUrlEncoded
    @POST("Index/AppMycourse/getLivesIng")
    Observable<BaseHttpResult<MyLiveCourseDetailBean>> getMyLiveCourseDetail(@Field("uid") String uid, @Field("courseid") String courseid, @Field("keyword") String keyword, @Field("page") int page, @Field("limit") int limit);

    //我的课程详情
    @FormUrlEncoded
    @POST("Index/AppMycourse/getNewLivesIng")
    Observable<BaseHttpResult<MyLiveCourseDetailBean>> getNewMyLiveCourseDetail(@Field("uid") String uid, @Field("courseid") String courseid
            , @Field("keyword") String keyword, @Field("page") int page, @Field("limit") int limit);

    //直播详情
    @FormUrlEncoded
    @POST("Index/AppMycourse/getOneLives")
    Observable<BaseHttpResult<LiveInfoBean>> getLiveInfo(@Field("courseid") String courseid, @Field("lives_id") String lives_id, @Field("type") String type);

    //我的课程列表
    @FormUrlEncoded
    @POST("Index/AppMycourse/getRecord")
    Observable<BaseHttpResult<List<MyVideoCourseBean>>> getMyVideoCourseList(@Field("uid") String uid, @Field("projectid") String projectid, @Field("page") int page);

    //我的视频课程详情
    @FormUrlEncoded
    @POST("Index/AppCourseDetails/getAlreadyCourse.html")
    Observable<BaseHttpResult<MyVideoCourseDetailsBean>> getMyVideoCourseDetail(@Field("uid") String uid, @Field("id") int id);

    //视频课程章节
    @FormUrlEncoded
    @POST("Index/AppCourseDetails/getChapter.html")
    Observable<BaseHttpResult<List<MyVideoCourseDetailsListBean>>> getCourseChapterList(@Field("uid") String id, @Field("id") int courseid);

    //视频播放
    @FormUrlEncoded
    @POST("Index/AppCourseDetails/getChapterfind.html")
    Observable<BaseHttpResult<CourseVideoPlayBean>> getCourseVideoPlay(@Field("uid") String uid, @Field("id") int courseid);

    //视频历史记录
    @FormUrlEncoded
    @POST("Index/AppCourseDetails/getVideolog.html")
    Observable<BaseHttpResult<CourseVideoPlayBean>> getCourseVideoHistory(@Field("uid") String uid, @Field("id") int courseid);

    //视频历史记录增加
    @FormUrlEncoded
    @POST("Index/AppCourseDetails/record_timelog.html")
    Observable<BaseHttpResult> getCourseVideoRecord(@Field("uid") String uid, @Field("cid") String timeRid,
                                                    @Field("timelog") long timelog, @Field("type") int type, @Field("courseid") String courseid);

    //视频总观看时间
    @FormUrlEncoded
    @POST("Index/AppCourseDetails/getCourseAlltime.html")
    Observable<BaseHttpResult<CourseVideoTimeBean>> getCourseVideoTime(@Field("uid") String uid, @Field("id") int id);

    //已购课程详情
    @FormUrlEncoded
    @POST("Index/AppMyorder/getOnecourse.html")
    Observable<BaseHttpResult<OneCoursePayBean>> getOneCoursePay(@Field("uid") String uid, @Field("id") String id);

    //搜索热度
    @FormUrlEncoded
    @POST("Index/AppDefinitions/getSearchHotspot.html")
    Observable<BaseHttpResult<List<KnowledgeSearchHotBean>>> getSearchHotspot(@Field("pid") String pid);

    //搜索历史
    @FormUrlEncoded
    @POST("Index/AppDefinitions/getSearchHistory.html")
    Observable<BaseHttpResult<List<KnowledgeSearchHotBean>>> getSearchHistory(@Field("uid") String uid, @Field("pid") String pid, @Field("limit") int limit);

    //搜索结果列表
    @FormUrlEncoded
    @POST("Index/AppDefinitions/getSearchDefons.html")
    Observable<BaseHttpResult<List<KnowledgeBean>>> getKnowledgeSearchResultList(@Field("uid") String uid, @Field("pid") String pid, @Field("search_title") String search_title, @Field("page") int page, @Field("limit") int limit);

    //收藏或取消
    @FormUrlEncoded
    @POST("Index/AppDefinitions/setDefonsCollection.html")
    Observable<BaseHttpResult<KnowledgeCollectionBean>> getKnowledgeCollection(@Field("uid") String uid, @Field("did") String did);

    //收藏列表
    @FormUrlEncoded
    @POST("Index/AppDefinitions/getDefonsConList.html")
    Observable<BaseHttpResult<List<KnowledgeBean>>> getKnowledgeCollectionList(@Field("uid") String uid, @Field("page") int page, @Field("limit") int limit);

    //详情
    @FormUrlEncoded
    @POST("Index/AppDefinitions/DefonsFind.html")
    Observable<BaseHttpResult<KnowledgeBean>> getKnowledgeDetail(@Field("uid") String uid, @Field("id") String id);

    /**
     * Sends no uid, unlike the other knowledge calls, so this list request carries no user
     * identity. istype and type are ints and always sent. page and limit control paging: page 2
     * with limit 20 sends page=2&limit=20.
     */
    @FormUrlEncoded
    @POST("Index/AppDefinitions/getDefonsList.html")
    Observable<BaseHttpResult<List<KnowledgeBean>>> getKnowledgeList(@Field("pid") String pid, @Field("page") int page, @Field("limit") int limit, @Field("istype") int istype, @Field("type") int type);

    //百家云播放直播
    @FormUrlEncoded
    @POST("Index/AppLives/bkyGetLiveSignByUid")
    Observable<BjLiveBean> getBjLive(@Field("uid") String uid, @Field("id") String id, @Field("type") String type);

    //百家云播放视频和回放
    @FormUrlEncoded
    @POST("Index/AppLives/bkyGetToken")
    Observable<BjPlayBackBean> getBjPlayBack(@Field("id") String id, @Field("type") String type);


    //意见反馈
    @FormUrlEncoded
    @POST("index/AppMymoments/momentsList")
    Observable<BaseHttpResult<ForumBean>> forumList(@Field("uid") String uid, @Field("page") int page);

    //意见反馈用户
    @FormUrlEncoded
    @POST("index/AppMymoments/momentsList")
    Observable<BaseHttpResult<ForumBean>> forumUserList(@Field("uid") String uid, @Field("fid") String fid, @Field("concern") int concern, @Field("page") int page);

    //意见反馈用户粉丝列表
    @FormUrlEncoded
    @POST("index/AppMymoments/getFansAndConcern")
    Observable<BaseHttpResult<ForumUserFansListBean>> forumUserFansList(@Field("uid") String uid, @Field("fid") String currentUserId, @Field("status") int status, @Field("page") int page);

    //意见反馈查看全部最新中重要
    @FormUrlEncoded
    @POST("index/AppMymoments/momentsList")
    Observable<BaseHttpResult<ForumBean>> forumList(@Field("uid") String uid, @Field("concern") int concern, @Field("page") int page);

    //意见反馈删除粉丝
    @FormUrlEncoded
    @POST("index/AppMymoments/delFans")
    Observable<BaseHttpResult> forumDelFans(@Field("uid") String uid, @Field("fid") String fid);

    //意见反馈搜索历史
    @FormUrlEncoded
    @POST("Index/AppMymoments/searchHistory")
    Observable<BaseHttpResult<ForumSearchHistoryBean>> forumSearchHistory(@Field("uid") String uid);

    //意见反馈删除搜索历史
    @FormUrlEncoded
    @POST("Index/AppMymoments/delSearchHistory")
    Observable<BaseHttpResult> forumDelSearchHistory(@Field("uid") String uid, @Field("id") String id);

    //意见反馈搜索结果
    @FormUrlEncoded
    @POST("Index/AppMymoments/searchMoments")
    Observable<BaseHttpResult<ForumBean>> forumSearchList(@Field("uid") String uid, @Field("keyword") String keyword,
                                                          @Field("id") String id, @Field("status") int status, @Field("page") int page);

    //意见反馈评论详情头部数据
    @FormUrlEncoded
    @POST("index/AppMymoments/articleDetail")
    Observable<BaseHttpResult<ForumCommentHeadBean>> forumCommentListHead(@Field("uid") String uid, @Field("cid") String cid);

    //意见反馈评论详情
    @FormUrlEncoded
    @POST("index/AppMymoments/getReplayList")
    Observable<BaseHttpResult<ForumCommentBean>> forumCommentList(@Field("uid") String uid, @Field("cid") String cid, @Field("page") int page);

    //意见反馈评论详情上传图片
    @FormUrlEncoded
    @POST("index/AppMymoments/uploadMomentimg")
    Observable<BaseHttpResult<String>> upForumImg(@Field("uid") String uid, @Field("file") String file);

    //意见反馈评论
    @FormUrlEncoded
    @POST("index/AppMymoments/addReplay")
    Observable<BaseHttpResult> forumComment(@Field("uid") String uid, @Field("cid") String cid, @Field("content") String content);

    //意见反馈评论点赞
    @FormUrlEncoded
    @POST("index/AppMymoments/addReplyPraise")
    Observable<BaseHttpResult> forumCommentLike(@Field("uid") String uid, @Field("id") String id);

    //意见反馈关注用户
    @FormUrlEncoded
    @POST("index/AppMymoments/addConcern")
    Observable<BaseHttpResult> forumFollowUser(@Field("uid") String uid, @Field("bnuid") String bnuid);

    //意见反馈点赞或收藏
    @FormUrlEncoded
    @POST("index/AppMymoments/addPraise")
    Observable<BaseHttpResult> forumAddState(@Field("uid") String uid, @Field("cid") String cid, @Field("classify") int classify);

    //上传汇款证明
    @Multipart
    @POST("index/AppPay/uploads")
    Observable<BaseHttpResult<String>> upMoneyImage(@Part("uid") RequestBody uid, @Part List<MultipartBody.Part> file);

    //意见反馈发布
    @FormUrlEncoded
    @POST("index/AppMymoments/addMoments")
    Observable<BaseHttpResult> upForumPublish(@Field("uid") String uid, @Field("content") String content);

    /**
     * Overloads the two-argument upForumPublish on the same addMoments path by adding file_pic.
     * The two-argument form never sends file_pic, while this form leaves it out only when passed
     * null.
     */
    @FormUrlEncoded
    @POST("index/AppMymoments/addMoments")
    Observable<BaseHttpResult> upForumPublish(@Field("uid") String uid, @Field("content") String content, @Field("file_pic") String file_pic);

    //汇款充值
    @FormUrlEncoded
    @POST("Index/AppPay/chongorder")
    Observable<BaseHttpResult<WxPayBean>> walletWxPay(@Field("uid") String uid, @Field("money") String money,
                                                      @Field("type") String type);

    /**
     * The second of three methods on chongorder. It sends uid, money, type and an extra img field,
     * and reads the payload as a String. walletWxPay sends the same first three fields but reads
     * WxPayBean. If the reply's payload does not fit the type the chosen method declares,
     * conversion fails and the subscriber gets an error.
     */
    @FormUrlEncoded
    @POST("Index/AppPay/chongorder")
    Observable<BaseHttpResult<String>> walletZzPay(@Field("uid") String uid, @Field("money") String money,
                                                   @Field("type") String type, @Field("img") String img);

    /**
     * Sends the same three fields to the same path as walletWxPay, but reads a String payload.
     * money is a String, so decimal places and separators are the caller's job; the value is sent
     * verbatim.
     */
    @FormUrlEncoded
    @POST("Index/AppPay/chongorder")
    Observable<BaseHttpResult<String>> walletAliPay(@Field("uid") String uid, @Field("money") String money,
                                                    @Field("type") String type);

    //电子合同

    @FormUrlEncoded
    @POST("Index/AppMyAgreement/getAgreementList.html")
    Observable<BaseHttpResult<ContractListBean>> getContractList(@Field("uid") String uid);

    /**
     * Keyed by flowid alone, with no uid, and reads a ContractUrl payload from the envelope.
     */
    @FormUrlEncoded
    @POST("Index/AppMyAgreement/getAgreementUrl.html")
    Observable<BaseHttpResult<ContractUrl>> getContractUrl(@Field("flowid") String flowid);

    //添加实名
    @FormUrlEncoded
    @POST("Index/AppsignContract/HistoryRealname.html")
    Observable<BaseHttpResult<SignContractDataBean>> getSignContractData(@Field("uid") String uid);

    /**
     * The Java parameter name is sent as the uid field. All five arguments are strings in the
     * order uid, orderid, truename, idcardno, mobile. The body binds directly to SignContractBean
     * rather than to the envelope, so its status fields come from that bean.
     */
    @FormUrlEncoded
    @POST("Index/AppsignContract/SignContractstart")
    Observable<SignContractBean> getSignContract(@Field("uid") String name, @Field("orderid") String orderid,
                                                 @Field("truename") String truename, @Field("idcardno") String idcardno, @Field("mobile") String mobile);

    //电子合同的跳转链接，确认当前用户是否符合跳转链接要求。
    @FormUrlEncoded
    @POST("index/AppsignContract/getUserUnsignOrderStatus")
    Observable<BaseHttpResult<ContractStateBean>> getContractState(@Field("uid") String uid);

    //轮播图广告
    @FormUrlEncoded
    @POST("Index/Appindex/banner")
    Observable<BaseHttpResult<List<BannerBean>>> getBanner(@Field("projectid") String projectid);

    /**
     * Posts projectid and typeid to getindexbanner.html, while getBanner sends only projectid to
     * the banner path. Both return a list of BannerBean inside the envelope, so one display type
     * can show either result.
     */
    @FormUrlEncoded
    @POST("Index/Appindex/getindexbanner.html")
    Observable<BaseHttpResult<List<BannerBean>>> getAdBanner(@Field("projectid") String projectid,@Field("typeid") String typeid);


}
