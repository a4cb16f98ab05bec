/*
 * Keeps the user's profile in a lazily created singleton. saveUserInfo caches a UserDataInfo in
 * memory and stores it as JSON in preferences under one key. The getters check the in-memory copy
 * first and otherwise parse the stored JSON. The same preferences also hold search-history lists
 * under keys the caller supplies. clearHistory calls clearData on the preferences and drops the
 * cached copy.
 */
package com.cn.mitebex.user.usermanager;

import android.text.TextUtils;

import com.cn.mitebex.user.application.ApplicationInfo;
import com.cn.mitebex.user.net.response.UserDataInfo;
import com.cn.mitebex.user.utils.FastJsonUtils;
import com.cn.mitebex.user.utils.LOG;
import com.cn.mitebex.user.utils.SharePreferenceUtil;
import com.cn.mitebex.user.utils.ToolBox;

import java.util.ArrayList;
import java.util.List;

public class UserConfig {
	private static final String TAG = "UserConfig";
	private final String CONFIG = "userconfig";
	private final String SEARCH_HIS_CONFIG = "search_his";
	private UserDataInfo udInfo;
	private SharePreferenceUtil spu;
	public UserConfig() {
		ApplicationInfo.getInstance();
		spu = ApplicationInfo.getPreferences();
	}

	/**
	 * Holder idiom: the JVM creates YCH once, on the first getInstance call.
	 */
	private static class UserConfigHolder {
		private static final UserConfig YCH = new UserConfig();
	}

	public static UserConfig getInstance() {
		return UserConfigHolder.YCH;
	}

	/**
	 * 保存用户信息
	 * @param udinfo
	 */
	public void saveUserInfo(UserDataInfo udinfo) {
		// A null argument is ignored, and the previous cached and stored data stay.
		if (udinfo != null) {
			udInfo = udinfo;
			String json = FastJsonUtils.toJSONString(udinfo);
			LOG.INFO("用户信息", "strJson=" + json);
			if (spu != null) {
				spu.putString(CONFIG, json);
			}
		}
	}

	/**
	 * A profile parsed from preferences is not cached, so each call parses again until
	 * saveUserInfo runs. The method never returns null: it falls back to a new UserDataInfo.
	 */
	public UserDataInfo getUserinfo() {
		if (udInfo != null) {
			return udInfo;
		}
		String jsonuser = null;
		if (spu != null) {
			jsonuser = spu.getString(CONFIG);
		}
		if (!ToolBox.isEmpty(jsonuser)) {
			UserDataInfo _udInfo = FastJsonUtils.toBean(jsonuser,
					UserDataInfo.class);
			if (_udInfo != null) {
				return _udInfo;
			} else {
				return new UserDataInfo();
			}
		} else {
			return new UserDataInfo();
		}
	}

	/**
	 * 从本地直接获取保存的用户信息JSON
	 * @return
	 */
	public String getUserinfoFromJson() {
		String jsonuser = spu.getString(CONFIG);
		// Returns "" rather than null when nothing is stored.
		jsonuser = jsonuser == null ? "" : jsonuser;
		return jsonuser;
	}

	/**
	 * 获取用户id
	 * 
	 * @return
	 */
	public String getUserID() {
		// An empty cached id falls through to the stored JSON. The method returns null when
		// neither source has an id.
		if (udInfo != null && !ToolBox.isEmpty(udInfo.getUserid())) {
			return udInfo.getUserid();
		}
		String jsonuser = null;
		if (spu != null) {
			jsonuser = spu.getString(CONFIG);// 去本地的sp里面取出存储的userdatainfo数据
		}
		if (!ToolBox.isEmpty(jsonuser)) {
			UserDataInfo _udInfo = FastJsonUtils.toBean(jsonuser,
					UserDataInfo.class);
			if (_udInfo == null || ToolBox.isEmpty(_udInfo.getUserid())) {
				return null;
			} else {
				return _udInfo.getUserid();
			}
		} else {
			return null;
		}
	}

	/**
	 * 获取用户昵称
	 * 
	 * @return
	 */
	public String getNickName() {
		if (udInfo != null && !ToolBox.isEmpty(udInfo.getUsername())) {
			return udInfo.getUsername();
		}
		String jsonuser = spu.getString(CONFIG);// 去本地的sp里面取出存储的userdatainfo数据
		if (!ToolBox.isEmpty(jsonuser)) {
			UserDataInfo _udInfo = FastJsonUtils.toBean(jsonuser,
					UserDataInfo.class);
			if (_udInfo == null || ToolBox.isEmpty(_udInfo.getUsername())) {
				return null;
			} else {
				return _udInfo.getUsername();
			}
		} else {
			return null;
		}
	}

	/**
	 * 判断用户登录状态
	 * 
	 * @return
	 */
	public boolean exist(String nickName) {
		boolean exits = false;
		String jsonuser = spu.getString(CONFIG);
		// Reads only the stored JSON and ignores the in-memory copy. Without JSON the result is
		// false. Otherwise it is the stored isLogin flag, and it stays true if parsing yields
		// null.
		exits = ToolBox.isEmpty(jsonuser) ? false : true;
		
		if(exits){
			UserDataInfo udInfo = FastJsonUtils.toBean(jsonuser, UserDataInfo.class);
			if(udInfo!=null){
				exits = udInfo.getIsLogin();
			}
		}
		return exits;
	}

	/**
	 * 清理登陆历史
	 */
	public void clearHistory() {
		spu.clearData();
		udInfo = null;
	}
	public void saveHistorySearch(String searchValue,String config){
		// Empty input is ignored. The new entry is appended unless already present, and a repeated
		// search keeps its old position.
		List<String> hisList = new ArrayList<>();
		if (!TextUtils.isEmpty(searchValue)) {
			if (!TextUtils.isEmpty(spu.getString(config))) {
				hisList.addAll(FastJsonUtils.toList(spu.getString(config), String.class));
				LOG.INFO(TAG, "历史及记录=" + FastJsonUtils.toList(spu.getString
						(config), String.class).toString());
			} else {
				hisList.add(searchValue);
			}
			if (!hisList.contains(searchValue)) {
				hisList.add(searchValue);
			}
			// Stored lists hold at most ten entries, so one removal is enough. Example: ten stored
			// values a…j plus a new search k make eleven, and a is dropped.
			if (hisList.size() > 10) {
				// 删除第一个元素
				hisList.remove(0);
			}
			spu.putString(config, FastJsonUtils.toJSONString(hisList));
			LOG.INFO(TAG, "搜索历史记录=" + FastJsonUtils.toJSONString(hisList));
		}
	}
	public List<String> getSearchList(String conf){
		// Returns null, not an empty list, when nothing is stored under the key.
		if(!TextUtils.isEmpty(spu.getString(conf))){
			return FastJsonUtils.toList(spu.getString(conf), String.class);
		}else{
			return null;
		}
	}
}
