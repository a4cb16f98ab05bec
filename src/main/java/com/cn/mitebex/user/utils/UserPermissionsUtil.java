/*
 * Builds the entry lists a screen can show, filtered by the signed-in user's function permissions.
 * Each list builder clears a static list and walks a fixed set of indices. For each index it asks
 * isSamePermission whether the user holds one of that index's permission ids, and only then adds
 * an AddItemBean with a title, a type and, for the membership and coach lists, an icon from
 * Constants. isSamePermission reads the user's functions afresh from the UserConfig singleton on
 * every call, so the results follow the current login. Each builder returns its shared list
 * object, rebuilt in place, so a list returned earlier changes on the next call.
 */
package com.cn.mitebex.user.utils;

import android.util.Log;

import com.cn.mitebex.user.bean.Constants;
import com.cn.mitebex.user.modules.add.entry.AddItemBean;
import com.cn.mitebex.user.net.response.UserDataInfo;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserPermissionsUtil {

    /**
     * Snapshot of the user's functions, taken once when the class first loads; isSamePermission
     * reads through getServerPermission instead of this field, so it sees later changes to the
     * user info.
     */
    private static List<UserDataInfo.FunctionsBean> serverP = UserConfig.getInstance().getUserinfo().getFunctions();

    private static final String TAG = UserPermissionsUtil.class.getSimpleName();
    /**
     * Title and icon tables from Constants. getItemData makes one pass per entry of mItemTitle,
     * while the membership and coach builders index their title and icon arrays by position in
     * mType.
     */
    private static String[] mItemTitle = Constants.mItemTitle;
    /**
     * Result of getItemData, cleared and refilled on every call and returned itself rather than a
     * new list.
     */
    private static List<AddItemBean> mChartDatas = new ArrayList<>();
    private static String[] mMemberShipTitle = Constants.mMemberShipTitle;
    private static String[] mCoachTitle = Constants.mCoachTitle;

    private static int[] icMemberRes = Constants.icMemberRes;
    private static int[] icCoachRes = Constants.icCoachRes;

    /**
     * Results of getMembershipItemData and getCoachItemData, reused across calls in the same way
     * as mChartDatas.
     */
    private static List<AddItemBean> mMemberData = new ArrayList<>();
    private static List<AddItemBean> mCoachData = new ArrayList<>();
    /**
     * Types 1 to 7 in order, so mType[i] is always i + 1; the builders switch on this value but
     * read titles and icons at i, which keeps the two aligned.
     */
    private static int[] mType = {
            1 ,
            2 ,
            3 ,
            4 ,
            5 ,
            6 ,
            7
    };


    /**
     * 获取两者公有权限
     */
    public static boolean isSamePermission(String id) {
        // The id must be non-null, because equals is called on it. The loop returns true on the
        // first entry whose id equals the argument exactly, with case counting. Entries whose id
        // StringUtil.isEmpty flags are skipped, and a null or empty function list gives false.
        // getServerPermission is called once for the check and again for the loop, and each call
        // reads the singleton anew.
        if (getServerPermission() != null) {
            for (UserDataInfo.FunctionsBean permissionsBean : getServerPermission()) {
                if (!StringUtil.isEmpty(permissionsBean.id)) {
                    if (id.equals(permissionsBean.id)){
                        Log.d("isSamePermission", "isSamePermission: ");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Parses a permission list from the UserConfig.json text that FileUtils.getJson returns,
     * taking its "functions" array and letting Gson map it to FunctionsBean objects. The anonymous
     * TypeToken subclass hands Gson the full generic type List<FunctionsBean>, which a plain
     * List.class could not carry, since generics are erased at runtime.
     */
    public static List<UserDataInfo.FunctionsBean> getPermission() {
        Type listType = new TypeToken<List<UserDataInfo.FunctionsBean>>() {
        }.getType();
        Gson gson = new Gson();
        JSONObject jsonObject = null;
        JSONArray jsonArray = null;
        try {
            jsonObject = new JSONObject(FileUtils.getJson("UserConfig.json"));
            jsonArray = jsonObject.getJSONArray("functions");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<UserDataInfo.FunctionsBean> data = gson.fromJson(jsonArray.toString(), listType);
        return  data;
    }


    /**
     * Live lookup of the signed-in user's functions; isSamePermission goes through this on every
     * check.
     */
    public static List<UserDataInfo.FunctionsBean> getServerPermission(){
        return UserConfig.getInstance().getUserinfo().getFunctions();
    }

    /**
     * 增加
     */
    private static AddItemBean data;
    /**
     * Rebuilds mChartDatas with one pass per title in mItemTitle, and addType adds an entry only
     * when its permission is held. Indices above 9 have no case and add nothing.
     */
    public static List<AddItemBean> getItemData() {
        if (mChartDatas != null) {
            mChartDatas.clear();
        }
        for (int i = 0; i < mItemTitle.length; i++) {
            addType(i);
        }
        return mChartDatas;
    }


    /**
     * Adds the entry for title index i with type i + 1 (i = 4 gives type 5) if the user holds that
     * index's permission id. Indices 1 and 2 share one id, as do 4 and 5, so each pair appears or
     * vanishes together. The static data field is only a scratch holder: each call makes a new
     * bean and nulls the field afterwards, while the added bean stays in mChartDatas.
     */
    private static void addType(int i) {
        data = new AddItemBean();
        switch (i) {
            case 0:
                if (isSamePermission("57384f08a97211e6ae84f832e46e757b8322")) {
                    data.title = mItemTitle[i];
                    data.type = i + 1;
                    mChartDatas.add(data);
                }
                break;
            case 1:
            case 2:
                if (isSamePermission("cd4f067ea4d311e6bb68f832e46e757b4037")) {
                    data.title = mItemTitle[i];
                    data.type = i + 1;
                    mChartDatas.add(data);
                }
                break;
            case 3:
                if (isSamePermission("DF9687C59DD411E783773D2C2537A28A2326")) {
                    data.title = mItemTitle[i];
                    data.type = i + 1;
                    mChartDatas.add(data);
                }
                break;
            case 4:
            case 5:
                if (isSamePermission("A132E27C9DD511E783773D2C2537A28A2651")) {
                    data.title = mItemTitle[i];
                    data.type = i + 1;
                    mChartDatas.add(data);
                }
                break;
            case 6:
                if (isSamePermission("DFB95B989DD411E783773D2C2537A28A2327")) {
                    data.title = mItemTitle[i];
                    data.type = i + 1;
                    mChartDatas.add(data);
                }
                break;
            case 7:
                if (isSamePermission("DFAB6F859DD411E783773D2C2537A28A2326")) {
                    data.title = mItemTitle[i];
                    data.type = i + 1;
                    mChartDatas.add(data);
                }
                break;
            case 8:
                if (isSamePermission("A15509849DD511E783773D2C2537A28A2651")) {
                    data.title = mItemTitle[i];
                    data.type = i + 1;
                    mChartDatas.add(data);
                }
                break;
            case 9:
                if (isSamePermission("A145D2579DD511E783773D2C2537A28A2651")) {
                    data.title = mItemTitle[i];
                    data.type = i + 1;
                    mChartDatas.add(data);
                }
                break;
        }
        data = null;
    }


    /**
     * 会籍
     *
     * @return membership MembershipItemData
     */
    public static List<AddItemBean> getMembershipItemData() {
        // Rebuilds mMemberData for types 1 to 7. For each i, the case on mType[i] checks its
        // permission ids; if one is held, it adds a bean with type mType[i] and the title and icon
        // at index i. Cases 1 and 5 accept any one of several ids. For example, at i = 3 type 4 is
        // added with mMemberShipTitle[3] and icMemberRes[3] if its single id is held. Both arrays
        // therefore need entries up to index 6.
        if (mMemberData != null) {
            mMemberData.clear();
        }

        for (int i = 0; i < mType.length; i++) {
            AddItemBean data = new AddItemBean();
            switch (mType[i]) {
                case 1:
                    if (isSamePermission("80cdc609ca2511e5b156001d7d447cf79812")
                            || isSamePermission("96446485ca2411e5b156001d7d447cf79419")
                            || isSamePermission("a17c8cfcca2411e5b156001d7d447cf79438")
                            || isSamePermission("0730713433E611E6A11A6C92BF2C0BB1")
                            || isSamePermission("83868711ca2511e5b156001d7d447cf79817")
                            || isSamePermission("738ee4e8-aae8-11e6-8c51-6e30a7b2878d")) {

                        data.title = mMemberShipTitle[i];
                        data.type = mType[i];
                        data.mBgResourse = icMemberRes[i];
                        mMemberData.add(data);
                        LOG.INFO(TAG, "会籍添加=" + i);
                    }

                    break;
                case 2:
                    if (isSamePermission("7B6E60319DD211E783773D2C2537A28A1299")) {

                        data.title = mMemberShipTitle[i];
                        data.type = mType[i];
                        data.mBgResourse = icMemberRes[i];
                        mMemberData.add(data);
                        LOG.INFO(TAG, "会籍添加=" + i);
                    }
                    break;
                case 3:
                    if (isSamePermission("7B833B739DD211E783773D2C2537A28A1299")) {
                        data.title = mMemberShipTitle[i];
                        data.type = mType[i];
                        data.mBgResourse = icMemberRes[i];
                        mMemberData.add(data);
                        LOG.INFO(TAG, "会籍添加=" + i);
                    }
                    break;
                case 4:
                    if (isSamePermission("59B47CD79DD211E783773D2C2537A28A1243")) {
                        data.title = mMemberShipTitle[i];
                        data.type = mType[i];
                        data.mBgResourse = icMemberRes[i];
                        mMemberData.add(data);
                        LOG.INFO(TAG, "会籍添加=" + i);
                    }

                    break;
                case 5:
                    if (isSamePermission("f9703901-aae0-11e6-8c51-6e30a7b2878d") || isSamePermission("207e84f0-abcc-11e6-8c51-6e30a7b2878d")
                            || isSamePermission("32d9e970-abcc-11e6-8c51-6e30a7b2878d")) {
                        data.title = mMemberShipTitle[i];
                        data.type = mType[i];
                        data.mBgResourse = icMemberRes[i];
                        mMemberData.add(data);
                        LOG.INFO(TAG, "会籍添加=" + i);
                    }
                    break;
                case 6:
                    if (isSamePermission("93536861ca2511e5b156001d7d447cf79844")) {

                        data.title = mMemberShipTitle[i];
                        data.type = mType[i];
                        data.mBgResourse = icMemberRes[i];
                        mMemberData.add(data);
                        LOG.INFO(TAG, "会籍添加=" + i);
                    }
                    break;
                case 7:
                    if (isSamePermission("5f656f4a-b846-11e9-8a56-00163e16128f")) {

                        data.title = mMemberShipTitle[i];
                        data.type = mType[i];
                        data.mBgResourse = icMemberRes[i];
                        mMemberData.add(data);
                        LOG.INFO(TAG, "会籍添加=" + i);
                    }
                default:
                    break;
            }
        }
        return mMemberData;
    }

    /**
     * 教练
     *
     * @return coach CoachItemData
     */
    public static List<AddItemBean> getCoachItemData() {
        // Uses the same scheme as the membership list, here for coach entries. Only types 1 to 5
        // have cases, and types 6 and 7 fall to default, so at most five entries come back.
        // mCoachTitle and icCoachRes are read only up to index 4. Type 1 accepts either of two
        // ids, and type 5 is added without a log line.
        if (mCoachData != null) {
            mCoachData.clear();
        }

        for (int i = 0; i < mType.length; i++) {
            AddItemBean data = new AddItemBean();
            switch (mType[i]) {
                case 1:
                    if (isSamePermission("bf895260-d3bd-11e6-aeb9-390c91b1c7cf")
                            || isSamePermission("faa742ff-d3bd-11e6-aeb9-390c91b1c7cf")) {

                        data.title = mCoachTitle[i];
                        data.type = mType[i];
                        data.mBgResourse = icCoachRes[i];
                        mCoachData.add(data);
                        LOG.INFO(TAG, "教练添加=" + i);
                    }

                    break;
                case 2:
                    if (isSamePermission("460E56A49DD611E783773D2C2537A28A2928")) {

                        data.title = mCoachTitle[i];
                        data.type = mType[i];
                        data.mBgResourse = icCoachRes[i];
                        mCoachData.add(data);
                        LOG.INFO(TAG, "教练添加=" + i);
                    }
                    break;
                case 3:
                    if (isSamePermission("461F11DC9DD611E783773D2C2537A28A2928")) {
                        data.title = mCoachTitle[i];
                        data.type = mType[i];
                        data.mBgResourse = icCoachRes[i];
                        mCoachData.add(data);
                        LOG.INFO(TAG, "教练添加=" + i);
                    }
                    break;
                case 4:
                    if (isSamePermission("dbe15e84-d3bd-11e6-aeb9-390c91b1c7cf")) {
                        data.title = mCoachTitle[i];
                        data.type = mType[i];
                        data.mBgResourse = icCoachRes[i];
                        mCoachData.add(data);
                        LOG.INFO(TAG, "教练添加=" + i);
                    }

                    break;
                case 5:
                    if (isSamePermission("a8e36d05494b11e98a5600163e16128f2491")) {
                        data.title = mCoachTitle[i];
                        data.type = mType[i];
                        data.mBgResourse = icCoachRes[i];
                        mCoachData.add(data);
                    }
                    break;

                default:
                    break;
            }
        }
        return mCoachData;
    }
}
