/*
 * Relative endpoint paths for the server API, grouped by their first segment, such as account,
 * message, work, coach, customer, schedule, invitation, public_resource, coach_resource,
 * memberShipData and coachData. None starts with '/', so under standard URL resolution, as in
 * OkHttp's HttpUrl.resolve, each is appended after a base URL ending in '/'. Most fields are
 * non-final and can be reassigned at runtime, which changes the path for every later reader.
 */
package com.cn.mitebex.user.net.url;

public class RequestURL {

    /**
     * 登录
     */
    public static String ACCOUNT_LOGIN = "account/login";
    /**
     * 找回密码验证手机、发送验证码
     */
    public static String ACCOUNT_FORGET_PWD_VCODE = "account/forgetPassword/validateMobileAndSendVcode";
    /**
     * 验证验证码
     */
    public static String ACCOUNT_CODE_CHECK = "account/forgetPassword/validateVcode";
    /**
     * 重设密码
     */
    public static String ACCOUNT_NEW_PWD = "account/forgetPassword/save";
    /**
     * 修改登录密码-验证旧密码
     */
    public static String CHANGE_PASS = "account/updatePassword";
    /**
     * 验证登录密码、修改手机验证原手机
     */
    public static String CHANGE_TEL = "account/updateMobile/validatePassword";
    /**
     * 修改手机：验证新手机号，发送验证码
     */
    public static String CHANGE_NEW_TEL = "account/updateMobile/validateMobileAndSendVcode";
    /**
     * 修改手机
     */
    public static String CHANGE_UPDATA_MOBILE = "account/updateMobile/save";
    /**
     * 10账号相关****
     */
    /**
     * 修改信息
     **/
    public static String ACCOUNT_UPDATE = "account/update";
    /**
     * 修改基本信息
     **/
    public static String ACCOUNT_UPDATEINFO = "account/updateinfo";
    /**
     * 设置异常找回
     */
    public static String RETRIEVE_RECOVERY = "account/recovery";
    /**
     * 意见反馈
     */
    public static String ACCOUNT_FEEDBACK = "account/saveFeedback";


    /**
     * 15 消息
     ***/
    /**
     * 消息列表
     ***/
    public static String ACCOUNUT_MSG_LIST = "message/messageList";
    /**
     * 未读消息数
     **/
    public static String ACCOUNT_MSG_UNREAD = "message/unreadCount";
    /**
     * 30 销售 员工自己详情，记录，跟单等
     ****/
    /***
     * 跟单管理
     **/
    public static String ACCOUNT_FOLLOWUP_LIST = "work/followUp";
    /**
     * 工作待办到店
     */
    public static String ACCOUNT_WORK_TOYDAYSTAT = "coach/todayStat";
    /**
     * 工作待办到店
     */
    public static String ACCOUNT_WORK_TOYDAYBIRTHDAY = "work/todayBirthday";
    /**
     * 工作待办私教到店
     **/
    public static String ACCOUNT_TODAY_INTOSTORE = "coach/memberTodayInStore";
    /**
     * 工作 将过期会员
     ***/
    public static String ACCOUNT_WORK_MEMBEREXPING = "work/memberAboutExpire";
    /**
     * 工作 未到店会员
     ***/
    public static String ACCOUNT_WORK_NOTRENCOENT = "work/nearNoIntoStore";
    public static String ACCOUNT_COURSE_WORK_NEWADDCUSTOMER = "work/newAddCustomer";

    /***
     * 业绩统计信息
     **/
    public static String ACCOUNT_PER_DETAIL = "work/advisorPerformanceList";
    /**
     * 员工信息
     ***/
    public static String ACCOUNT_RANK = "customer/memberList";
    /**
     * 品牌列表
     ***/
    public static String ACCOUNT_STORE_SELET = "coach/businessStore";
    /**
     * 合同变动记录
     ***/
    public static String ACCOUNT_CUSTOMER_RECORD = "customer/getMemberShipTypeByStore";
    /**
     * 课程信息
     **/
    public static String ACCOUNT_COURSEINFO_LIST = "coach/getBuyCourseTypeList";
    /**
     * Has the same last segment as ACCOUNT_RANK, which is customer/memberList; only the coach/
     * prefix tells them apart, so using the wrong field reaches the other endpoint without any
     * error.
     */
    public static String ACCOUNT_COACH_MANNAGER_LIST = "coach/memberList";
    public static String ACCOUNT_RESOURCE = "customer/infosourceAndCustomerTypeList";

    /***
     * 教练跟单列表
     * */
    public static String ACCOUNT_COACH_FOLLOWUP_LIST = "coach/followUp";
    /***
     * 报名新的课程
     * */
    public static String ACCOUNT_APPOINT_COURSE_LIST = "coach/orderCourseList";
    /**
     * This is a different path from COACH_PRICE_LIST, which is coach/priceCoachList, although the
     * wording is close.
     */
    public static String ACCOUNT_APPOINT_COURSE_PRICE_LIST = "coach/coursePriceList";
    /***
     * 教练销售业绩
     * */
    public static String ACCOUNT_COACH_SALES_PER = "coach/salesPerformanceList";
    /***
     * 教练销售未签约业绩
     * */
    public static String ACCOUNT_COACH_PAIDLESS = "coach/paidLessonsList";
    /***
     * 教练按课程预约
     * */
    public static String ACCOUNT_COURSE_APPOINT_MANAGER = "coach/getOrderCourseList";
    /***
     * 新增跟单
     * */
    public static String ACCOUNT_ADD_NEW_RECORD = "schedule/addContactRecord";
    /***
     * 客户定时联系提交记录
     * */
    public static String ACCOUNT_SUBMIT_RECORD = "schedule/submitContactRecord";
    /***
     * 续费联系方式
     * */
    public static String ACCOUNT_MEMBERS_CONTRACT_LIST = "customer/contactRecordList";
    /***
     * 新增课程
     * */
    public static String ACCOUNT_COURSE_CONTENT = "coach/myCourseDetail";
    /***
     * 课程详情
     * */
    public static String ACCOUNT_COURSE_DETAIL = "customer/courseDetail";
    /**
     * This is separate from coach/getBuyCourseTypeList and coach/getMemberBuyCourseList, which
     * differ from it only by prefix and wording.
     */
    public static String ACCOUNT_COURSE_LIST = "customer/buyCourseList";

    /**
     * There are three order-detail paths: this schedule/ one, coach/courseOrderDetail and
     * coach/courseOrderDetailForMessage. The field names are close, so check the prefix when
     * choosing one.
     */
    public static String ACCOUNT_COURSE_ORDER_DETAIL = "schedule/courseOrderDetail";

    //预约课程相关
    /***
     * 课程详情
     * */
    public static String ACCOUNT_COURSE_ORDER_MANAGER_DETAIL = "coach/courseOrderDetail";
    /***
     * 跟单预约列表
     * */
    public static String ACCOUNT_SCHEDULE_LIST = "schedule/scheduleListV120";
    /***
     * 教练签到获取课程列表--教练可授课（公开课和其余课程）或后台设置学员为该教练的课程
     * */
    public static String ACCOUNT_ORDER_COURSE_INFO = "coach/checkOrderCourseInfo";
    /***
     * 预约学生
     * 预约课程列表展示选择客户
     * */
    public static String ACCOUNT_ORDER_COURSE_MEMBERLIST = "coach/getOrderCourseMemberList";
    /**
     * Differs from ACCOUNT_ORDER_COURSE_MEMBERLIST by one word in the path, Coach instead of
     * Course.
     */
    public static String ACCOUNT_ORDER_COACH_MEMBERLIST = "coach/getOrderCoachMemberList";
    /***
     * 预约学生
     * 完善预约课程信息
     * */
    public static String ACCOUNT_SUBMIT_COURSE_MSG = "coach/saveOrderCourse";
    /***
     * 导购预约列表
     * */
    public static String ACCOUNT_SCHEDULE_COMPLETE = "schedule/completeWorkSchedule";

    public static String ACCOUNT_SUBMIT_SCHEDULE = "schedule/saveSchedule";

    public static String ACCOUNT_COURSE_MSG_DETAIL = "coach/courseOrderDetailForMessage";

    /* 金钱相关 */
    public static String ACCOUNT_MEMBER_COURSEINFO_LIST = "coach/getMemberBuyCourseList";

    /* 会员跟单相关 */
    public static String ACCOUNT_SCHEDULE_DETAIL = "schedule/contactPlanDetail";


    /***
     * 新建客户
     * 查询选择可用跟单人
     * */
    public static String INVITAIION_VISIST_LIST = "invitation/getCustomerByUserid";

    public static String ACCOUNT_SCHEDULE_DAYS = "schedule/days";

    /**
     * Holds exactly the same path as ACCOUNT_SCHEDULE_WORK_DETAIL, so both fields reach one
     * endpoint; reassigning one of them does not change the other.
     */
    public static String ACCOUNT_SCHEDULE_CORSE_DETAIL = "schedule/workScheduleDetail";
    public static String ACCOUNT_SCHEDULE_WORK_DETAIL = "schedule/workScheduleDetail";


    /**
     * 选择会员
     **/
    public static String ACCOUNT_SELECT_MEMBER = "schedule/getMembersByAdviser";
    /**
     * Sits beside ACCOUNT_SELECT_MEMBER and ADD_CONTRACT_MEMBER but lives under coach/ rather than
     * schedule/.
     */
    public static String ACCOUNT_SEARCH_BYCOACH = "coach/getMembersByCoach";
    /**
     * 选择会员
     **/
    public static String ADD_CONTRACT_MEMBER = "schedule/getMembersByUserid";
    /***
     * 会员签约
     * */
    public static String ACCOUNT_MEMBERSHIP_LIST = "customer/buyMembershipList";

    public static String ACCOUNT_MEMBERSHIP_COURSE = "customer/memberShipCourse";

    public static String ACCOUNT_MEMBERSHIP_DETAIL = "customer/buyMembershipDetail";

    /**
     * 访问
     **/
    public static String PUBLIC_RESOURCE_LIST = "public_resource/list";

    public static String experienceDetail = "customer/experienceDetail";

    /**
     * Together with INVITAIION_VISIST_LIST and OFFER_MANGER, these three make up all the
     * invitation/ paths here.
     */
    public static String INVITATION_NEW = "invitation/saveInvitation";
    public static String InvitationDetail = "invitation/invitationDetail";
    public static String INVITATION_STOP = "invitation/stopInvitation";

    /**
     * 跟单顾问
     **/
    public static String ADVISER_LIST = "public_resource/advisor_list";

    /**
     * The public_resource/ paths use snake_case segments and are sent exactly as written, so their
     * case and underscores must match the server.
     */
    public static String PUBLIC_RESOURCE_CONFIG = "public_resource/getConfig";
    public static String PUBLIC_RESOURCE_UPDATECONFIG = "public_resource/updateConfig";
    public static String PUBLIC_RESOURCE_RECYCLE = "public_resource/recycle";
    /**
     * The single and batch variants come in pairs: recycle and batch_recycle, alloc_advisor and
     * batch_alloc, change_advisor and batch_change_advisor.
     */
    public static String PUBLIC_RESOURCE_BATCH_RECYCLE = "public_resource/batch_recycle";
    public static String Change_Advisor = "public_resource/change_advisor";
    public static String Alloc_Advisor = "public_resource/alloc_advisor";
    public static String Batch_Alloc = "public_resource/batch_alloc";
    public static String Batch_change_advisor = "public_resource/batch_change_advisor";
    public static String Enable_Cross_Store = "public_resource/enable_cross_store";

    /**
     * Only these four fields are final. As compile-time constants, their values are copied into
     * the code that reads them, so changing one requires recompiling its callers.
     */
    public static final String Advisor_Manager_FollowUP = "advisor_manager/followUp";
    public static final String Advisor_Manager_ComeBefore = "advisor_manager/comeBefore";
    public static final String Advisor_Manager_WillExpired= "advisor_manager/willExpired";
    public static final String Advisor_Manager_Birthday= "advisor_manager/birthdayList";

    public static String COACH_PRICE_LIST = "coach/priceCoachList";
    public static String latentPromotionList = "customer/latentPromotionList";
    public static String ACCOUNT_CUSTOMER_SIGNING = "customer/signing";
    public static String ACCOUNT_CUSTOMER_TOSIGN = "customer/toSign";
    public static String ACCOUNT_ADD_USER = "customer/save";
    public static String ACCOUNT_INTOSTORED_LIST = "customer/inStoreRecordList";
    public static String UPLoadAvatar = "customer/uploadAvatar";
    public static String ACCOUNT_EXCTRY_CONTACTCLIENT = "work/contactCustomer";
    /**
     * Carries a V120 suffix, as ACCOUNT_SCHEDULE_LIST does; the suffix is part of the path string.
     */
    public static String ACCOUNT_MEMBER_DETAIL = "customer/memberDetailV120";
    public static String TERMINATE = "customer/surrender";
    public static String ModifyUpdateCoach = "coach/updateCoach";
    public static String ModifyReseverDetails = "coach/coachDetail";
    public static String ACCOUNT_MEMBERSTATUS = "customer/memberStatus";
    public static String Change_Store = "customer/change_store";
    public static String CHANGE_COACH = "coach/changeCoach";
    public static String CancelReservation = "coach/cancelCaoch";
    /**
     * The memberShipData/ paths from here to MEMBERSHIP_STORE_STATICS form one group, and the
     * coachData/ group after it mirrors several of them.
     */
    public static String MEMBER_SHIP_DATA = "memberShipData/getMembershipList";
    public static String MEMBER_CLUB_LIST = "coach/getMemberClassStores";
    public static String FIND_VISIBLE_STORE = "memberShipData/findVisibleStore";
    /**
     * Has the same last segment as NewFindVisibleStoreByEmployee, which sits under coachData/
     * instead.
     */
    public static String FIND_VISIBLE_STORE_BYEMPLOYEE = "memberShipData/findVisibleStoreByEmployee";
    public static String FINDMEMBERSHIP_STORE_CHART = "memberShipData/findMemberShipStoreChart";
    /**
     * getTransactionFlowList here and findTransactionFlowList under coachData/ differ in both
     * prefix and verb.
     */
    public static String TransactionFlowList = "memberShipData/getTransactionFlowList";
    public static String PerformanceRanking = "memberShipData/performanceRanking";
    /**
     * Summary, detail and ranking form a triad, which COACH_SUMMARY_DATA, COACH_STATICS and
     * COACH_STORE_STATICS repeat under coachData/.
     */
    public static String MEMBERSHIP_SUMMARY_DATA = "memberShipData/findMemberShipStatSummary";
    public static String MEMBERSHIP_STATICS = "memberShipData/findMemberShipStatDetail";
    public static String MEMBERSHIP_STORE_STATICS = "memberShipData/findMemberShipStatRanking";
    public static String COACH_SUMMARY_DATA = "coachData/findCoachStatSummary";
    public static String COACH_STATICS = "coachData/findCoachStatDetail";
    public static String COACH_STORE_STATICS = "coachData/findCoachStatRanking";
    /**
     * Sale and profit each have a chart path and a ranking path, plus the separate
     * FindCourseSaleList and FindCourseProfitList.
     */
    public static String FindStoreCourseSaleChart = "coachData/findStoreCourseSaleChart";
    public static String FindCourseSaleList = "coachData/findCourseSaleList";
    public static String FindCourseProfitList = "coachData/findCourseProfitList";
    public static String FindStoreCourseSaleRanking = "coachData/findStoreCourseSaleRanking";
    public static String FindStoreCourseProfitChart = "coachData/findStoreCourseProfitChart";
    public static String FindStoreCourseProfitRanking = "coachData/findStoreCourseProfitRanking";
    public static String FindTransactionFlowList = "coachData/findTransactionFlowList";
    public static String NewFindVisibleStoreByEmployee = "coachData/findVisibleStoreByEmployee";
    public static String OFFER_MANGER = "invitation/getInvitationList";
    public static String ACCOUNT_COURSEINFO_NEW_LIST = "coach/getPendingOrderList";
    /**
     * coach_resource/ mirrors the public_resource/ config and batch paths, but its batch
     * allocation segment is batch_allocate rather than batch_alloc.
     */
    public static String Coach_Resource_Pool = "coach_resource/resource_pool";
    public static String Coach_Resource_Types = "coach_resource/resource_types";
    public static String Coach_Resource_CoachList = "coach_resource/coachList";
    public static String Coach_Resource_GetConfig = "coach_resource/getConfig";
    public static String Coach_resource_UpdateConfig = "coach_resource/updateConfig";
    public static String Coach_Resource_Batch_Allocate = "coach_resource/batch_allocate";
    public static String Coach_Resource_Batch_Recycle = "coach_resource/batch_recycle";
    /**
     * The only path with a single segment and no group prefix.
     */
    public static String UPDATE_VERSION = "version";
}
