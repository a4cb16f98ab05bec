package com.cn.mitebex.user;

import com.cn.mitebex.standin.StandInServer;
import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.net.response.UserDataInfo;
import com.cn.mitebex.user.usermanager.UserConfig;
import com.cn.mitebex.user.utils.FastJsonUtils;

/** Stores a logged-in user the way LoginActivity does after the server accepts the login. */
public final class Session {

    public static UserDataInfo logIn(String phone) {
        UserDataInfo user = FastJsonUtils.toBean(StandInServer.shared().userInfo(phone).toJSONString(), UserDataInfo.class);
        user.setIsLogin(true);
        user.baseUrl = ApplicationInfo.getInstance().baseUrl;
        UserConfig.getInstance().saveUserInfo(user);
        return user;
    }
}
