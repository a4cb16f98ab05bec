/*
 * Static constants shared across the app: a broadcast action and message keys, numeric and text
 * code values, server result codes, keys for passed values and saved search history, tab and page
 * titles with matching icon and ID arrays, date-time patterns, and permission identifier strings.
 * Nothing here is computed. Several arrays are read by index next to a partner array, so their
 * lengths and order must stay in step when any one of them is edited.
 */
package com.cn.mitebex.user.bean;

import com.cn.mitebex.user.R;

public class Constants {

    /*广播action*/
    public static final String ACTION_PUSH = "ACTION_RECEIVE_PUSH_MESSAGE";

    /*JPush*/
    public static final String KEY_PUSH_MESSAGE = "message";
    /**
     * Message and extras key strings; code that stores a value under one of these keys and code
     * that reads it must use the same constant.
     */
    public static final String KEY_PUSH_EXTRAS = "extras";
    public static final int JPushCode = 10002;


    /*Int类型Code*/
    public static final  int CodeInt0  = 0;
    /**
     * Each CodeIntN holds N itself, from 0 through 13, so the constant name carries no meaning
     * beyond its value.
     */
    public static final  int CodeInt1  = 1;
    public static final  int CodeInt2  = 2;
    public static final  int CodeInt3  = 3;
    public static final  int CodeInt4  = 4;
    public static final  int CodeInt5  = 5;
    public static final  int CodeInt6  = 6;
    public static final  int CodeInt7  = 7;
    public static final  int CodeInt8  = 8;
    public static final  int CodeInt9  = 9;
    public static final  int CodeInt10 = 10;
    public static final  int CodeInt11 = 11;
    public static final  int CodeInt12 = 12;
    public static final  int CodeInt13 = 13;
    /**
     * 1000 and 1002 have no CodeStr counterpart, and 1000 is also the value of RES_CODE.
     */
    public static final  int CodeInt1000 = 1000;
    public static final  int CodeInt1002 = 1002;


    /*String类型Code*/
     public static  final String CodeStr0 = "0";
     /**
      * Each CodeStrN is the decimal text of CodeIntN, so Integer.parseInt(CodeStr7) equals
      * CodeInt7. Compare these with equals, not ==, when matching strings built at run time.
      */
     public static  final String CodeStr1 = "1";
     public static  final String CodeStr2 = "2";
     public static  final String CodeStr3 = "3";
     public static  final String CodeStr4 = "4";
     public static  final String CodeStr5 = "5";
     public static  final String CodeStr6 = "6";
     public static  final String CodeStr7 = "7";
     public static  final String CodeStr8 = "8";
     public static  final String CodeStr9 = "9";
     public static  final String CodeStr10 = "10";
     public static  final String CodeStr11 = "11";
     public static  final String CodeStr12 = "12";
     public static  final String CodeStr13 = "13";

    /*返回码*/
    public static final String reqSucess = "200";//请求成功
    /**
     * Result codes are held as text, so matching is by String.equals: "10001" matches, while
     * "010001" or the int 10001 does not.
     */
    public static final String errorCode = "10001";//验证码发送失败
    /**
     * Same text as CodeStr0, so either constant matches the other under equals.
     */
    public static final String reqGetCode = "0";//获取验证码
    public static final String buglyId = "YOUR_BUGLY_APP_ID";//BuglyId

    public static final String phone = "account_phone";//绑定手机
    public static final String codeMsg = "account_code";//绑定验证码


    /**
     * The two request codes differ by one, so a result can be told apart by its code.
     */
    public static final int RES_CODE = 1000;
    public static final int RES_SELECT_STORE_CODE = 1001;
    /**
     * Key strings rather than values; writer and reader must share the constant, since a mistyped
     * literal key would find nothing.
     */
    public static final String STORE_ID = "store";//选择的门店ID
    public static final String MEMEBR = "member";//选择的会员ID
    public static final String ID = "id";//选择的ID
    public static final String ReplaceCoach = "replace_coach";//替换教练

    //历史记录
    public static final String HIS_SEARCH_MEMBER = "history_search_member";//会员搜索
    /**
     * Every HIS_SEARCH key is distinct, so each screen's search history stays separate; reusing
     * one key for two screens would merge their histories.
     */
    public static final String HIS_SEARCH_COURSE = "history_search_course";//课程搜索
    public static final String HIS_SEARCH = "history_search";//全局搜索
    public static final String HIS_SEARCH_ACTIVE = "history_search_active";//时效会员
    public static final String HIS_SEARCH_NEW_MEMBER = "history_search_new_member";//新单会员
    //搜索教练、资源库
    public static final String HIS_SEARCH_COACH = "history_search_coach";//教练
    public static final String HIS_SEARCH_COACH_RESOURCE = "history_search_coach_resource";//教练资源库
    public static final String HIS_SEARCH_REPOSITORY = "history_search_repository";//会员库
    /*预约私教卡*/
    public static final String HIS_SEARCH_CARD = "history_search_card";

    public static final String HIS_SEARCH_ADVISER = "history_search_adviser";//私教顾问


    //跟进状态
    public static final String[] mStepTitle = {"全部状态", "跟进中", "跟进结束","跟进失败", "失败后购课"};
    //跟进状态传参
    public static final String[] mStepTitleId = {"", "680ab909-c8b7-11e6-a386-9d92045dc8d0", "711b2264-c8b7-11e6-a386-9d92045dc8d0",
            "79f558de-c8b7-11e6-a386-9d92045dc8d0","529056e2-dc01-11e6-a7b8-11a2fa011565"};

    //页卡
    public static final String[] mTitle = {"联系记录", "预约私教课","计划日程","新客户","帮私教约课"};
    /**
     * Ten titles: store-level and personal variants of the sales and course-consumption figures,
     * followed by four execution-statistics entries.
     */
    public static final String[] mItemTitle = {"门店会籍销售业绩","门店课程销售业绩","门店课程消课收益",
            "会籍销售业绩", "课程销售业绩", "课程消课收益",
            "门店会籍执行统计","会籍执行统计","门店教练执行统计","教练执行统计"};

    /**
     * Four tabs. Index i here pairs with index i of mSelectIcons and mNormalIcon, so all three
     * arrays must keep four entries in the same order.
     */
    public static final String[] mMainTitle = {"日程", "工作", "数据", "我的"}; //头部title
    /**
     * Drawable shown while tab i is selected; mNormalIcon holds the drawable for the unselected
     * state.
     */
    public static final int[] mSelectIcons = {R.drawable.ic_day_select, R.drawable.ic_work_select, R.drawable.ic_data_charts_select, R.drawable.ic_my_select};
    public static final int[] mNormalIcon = {R.drawable.ic_day_unselect, R.drawable.ic_work_unselect, R.drawable.ic_data_charts_unselect, R.drawable.ic_my_unselect};
    /**
     * Seven membership tab titles, matched by index with the seven drawables in icMemberRes.
     */
    public static final String[] mMemberShipTitle = {"会籍客户管理", "跟进管理","进店管理","会员动态","邀约管理",
            "公共资源库","执行管理"};//会籍页卡title
    /**
     * Five coaching tab titles, matched by index with the five drawables in icCoachRes.
     */
    public static final String[] mCoachTitle = {"教练会员管理", "跟进管理","进店管理","预约管理","公共资源库"};//私教页卡title
    /**
     * Order must follow mMemberShipTitle; reordering only one of the two arrays shows the wrong
     * icon beside a title.
     */
    public static final int[] icMemberRes = {R.drawable.ic_membership_manager, R.drawable.ic_membership_step_manager,R.drawable.ic_membership_intostore,
            R.drawable.ic_member_new,R.drawable.ic_invite_manager,R.drawable.ic_membership_repository,R.drawable.ic_member_excute};//会籍页卡图标
    /**
     * Order must follow mCoachTitle; both arrays hold five entries.
     */
    public static final int[] icCoachRes = {R.drawable.ic_coach_manager, R.drawable.ic_coach_step_manager,R.drawable.ic_intostore_coach,
            R.drawable.ic_appoint_manager,R.drawable.ic_coach_resouce};//私教页卡图标
    /**
     * Two schedule page titles, for work schedule and contact plan.
     */
    public static final String[] scheduleTitle = {"工作日程", "联系计划"};
    /**
     * SimpleDateFormat pattern syntax: HH is the 0-23 hour, mm is minutes and MM is month, so
     * changing the letter case changes which field is printed.
     */
    public static final String HH_MM = "HH:mm";//时间格式
    public static final String MM_DD = "MM-dd";//时间格式
    /**
     * Date-only pattern, with the year first and fields joined by hyphens; the next constant adds
     * hours and minutes after a space.
     */
    public static final String YYYY_MM_DD = "yyyy-MM-dd";//时间格式
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";//时间格式
    /**
     * contractTime is the same text that begins the first two timeSortTitle entries, and
     * nextContractTime begins the last two.
     */
    public static final String contractTime = "最近联系时间";//最近联系时间
    public static final String nextContractTime = "下次联系时间";//下次联系时间
    public static final String defaultTime = "默认时间";//默认时间

    /**
     * Two detail page titles: basic information and membership/course.
     */
    public static final String [] customerDetail = {"基本信息","会籍/课程"};

    //执行管理
    public static final String [] excuteManagerTitle = {"潜客跟进","今日生日",
            "近期未到店", "即将过期"};
    //时间排序
    public static final String [] timeSortTitle = {"最近联系时间（越晚越优先）","最近联系时间（越早越优先）",
            "下次联系时间（越晚越优先）", "下次联系时间（越早越优先）"};
    //会籍客户管理
    public static final String LimitConnectID = "0730713433E611E6A11A6C92BF2C0BB1";
    /**
     * Permission identifiers are opaque strings in several formats: hyphenated or not, upper or
     * lower case, of differing lengths. Copy new ones verbatim, because nothing here normalises
     * them.
     */
    public static final String LimitSignID = "a17c8cfcca2411e5b156001d7d447cf79438";
    public static final String LimitMemSearchID = "80cdc609ca2511e5b156001d7d447cf79812";
    public static final String LimitCustomerManagementSearchID= "7c25ed51ca2511e5b156001d7d447cf79805";

    //修改教务
    public static final String LimitChangeCoachID = "2EB5F4E9B5AE11E5B84FF03A4FDD6A7A9541";

    //分配会籍顾问(批量)
    public static final String LimitChangeMembershiCponsultantsBatchID = "b9bac1b7bdcf11e5b84ff03a4fdd6a7a3557";

    //新建客户
    public static final String LimitAddID= "96446485ca2411e5b156001d7d447cf79419";
    //转移客户
    public static final String LimitMembershiCustomerManagementCustomerTransferID = "7c25ed51ca2511e5b156001d7d447cf44405";
    //信息修改
    public static final String LimitInfoChangeID= "83868711ca2511e5b156001d7d447cf79817";
    //客户管理(客户)
    public static final String LimitMembershiCustomerManagementCustomerID = "2E7424A8B5AE11E5B84FF03A4FDD6A7A9541";
    //邀约管理
    public static final String LimitInvateSearchID = "f9703901-aae0-11e6-8c51-6e30a7b2878d";
    /**
     * Per the group comment above, LimitInvateSearchID and the three constants from here on cover
     * search, save, add and stop in invitation management.
     */
    public static final String LimitInvateSaveID = "207e84f0-abcc-11e6-8c51-6e30a7b2878d";
    public static final String LimitAddInvateID = "738ee4e8-aae8-11e6-8c51-6e30a7b2878d";
    public static final String LimitInvateStopID = "32d9e970-abcc-11e6-8c51-6e30a7b2878d";
    //私教课程预约
    public static final String LimitOrderClassID = "dbe15e84-d3bd-11e6-aeb9-390c91b1c7cf";
    //修改预约
    public static final String LimitModifyReservationID = "395d0601-d3be-11e6-aeb9-390c91b1c7cf";
    //取消预约
    public static final String LimitCancelReservationID = "579d95e4-d3be-11e6-aeb9-390c91b1c7cf";
    //联系教练
    public static final String LimitConnectCoachID = "faa742ff-d3bd-11e6-aeb9-390c91b1c7cf";
    // 私教搜索权限
    public static final String LimitPriSearchID   = "bf895260-d3bd-11e6-aeb9-390c91b1c7cf";
    //存塑 上传照片
    public static final String LimitPriTakePhotoPID   = "e1b8fbb4e3be11e786a560ba846779279462";

    //私教 更换上传照片
    public static final String LimitPriUpdatePhotoPID   = "7bd571b6e3bf11e786a560ba846779279721";

    // 会籍进店
    public static final String LimitMemInStoreID   = "7B833B739DD211E783773D2C2537A28A1299";
    // 私教进店
    public static final String LimitPriInStoreID   = "461F11DC9DD611E783773D2C2537A28A2928";

    // 会籍报表
    public static final String LimitMemReportID   = "DFAB6F859DD411E783773D2C2537A28A2326";
    // 会籍报表排行
    public static final String LimitMemReportRankID   = "DFB95B989DD411E783773D2C2537A28A2327";
    // 会籍销售排行
    public static final String LimitMemSellRankID   = "57384f08a97211e6ae84f832e46e757b8322";
    // 私教报表
    public static final String LimitPriReportID   = "A145D2579DD511E783773D2C2537A28A2651";
    // 私教销售排行
    public static final String LimitPriReportRankID   = "A15509849DD511E783773D2C2537A28A2651";
    // 私教跟进
    public static final String LimitPriFollowUpID   = "460E56A49DD611E783773D2C2537A28A2928";

    //私教(帮私教约课)
    public static final String LimitHelpOrderClassID   = "ac5de101-ec70-11e8-af3b-1ed7dbc54818";
    //修改客户分配主管(会籍/私教)
    public static final String LimitmembershipManageCustomerTransferID = "7c25ed51ca2511e5b156001d7d447cf33305";
    //会籍跟进
    public static final String LimitMemFollowUpID = "7B6E60319DD211E783773D2C2537A28A1299";
    //会员动态
    public static final String LimitMemNewsID = "59B47CD79DD211E783773D2C2537A28A1243";

    //会籍销售业绩
    public static final String LimitMemSellID = "DF9687C59DD411E783773D2C2537A28A2326";

    //课程销售业绩
    public static final String LimitClassSellRankID = "cd4f067ea4d311e6bb68f832e46e757b4037";

    /*公共资源库*/
    //更换会籍顾问(转移到)
    public static final String LimitMembershipRepositoryReassignmentID = "8e3287f9ca2511e5b156001d7d447cf79835";
    //更换教练(转移到)
    public static final String LimitCoachRepositoryReassignmentID = "a8e36d05494b11e98a5600163e16128f2491";
    //删除
    public static final String LimitMembershipRepositoryDelID = "9d607388ca2511e5b156001d7d447cf79860";
    //公共资源库设置主管权限
    public static final String LimitMembershipRepositorySettingID = "96c473c6ca2511e5b156001d7d447cf79849";
    //会籍搜索权限(会籍)
    public static final String LimitMembershipRepositorySearchID = "93536861ca2511e5b156001d7d447cf79844";
    //执行管理
    public static final String LimitMembershipExecuteManagerID = "5f656f4a-b846-11e9-8a56-00163e16128f";

    /*
    *Update Title Action
    * */
    public static final String UPDATE_RIGHT_TITLE = "update.right.title.action";

    /*
    *私教课销售业绩人员
    * */
    public static final String LimitClassSellPersonID = "A132E27C9DD511E783773D2C2537A28A2651";

}
