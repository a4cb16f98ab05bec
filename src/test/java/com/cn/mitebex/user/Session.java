package com.cn.mitebex.user;

import com.alibaba.fastjson.JSONObject;
import com.cn.mitebex.standin.StandInServer;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.net.response.UserDataInfo;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FastJsonUtils;

import java.util.List;

/** Stores a logged-in user the way LoginActivity does after the server accepts the login. */
public final class Session {

    /** The newest code the server sent to this phone (what the SMS would show). */
    public static String latestCode(String phone) {
        List<JSONObject> codes = StandInServer.shared().records().table("vcodes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (phone.equals(codes.get(i).getString("phone"))) {
                return codes.get(i).getString("vcode");
            }
        }
        return null;
    }

    public static UserDataInfo logIn(String phone) {
        UserDataInfo user = FastJsonUtils.toBean(StandInServer.shared().userInfo(phone).toJSONString(), UserDataInfo.class);
        user.setIsLogin(true);
        user.baseUrl = ApplicationInfo.getInstance().baseUrl;
        UserConfig.getInstance().saveUserInfo(user);
        return user;
    }
}
