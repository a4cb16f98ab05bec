/*
 * Builds the request parameters for the app's server calls through static, stateless factory
 * methods. Most methods put their fields into an org.json JSONObject, turn it into text, and
 * return a HashMap whose single entry "info" holds that JSON string. Others return a flat map of
 * plain values, and a few return OkHttp form or multipart bodies that are ready to send. Many
 * builders read the logged-in user's id, store or role from the UserConfig singleton and
 * dereference getUserinfo() directly, so a user must be loaded before they are called. Optional
 * fields are usually left out when empty, and some filters also drop the string "1" or the number
 * -1.
 */
package com.cn.mitebex.user.net.requstparams;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cn.mitebex.user.net.response.AccountVcodeResponse;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.PackageUtils;
import com.cn.mitebex.user.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: com.cn.mitebex.user.net.requstparams.RequstParams
 * @Description: 封装接口需要的参数Map类所有接口入参应全部封装到该类中
 */

public class RequstParams {
    /**
     * Log tag shared by the builders that log their finished map, such as getMemberShipCourse,
     * getCourseDetail, setConfig and the coach-selection helpers.
     */
    public static final String TAG = "RequstParams";

    /**
     * 版本更新
     *
     * @return
     */
    public static Map<String, Object> getUpdateVerion() {
        // Unlike most builders here, this returns a flat map with no "info" wrapper: the app's
        // version name, the fixed system value "android" and the package name, all read from
        // PackageUtils at call time.
        Map map = new HashMap();
        map.put("version", PackageUtils.getVersionName());
        map.put("system","android");
        map.put("packageName",PackageUtils.getPackageName());
        return map;
    }

    public static Map<String, Object> AccountLogin(String account, String password) {
        //登录 拼接格式 {"phone":"手机号","password":"密码"}
        JSONObject jsonObject = new JSONObject();
        // Keys are literal and the values are Strings, so the catch below only matters for unusual
        // values. If it does run, the stack trace is printed and the method still returns a map
        // holding whatever JSON was built up to that point.
        try {
            jsonObject.put("phone", account);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server gets both fields packed as one JSON string under "info", for example
        // {"info":"{\"phone\":\"...\",\"password\":\"...\"}"}. Nearly every JSON-based builder
        // below ends with this same wrapping step.
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    //日程列表
    public static Map<String, Object> getSheduleList(String time) {
        //传递参数 {"userid":"用户id","date":"日期"}
        JSONObject jsonObject = new JSONObject();
        try {
            // The user id comes from the UserConfig singleton rather than from a parameter, so the
            // result depends on who is logged in when the call is made.
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            jsonObject.put("date", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    public static Map<String, Object> getAccountVcode(String phone) {
        //获取验证码  {"phone":"手机号"}
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * @param response
     * @return
     * @Description: 校验用户验证码
     */
    public static Map<String, Object> checkAccountVcode(AccountVcodeResponse response, String phone) {
        //步骤二：提交验证原手机号验证码,包含vcode验证的手机号
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            // The code and its id are both read from the earlier verification-code response, so
            // response must be non-null; the phone is passed in separately.
            jsonObject.put("vcode", response.getVcode());
            jsonObject.put("vcodeid", response.getVcodeid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    //设置新密码
    public static Map<String, Object> setNewPwd(String password, String phone) {
        //传输格式  {"phone":"手机号","password":"密码"}
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    //我的日程未完成列表
    public static Map<String, Object> getSheduleUncomplete(String month) {
        //传递参数 {"userid":"用户id","month":"月份"}
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            jsonObject.put("month", month);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    //我的日程详情
    public static Map<String, Object> getSheduleDetail(String id, int targetType) {
        //传递参数 {"userid":"用户id","id":"日程id"}，targetType 为 0 时不传
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            jsonObject.put("id", id);
            // A targetType of 0 means the key is left out. For example, id "7" with targetType 2
            // gives {"userid":...,"id":"7","targetType":2}, while targetType 0 gives only userid
            // and id.
            if (targetType != 0) {
                jsonObject.put("targetType", targetType);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 约课管理 详情
     *
     * @param id
     * @param courseType
     * @return
     */
    public static Map<String, Object> getAppointManagerDetail(String id, int courseType) {
        // The course type is sent as a JSON number next to the record id; no user id is added
        // here.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("courseType", courseType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    //跟进记录
    public static Map<String, Object> submitRecord(String scheduleId, String memberId, String contactRecord, String contactRsult, String nextTime) {
        // This builder returns a flat map with no JSON "info" wrapper, so every value becomes its
        // own request field. The schedule id is added only when non-empty.
        Map map = new HashMap();
        if (!StringUtil.isEmpty(scheduleId)) {
            map.put("scheduleid", scheduleId);
        }
        map.put("memberid", memberId);
        map.put("contactRecord", contactRecord);
        map.put("contactRsult", contactRsult);
        // The role is read from the public role field of the stored user info, so that object must
        // exist.
        map.put("role", UserConfig.getInstance().getUserinfo().role);
        map.put("contactRsult", contactRsult);
        // The next follow-up time is optional and is added only when TextUtils reports it
        // non-empty.
        if (!TextUtils.isEmpty(nextTime)) {
            map.put("nextTime", nextTime);
        }
        return map;
    }

    //我的日程已完成
    public static Map<String, Object> getSheduleComplete(String month) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The month argument goes out under the key "id", not "month" as in
            // getSheduleUncomplete.
            jsonObject.put("id", month);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    //我的日程新增录入新客户---提交
    public static Map<String, Object> submitNewUserMsg(String customerName, String mobile, String weixin, String sex,
                                                       String infosource, int isTellin, String customerType, String id, String remark) {
        //参数
        // customerName 会员姓名 mobile 手机号 weixin微信号-选填 sex 二选一（Male/Female）（男、女 ）infosource 新客类型 isTellin(0/1)电话邀约是/否  remark备注
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is sent only when present, so one builder serves requests with and without an
            // existing record id.
            if (!StringUtil.isEmpty(id)) {
                jsonObject.put("id", id);
            }
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            // The store is taken from the current user's stored info, not from the caller.
            jsonObject.put("store", UserConfig.getInstance().getUserinfo().getStore());
            jsonObject.put("customerName", customerName);
            jsonObject.put("mobile", mobile);
            if (!StringUtil.isEmpty(weixin)) {
                jsonObject.put("weixin", weixin);//非必填
            }
            jsonObject.put("sex", sex);
            jsonObject.put("infosource", infosource);
            // -1 means "not chosen" and drops the key; any other value, such as 0 or 1, is sent as
            // a number.
            if (isTellin != -1) {
                jsonObject.put("isTellin", isTellin);
            }
            if (!StringUtil.isEmpty(customerType)) {
                jsonObject.put("customerType", customerType);//非必传
            }
            if (!StringUtil.isEmpty(remark)) {
                jsonObject.put("remark", remark);//非必传
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    //我的日程新增工作计划
    public static Map<String, Object> submitWorkSchedule(String title, String customerid, String theme, String time, String timenotic, int whichtime, int workstyle, String remark) {
        //参数  theme-主题 customerid-关联客户(非必填) time-截止时间 timenotic-提醒时间 remark-描述
        JSONObject jsonObject = new JSONObject();
        try {
            // The remark parameter is sent under "description". title, theme and memberid are also
            // optional, while the remind time, event time and the two int codes are always put.
            if (!StringUtil.isEmpty(remark)) {
                jsonObject.put("description", remark);
            }
            if (!StringUtil.isEmpty(title)) {
                jsonObject.put("title", title);
            }
            if (!StringUtil.isEmpty(theme)) {
                jsonObject.put("theme", theme);
            }
            if (!StringUtil.isEmpty(customerid)) {
                jsonObject.put("memberid", customerid);//非必传
            }
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            jsonObject.put("store", UserConfig.getInstance().getUserinfo().getStore());
            jsonObject.put("remindTime", timenotic);
            jsonObject.put("eventTime", time);
            // workstyle goes out as eventType and whichtime as advanceTimeType. Both are plain
            // ints and are sent even when zero.
            jsonObject.put("eventType", workstyle);
            jsonObject.put("advanceTimeType", whichtime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    //我的日程1v1详情(跟进、添加会员等)选择添加会员
    public static Map<String, Object> selectMember(String name, int page, int pageSize, String store) {
        //参数  name-会员姓名(非必填)  page 分页页码  pageSize 分页条数(每页个数)
        JSONObject jsonObject = new JSONObject();
        try {
            if (!StringUtil.isEmpty(name)) {
                // The search name goes out under "keyword". Paging uses "page" for the page number
                // and "num" for the page size, a pairing shared by most list builders in this
                // class.
                jsonObject.put("keyword", name);
            }

            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
            jsonObject.put("role", UserConfig.getInstance().getUserinfo().role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        // The store sits in the outer map next to "info", not inside the JSON. An empty store
        // leaves the map with "info" as its only key.
        if (!TextUtils.isEmpty(store)) {
            map.put("store", store);
        }
        map.put("info", jsonObject.toString());
        return map;
    }

    //我的日程课程详情介绍
    public static Map<String, Object> getCourseContent(String id) {
        //传递参数 {"id":"接口中返回的id"}
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 数据统计中的 课程统计 详情列表接口
     *
     * @param date
     * @param type
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, Object> getPerDetail(String date, String type, int page, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
            jsonObject.put("date", date);
            // The statistics type is optional; the date is always sent, even when empty.
            if (!StringUtil.isEmpty(type)) {
                jsonObject.put("type", type);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 会籍经理客户管理 --首页--客户列表
     *
     * @param customerSource
     * @param sex
     * @param orderName
     * @param status
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, Object> getMembershipManagerList(String customerSource,
                                                               String sex,
                                                               String orderName,
                                                               String status,
                                                               int page,
                                                               int pageSize,
                                                               String faquId,
                                                               String promotionId, String store) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
            // status is always sent, under "orderType", and customerSource is renamed to
            // "customerStatus" below.
            jsonObject.put("orderType", status);
            if (!TextUtils.isEmpty(store)) {
                jsonObject.put("store", store);
            }
            if (!StringUtil.isEmpty(customerSource)) {
                jsonObject.put("customerStatus", customerSource);
            }
            if (!StringUtil.isEmpty(sex)) {
                jsonObject.put("sex", sex);
            }
            if (!StringUtil.isEmpty(orderName)) {
                jsonObject.put("orderName", orderName);
            }
            // Besides empty values, the literal "1" is also dropped. For example, "1" sends no
            // promotionId, while "25" sends "promotionId":"25".
            if (!StringUtil.isEmpty(promotionId) && !promotionId.equals("1")) {
                jsonObject.put("promotionId", promotionId);
            }
            if (!StringUtil.isEmpty(faquId) && !faquId.equals("1")) {
                // faquId is sent as "advisorId" under the same "1" exclusion rule as promotionId.
                jsonObject.put("advisorId", faquId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        // The whole map, including the JSON text, is written to the error log on each call.
        Log.e("客户管理-客户列表", "客户管理-客户列表: -->" + map.toString());
        return map;
    }


    public static Map<String, Object> getCoachManagerList(String store,
                                                          String customerSource,
                                                          String sex,
                                                          String orderName,
                                                          String status,
                                                          int page,
                                                          int pageSize,
                                                          String faquId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
            jsonObject.put("orderType", status);
            if (!StringUtil.isEmpty(customerSource)) {
                jsonObject.put("customerStatus", customerSource);
            }
            if (!StringUtil.isEmpty(sex)) {
                jsonObject.put("sex", sex);
            }
            if (!StringUtil.isEmpty(orderName)) {
                jsonObject.put("orderName", orderName);
            }
            // Here the store is also dropped when it equals "1", unlike getMembershipManagerList,
            // which sends any non-empty store.
            if (!StringUtil.isEmpty(store) && !store.equals("1")) {
                jsonObject.put("store", store);
            }
            if (!StringUtil.isEmpty(faquId) && !faquId.equals("1")) {
                // In this builder faquId is sent under "promotionId", whereas
                // getMembershipManagerList sends it as "advisorId".
                jsonObject.put("promotionId", faquId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        Log.i(TAG, "教练客户管理" + map.toString());
        return map;
    }


    /**
     * 获取今日进店总人数
     *
     * @param page
     * @param pageSize
     * @param type
     * @return
     */
    public static Map<String, Object> getTodayIntoTotal(int page, int pageSize, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
            // The type argument is sent under the key "role".
            jsonObject.put("role", type);
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    /**
     * 获取今日进店,到店会员,教练数据列表
     *
     * @param page
     * @param pageSize
     * @param status
     * @return
     */
    public static Map<String, Object> getTodayIntoStoreList(int page, int pageSize, String orderName, String status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
            if (!StringUtil.isEmpty(orderName)) {
                // orderName goes out as "orderType". The store on the next lines always comes from
                // the current user, so the caller cannot choose it.
                jsonObject.put("orderType", orderName);
            }
            if (!StringUtil.isEmpty(status)) {
                jsonObject.put("status", status);
            }
            jsonObject.put("store", UserConfig.getInstance().getUserinfo().getStore());
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    public static Map<String, Object> getStoreList(int page, int pageSize) {
        // Plain paged request: page, page size as "num", and the current user id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 约课管理--首页--课程列表
     *
     * @param page
     * @param pageSize
     * @param type     课程类型
     * @param keyword  非必传
     * @return
     */
    public static Map<String, Object> getAppointCourseList(int page, int pageSize, String keyword, int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!StringUtil.isEmpty(keyword)) {
                // The keyword is sent as "courseName" and only when non-empty; the course type is
                // always sent as a number.
                jsonObject.put("courseName", keyword);
            }
            jsonObject.put("courseType", type);
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    //约课管理---单节私教课线上商城价格列表(点击课程种类进去选择)
    public static Map<String, Object> getAppointCoursePriceList(int page, int pageSize, String id) {
        //参数: userid--当前用户id；  page 分页页码  pageSize 分页条数(每页个数)  id单节私教课ID
        JSONObject jsonObject = new JSONObject();
        try {
            // The single private-course id is sent with paging and the current user id.
            jsonObject.put("id", id);
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    //约课管理---点击具体课程前获取可见性
    public static Map<String, Object> getCheckOrderCourseInfo(String buyId, String priceId) {
        // id(buyid)   priceId
        JSONObject jsonObject = new JSONObject();
        try {
            // buyId goes out under "id", next to the price id and the current user id.
            jsonObject.put("id", buyId);
            jsonObject.put("priceId", priceId);
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    //课程下单，type 为 proxy 时代约并传教练id
    public static Map<String, Object> submitOrderCourse(String subjectId,
                                                        String term,
                                                        String type,
                                                        String weeks,
                                                        String num,
                                                        String coachNum,
                                                        int consumeClass,
                                                        String storeId,
                                                        String memberShipId) {
        // This is a flat map whose keys do not follow the parameter names. An empty subjectId
        // falls back to the user's store, term becomes coursePrice, weeks becomes classTime, num
        // becomes members, storeId becomes orderType, memberShipId becomes course and consumeClass
        // becomes classesNum.
        Map map = new HashMap();
        map.put("store", TextUtils.isEmpty(subjectId) ? UserConfig.getInstance().getUserinfo().getStore() : subjectId);
        map.put("coursePrice", term);
        map.put("classTime", weeks);
        map.put("members", num);
        map.put("orderType", storeId);
        map.put("course", memberShipId);
        map.put("classesNum", consumeClass);
        // Only a type of exactly "proxy" adds the type and the coach id taken from coachNum. Any
        // other type, including empty, sends neither key.
        if (!TextUtils.isEmpty(type) && type.equals("proxy")) {
            map.put("type", "proxy");
            map.put("coachId", coachNum);
        }
        return map;
    }

    /**
     * 约课管理 - -课程
     * 根据课程id 和 会籍id，获取价格列表
     *
     * @param cardId
     * @param customerId
     * @return 参数    cardId:  会员卡id（课程id） customerId: 购买者ID
     * @throws
     */
    public static Map<String, Object> getCourseInfoList(String cardId, String customerId, int format) {
        // customerId is sent as "member", cardId as "course", and the int format as "classesNum".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member", customerId);
            jsonObject.put("classesNum", format);
            jsonObject.put("course", cardId);
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 约课管理 - -课程
     *
     * @param cardId     会员id
     * @param customerId 类型，为 proxy 时带上当前门店
     * @return
     */
    public static Map<String, Object> getCourseInfoList(String cardId, String customerId) {
        // This overload builds a flat map, and its second parameter is a mode flag, not an id. The
        // value "proxy" adds type "proxy" and the current user's store as "storeId", and cardId
        // always goes out as "member".
        Map map = new HashMap();
        if (!TextUtils.isEmpty(customerId) && customerId.equals("proxy")) {
            map.put("type", "proxy");
            map.put("storeId", UserConfig.getInstance().getUserinfo().getStore());
        }
        map.put("member", cardId);
        return map;
    }


    /**
     * 课程下单--获取会员列表与成交金额/课时
     *
     * @param name
     * @param course
     * @param store
     * @param orderId
     * @param classesNum
     * @param courseType
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, Object> getOrderCourseMemberList(String name, String course, String store, String orderId,
                                                               int classesNum, int courseType, int page, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!StringUtil.isEmpty(name)) {
                jsonObject.put("keyword", name);
            }
            //教练传的参数
            jsonObject.put("store", store);
            jsonObject.put("course", course);
            jsonObject.put("classesNum", classesNum);
            jsonObject.put("courseType", courseType);
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
            if (!StringUtil.isEmpty(orderId)) {
                jsonObject.put("orderid", orderId);
            }
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    public static Map<String, Object> getOrderCourseMemberList(String name, int page, int pageSize, String type) {
        //参数  page 页码 pageSize 每页条数  name 客户名
        Map map = new HashMap();
        // This overload returns flat fields instead of an "info" JSON string. In "proxy" mode it
        // also adds type and the user's store as storeId.
        if (!TextUtils.isEmpty(name)) {
            map.put("keyword", name);
        }
        if (!TextUtils.isEmpty(type) && type.equals("proxy")) {
            map.put("type", "proxy");
            map.put("storeId", UserConfig.getInstance().getUserinfo().getStore());
        }
        map.put("page", page);
        map.put("num", pageSize);
        return map;
    }

    /**
     * 发现->会籍经理 ->客户详情信息
     *
     * @param userId
     * @return
     */
    public static Map<String, Object> getMemberDetail(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // userId names the customer being viewed and is sent as "member"; the caller's own id
            // and role come from UserConfig.
            jsonObject.put("member", userId);
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            jsonObject.put("role", UserConfig.getInstance().getUserinfo().role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    public static Map<String, Object> getMemberShipCourse(String customer) {
        JSONObject jsonObject = new JSONObject();
        try {
            // With an empty customer the JSON stays empty and "info" carries just "{}".
            if (!StringUtil.isEmpty(customer)) {
                jsonObject.put("customer", customer);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        Log.e(TAG, "getMemberShipCourse: " + map.toString());
        return map;
    }


    /**
     * 获取会员卡列表
     *
     * @param customerId 会员ID
     * @param page
     * @param size
     * @return
     */
    public static Map<String, Object> getMemberShipContractList(String customerId, int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            // getMemberShipList and getCourseList build exactly the same member, page, num and
            // userid payload, so a change to one of them may need repeating in the others.
            jsonObject.put("member", customerId);
            jsonObject.put("page", page);
            jsonObject.put("num", size);
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 获取会员卡列表
     *
     * @param customerId 会员ID
     * @param page
     * @param size
     * @return
     */
    public static Map<String, Object> getMemberShipList(String customerId, int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member", customerId);
            jsonObject.put("page", page);
            jsonObject.put("num", size);
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    public static Map<String, Object> getCourseList(String customerId, int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member", customerId);
            jsonObject.put("page", page);
            jsonObject.put("num", size);
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    public static Map<String, Object> getMemberShipDetail(String memberid, String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // memberid goes out as "member" and the record id as "id".
            jsonObject.put("member", memberid);
            jsonObject.put("id", id);
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 获取课程详情
     *
     * @param id
     * @return
     */
    public static Map<String, Object> getCourseDetail(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The course id is sent with the current user id, and the result is logged at info
            // level.
            jsonObject.put("id", id);
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        Log.i(TAG, "客户管理-课程详情:" + map.toString());
        return map;
    }

    public static Map<String, Object> getCustomerToSign(String customerId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // customerId is sent under "member" along with the current user id.
            jsonObject.put("member", customerId);
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    //待签人操作 --签约
    public static Map<String, Object> toCustomerSigning(String id, String birthday, String memberShipType, String memberType, String cardType, String cardNumber, String remark) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            jsonObject.put("store", UserConfig.getInstance().getUserinfo().getStore());
            jsonObject.put("birthday", birthday);
            jsonObject.put("memberShipType", memberShipType);
            jsonObject.put("memberType", memberType);
            // cardType goes out as "idtype" and cardNumber as "idcode", while the optional record
            // id and remark are added after them.
            jsonObject.put("idtype", cardType);
            jsonObject.put("idcode", cardNumber);

            if (!StringUtil.isEmpty(id)) {
                jsonObject.put("id", id);
            }
            if (!StringUtil.isEmpty(remark)) {
                jsonObject.put("remark", remark);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    /**
     * 获取会员记录列表
     *
     * @param store    为空时使用当前用户门店
     * @param name
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, Object> getCustomerRecordList(String store, String name, int page, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Only null skips the keyword here, so an empty name is still sent as "keyword":"". An
            // empty store falls back to the current user's store.
            if (name != null) {
                jsonObject.put("keyword", name);
            }
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
            jsonObject.put("store", TextUtils.isEmpty(store) ? UserConfig.getInstance().getUserinfo().getStore() : store);
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    /**
     * 意见反馈
     *
     * @return
     */
    public static Map<String, Object> submitFaceback(String content, String phone) {
        JSONObject jsonObject = new JSONObject();
        //传参数 手机类型 、系统版本，应用版本 、服务提供商（运营商类型），网络状态
        try {
            if (!StringUtil.isEmpty(phone)) {
                // The contact phone is optional, while content and the device, system and app
                // version fields below are always sent.
                jsonObject.put("contact", phone);
            }
            jsonObject.put("content", content);

            jsonObject.put("device", PackageUtils.getPhoneModel());

            jsonObject.put("systemVerson", PackageUtils.getBuildVersion());

            jsonObject.put("appVersion", PackageUtils.getVersionName());

            // getMobileType() is called again for each test. Codes 0, 1 and 3 each map to a fixed
            // carrier name, and any other code leaves carrierName out.
            if (PackageUtils.getMobileType() == 0) {
                jsonObject.put("carrierName", "中国移动");
            } else if (PackageUtils.getMobileType() == 1) {
                jsonObject.put("carrierName", "中国联通");
            } else if (PackageUtils.getMobileType() == 3) {
                jsonObject.put("carrierName", "中国电信");
            }
            // Network state 1 is reported as "WiFi" and 2 as "4G"; any other result sends no
            // networkStatus.
            if (PackageUtils.checkNetworkConnection() == 1) {
                jsonObject.put("networkStatus", "WiFi");
            } else if (PackageUtils.checkNetworkConnection() == 2) {
                jsonObject.put("networkStatus", "4G");
            }

            // The store, phone and username of the logged-in user are attached as clubId, phone
            // and name.
            jsonObject.put("clubId", UserConfig.getInstance().getUserinfo().getStore());
            jsonObject.put("phone", UserConfig.getInstance().getUserinfo().getPhone());
            jsonObject.put("name", UserConfig.getInstance().getUserinfo().getUsername());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 获取消息中心列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, Object> getMsgList(int page, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Paged message list for the current user, using the usual page and num keys.
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 获取未读信息列表
     *
     * @return
     */
    public static Map<String, Object> getUnReadMsg() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    /**
     * 获取内容管理列表
     *
     * @param keyword 搜索关键词
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, Object> getContentRecord(String keyword, int page, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            jsonObject.put("role", UserConfig.getInstance().getUserinfo().role);
            // The keyword is put with no emptiness check, unlike most search builders here.
            jsonObject.put("keyword", keyword);
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 通讯录客户跟进列表
     *
     * @param keyword 日期
     * @param page
     * @param pageSize
     * @return
     */

    public static Map<String, Object> getContactClient(String keyword, int page, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            // Despite its name, the keyword argument is sent as "date".
            jsonObject.put("date", keyword);
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 获取工作中新添加的客户列表
     *
     * @param keyword 日期
     * @param page
     * @param pageSize
     * @return
     */

    public static Map<String, Object> getWorkAddCustomer(String keyword, int page, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            // Same payload shape as getContactClient: the keyword goes out as "date", followed by
            // paging.
            jsonObject.put("date", keyword);
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    public static Map<String, Object> getMemberNews(int page, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 修改登录密码
     *
     * @param pass
     * @return
     */
    public static Map<String, Object> getChangePass(String oldPass, String pass) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            // The old and new passwords go out as "oldpassword" and "newpassword", together with
            // the current user id.
            jsonObject.put("oldpassword", oldPass);
            jsonObject.put("newpassword", pass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    /**
     * 更换手机号
     *
     * @return
     */
    public static Map<String, Object> getChangeTel(String pass) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            // The phone number is taken from the stored user info, not from a parameter; only the
            // password comes from the caller.
            jsonObject.put("phone", UserConfig.getInstance().getUserinfo().getPhone());
            jsonObject.put("password", pass);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 确认新手机号接口
     *
     * @param newTel
     * @return
     */
    public static Map<String, Object> getChangeNewTel(String newTel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            // The new number is sent as "newphone" next to the current user id.
            jsonObject.put("newphone", newTel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    /**
     * 确认修改手机号
     *
     * @param telNum
     * @param code
     * @param codeId
     * @return
     */
    public static Map<String, Object> getUpdateMobile(String telNum, String code, String codeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            // The new phone number, the entered code and the code id are sent together with the
            // current user id.
            jsonObject.put("phone", telNum);
            jsonObject.put("vcode", code);
            jsonObject.put("vcodeid", codeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * @param id
     * @return
     */
    public static Map<String, Object> getTermate(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends only the current user id and the given record id.
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    /**
     * 获取价格接口
     *
     * @param userId
     * @return
     */
    public static Map<String, Object> memberClub(String userId, String priceId, String type) {
        // Flat map with userId as "member" and the price id. type is added whenever it is
        // non-empty.
        Map map = new HashMap();
        map.put("member", userId);
        map.put("priceId", priceId);
        if (!TextUtils.isEmpty(type) && type.equals(type)) {
            map.put("type", type);
        }
        return map;
    }

    /**
     * 职位晋升列表
     *
     * @param position
     * @param userId
     * @param status
     * @param delstatus
     * @param querytype 为 -1 时不传
     * @param page
     * @param pageSize
     * @param tag
     * @return
     */
    public static Map<String, Object> offermanger(String position, String userId, String status, String delstatus, int querytype, int page, int pageSize, String tag) {
        JSONObject jsonObject = new JSONObject();
        try {
            // tag must be non-null because equals is called on it. Only "history" or "manager"
            // attach the current user id; any other tag sends no userid.
            if (tag.equals("history") || tag.equals("manager")) {
                jsonObject.put("userid", UserConfig.getInstance().getUserID());
            }
            if (!TextUtils.isEmpty(position)) {
                jsonObject.put("type", position);
            }
            if (!TextUtils.isEmpty(userId)) {
                jsonObject.put("customerid", userId);
            }
            if (!TextUtils.isEmpty(status)) {
                jsonObject.put("status", status);
            }
            if (!TextUtils.isEmpty(delstatus)) {
                jsonObject.put("delstatus", delstatus);
            }
            // -1 drops querytype; any other value, including 0, is sent.
            if (querytype != -1) {
                jsonObject.put("querytype", querytype);
            }
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 新建邀请
     *
     * @param inviteId
     * @param customNo
     * @param inviteType
     * @param date
     * @param beiZhu
     * @return
     */

    public static Map<String, Object> newInvitation(String inviteId, String customNo, String inviteType, String date, String beiZhu, String inviteStroe) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            // The invite store is always sent, and the invitation id only when present. beiZhu
            // goes out as "memo".
            jsonObject.put("inviteStore", inviteStroe);
            if (!StringUtil.isEmpty(inviteId)) {
                jsonObject.put("id", inviteId);
            }
            jsonObject.put("customer", customNo);
            jsonObject.put("inviteType", inviteType);
            jsonObject.put("inviteDate", date);
            jsonObject.put("memo", beiZhu);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 停止邀请
     *
     * @param id
     * @return
     */
    public static Map<String, Object> stopInvitation(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 获取邀请中的会籍经理参数
     *
     * @param name
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, Object> getInviteMemberParam(String name, int page, int pageSize, String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!StringUtil.isEmpty(name)) {
                jsonObject.put("keyword", name);
            }
            if (!StringUtil.isEmpty(userId)) {
                // A non-empty userId is sent as "customerid", while the caller's own id is always
                // sent as "userid".
                jsonObject.put("customerid", userId);
            }
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 邀约详情
     *
     * @param id
     * @return
     */
    public static Map<String, Object> invitationDetail(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    /**
     * 获取会籍填充数据列表
     *
     * @param user
     * @param store
     * @return
     */
    public static Map<String, Object> getMembershipList(String user, String store, String type, String startTime, String endTime, int page, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The user id comes from the caller instead of UserConfig; the store goes out as
            // "storeid", and the date range keys are optional.
            jsonObject.put("userid", user);
            jsonObject.put("storeid", store);
            jsonObject.put("type", type);
            if (!StringUtil.isEmpty(startTime)) {
                jsonObject.put("startdate", startTime);
            }
            if (!StringUtil.isEmpty(endTime)) {
                jsonObject.put("enddate", endTime);
            }
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    /**
     * 获取会籍转化率
     *
     * @param role
     * @param storeId
     * @param timeType  type
     * @param startTime
     * @param endTime
     * @param ownerRole
     * @return
     */
    public static Map<String, Object> findMemberShipStoreChart(String role, String storeId, String timeType, String startTime, String endTime, String ownerRole) {
        JSONObject jsonObject = new JSONObject();
        try {
            // ownerRole must be non-null. Only "1" adds the role argument as "userid"; for
            // example, "0" sends just type, storeid and any dates.
            if (ownerRole.equals("1")) {
                jsonObject.put("userid", role);
            }
            jsonObject.put("type", timeType);
            jsonObject.put("storeid", storeId);
            if (!StringUtil.isEmpty(startTime)) {
                jsonObject.put("startdate", startTime);
            }
            if (!StringUtil.isEmpty(endTime)) {
                jsonObject.put("enddate", endTime);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 获取门店列表
     *
     * @param role
     * @return
     */
    public static Map<String, Object> findVisibleStore(String role) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid", UserConfig.getInstance().getUserID());
            if (!StringUtil.isEmpty(role)) {
                // The role argument is sent as "employeeid" and only when non-empty.
                jsonObject.put("employeeid", role);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 获取流水列表
     *
     * @param role
     * @return
     */
    public static Map<String, Object> getTransactionFlowList(String role) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The role argument is sent as "id". The payload matches findTransactionFlowList.
            jsonObject.put("id", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    /**
     * 门店->会籍业绩排行榜
     *
     * @param store
     * @param date
     * @param startTime
     * @param endTime
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, Object> performanceRanking(String store, String date, String startTime, String endTime, int page, int pageSize) {
        // 传参数  type：ThisMonth(本月) LastMonth(上月) ThisYear（今年）    storeid：门店id
        // startdate：开始日期（如果选择了自定义） enddate：结束日期（如果选择了自定义）
        // page  num
        JSONObject jsonObject = new JSONObject();
        try {
            // date carries the period code under "type", and the custom start and end dates are
            // added only when given.
            jsonObject.put("storeid", store);
            jsonObject.put("type", date);
            if (!StringUtil.isEmpty(startTime)) {
                jsonObject.put("startdate", startTime);
            }
            if (!StringUtil.isEmpty(endTime)) {
                jsonObject.put("enddate", endTime);
            }
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 门店课程销售排行榜
     *
     * @param store
     * @param date
     * @param startTime
     * @param endTime
     * @param page
     * @param pageSize
     * @return
     */

    public static Map<String, Object> findStoreCourseSaleRanking(String store, String date, String startTime, String endTime, int page, int pageSize) {
        // 门店课程销售排行榜
        // 传参数  type：ThisMonth(本月) LastMonth(上月) ThisYear（今年） storeid：门店id
        // startdate：开始日期（如果选择了自定义） enddate：结束日期（如果选择了自定义） page   num：页数
        JSONObject jsonObject = new JSONObject();
        try {
            // Same field layout as performanceRanking: storeid, type, optional dates and paging.
            jsonObject.put("storeid", store);
            jsonObject.put("type", date);
            if (!StringUtil.isEmpty(startTime)) {
                jsonObject.put("startdate", startTime);
            }
            if (!StringUtil.isEmpty(endTime)) {
                jsonObject.put("enddate", endTime);
            }
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    /**
     * 门店销售趋势图
     *
     * @param role
     * @param store
     * @param date
     * @param startTime
     * @param endTime
     * @param symbol
     * @return
     */

    public static Map<String, Object> findStoreCourseSaleChart(String role, String store, String date, String startTime, String endTime, String symbol) {
        //门店销售趋势图
        // 传参数  type：ThisMonth(本月) LastMonth(上月) ThisYear（今年）  userid：用户userid
        // storeid：门店id startdate：开始日期（如果选择了自定义） enddate：结束日期（如果选择了自定义）
        JSONObject jsonObject = new JSONObject();
        try {
            // symbol must be non-null. Only "1" sends the role argument as "userid".
            if (symbol.equals("1")) {
                jsonObject.put("userid", role);
            }
            jsonObject.put("type", date);
            jsonObject.put("storeid", store);
            if (!StringUtil.isEmpty(startTime)) {
                jsonObject.put("startdate", startTime);
            }
            if (!StringUtil.isEmpty(endTime)) {
                jsonObject.put("enddate", endTime);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    /**
     * 获取会籍首页统计数据
     *
     * @param userId
     * @param date
     * @param label
     * @param store
     * @param startTime
     * @param endTime
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, Object> getMemberShipStatics(String userId, String date, String label, String store, String startTime, String endTime, int page, int pageSize) {
        //userid  storeid  type  lable 检索标签     startdate  enddate
        JSONObject jsonObject = new JSONObject();
        try {
            // An empty userId falls back to the logged-in user, so "userid" is always present in
            // this payload.
            if (!StringUtil.isEmpty(userId)) {
                jsonObject.put("userid", userId);
            } else {
                jsonObject.put("userid", UserConfig.getInstance().getUserID());
            }

            jsonObject.put("storeid", store);
            jsonObject.put("type", date);
            // The label goes out under the key "lable", spelled that way.
            jsonObject.put("lable", label);
            if (!StringUtil.isEmpty(startTime)) {
                jsonObject.put("startdate", startTime);

            }
            if (!StringUtil.isEmpty(endTime)) {
                jsonObject.put("enddate", endTime);

            }
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * @param date
     * @param label
     * @param store
     * @param startTime
     * @param endTime
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, Object> getStaticsRanking(String date, String label, String store, String startTime, String endTime, int page, int pageSize) {
        // lable检索标签
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike getMemberShipStatics, no user id is sent here.
            jsonObject.put("storeid", store);
            jsonObject.put("type", date);
            jsonObject.put("lable", label);
            if (!StringUtil.isEmpty(startTime)) {
                jsonObject.put("startdate", startTime);
            }
            if (!StringUtil.isEmpty(endTime)) {
                jsonObject.put("enddate", endTime);
            }
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 获取数据统计汇总数据
     *
     * @param role
     * @param date
     * @param store
     * @param startTime
     * @param endTime
     * @param v         为 2 且 role 为空时传当前用户id
     * @return
     */

    public static Map<String, Object> getSummaryDatas(String role, String date, String store, String startTime, String endTime, int v) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A non-empty role is sent as userid. Otherwise v == 2 sends the current user id, and
            // any other v sends none; for example, role "" with v 2 gives the user's id, and with
            // v 1 gives no userid.
            if (!StringUtil.isEmpty(role)) {
                jsonObject.put("userid", role);
            } else if (v == 2) {
                jsonObject.put("userid", UserConfig.getInstance().getUserID());
            }

            jsonObject.put("storeid", store);
            jsonObject.put("type", date);
            if (!StringUtil.isEmpty(startTime)) {
                jsonObject.put("startdate", startTime);
            }
            if (!StringUtil.isEmpty(endTime)) {
                jsonObject.put("enddate", endTime);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    /**
     * 门店课程利润趋势图
     * <p>
     * 传参数  userid：用户userid  ;type：ThisMonth(本月) LastMonth(上月) ThisYear（今年）
     * storeid：门店id ; startdate：开始日期（如果选择了自定义） ;enddate：结束日期（如果选择了自定义）
     */
    public static Map<String, Object> findStoreCourseProfitChart(String role, String store, String date, String startTime, String endTime, String symbol) {
        JSONObject jsonObject = new JSONObject();
        try {
            // symbol must be non-null, and "1" is the only value that includes the role as
            // "userid".
            if (symbol.equals("1")) {
                jsonObject.put("userid", role);
            }
            jsonObject.put("type", date);
            jsonObject.put("storeid", store);
            if (!StringUtil.isEmpty(startTime)) {
                jsonObject.put("startdate", startTime);
            }
            if (!StringUtil.isEmpty(endTime)) {
                jsonObject.put("enddate", endTime);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 门店课程利润排行榜
     *
     * @param store
     * @param date
     * @param startTime
     * @param endTime
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, Object> findStoreCourseProfitRanking(String store, String date, String startTime, String endTime, int page, int pageSize) {
        //传参数  type：ThisMonth(本月) LastMonth(上月) ThisYear（今年）
        // storeid：门店id startdate：开始日期（如果选择了自定义） enddate：结束日期（如果选择了自定义）
        JSONObject jsonObject = new JSONObject();
        try {
            // Same layout as the other ranking builders: storeid, type, optional dates, page and
            // num.
            jsonObject.put("storeid", store);
            jsonObject.put("type", date);
            if (!StringUtil.isEmpty(startTime)) {
                jsonObject.put("startdate", startTime);
            }
            if (!StringUtil.isEmpty(endTime)) {
                jsonObject.put("enddate", endTime);
            }
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 门店课程售卖趋势图列表
     *
     * @param role
     * @param store
     * @param date
     * @param startTime
     * @param endTime
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, Object> findCourseSaleList(String role, String store, String date, String startTime, String endTime, int page, int pageSize) {
        //传参数   type：门店订单类型
        // userid：用户userid
        // storeid：门店id
        // startdate：开始日期（如果选择了自定义）
        // enddate：结束日期（如果选择了自定义）
        JSONObject jsonObject = new JSONObject();
        try {
            // The role argument is always sent as "userid", with no check on whether it is empty.
            jsonObject.put("userid", role);
            jsonObject.put("storeid", store);
            jsonObject.put("type", date);
            if (!StringUtil.isEmpty(startTime)) {
                jsonObject.put("startdate", startTime);
            }
            if (!StringUtil.isEmpty(endTime)) {
                jsonObject.put("enddate", endTime);
            }
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 流水单
     *
     * @param id
     * @return
     */
    public static Map<String, Object> findTransactionFlowList(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends only the given id. The payload matches getTransactionFlowList.
            jsonObject.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * @param userId
     * @param store
     * @param s
     * @param startTime
     * @param endTime
     * @param page
     * @param pageSize
     * @return
     */
    public static Map<String, Object> findCourseProfitList(String userId, String store, String s, String startTime, String endTime, int page, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        try {
            // s carries the period code under "type", and userId is sent without a fallback.
            jsonObject.put("userid", userId);
            jsonObject.put("storeid", store);
            jsonObject.put("type", s);
            if (!StringUtil.isEmpty(startTime)) {
                jsonObject.put("startdate", startTime);
            }
            if (!StringUtil.isEmpty(endTime)) {
                jsonObject.put("enddate", endTime);
            }
            jsonObject.put("page", page);
            jsonObject.put("num", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }


    /**
     * @param userId
     * @param avatar
     * @return
     */
    public static Map<String, Object> getuploadAvatar(String userId, String avatar) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member", userId);
            jsonObject.put("avatar", new File(avatar));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map map = new HashMap();
        map.put("info", jsonObject.toString());
        return map;
    }

    /**
     * 获取推广人信息列表
     *
     * @param keywords 搜索关键字 可以为空
     * @return
     */
    public static Map<String, Object> getPromotion(@Nullable String keywords) {
        Map map = new HashMap();
        // With no keywords the map is empty.
        if (!StringUtil.isEmpty(keywords)) {
            map.put("keywords", keywords);
        }
        return map;
    }

    /**
     * 获取可兑换课程的卡片详情
     *
     * @param cardId
     * @return
     */
    public static Map<String, Object> getExCardDetail(String cardId) {
        Map map = new HashMap();
        // Flat map holding only the card id.
        map.put("cardId", cardId);
        return map;
    }

    /**
     * 取消预约
     *
     * @param coachId
     * @return
     */
    public static Map<String, Object> CancelReservation(String coachId) {
        Map map = new HashMap();
        // Flat map holding the coach id under "coachId".
        map.put("coachId", coachId);
        return map;
    }

    /**
     * 详情 修改课程预约
     *
     * @return
     */
    public static Map<String, Object> ModifyReseverDetails(String id) {
        Map map = new HashMap();
        // The id argument is sent as "expendingId".
        map.put("expendingId", id);
        return map;
    }

    /**
     * 确认修改课程预约
     *
     * @param expendingId 消课表Id
     * @param updateTime  修改时间
     * @return
     */
    public static Map<String, Object> SumbmitCourceAppoint(String expendingId, String updateTime) {
        Map map = new HashMap();
        // The expending record id and the new time are sent as flat fields.
        map.put("expendingId", expendingId);
        map.put("updateTime", updateTime);
        return map;
    }


    /**
     * 获取客户资源
     *
     * @param member 关键词
     * @param status
     * @return
     */
    public static RequestBody getPublicResource(String member, String faquId, String myFaquId, String sex, ArrayList<String> status, String faquStore, String orderStatus, String imageprogresstatus,
                                                int pageNum, int pageSize) {
        // This overload returns a form-encoded body instead of a map. The filters are renamed:
        // faquStore becomes promotionId and myFaquId becomes advisor, and both are dropped when
        // they equal "1". faquId becomes store, orderStatus becomes order and imageprogresstatus
        // becomes desc.
        FormBody.Builder param = new FormBody.Builder();
        if (!StringUtil.isEmpty(member)) {
            param.add("keywords", member);
        }
        if (!StringUtil.isEmpty(faquStore) && !faquStore.equals("1")) {
            param.add("promotionId", faquStore);
        }
        if (!StringUtil.isEmpty(sex)) {
            param.add("sex", sex);
        }
        if (!StringUtil.isEmpty(myFaquId) && !myFaquId.equals("1")) {
            param.add("advisor", myFaquId);
        }
        if (!StringUtil.isEmpty(faquId)) {
            param.add("store", faquId);
        }
        if (!StringUtil.isEmpty(orderStatus)) {
            param.add("order", orderStatus);
        }
        if (!StringUtil.isEmpty(imageprogresstatus)) {
            param.add("desc", imageprogresstatus);
        }
        // Page number and size are sent only when non-zero, so 0 leaves paging to the server's
        // defaults.
        if (pageNum != 0) {
            param.add("pageNum", String.valueOf(pageNum));
        }
        if (pageSize != 0) {
            param.add("pageSize", String.valueOf(pageSize));
        }

        // Each status is added as a separate "status[]" field, in list order. For example,
        // ["a","b"] becomes status[]=a&status[]=b, and a null or empty list adds nothing.
        if (status != null && status.size() > 0) {
            for (int i = 0; i < status.size(); i++) {
                param.add("status[]", status.get(i));
            }
        }
        Log.e("getPublicResource", "getPublicResource: -->" + param.toString());
        return param.build();
    }

    /**
     * @param name 会籍经理名字 用于搜索条件
     * @return
     */
    public static Map<String, Object> getAdviser(String name, String store) {
        Map map = new HashMap();
        // Name search is optional, while the store is always put, even when empty.
        if (!StringUtil.isEmpty(name)) {
            map.put("keywords", name);
        }
        map.put("store", store);
        Log.e("getAdviser", "getAdviser: -->" + map.toString());
        return map;
    }

    public static Map<String, Object> getAllocAdvisor(String member, String id) {
        Map map = new HashMap();
        // Flat map linking one customer to one advisor, logged at error level.
        map.put("customerId", member);
        map.put("advisorId", id);
        Log.e("分配会籍顾问", "分配会籍顾问: -->" + map.toString());
        return map;
    }

    /**
     * The storeId parameter is sent under "advisorId". Each id then becomes its own
     * "customerIds[]" field, so an empty list sends only the advisor.
     */
    public static RequestBody getBatchAlloc(@NonNull List<String> idArray, @NonNull String storeId) {
        FormBody.Builder formBody = new FormBody.Builder()
                .add("advisorId", storeId);
        for (int i = 0; i < idArray.size(); i++) {
            formBody.add("customerIds[]", idArray.get(i));
        }
        return formBody.build();
    }

    /**
     * isResource picks the repeated key. For example, two ids with true give
     * resourceIds[]=a&resourceIds[]=b, and with false the same ids go out as customerIds[]. The
     * list must be non-null because its size is read.
     */
    public static RequestBody getBatchRecycle(List<String> idArray, boolean isResource) {
        FormBody.Builder formBody = new FormBody.Builder();
        for (int i = 0; i < idArray.size(); i++) {
            formBody.add(isResource ? "resourceIds[]" : "customerIds[]", idArray.get(i));
        }
        return formBody.build();
    }


    /**
     * @param member  会员资源id
     * @param faQuId  顾问id
     * @param storeId 转移到的门店 id
     * @return
     */
    public static Map<String, Object> getChangeStore(String member, String faQuId, String storeId) {
        // Customer, advisor and target store are sent as flat fields and then logged.
        Map map = new HashMap();
        map.put("customerId", member);
        map.put("advisorId", faQuId);
        map.put("storeId", storeId);
        Log.e("客户转店", "客户转店: -->" + map.toString());
        return map;
    }

    /**
     * 设置当前门店覆盖天数
     *
     * @param groupId
     * @param dayNum
     * @return
     */
    public static Map<String, Object> setConfig(String groupId, int dayNum) {
        Map map = new HashMap();
        map.put("storeId", groupId);
        // Days are sent only when positive. For example, 0 or -3 gives just storeId, and 7 adds
        // "days":7.
        if (dayNum > 0) {
            map.put("days", dayNum);
        }
        Log.e(TAG, "setConfig: -->" + map.toString());
        return map;
    }

    public static RequestBody getHeader(File file, String userid) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member", userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Builds a multipart form. Part "info" holds the JSON with the member id, and part
        // "avatar" streams the file under its own name with type image/jpg, so file must be
        // non-null.
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("info", jsonObject.toString())
                .addFormDataPart("avatar", file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file))
                .build();
    }

    public static Map<String, Object> getPriceCoach(String storeid, String priceId) {
        Map map = new HashMap();
        // Flat store and price ids, logged at error level.
        map.put("storeId", storeid);
        map.put("priceId", priceId);
        Log.e(TAG, "约课教练选择: -->" + map.toString());
        return map;
    }

    /**
     * 更换课程教练
     *
     * @param storeid
     * @param coachid
     * @return
     */
    public static Map<String, Object> getChangCoach(String storeid, String coachid) {
        Map map = new HashMap();
        // The storeid argument is sent as "coachBuyId" and the coach id as "coachId".
        map.put("coachBuyId", storeid);
        map.put("coachId", coachid);
        Log.e(TAG, "更换课程教练: -->" + map.toString());
        return map;
    }


    /**
     * 获取公开资源客户列表
     *
     * @param keyword      关键字
     * @param storeId      搜索条件门店id
     * @param coachId      搜索条件教练id
     * @param sex          搜索条件性别
     * @param order        排序规则
     * @param resourceType 资源类型
     * @param pageNum      分页页码
     * @param pageSize     分页大小
     * @return
     */
    public static RequestBody getPublicResource(String keyword, String storeId, String coachId, String sex,
                                                String order, String resourceType, int pageNum, int pageSize) {
        // This overload uses "keyword" (singular) where the other getPublicResource uses
        // "keywords". Its storeId is added without any check, while coachId "1" is dropped.
        FormBody.Builder param = new FormBody.Builder();
        if (!TextUtils.isEmpty(keyword)) {
            param.add("keyword", keyword);
        }
        if (!TextUtils.isEmpty(sex)) {
            param.add("sex", sex);
        }
        if (!TextUtils.isEmpty(coachId) && !coachId.equals("1")) {
            param.add("coachId", coachId);
        }
        if (!TextUtils.isEmpty(resourceType)) {
            param.add("resourceType", resourceType);
        }
        param.add("storeId", storeId);
        if (!TextUtils.isEmpty(order)) {
            param.add("order", order);
        }
        // As in the other overload, a page number or size of 0 is not sent.
        if (pageNum != 0) {
            param.add("pageNum", String.valueOf(pageNum));
        }
        if (pageSize != 0) {
            param.add("pageSize", String.valueOf(pageSize));
        }
        Log.e("getPublicResource", "getPublicResource: -->" + param.toString());
        return param.build();
    }

    /**
     * @param name    教练名字 用于搜索条件
     * @param storeId 门店ID
     * @return
     */
    public static Map<String, Object> getCoachList(String name, String storeId) {
        Map map = new HashMap();
        // Name search is optional; the store id is always sent.
        if (!TextUtils.isEmpty(name)) {
            map.put("keyword", name);
        }
        map.put("storeId", storeId);
        Log.e("getCoachList", "getCoachList: -->" + map.toString());
        return map;
    }

    /**
     * 批量分配
     *
     * @param idArray 批量分配客户资源id
     * @param coachId 教练id
     * @param storeId 门店id
     * @return
     */

    public static RequestBody getBatchAlloc(@NonNull List<String> idArray, @NonNull String coachId, @NonNull String storeId) {
        // The coach and store come first, then one "resourceIds[]" field for each id in list
        // order.
        FormBody.Builder formBody = new FormBody.Builder()
                .add("coachId", coachId)
                .add("storeId", storeId);
        for (int i = 0; i < idArray.size(); i++) {
            formBody.add("resourceIds[]", idArray.get(i));
        }
        return formBody.build();
    }

    /**
     * 获取执行列表
     *
     * @param keywords
     * @param lv
     * @param mode
     * @param pageNum
     * @param pageSize
     * @return
     */
    public static Map<String, Object> getExcuteParams(String keywords, String lv, String mode, int pageNum, int pageSize, String store, String startDate, String endDate, int isMighty, int isLove) {
        Map map = new HashMap();
        // The parameter names do not match the keys: lv becomes storeId, keywords becomes
        // orderName and mode becomes orderType, and these three and paging are always put.
        map.put("storeId", lv);
        map.put("orderName", keywords);
        map.put("orderType", mode);
        map.put("num", pageSize);
        map.put("page", pageNum);
        // store is sent as "advisorId", and dropped when empty or "1".
        if (!TextUtils.isEmpty(store) && !store.equals("1")) {
            map.put("advisorId", store);
        }
        if (!TextUtils.isEmpty(startDate)) {
            map.put("startDate", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            map.put("endDate", endDate);
        }
        // Negative values mean "no bound". For example, isMighty -1 sends no minDays, while 0
        // sends "minDays":0; isLove maps to maxDays the same way.
        if (isMighty >= 0) {
            map.put("minDays", isMighty);
        }
        if (isLove >= 0) {
            map.put("maxDays", isLove);
        }
        Log.e("getExcuteParams", "getExcuteParams: -->" + map.toString());
        return map;
    }
}
