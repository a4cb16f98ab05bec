/*
 * Sends every backend request the app makes through one shared HTTP client. Each static method
 * swaps a null callback for a DefaultApiCallBack. It then picks an endpoint, either a RequestURL
 * constant or a URL the caller passes in, and sends the fields to that endpoint. The fields come
 * from a RequstParams builder, a caller map or a ready RequestBody. The client is the Novate
 * instance held by the NetUtils singleton. Each request is wrapped in a DefaultComSubcriber
 * together with a response class, so the reply is parsed into that bean before it reaches the
 * callback. The methods keep no state between calls, and the class enforces no order among them.
 */
package com.cn.mitebex.user.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.base.BaseResponse;
import com.cn.mitebex.user.modules.add.entry.AppointCourseBean;
import com.cn.mitebex.user.modules.add.entry.AppointMembershipEntry;
import com.cn.mitebex.user.modules.add.entry.CustomerSaveBean;
import com.cn.mitebex.user.modules.add.entry.MemberListEntry;
import com.cn.mitebex.user.modules.add.entry.MemberNewsEntry;
import com.cn.mitebex.user.modules.add.entry.MemberStoreList;
import com.cn.mitebex.user.modules.add.entry.NewTelEntry;
import com.cn.mitebex.user.modules.add.entry.ResourceSortsEntry;
import com.cn.mitebex.user.modules.datacharts.bean.CoachStaticsBean;
import com.cn.mitebex.user.modules.datacharts.bean.FindCourseProfitList;
import com.cn.mitebex.user.modules.datacharts.bean.FindCourseSaleList;
import com.cn.mitebex.user.modules.datacharts.bean.FindMemberShipStoreChart;
import com.cn.mitebex.user.modules.datacharts.bean.FindStoreCourseProfitChart;
import com.cn.mitebex.user.modules.datacharts.bean.FindStoreCourseProfitRanking;
import com.cn.mitebex.user.modules.datacharts.bean.FindStoreCourseSaleChart;
import com.cn.mitebex.user.modules.datacharts.bean.FindStoreCourseSaleRanking;
import com.cn.mitebex.user.modules.datacharts.bean.FindTransactionFlowList;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;
import com.cn.mitebex.user.modules.datacharts.bean.MemberShipData;
import com.cn.mitebex.user.modules.datacharts.bean.MemberShipStaticsBean;
import com.cn.mitebex.user.modules.datacharts.bean.PerformanceRanking;
import com.cn.mitebex.user.modules.datacharts.bean.StaticsStoreBean;
import com.cn.mitebex.user.modules.datacharts.bean.SummaryDataBean;
import com.cn.mitebex.user.modules.datacharts.bean.TransactionFlowList;
import com.cn.mitebex.user.modules.login.entry.UpdateVersionResponse;
import com.cn.mitebex.user.modules.schedule.entry.CourseOrderDetail;
import com.cn.mitebex.user.modules.schedule.entry.ModifyReseverDetailsBean;
import com.cn.mitebex.user.modules.schedule.entry.ScheduleMsgNotifyBean;
import com.cn.mitebex.user.modules.schedule.entry.UnReadMsgBean;
import com.cn.mitebex.user.modules.work.bean.AppointManagerList;
import com.cn.mitebex.user.modules.work.bean.ChangeCoach;
import com.cn.mitebex.user.modules.work.bean.ConfigBean;
import com.cn.mitebex.user.modules.work.bean.CourseContent;
import com.cn.mitebex.user.modules.work.bean.CourseDetail;
import com.cn.mitebex.user.modules.work.bean.CourseList;
import com.cn.mitebex.user.modules.work.bean.CustomerList;
import com.cn.mitebex.user.modules.work.bean.CustomerStatusList;
import com.cn.mitebex.user.modules.work.bean.EnableCrossStore;
import com.cn.mitebex.user.modules.work.bean.ExecuteBean;
import com.cn.mitebex.user.modules.work.bean.ExpricenceCardDetail;
import com.cn.mitebex.user.modules.work.bean.FollowupList;
import com.cn.mitebex.user.modules.work.bean.IntoStoreList;
import com.cn.mitebex.user.modules.work.bean.IntoStoredList;
import com.cn.mitebex.user.modules.work.bean.InviteDetailsEntry;
import com.cn.mitebex.user.modules.work.bean.MemberContractList;
import com.cn.mitebex.user.modules.work.bean.MemberDetail;
import com.cn.mitebex.user.modules.work.bean.MemberShipDetail;
import com.cn.mitebex.user.modules.work.bean.MembershipCourse;
import com.cn.mitebex.user.modules.work.bean.MembershipList;
import com.cn.mitebex.user.modules.work.bean.MsgList;
import com.cn.mitebex.user.modules.work.bean.OfferManagerEntry;
import com.cn.mitebex.user.modules.work.bean.PromotionList;
import com.cn.mitebex.user.modules.work.bean.RepositoryBean;
import com.cn.mitebex.user.modules.work.bean.ResourceTypesBean;
import com.cn.mitebex.user.modules.work.bean.SignContractEntry;
import com.cn.mitebex.user.modules.work.bean.StoreList;
import com.cn.mitebex.user.net.Subcriber.DefaultComSubcriber;
import com.cn.mitebex.user.net.requstparams.RequstParams;
import com.cn.mitebex.user.net.response.AccountVcodeResponse;
import com.cn.mitebex.user.net.response.ScheduleDetail;
import com.cn.mitebex.user.net.response.ScheduleList;
import com.cn.mitebex.user.net.response.UserDataInfo;
import com.cn.mitebex.user.net.url.RequestURL;
import com.cn.mitebex.user.utils.StringUtil;
import com.tamic.novate.Novate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Subscription;

/***
 *
 * 该类下的地址请求皆为post请求
 *
 *
 */

public class ApiCenter {


    private static final String TAG = "ApiCenter";


    private static volatile Novate novate;


    private ApiCenter() {
        // The constructor is private, so only this class can run it. It is the one place that
        // assigns the static novate field, taking the client from the NetUtils singleton.
        novate = NetUtils.getInstance().getNetClient();
    }


    /***
     * 版本更新
     *
     * @param callBack
     */
    public static void checkUpdate(DefaultApiCallBack<UpdateVersionResponse> callBack) {
        // A null callback is replaced with a DefaultApiCallBack so that DefaultComSubcriber always
        // has a target to deliver to. The same guard opens every method below.
        if (null == callBack) {
            callBack = new DefaultApiCallBack<>();
        }
        // Posts the fields built by RequstParams.getUpdateVerion to UPDATE_VERSION, and the reply
        // is parsed as UpdateVersionResponse. The Subscription that post returns is dropped, so a
        // caller cannot cancel this request.
        NetUtils.getInstance().getNetClient().post(RequestURL.UPDATE_VERSION, RequstParams.getUpdateVerion(), new DefaultComSubcriber<>(callBack, UpdateVersionResponse.class));
    }


    /***
     * 登录
     *
     * @param account
     * @param pwd
     * @param callBack
     */
    public static void login(@NonNull String account, @NonNull String pwd, ApiCallBack<UserDataInfo> callBack) {
        // login accepts the wider ApiCallBack type instead of DefaultApiCallBack. Assigning a
        // DefaultApiCallBack to it compiles only because DefaultApiCallBack is a subtype of
        // ApiCallBack.
        if (null == callBack) {
            callBack = new DefaultApiCallBack<>();
        }
        // account and pwd go to RequstParams.AccountLogin, which forms the posted fields. The
        // reply is parsed as UserDataInfo.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_LOGIN, RequstParams.AccountLogin(account, pwd), new DefaultComSubcriber<>(callBack, UserDataInfo.class));
    }


    /***
     * 忘记密码  发送验证码
     *
     * @param phone
     * @param callBack
     */
    public static void forgetPassWord(@NonNull String phone, DefaultApiCallBack<AccountVcodeResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Requests a verification code for phone. The parsed AccountVcodeResponse is the type that
        // checkCodeIsValidate later takes as its msgResp argument.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_FORGET_PWD_VCODE, RequstParams.getAccountVcode(phone),
                new DefaultComSubcriber<>(callBack, AccountVcodeResponse.class));
    }


    /***
     * 从再次获取验证码
     *
     * @param phone
     * @param callBack
     */
    public static void getCheckCode(@NonNull String phone, DefaultApiCallBack<AccountVcodeResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Sends exactly the same URL, parameters and response class as forgetPassWord, so asking
        // for a code again just repeats that request.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_FORGET_PWD_VCODE, RequstParams.getAccountVcode(phone),
                new DefaultComSubcriber<>(callBack, AccountVcodeResponse.class));
    }


    /***
     * 验证验证码是否正确
     *
     * @param msgResp
     * @param userInputVcode
     * @param callBack
     */
    public static void checkCodeIsValidate(@NonNull AccountVcodeResponse msgResp, @NonNull String userInputVcode, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // RequstParams.checkAccountVcode combines the earlier AccountVcodeResponse with the code
        // the user typed. The reply is read only as BaseResponse.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_CODE_CHECK, RequstParams.checkAccountVcode(msgResp, userInputVcode),
                new DefaultComSubcriber<BaseResponse>(callBack, BaseResponse.class));
    }


    /***
     * 修改密码
     *
     * @param phone
     * @param pwd
     * @param callBack
     */
    public static void updatePwd(@NonNull String phone, @NonNull String pwd, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Posts phone and the new pwd through RequstParams.setNewPwd to ACCOUNT_NEW_PWD. No old
        // password is sent, unlike changePassword below.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_NEW_PWD, RequstParams.setNewPwd(phone, pwd),
                new DefaultComSubcriber<BaseResponse>(callBack, BaseResponse.class));
    }


    /***
     * 修改密码
     *
     * @param oldPwd
     * @param newPwd
     * @param callBack
     */
    public static void changePassword(@NonNull String oldPwd, @NonNull String newPwd, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The old and new passwords travel together in one request to CHANGE_PASS, built by
        // RequstParams.getChangePass.
        NetUtils.getInstance().getNetClient().post(RequestURL.CHANGE_PASS, RequstParams.getChangePass(oldPwd, newPwd),
                new DefaultComSubcriber<>(callBack, BaseResponse.class));
    }


    /***
     * 反馈意见
     *
     * @param params
     * @param callBack
     */
    public static void saveFeedback(@NonNull Map<String, Object> params, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The caller's map is posted as the form fields without any keys being added here, so
        // every field ACCOUNT_FEEDBACK needs must already be in params.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_FEEDBACK, params, new DefaultComSubcriber<>(callBack, BaseResponse.class));
    }


    /***
     * 通过验证码修改手机号并获取旧手机号
     *
     * @param params
     * @param callBack
     */
    public static void updatePwdByCode(@NonNull Map<String, Object> params, DefaultApiCallBack<NewTelEntry> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The reply is parsed as NewTelEntry instead of BaseResponse, so the callback receives a
        // data bean along with the base reply fields.
        NetUtils.getInstance().getNetClient().post(RequestURL.CHANGE_NEW_TEL, params,
                new DefaultComSubcriber<NewTelEntry>(callBack, NewTelEntry.class));
    }


    /***
     * 通过新旧手机修改手机号
     *
     * @param params
     * @param callBack
     */
    public static void updateMobile(@NonNull Map<String, Object> params, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Three methods change the mobile number: this one, updateMobileByPwd and updatePwdByCode.
        // Each posts a caller-built map to its own URL, which here is CHANGE_UPDATA_MOBILE.
        NetUtils.getInstance().getNetClient().post(RequestURL.CHANGE_UPDATA_MOBILE, params,
                new DefaultComSubcriber<>(callBack, BaseResponse.class));
    }


    /**
     * 通过新旧密码修改手机号
     *
     * @param params
     * @param callBack
     */
    public static void updateMobileByPwd(@NonNull Map<String, Object> params, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Posts to CHANGE_TEL. The contents of the map, not this method, decide which credentials
        // are sent.
        NetUtils.getInstance().getNetClient().post(RequestURL.CHANGE_TEL, params,
                new DefaultComSubcriber<>(callBack, BaseResponse.class));
    }


    /**************************************消息推送api***********************************************/

    /***
     * 获取未读信息
     *
     * @param callBack
     */
    public static void getUnReadMsg(DefaultApiCallBack<UnReadMsgBean> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Takes no arguments, so the posted fields are whatever RequstParams.getUnReadMsg
        // produces. The reply is parsed as UnReadMsgBean.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_MSG_UNREAD, RequstParams.getUnReadMsg(),
                new DefaultComSubcriber<>(callBack, UnReadMsgBean.class));
    }


    /***
     * 获取消息列表
     *
     * @param page
     * @param pageSize
     * @param callBack
     */
    public static void getMsgList(@NonNull int page, @NonNull int pageSize, DefaultApiCallBack<MsgList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // page and pageSize pass straight to RequstParams.getMsgList. This method checks no range,
        // so a page of zero or less is handed on as given.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNUT_MSG_LIST, RequstParams.getMsgList(page, pageSize),
                new DefaultComSubcriber<MsgList>(callBack, MsgList.class));
    }


    /*****************************教练端***************************/


    /***
     * 获取课程日程未完成日历提醒
     *
     * @param date
     * @param callBack
     */
    public static Subscription getScheduleTip(@NonNull String date, DefaultApiCallBack<ScheduleMsgNotifyBean> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Returns the Subscription from post. Unsubscribing it stops a late reply from reaching
        // callBack, for example after the user has moved to another date.
        return NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_SCHEDULE_DAYS, RequstParams.getSheduleUncomplete(date),
                new DefaultComSubcriber<ScheduleMsgNotifyBean>(callBack, ScheduleMsgNotifyBean.class));
    }


    /***
     * 获取日程列表
     *
     * @param date
     * @param callBack
     */
    public static Subscription getScheduleList(@NonNull String date, DefaultApiCallBack<ScheduleList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Also returns the Subscription, so a request for an older date can be cancelled when a
        // newer date is requested before the reply arrives.
        return NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_SCHEDULE_LIST, RequstParams.getSheduleList(date), new DefaultComSubcriber<ScheduleList>(callBack, ScheduleList.class));
    }


    /***
     * 获取课程详情
     *
     * @param url
     * @param params
     * @param callBack
     */
    public static void getCourseDetail(@NonNull String url, @NonNull Map<String, Object> params, DefaultApiCallBack<CourseOrderDetail> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The caller supplies both the URL and the fields, so any endpoint whose reply fits
        // CourseOrderDetail can use this method. The overload further down that takes only params
        // reads CourseContent instead.
        NetUtils.getInstance().getNetClient().post(url, params, new DefaultComSubcriber<>(callBack, CourseOrderDetail.class));
    }


    /****
     * 取消预约
     *
     * @param reservationId
     * @param callBack
     */
    public static void cancelCourseAppoint(@NonNull String reservationId, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // reservationId is wrapped by RequstParams.CancelReservation and posted to the
        // CancelReservation URL. The reply is read only as BaseResponse.
        NetUtils.getInstance().getNetClient().post(RequestURL.CancelReservation, RequstParams.CancelReservation(reservationId),
                new DefaultComSubcriber<BaseResponse>(callBack, BaseResponse.class));
    }


    /***
     * 获取日程详情
     *
     * @param url
     * @param params
     * @param callBack
     */
    public static void getScheduleDetail(@NonNull String url, @NonNull Map<String, Object> params, DefaultApiCallBack<ScheduleDetail> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Both the endpoint and the fields come from the caller, and every reply is parsed as
        // ScheduleDetail, so the chosen url must return that shape.
        NetUtils.getInstance().getNetClient().post(url, params, new DefaultComSubcriber<>(callBack, ScheduleDetail.class));
    }


    /***
     * 标记日程处理状态
     *
     * @param sourceId 课程源id
     * @param callBack
     */
    public static void markScheduleStatus(@NonNull String sourceId, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // sourceId is turned into form fields by RequstParams.getSheduleComplete and posted to
        // ACCOUNT_SCHEDULE_COMPLETE. The reply is read only as BaseResponse.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_SCHEDULE_COMPLETE, RequstParams.getSheduleComplete(sourceId),
                new DefaultComSubcriber<BaseResponse>(callBack, BaseResponse.class));
    }


    /****************************************招约新增**********************************************************/


    /***
     * 获取招约活动详情
     *
     * @param id
     * @param callBack
     */
    public static void getInviteDetail(@NonNull String id, DefaultApiCallBack<InviteDetailsEntry> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Posts RequstParams.invitationDetail(id) to InvitationDetail. getInvitationDetail below
        // sends the identical request and parses it into the same class.
        NetUtils.getInstance().getNetClient().post(RequestURL.InvitationDetail, RequstParams.invitationDetail(id),
                new DefaultComSubcriber<>(callBack, InviteDetailsEntry.class));
    }

    /***
     * 获取跟进列表数据
     *
     * @param url
     * @param params
     * @param callBack
     */
    public static void getFollowData(@NonNull String url, @NonNull Map<String, Object> params, DefaultApiCallBack<FollowupList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // url decides which follow-up list is fetched. Every choice is parsed as FollowupList, so
        // the endpoint must return that structure.
        NetUtils.getInstance().getNetClient().post(url, params, new DefaultComSubcriber<>(callBack, FollowupList.class));
    }


    /****
     * 获取今日进店数据
     *
     * @param page
     * @param pageSize
     * @param callBack
     */
    public static void getIntoStoreData(@NonNull int page, @NonNull int pageSize, @NonNull String time, DefaultApiCallBack<IntoStoreList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // time is forwarded with page and pageSize to RequstParams.getTodayIntoTotal, and the
        // result arrives as IntoStoreList.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_TODAY_INTOSTORE, RequstParams.getTodayIntoTotal(page, pageSize, time),
                new DefaultComSubcriber<>(callBack, IntoStoreList.class));
    }


    /***
     * 获取今日进店新增会员列表
     *
     * @param url
     * @param params
     * @param callBack
     */
    public static void getMemberNews(@NonNull String url, @NonNull Map<String, Object> params, DefaultApiCallBack<MemberNewsEntry> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The endpoint and the fields both come from the caller, and the reply is parsed as
        // MemberNewsEntry.
        NetUtils.getInstance().getNetClient().post(url, params, new DefaultComSubcriber<>(callBack, MemberNewsEntry.class));
    }


    /***
     * 获取招约活动列表
     *
     * @param params
     * @param callBack
     */
    public static void getInviteList(@NonNull Map<String, Object> params, DefaultApiCallBack<OfferManagerEntry> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Any paging or filter fields must already be in params. They are posted to OFFER_MANGER
        // and read back as OfferManagerEntry.
        NetUtils.getInstance().getNetClient().post(RequestURL.OFFER_MANGER, params, new DefaultComSubcriber<>(callBack, OfferManagerEntry.class));
    }


    /***
     * 新建邀约
     *
     * @param params
     * @param callBack
     */
    public static void newBuildInvitation(@NonNull Map<String, Object> params, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Creates an invitation from the caller's map at INVITATION_NEW. The reply is read only as
        // BaseResponse.
        NetUtils.getInstance().getNetClient().post(RequestURL.INVITATION_NEW, params, new DefaultComSubcriber<>(callBack, BaseResponse.class));
    }


    /****
     * 停止邀约
     *
     * @param invitationId
     * @param callBack
     */
    public static void stopInvitation(@NonNull String invitationId, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // invitationId is wrapped by RequstParams.stopInvitation and posted to INVITATION_STOP.
        NetUtils.getInstance().getNetClient().post(RequestURL.INVITATION_STOP, RequstParams.stopInvitation(invitationId),
                new DefaultComSubcriber<>(callBack, BaseResponse.class));
    }


    /***
     * 查看邀约详情
     *
     * @param invitationId
     * @param callBack
     */
    public static void getInvitationDetail(@NonNull String invitationId, DefaultApiCallBack<InviteDetailsEntry> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Same URL, parameters and response class as getInviteDetail, so a change to that endpoint
        // affects both methods alike.
        NetUtils.getInstance().getNetClient().post(RequestURL.InvitationDetail, RequstParams.invitationDetail(invitationId),
                new DefaultComSubcriber<InviteDetailsEntry>(callBack, InviteDetailsEntry.class));
    }


    /***
     * 查看邀约人员信息
     *
     * @param params
     * @param callBack
     */
    public static void getInviteVisitList(@NonNull Map<String, Object> params, DefaultApiCallBack<MemberListEntry> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The visitor list is parsed as MemberListEntry, the same class that getMemberResearch and
        // getCoachCustomerList read.
        NetUtils.getInstance().getNetClient().post(RequestURL.INVITAIION_VISIST_LIST, params, new DefaultComSubcriber<>(callBack, MemberListEntry.class));
    }


    /****************************新增预约管理**********************************/

    /***
     * 获取预约管理信息
     *
     * @param params
     * @param callBack
     */
    public static void getAppointData(@NonNull Map<String, Object> params, DefaultApiCallBack<AppointManagerList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Appointment filters from params are posted to ACCOUNT_COURSE_APPOINT_MANAGER, and the
        // result is parsed as AppointManagerList.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_COURSE_APPOINT_MANAGER, params,
                new DefaultComSubcriber<>(callBack, AppointManagerList.class));
    }


    /***
     * 根据会员查询会员购买课程
     *
     * @param memberId
     * @param callBack
     */
    public static void getAppiontCourse(@NonNull String memberId, String storeId, DefaultApiCallBack<AppointCourseBean> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Only memberId is marked @NonNull. storeId is handed to RequstParams.getCourseInfoList as
        // it is, null included.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_MEMBER_COURSEINFO_LIST, RequstParams.getCourseInfoList(memberId, storeId),
                new DefaultComSubcriber<>(callBack, AppointCourseBean.class));
    }


    /***
     * 获取私教课卡关联会籍门店
     *
     * @param params
     * @param callBack
     */
    public static void getMemberClassStores(@NonNull Map<String, Object> params, DefaultApiCallBack<MemberStoreList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Posts the caller's fields to MEMBER_CLUB_LIST and reads the stores back as
        // MemberStoreList.
        NetUtils.getInstance().getNetClient().post(RequestURL.MEMBER_CLUB_LIST, params, new DefaultComSubcriber<>(callBack, MemberStoreList.class));
    }


    /***
     * 获取预约会员列表根据教练id
     *
     * @param params
     * @param callBack
     */
    public static void getAppiontMember(@NonNull Map<String, Object> params, DefaultApiCallBack<AppointMembershipEntry> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The coach filter must be carried in params. It is posted to
        // ACCOUNT_ORDER_COACH_MEMBERLIST and parsed as AppointMembershipEntry.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_ORDER_COACH_MEMBERLIST, params, new DefaultComSubcriber<>(callBack, AppointMembershipEntry.class));
    }


    /****
     * 预约管理提交所有信息
     *
     * @param params
     * @param callBack
     */
    public static void submitCourseData(@NonNull Map<String, Object> params, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Submits the whole appointment form in a single post to ACCOUNT_SUBMIT_COURSE_MSG. The
        // reply is read only as BaseResponse.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_SUBMIT_COURSE_MSG, params,
                new DefaultComSubcriber<>(callBack, BaseResponse.class));
    }


    /*************************************新增联系记录****************************************************/

    /****
     * 新增联系记录
     *
     * @param url
     * @param params
     * @param callBack
     */
    public static void addNewContractRecord(@NonNull String url, @NonNull Map<String, Object> params,
                                            DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The caller chooses the write endpoint, so one method serves every contact-record URL.
        // The reply is read only as BaseResponse.
        NetUtils.getInstance().getNetClient().post(url, params, new DefaultComSubcriber<>(callBack, BaseResponse.class));
    }


    /***
     * 新增日程
     *
     * @param params
     * @param callBack
     */
    public static void addSchedule(@NonNull Map<String, Object> params, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The new schedule's fields are posted unchanged to ACCOUNT_SUBMIT_SCHEDULE.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_SUBMIT_SCHEDULE, params, new DefaultComSubcriber<>(callBack, BaseResponse.class));
    }


    /********************************运营管理*****************************************************/


    /****
     * 查询运营管理门店会籍销售额
     *
     * @param params
     * @param callBack
     */
    public static void getStoreMemberSales(@NonNull Map<String, Object> params, DefaultApiCallBack<FindMemberShipStoreChart> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Same URL and response class as getMemberShipStoreChart further down, so the two methods
        // send identical requests.
        NetUtils.getInstance().getNetClient().post(RequestURL.FINDMEMBERSHIP_STORE_CHART, params, new DefaultComSubcriber<>(callBack, FindMemberShipStoreChart.class));
    }


    /***
     * 获取会员销售排行榜
     *
     * @param params
     * @param callBack
     */
    public static void getStoreMemberSalesRanking(@NonNull Map<String, Object> params, DefaultApiCallBack<PerformanceRanking> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The ranking request goes to the PerformanceRanking URL and is parsed into the
        // PerformanceRanking class of the same name.
        NetUtils.getInstance().getNetClient().post(RequestURL.PerformanceRanking, params, new DefaultComSubcriber<>(callBack, PerformanceRanking.class));
    }


    /***
     * 查询门店私教销售额
     *
     * @param params
     * @param callBack
     */
    public static void getStoreCourseSales(@NonNull Map<String, Object> params, DefaultApiCallBack<FindStoreCourseSaleChart> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Same URL (FindStoreCourseSaleChart) and response class as getStoreCourseSaleChart below.
        NetUtils.getInstance().getNetClient().post(RequestURL.FindStoreCourseSaleChart, params, new DefaultComSubcriber<>(callBack, FindStoreCourseSaleChart.class));
    }


    /***
     * 查询私教课销售排行榜
     *
     * @param params
     * @param callBack
     */
    public static void getStoreCourseRanking(@NonNull Map<String, Object> params, DefaultApiCallBack<FindStoreCourseSaleRanking> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Ranking filters from params are posted to FindStoreCourseSaleRanking and parsed into the
        // class of the same name.
        NetUtils.getInstance().getNetClient().post(RequestURL.FindStoreCourseSaleRanking, params, new DefaultComSubcriber<>(callBack, FindStoreCourseSaleRanking.class));
    }


    /***
     * 私教课预收收益
     *
     * @param params
     * @param callBack
     */
    public static void getStoreChartEarning(@NonNull Map<String, Object> params, DefaultApiCallBack<FindStoreCourseProfitChart> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Sends the same request as getStoreCourseProfitChart, to FindStoreCourseProfitChart with
        // the same response class.
        NetUtils.getInstance().getNetClient().post(RequestURL.FindStoreCourseProfitChart, params, new DefaultComSubcriber<>(callBack, FindStoreCourseProfitChart.class));
    }


    /***
     * 私教课预收收益排行榜
     *
     * @param params
     * @param callBack
     */
    public static void getStoreCourseProfitRanking(@NonNull Map<String, Object> params, DefaultApiCallBack<FindStoreCourseProfitRanking> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Posted to FindStoreCourseProfitRanking and parsed into the class of the same name.
        NetUtils.getInstance().getNetClient().post(RequestURL.FindStoreCourseProfitRanking, params, new DefaultComSubcriber<>(callBack, FindStoreCourseProfitRanking.class));
    }


    /**
     * 查询运营端门店销售额
     *
     * @param params
     * @param callBack
     */
    public static void getMemberShipStoreChart(@NonNull Map<String, Object> params, DefaultApiCallBack<FindMemberShipStoreChart> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Identical to getStoreMemberSales: same URL FINDMEMBERSHIP_STORE_CHART and same response
        // class.
        NetUtils.getInstance().getNetClient().post(RequestURL.FINDMEMBERSHIP_STORE_CHART, params, new DefaultComSubcriber<>(callBack, FindMemberShipStoreChart.class));
    }


    /***
     * 查询运营端会籍金额排行榜
     *
     * @param params
     * @param callBack
     */
    public static void getMembershipSales(@NonNull Map<String, Object> params, DefaultApiCallBack<MemberShipData> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Posts to MEMBER_SHIP_DATA and reads the ranking as MemberShipData.
        NetUtils.getInstance().getNetClient().post(RequestURL.MEMBER_SHIP_DATA, params, new DefaultComSubcriber<>(callBack, MemberShipData.class));
    }


    /***
     * 查询门店私教课销售额
     *
     * @param params
     * @param callBack
     */
    public static void getStoreCourseSaleChart(@NonNull Map<String, Object> params, DefaultApiCallBack<FindStoreCourseSaleChart> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Sends the same request as getStoreCourseSales above.
        NetUtils.getInstance().getNetClient().post(RequestURL.FindStoreCourseSaleChart, params, new DefaultComSubcriber<>(callBack, FindStoreCourseSaleChart.class));
    }


    /***
     * 私教课销售额明细
     *
     * @param params
     * @param callBack
     */
    public static void getCourseSaleList(@NonNull Map<String, Object> params, DefaultApiCallBack<FindCourseSaleList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The detail rows are posted to FindCourseSaleList and parsed as FindCourseSaleList.
        NetUtils.getInstance().getNetClient().post(RequestURL.FindCourseSaleList, params, new DefaultComSubcriber<>(callBack, FindCourseSaleList.class));
    }


    /***
     * 查询门店私教课销售预收收益
     *
     * @param params
     * @param callBack
     */
    public static void getStoreCourseProfitChart(@NonNull Map<String, Object> params, DefaultApiCallBack<FindStoreCourseProfitChart> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Duplicates getStoreChartEarning.
        NetUtils.getInstance().getNetClient().post(RequestURL.FindStoreCourseProfitChart, params, new DefaultComSubcriber<>(callBack, FindStoreCourseProfitChart.class));
    }


    /***
     * 私教课预收收益明细
     *
     * @param params
     * @param callBack
     */
    public static void getCourseProfitList(@NonNull Map<String, Object> params, DefaultApiCallBack<FindCourseProfitList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The detail rows come back as FindCourseProfitList from the URL of the same name.
        NetUtils.getInstance().getNetClient().post(RequestURL.FindCourseProfitList, params, new DefaultComSubcriber<>(callBack, FindCourseProfitList.class));
    }


    /*********************************统计数据***************************************************/

    /***
     * 获取会员统计概括
     *
     * @param params
     * @param callBack
     */
    public static void getMemberShipStatSummary(@NonNull Map<String, Object> params, DefaultApiCallBack<SummaryDataBean> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Both getMemberShipStatSummary and getCoachStatSummary parse into SummaryDataBean, and
        // only the URL differs, MEMBERSHIP_SUMMARY_DATA here. A change to SummaryDataBean
        // therefore affects both.
        NetUtils.getInstance().getNetClient().post(RequestURL.MEMBERSHIP_SUMMARY_DATA, params, new DefaultComSubcriber<>(callBack, SummaryDataBean.class));
    }


    /***
     * 获取会员统计排名
     *
     * @param params
     * @param callBack
     */
    public static void getMemberShipStatRanking(@NonNull Map<String, Object> params, DefaultApiCallBack<StaticsStoreBean> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Shares StaticsStoreBean with getCoachStatRanking and posts to MEMBERSHIP_STORE_STATICS.
        NetUtils.getInstance().getNetClient().post(RequestURL.MEMBERSHIP_STORE_STATICS, params, new DefaultComSubcriber<>(callBack, StaticsStoreBean.class));
    }


    /****
     * 获取会员统计详细
     *
     * @param params
     * @param callBack
     */
    public static void getMemberShipStatDetail(@NonNull Map<String, Object> params, DefaultApiCallBack<MemberShipStaticsBean> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The membership detail is parsed as MemberShipStaticsBean, while the coach detail below
        // uses CoachStaticsBean.
        NetUtils.getInstance().getNetClient().post(RequestURL.MEMBERSHIP_STATICS, params, new DefaultComSubcriber<>(callBack, MemberShipStaticsBean.class));
    }


    /****
     * 获取教练统计概括
     *
     * @param params
     * @param callBack
     */
    public static void getCoachStatSummary(@NonNull Map<String, Object> params, DefaultApiCallBack<SummaryDataBean> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Coach summary, posted to COACH_SUMMARY_DATA and read into the shared SummaryDataBean.
        NetUtils.getInstance().getNetClient().post(RequestURL.COACH_SUMMARY_DATA, params, new DefaultComSubcriber<>(callBack, SummaryDataBean.class));
    }


    /***
     * 获取教练统计排名
     *
     * @param params
     * @param callBack
     */
    public static void getCoachStatRanking(@NonNull Map<String, Object> params, DefaultApiCallBack<StaticsStoreBean> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Coach ranking, posted to COACH_STORE_STATICS and read into the shared StaticsStoreBean.
        NetUtils.getInstance().getNetClient().post(RequestURL.COACH_STORE_STATICS, params, new DefaultComSubcriber<>(callBack, StaticsStoreBean.class));
    }


    /***
     * 获取教练统计详情
     *
     * @param params
     * @param callBack
     */
    public static void getCoachStatDetail(@NonNull Map<String, Object> params, DefaultApiCallBack<CoachStaticsBean> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Posts to COACH_STATICS and reads the result as CoachStaticsBean.
        NetUtils.getInstance().getNetClient().post(RequestURL.COACH_STATICS, params, new DefaultComSubcriber<>(callBack, CoachStaticsBean.class));
    }


    /***
     * 获取会籍流水
     *
     * @param params
     * @param callBack
     */
    public static void getTransactionFlowList(@NonNull Map<String, Object> params, DefaultApiCallBack<TransactionFlowList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Membership flow is read as TransactionFlowList, whereas the course flow below uses the
        // separate class FindTransactionFlowList.
        NetUtils.getInstance().getNetClient().post(RequestURL.TransactionFlowList, params, new DefaultComSubcriber<>(callBack, TransactionFlowList.class));
    }


    /***
     * 私教课销售额流水
     *
     * @param params
     * @param callBack
     */
    public static void getCourseTransactionFlowList(@NonNull Map<String, Object> params, DefaultApiCallBack<FindTransactionFlowList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Posted to FindTransactionFlowList and parsed into the class of the same name.
        NetUtils.getInstance().getNetClient().post(RequestURL.FindTransactionFlowList, params, new DefaultComSubcriber<>(callBack, FindTransactionFlowList.class));
    }


    /*************************************修改预约已约*********************************************/
    /***
     * 获取修改预约课程信息
     *
     * @param params
     * @param callBack
     */
    public static void updateAppointDetail(@NonNull Map<String, Object> params, DefaultApiCallBack<ModifyReseverDetailsBean> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Reads the booking that is to be changed as ModifyReseverDetailsBean. updateAppointTime
        // below posts the change itself to ModifyUpdateCoach.
        NetUtils.getInstance().getNetClient().post(RequestURL.ModifyReseverDetails, params, new DefaultComSubcriber<>(callBack, ModifyReseverDetailsBean.class));
    }

    /***
     * 提交更新预约并改约
     *
     * @param params
     * @param callBack
     */
    public static void updateAppointTime(@NonNull Map<String, Object> params, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Submits the changed appointment and the reply is read only as BaseResponse.
        NetUtils.getInstance().getNetClient().post(RequestURL.ModifyUpdateCoach, params,
                new DefaultComSubcriber<BaseResponse>(callBack, BaseResponse.class));
    }


    /***
     * 获取现势入会列表
     *
     * @param params
     * @param callBack
     */
    public static void inStoreRecordList(@NonNull Map<String, Object> params, DefaultApiCallBack<IntoStoredList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Posts the caller's filters to ACCOUNT_INTOSTORED_LIST and reads the result as
        // IntoStoredList.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_INTOSTORED_LIST, params, new DefaultComSubcriber<>(callBack, IntoStoredList.class));
    }


    /***
     * 提交解约信息
     *
     * @param params
     * @param callBack
     */
    public static void unBindContract(@NonNull Map<String, Object> params, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The termination fields are posted to TERMINATE and the reply is read only as
        // BaseResponse.
        NetUtils.getInstance().getNetClient().post(RequestURL.TERMINATE, params, new DefaultComSubcriber<BaseResponse>(callBack, BaseResponse.class));
    }


    /***
     * 获取抹课列表
     *
     * @param params
     * @param callBack
     */
    public static void getCourseDetail(@NonNull Map<String, Object> params, DefaultApiCallBack<CourseContent> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Java chooses this getCourseDetail overload when only a map is passed. It uses the fixed
        // URL ACCOUNT_COURSE_CONTENT and the CourseContent reply, unlike the url-taking version,
        // which reads CourseOrderDetail.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_COURSE_CONTENT, params, new DefaultComSubcriber<>(callBack, CourseContent.class));
    }


    /*****************************************跟进*****************************************************/
    /***
     * 获取待签约详情信息
     *
     * @param params
     * @param callBack
     */
    public static void getSigningDetail(@NonNull Map<String, Object> params, DefaultApiCallBack<SignContractEntry> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Posts to ACCOUNT_CUSTOMER_TOSIGN and parses the result as SignContractEntry.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_CUSTOMER_TOSIGN, params, new DefaultComSubcriber<>(callBack, SignContractEntry.class));
    }

    /***
     * 提交形成待签约信息
     *
     * @param params
     * @param callBack
     */
    public static void submitSigning(@NonNull Map<String, Object> params, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The signing data is posted to ACCOUNT_CUSTOMER_SIGNING and the reply is read only as
        // BaseResponse.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_CUSTOMER_SIGNING, params, new DefaultComSubcriber<BaseResponse>(callBack, BaseResponse.class));
    }


    /*********************************OCRM************************************************/

    /***
     * 获取课程详情
     *
     * @param params
     * @param callBack
     */
    public static void getUserCourseDetail(@NonNull Map<String, Object> params, DefaultApiCallBack<CourseDetail> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Posts to ACCOUNT_COURSE_DETAIL and reads the result as CourseDetail, a different class
        // from CourseOrderDetail and CourseContent used by the getCourseDetail overloads.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_COURSE_DETAIL, params, new DefaultComSubcriber<>(callBack, CourseDetail.class));
    }


    /**
     * 获取会籍卡详情
     *
     * @param params
     * @param callBack
     */
    public static void getMembershipDetail(@NonNull Map<String, Object> params, DefaultApiCallBack<MemberShipDetail> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The card details come back from ACCOUNT_MEMBERSHIP_DETAIL as MemberShipDetail.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_MEMBERSHIP_DETAIL, params, new DefaultComSubcriber<>(callBack, MemberShipDetail.class));
    }


    /****
     * 获取体验卡详情
     *
     * @param params
     * @param callBack
     */
    public static void getExperienceDetail(@NonNull Map<String, Object> params, DefaultApiCallBack<ExpricenceCardDetail> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Posts to experienceDetail and parses the result as ExpricenceCardDetail.
        NetUtils.getInstance().getNetClient().post(RequestURL.experienceDetail, params, new DefaultComSubcriber<>(callBack, ExpricenceCardDetail.class));
    }


    /***
     * 获取购课列表
     *
     * @param params
     * @param callBack
     */
    public static void getBuyCourseList(@NonNull Map<String, Object> params, DefaultApiCallBack<CourseList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Posts to ACCOUNT_COURSE_LIST and reads the result as CourseList.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_COURSE_LIST, params, new DefaultComSubcriber<>(callBack, CourseList.class));
    }


    /**
     * 获取资讯列表
     *
     * @param params
     * @param callBack
     */
    public static void getInfoResouces(@NonNull Map<String, Object> params, DefaultApiCallBack<ResourceSortsEntry> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Posts to ACCOUNT_RESOURCE and reads the result as ResourceSortsEntry.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_RESOURCE, params, new DefaultComSubcriber<>(callBack, ResourceSortsEntry.class));
    }


    /***
     * 新增
     *
     * @param params
     * @param callBack
     */
    public static void addNewUser(@NonNull Map<String, Object> params, DefaultApiCallBack<CustomerSaveBean> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The reply is parsed as CustomerSaveBean instead of BaseResponse, so the callback
        // receives a data bean after the save.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_ADD_USER, params, new DefaultComSubcriber<CustomerSaveBean>(callBack, CustomerSaveBean.class));
    }


    /***
     * 获取合同列表
     *
     * @param params
     * @param callBack
     */
    public static void getContactRecordList(@NonNull Map<String, Object> params, DefaultApiCallBack<MemberContractList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Posts to ACCOUNT_MEMBERS_CONTRACT_LIST and reads the result as MemberContractList.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_MEMBERS_CONTRACT_LIST, params, new DefaultComSubcriber<>(callBack, MemberContractList.class));
    }


    /***
     * 会籍-私教课购课
     *
     * @param params
     * @param callBack
     */
    public static void getMemberShipCourse(@NonNull Map<String, Object> params, DefaultApiCallBack<MembershipCourse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Posts to ACCOUNT_MEMBERSHIP_COURSE and parses the result as MembershipCourse.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_MEMBERSHIP_COURSE, params, new DefaultComSubcriber<>(callBack, MembershipCourse.class));
    }


    /****
     * 购课-选择客户
     *
     * @param params
     * @param callBack
     */
    public static void getMemberShipTypeByStore(@NonNull Map<String, Object> params, DefaultApiCallBack<CustomerList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Despite the method name, it posts to ACCOUNT_CUSTOMER_RECORD and reads a CustomerList,
        // the same type getCardResearch returns.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_CUSTOMER_RECORD, params, new DefaultComSubcriber<>(callBack, CustomerList.class));
    }


    /****
     * 会籍 购买会籍数据
     *
     * @param params
     * @param callBack
     */
    public static void getBuyMembershipList(@NonNull Map<String, Object> params, DefaultApiCallBack<MembershipList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Posts to ACCOUNT_MEMBERSHIP_LIST and reads the result as MembershipList.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_MEMBERSHIP_LIST, params, new DefaultComSubcriber<>(callBack, MembershipList.class));
    }


    /**********************************************公有仓库******************************************************/

    /***
     * 拉取或提交资源配置
     *
     * @param isForCoach
     * @param key
     * @param modify     1 拉取配置, 2 提交配置
     * @param value
     * @param callBack
     */
    public static void getConfig(boolean isForCoach, @NonNull String key, @NonNull int modify, String value, ApiCallBack<ConfigBean> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Starts as null, and only a modify value of 1 or 2 assigns an endpoint below.
        String url = null;
        // For modify 1 the configuration is read, and isForCoach chooses the coach endpoint over
        // the public one.
        if (modify == 1) {//接口配置拉取
            url = isForCoach ? RequestURL.Coach_Resource_GetConfig : RequestURL.PUBLIC_RESOURCE_CONFIG;
        } else if (modify == 2) {//接口配置提交接口
            // For modify 2 the configuration is written, and the same isForCoach choice applies
            // between the coach and public update URLs.
            url = isForCoach ? RequestURL.Coach_resource_UpdateConfig : RequestURL.PUBLIC_RESOURCE_UPDATECONFIG;

        }
        // The value is turned into an int before it goes to RequstParams.setConfig. Empty text or
        // "0" gives 0, and the equals check runs only after the emptiness test, because || stops
        // at the first true. Otherwise, "3" gives 3, while text that is not a whole number, such
        // as "1.5", makes Integer.parseInt throw NumberFormatException before anything is sent.
        NetUtils.getInstance().getNetClient().post(url, RequstParams.setConfig(key, StringUtil.isEmpty(value) || value.equals("0") ? 0 : Integer.parseInt(value)),
                new DefaultComSubcriber<>(callBack, ConfigBean.class));
    }

    /***
     * 获取资源仓库列表信息
     *
     * @param url
     * @param params
     * @param callBack
     */
    public static void getPublicResourceList(@NonNull String url, @NonNull RequestBody params, ApiCallBack<RepositoryBean> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // upload sends the caller's ready RequestBody instead of a form map. The caller chooses
        // the url, and the reply is read as RepositoryBean.
        NetUtils.getInstance().getNetClient().upload(url, params, new DefaultComSubcriber<>(callBack, RepositoryBean.class));
    }


    /**
     * 展示门店
     *
     * @param url
     * @param params
     * @param callBack
     */
    public static void getStoreMsg(@NonNull String url, @NonNull Map<String, Object> params, DefaultApiCallBack<FindVisibleStore> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The caller-chosen endpoint's reply is parsed as FindVisibleStore.
        NetUtils.getInstance().getNetClient().post(url, params, new DefaultComSubcriber<>(callBack, FindVisibleStore.class));
    }


    /***
     * 回收资源
     *
     * @param ids
     * @param isForCoach
     * @param callBack
     */
    public static void recycleResource(@NonNull List<String> ids, boolean isForCoach, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // isForCoach both selects the recycle URL and is passed into RequstParams.getBatchRecycle,
        // so one flag shapes both. For example, false sends to PUBLIC_RESOURCE_BATCH_RECYCLE.
        NetUtils.getInstance().getNetClient().upload(isForCoach ? RequestURL.Coach_Resource_Batch_Recycle : RequestURL.PUBLIC_RESOURCE_BATCH_RECYCLE, RequstParams.getBatchRecycle(ids, isForCoach),
                new DefaultComSubcriber<BaseResponse>(callBack, BaseResponse.class));
    }

    /***
     * 批量指定员工
     *
     * @param url
     * @param params
     * @param callBack
     */
    public static void batchAlloc(@NonNull String url, @NonNull RequestBody params, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Sends the prebuilt RequestBody through upload to the caller's url. The reply is read
        // only as BaseResponse.
        NetUtils.getInstance().getNetClient().upload(url, params, new DefaultComSubcriber<>(callBack, BaseResponse.class));
    }


    /***
     * 获取顾问列表
     *
     * @param url
     * @param params
     * @param callBack
     */
    public static void getAdviserList(@NonNull String url, @NonNull Map<String, Object> params, DefaultApiCallBack<PromotionList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The url comes from the caller and the reply is parsed as PromotionList.
        NetUtils.getInstance().getNetClient().post(url, params, new DefaultComSubcriber<>(callBack, PromotionList.class));
    }


    /***
     *
     * 获取客户状态列表
     *
     * @param callBack
     */
    public static void getCustomersStatus(@NonNull DefaultApiCallBack<CustomerStatusList> callBack) {
        // @NonNull is only an annotation, so this check still swaps in a default if null is passed
        // anyway.
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // A new empty HashMap is posted, so no form fields are sent and no map is shared between
        // calls.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_MEMBERSTATUS, new HashMap<String, Object>(), new DefaultComSubcriber<CustomerStatusList>(callBack, CustomerStatusList.class));
    }


    /***
     * 获取门店
     *
     * @param page
     * @param pageSize
     * @param callBack
     */
    public static void getSelectStore(int page, int pageSize, DefaultApiCallBack<StoreList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // page and pageSize are passed to RequstParams.getStoreList, and the stores come back as
        // StoreList from ACCOUNT_STORE_SELET.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_STORE_SELET, RequstParams.getStoreList(page, pageSize), new DefaultComSubcriber<StoreList>(callBack, StoreList.class));
    }


    /***
     * 获取潜在客户
     *
     * @param keyWord   查询关键字
     * @param callBack
     */
    public static void getPromotionList(@Nullable String keyWord, @NonNull DefaultApiCallBack<PromotionList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // keyWord may be null, as the annotation allows, and is handed to
        // RequstParams.getPromotion as it is.
        NetUtils.getInstance().getNetClient().post(RequestURL.latentPromotionList, RequstParams.getPromotion(keyWord), new DefaultComSubcriber<>(callBack, PromotionList.class));
    }


    /****************************************************************************************************/

    /***
     * 获取卡务列表
     *
     * @param params
     * @param callBack
     */
    public static void getCardResearch(@NonNull String url, @NonNull Map<String, Object> params, DefaultApiCallBack<CustomerList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The card search endpoint is chosen by the caller, and every reply is parsed as
        // CustomerList.
        NetUtils.getInstance().getNetClient().post(url, params, new DefaultComSubcriber<>(callBack, CustomerList.class));
    }


    /***
     * 获取会员列表
     *
     * @param params
     * @param callBack
     */
    public static void getMemberResearch(@NonNull String url, @NonNull Map<String, Object> params, DefaultApiCallBack<MemberListEntry> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The member search url comes from the caller, and the reply is parsed as MemberListEntry.
        NetUtils.getInstance().getNetClient().post(url, params, new DefaultComSubcriber<>(callBack, MemberListEntry.class));
    }


    /*****
     * 获取教练客户列表
     *
     * @param params
     * @param callBack
     */
    public static void getCoachCustomerList(@NonNull String url, @NonNull Map<String, Object> params, DefaultApiCallBack<MemberListEntry> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Same body as getMemberResearch. Only the caller's url and params tell the two apart.
        NetUtils.getInstance().getNetClient().post(url, params, new DefaultComSubcriber<>(callBack, MemberListEntry.class));
    }


    /***
     * 获取支持跨店的门店
     *
     * @param params
     * @param callBack
     */
    public static void getEnableCrossStore(@NonNull String url, @NonNull Map<String, Object> params, DefaultApiCallBack<EnableCrossStore> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The caller-chosen endpoint's reply is parsed as EnableCrossStore.
        NetUtils.getInstance().getNetClient().post(url, params, new DefaultComSubcriber<>(callBack, EnableCrossStore.class));
    }


    /***
     * 解绑批量将客户转移到指定员工
     *
     * @param customerIds
     * @param advisorId
     * @param callBack
     */
    public static void changeAdvisor(@NonNull List<String> customerIds, @NonNull String advisorId, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Java picks this changeAdvisor overload for a List and a String. It builds a body with
        // RequstParams.getBatchAlloc and sends it through upload to Batch_change_advisor, whereas
        // the Map overload below posts form fields to Change_Advisor.
        NetUtils.getInstance().getNetClient().upload(RequestURL.Batch_change_advisor, RequstParams.getBatchAlloc(customerIds, advisorId),
                new DefaultComSubcriber<>(callBack, BaseResponse.class));
    }


    /***
     * 转移顾问
     *
     * @param params
     * @param callBack
     */
    public static void changeAdvisor(@NonNull Map<String, Object> params, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The caller's map is posted to Change_Advisor and the reply is read only as BaseResponse.
        NetUtils.getInstance().getNetClient().post(RequestURL.Change_Advisor, params, new DefaultComSubcriber<>(callBack, BaseResponse.class));
    }


    /**
     * 获取会员详情
     *
     * @param memberId
     * @param callBack
     */
    public static void getMemberDetail(@NonNull Map<String, Object> memberId, DefaultApiCallBack<MemberDetail> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The map named memberId is posted as the whole form, and the result is read as
        // MemberDetail.
        NetUtils.getInstance().getNetClient().post(RequestURL.ACCOUNT_MEMBER_DETAIL, memberId, new DefaultComSubcriber<>(callBack, MemberDetail.class));
    }


    /***
     * 上传头像
     *
     * @param params
     * @param callBack
     */
    public static void uploadHeader(@NonNull RequestBody params, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Builds a full address by joining ApplicationInfo's base URL with UPLoadAvatar, where the
        // other methods pass RequestURL values unchanged. The image body goes through upload.
        NetUtils.getInstance().getNetClient().upload(ApplicationInfo.getInstance().getBaseUrl() + RequestURL.UPLoadAvatar, params, new DefaultComSubcriber<>(callBack, BaseResponse.class));
    }


    /***
     * 更换门店
     *
     * @param params
     * @param callBack
     */
    public static void changeStore(@NonNull Map<String, Object> params, DefaultApiCallBack<BaseResponse> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The caller's map is posted to Change_Store and the reply is read only as BaseResponse.
        NetUtils.getInstance().getNetClient().post(RequestURL.Change_Store, params, new DefaultComSubcriber<>(callBack, BaseResponse.class));
    }


    /****
     * 获取教练课程价格列表
     *
     * @param params
     * @param callBack
     */
    public static void getCoachPriceList(@NonNull Map<String, Object> params, DefaultApiCallBack<PromotionList> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Prices are read as PromotionList, the same class that getAdviserList and
        // getPromotionList return.
        NetUtils.getInstance().getNetClient().post(RequestURL.COACH_PRICE_LIST, params, new DefaultComSubcriber<>(callBack, PromotionList.class));
    }


    /**
     * 获取资源类型
     *
     * @param callBack
     */
    public static void getCoachResourceTypes(DefaultApiCallBack<ResourceTypesBean> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Posts a new empty map to Coach_Resource_Types, so the request carries no fields, and the
        // result is parsed as ResourceTypesBean.
        NetUtils.getInstance().getNetClient().post(RequestURL.Coach_Resource_Types, new HashMap<String, Object>(),
                new DefaultComSubcriber<ResourceTypesBean>(callBack, ResourceTypesBean.class));
    }

    /***
     * 获取各个门店的教练列表
     *
     * @param params
     * @param callBack
     */
    public static void getChangeCoach(@NonNull Map<String, Object> params, DefaultApiCallBack<ChangeCoach> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // The store filters in params are posted to CHANGE_COACH and the coaches come back as
        // ChangeCoach.
        NetUtils.getInstance().getNetClient().post(RequestURL.CHANGE_COACH, params, new DefaultComSubcriber<>(callBack, ChangeCoach.class));
    }


    /***
     * 获取客户执行记录
     *
     * @param url
     * @param params
     * @param callBack
     */
    public static void getExecuteList(@NonNull String url, @NonNull Map<String, Object> params, DefaultApiCallBack<ExecuteBean> callBack) {
        if (null == callBack) callBack = new DefaultApiCallBack<>();
        // Both the endpoint and the fields come from the caller, and the records are parsed as
        // ExecuteBean.
        NetUtils.getInstance().getNetClient().post(url, params,
                new DefaultComSubcriber<>(callBack, ExecuteBean.class));
    }
}
