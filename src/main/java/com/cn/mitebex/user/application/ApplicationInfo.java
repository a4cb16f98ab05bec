/*
 * Application subclass used as a process-wide singleton that holds the server base URL, a shared
 * preferences helper and many public fields that screens use to hand objects to each other.
 * onCreate sets up statistics tracking, then runs the base onCreate, publishes the instance,
 * builds the preferences helper, picks the base URL from the saved user info, and installs crash
 * handling and crash reporting. getInstance and getPreferences return null until onCreate has run.
 * exitLogin marks the user logged out, clears saved history and push tags, and opens the login
 * screen.
 */
package com.cn.mitebex.user.application;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.tencent.bugly.Bugly;
import com.cn.mitebex.user.BaseApp;
import com.cn.mitebex.user.bean.Constants;
import com.cn.mitebex.user.bean.JPushBean;
import com.cn.mitebex.user.exception.CrashHandler;
import com.cn.mitebex.user.modules.add.entry.AppointMembershipEntry;
import com.cn.mitebex.user.modules.add.entry.MemberListEntry;
import com.cn.mitebex.user.modules.datacharts.bean.FindVisibleStore;
import com.cn.mitebex.user.modules.login.LoginActivity;
import com.cn.mitebex.user.modules.schedule.entry.CourseOrderDetail;
import com.cn.mitebex.user.modules.work.bean.FollowupList;
import com.cn.mitebex.user.modules.work.bean.IntoStoreList;
import com.cn.mitebex.user.modules.work.bean.MemberDetail;
import com.cn.mitebex.user.modules.work.bean.NewDataInfo;
import com.cn.mitebex.user.modules.work.bean.PromotionList;
import com.cn.mitebex.user.modules.work.bean.RepositoryBean;
import com.cn.mitebex.user.modules.work.bean.StoreList;
import com.cn.mitebex.user.statistics.StatisticsUtils;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.JumpUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.SharePreferenceUtil;
import com.cn.mitebex.user.utils.StringUtil;

import java.util.List;

public class ApplicationInfo extends BaseApp {
    /**
     * Set in onCreate and static, so any class can reach the application without a Context; null
     * before that.
     */
    private static ApplicationInfo instance;
    private static SharePreferenceUtil preferences;
    private static final String TAG = "ApplicationInfo";
    /**
     * Default value that setDefultBaseUrl or one of the set...ServerUrl methods replaces.
     */
    public String baseUrl = "http://clubapi.example/clubInterface-employee/";
    private String id;
    private String name;

    //全局变量(Sgin处理方式)
    public boolean isSignSucessful;
    public String jumpDetailType;//判断进入的是哪个界面
    public String jumpCustomer;
    public String members;
    //待跟进点击item进入CustomerDetailActivity，getData传入resourceId
    public String resourceId;
    public String jumpReplaceCoach;
    public int customerDetailSource;//进入CustomerDetailActivity带回的信息，判断是从哪进入
    public boolean isMouthCalender;

    public String mId;
    public String mStoreId;
    public String mMember;

    public List<String> sexs;
    public List<String> userType;

    public StoreList.DatasBean data;//点击门店数据列表传值过来的数据

    public List<AppointMembershipEntry.DatasBean> mIds;//获取intent传递的值

    public List<NewDataInfo> mMidListData;//获取intent传递的值
    public StoreList.DatasBean activeData;//获取点击进入门店机构传递的值
    public JPushBean jPushBean;//获取jpush传递过来的值
    public List<AppointMembershipEntry.DatasBean> mSelectedlist;
    public List<AppointMembershipEntry.DatasBean> mSelectList;
    public MemberDetail.MemberInfoBean memberInfoBean;//获取会员详情对象
    public CourseOrderDetail.MembersBean mCourseData;//获取会员详情对象
    public AppointMembershipEntry.DatasBean mAppointData;//获取预约对象
    public FollowupList.DatasBean mFData;//获取跟进对象
    public PromotionList.DatasBean adviserData;//获取顾问列表对象
    public IntoStoreList.DatasBean mIData;//获取进店对象
    public List<FindVisibleStore.DatasBean> datasBeenTitleList;//获取二级标题的list
    public RepositoryBean.DatasBean reSourceBean;//获取入库对象
    public String orderType;
    /**
     * Reached only through getmDataBean and setmDataBean; null until a setter runs.
     */
    private MemberListEntry.DatasBean mDataBean;

    public List<NewDataInfo> mTopListData;//获取intent传递的值

    private List<NewDataInfo> mListData;
    private String remark;

    public static ApplicationInfo getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {

        //百度开发
        StatService.setDebugOn(true);
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
        StatService.setStartType(true);
        StatService.autoTrace(this);
        // 设置调试开关
        StatService.setDebugOn(true);
        StatService.setAppKey("YOUR_BAIDU_STAT_APP_KEY");
        StatService.setStartType(true);
        StatService.autoTrace(this);

        super.onCreate();

        // Published only here, so a getInstance call made before this point returns null.
        instance = this;
        preferences = new SharePreferenceUtil(getApplicationContext());
        // Runs after the preferences helper is built and reads the saved user info.
        setDefultBaseUrl();
        CrashHandler.getInstance(this).init();
        Bugly.init(getApplicationContext(), Constants.buglyId, false);
    }

    /**
     * @return the preferences
     */
    public static SharePreferenceUtil getPreferences() {
        return preferences;
    }

    /**
     * @param instance the instance to set
     */
    public static void setInstance(ApplicationInfo instance) {
        ApplicationInfo.instance = instance;
    }

    /**
     * @param preferences the preferences to set
     */
    public static void setPreferences(SharePreferenceUtil preferences) {
        ApplicationInfo.preferences = preferences;
    }

    /**
     * 设置url
     */
    private void setDefultBaseUrl() {
        // getUserinfo() is dereferenced with no null check, so it must return an object. A
        // non-empty baseUrl saved there replaces the default. Otherwise the default is written
        // back.
        if (!StringUtil.isEmpty(UserConfig.getInstance().getUserinfo().baseUrl)) {
            baseUrl = UserConfig.getInstance().getUserinfo().baseUrl;
        } else {
            baseUrl = "http://clubapi.example/clubInterface-employee/";
        }
    }

    /**
     * debug server
     */
    public void setDebugServerUrl() {
        // Changes only the in-memory field. Nothing here saves it to the user info, so
        // setDefultBaseUrl does not see it on the next onCreate.
        baseUrl = "http://clubapi.example/clubInterface-employee/";
        LOG.INFO(TAG, "baseUrl=" + baseUrl);
    }

    /**
     * release server
     */
    public void setReleaseServerUrl() {
        baseUrl = "http://clubapi.example/clubInterface-employee/";
        LOG.INFO(TAG, "baseUrl=" + baseUrl);
    }

    /**
     * debugrelease server
     */
    public void setDebugReleaseServerUrl() {
        // Like the other setters, this affects only callers that read getBaseUrl after the call.
        baseUrl = "http://203.0.113.54:1880/clubInterface-employee/";
        LOG.INFO(TAG, "baseUrl=" + baseUrl);
    }
    public void setLocalServerUrl(){
        baseUrl = "http://192.168.3.66:8081/clubInterface-employee/";
        LOG.INFO(TAG, "baseUrl=" + baseUrl);
    }

    /**
     * 获取url
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 退出登录清除数据
     */
    public void exitLogin() {
     //统计退出登录
        StatisticsUtils.setComEnvent("退出登录");
        // The login flag and history are cleared before navigation, so the login screen opens in a
        // logged-out state.
        UserConfig.getInstance().getUserinfo().setLogin(false);
        UserConfig.getInstance().clearHistory();
        clearJpshAlia();
        // mContext comes from BaseApp.
        JumpUtils.JumpToActivity(mContext,LoginActivity.class);
    }

    //清理jpsh极光推送遗留的标识tag
    private void clearJpshAlia() {
        // JPush passes the number back as this operation's sequence value in its tag callback.
        JPushInterface.cleanTags(getmContext(), 10002);

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MemberListEntry.DatasBean getmDataBean() {
        return mDataBean;
    }

    public void setmDataBean(MemberListEntry.DatasBean mDataBean) {
        this.mDataBean = mDataBean;
    }

    public List<NewDataInfo> getmListData() {
        return mListData;
    }

    /**
     * Stores the list reference as given; callers share the same list object.
     */
    public void setmListData(List<NewDataInfo> mListData) {
        this.mListData = mListData;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
