/*
 * Static Android helpers for screen size, window flags, dp conversion, app version lookup, rounded
 * and state-based backgrounds, runtime permission checks and a device identity string. The
 * drawable builders build on one another: getRoundSelectorDrawable makes a faded and a full-colour
 * rounded shape through getRoundDrawalbe and pairs them with getStateListDrawable. getDeviceInfo
 * relies on checkPermission before it reads the phone's device id.
 */
package com.cn.mitebex.user.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

public class Utils {

	/**
	 * Resolves a colour resource through the deprecated Resources.getColor(int), which applies no
	 * theme.
	 */
	public static int getColor(Context context, int id) {
		@SuppressWarnings("deprecation")
		int color = context.getResources().getColor(id);
		return color;
	}

	/**
	 * Returns the width of the default display in pixels, read from the deprecated
	 * Display.getWidth and returned as a float.
	 */
	public static float getScreenWidth(Context context) {
		WindowManager manager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		return display.getWidth();
	}

	/**
	 * Android only accepts requestWindowFeature before the activity's content view is set, so this
	 * must run early in onCreate.
	 */
	public static void setNoTitleBar(Activity context) {
		context.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public static void setFullScreen(Activity context) {
		context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public static void cancelFullScreen(Activity context) {
		context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Converts dp to pixels with the system-wide display density, not an app context's, and rounds
	 * to nearest by adding 0.5 before truncating: at density 1.5, 3 dp gives 4.5 + 0.5 = 5 px.
	 */
	public static int px(float dp) {
		return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Returns the versionName of this app's own package, or an empty string if the lookup throws.
	 */
	public static String getVersionName(Context context) {
		String packageName = context.getPackageName();
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Returns the versionCode of this app's own package, or -1 if the lookup throws.
	 */
	public static int getVersion(Context context) {
		String packageName = context.getPackageName();
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Makes a rounded background that shows the colour at alpha apha (0 to 255) when pressed or
	 * selected and at its own alpha otherwise; the red, green and blue parts stay the same in both
	 * states.
	 */
	public static StateListDrawable getRoundSelectorDrawable(int apha, int color, int dp) {
		int selectorColor = Color.argb(apha, Color.red(color), Color.green(color),
				Color.blue(color));
		return getStateListDrawable(getRoundDrawalbe(selectorColor, dp),
				getRoundDrawalbe(color, dp));
	}

	public static Drawable getRoundDrawalbe(int apha, int color, int dp) {
		int selectorColor = Color.argb(apha, Color.red(color), Color.green(color),
				Color.blue(color));
		return getRoundDrawalbe(selectorColor, dp);
	}

	/**
	 * Two equal gradient stops give a solid fill, and the corner radius is dp converted by px.
	 */
	public static Drawable getRoundDrawalbe(int color, int dp) {
		int radius = px(dp);
		GradientDrawable drawable = new GradientDrawable(Orientation.TOP_BOTTOM, new int[] {
				color, color });
		drawable.setCornerRadius(radius);
		return drawable;
	}

	/**
	 * StateListDrawable uses the first state set that matches, and the empty set matches any
	 * state, so the normal drawable must be added last or it would hide the pressed one.
	 */
	public static StateListDrawable getStateListDrawable(Drawable pressed, Drawable normal) {
		StateListDrawable listDrawable = new StateListDrawable();
		listDrawable.addState(new int[] { android.R.attr.state_pressed }, pressed);
		listDrawable.addState(new int[] { android.R.attr.state_selected }, pressed);
		listDrawable.addState(new int[] {}, normal);
		return listDrawable;
	}

	/**
	 * Shows a filled oval in selectColor while the view is selected and draws nothing otherwise,
	 * since the catch-all state maps to null.
	 */
	@SuppressLint("NewApi")
	public static StateListDrawable getSelectDrawable(int selectColor) {

		StateListDrawable mStateDrawable = new StateListDrawable();
		GradientDrawable selectedDrawable = new GradientDrawable();
		selectedDrawable.setShape(GradientDrawable.OVAL);
		selectedDrawable.setColor(selectColor);
		mStateDrawable.addState(new int[] { android.R.attr.state_selected },
				selectedDrawable);
		mStateDrawable.addState(new int[] {}, null);

		return mStateDrawable;
	}

	/**
	 * From API 23 the check calls Context.checkSelfPermission by reflection and treats any
	 * exception as not granted. Below 23 it asks the PackageManager whether this package holds the
	 * permission.
	 */
	public static boolean checkPermission(Context context, String permission) {
		boolean result = false;
		if (Build.VERSION.SDK_INT >= 23) {
			try {
				Class<?> clazz = Class.forName("android.content.Context");
				Method method = clazz.getMethod("checkSelfPermission", String.class);
				int rest = (Integer) method.invoke(context, permission);
				if (rest == PackageManager.PERMISSION_GRANTED) {
					result = true;
				} else {
					result = false;
				}
			} catch (Exception e) {
				result = false;
			}
		} else {
			PackageManager pm = context.getPackageManager();
			if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Builds a JSON string with "mac" and "device_id". The id falls back in order from the
	 * telephony device id (read only when READ_PHONE_STATE is granted) to the MAC address, then to
	 * ANDROID_ID. Any exception, including neither the wlan0 nor the eth0 address file existing,
	 * makes the method return null.
	 */
	public static String getDeviceInfo(Context context) {
		try {
			org.json.JSONObject json = new org.json.JSONObject();
			android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String device_id = null;
			if (checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
				device_id = tm.getDeviceId();
			}
			String mac = null;
			// If wlan0 has no address file the eth0 one is tried; a missing eth0 file throws to
			// the outer catch.
			FileReader fstream = null;
			try {
				fstream = new FileReader("/sys/class/net/wlan0/address");
			} catch (FileNotFoundException e) {
				fstream = new FileReader("/sys/class/net/eth0/address");
			}
			BufferedReader in = null;
			try {
				in = new BufferedReader(fstream, 1024);
				mac = in.readLine();
			} catch (IOException e) {
			} finally {
				try {
					fstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			// org.json drops a key whose value is null, so a MAC that could not be read leaves no
			// "mac" entry.
			json.put("mac", mac);

			if (TextUtils.isEmpty(device_id)) {
				device_id = mac;
			}

			if (TextUtils.isEmpty(device_id)) {
				device_id = android.provider.Settings.Secure.getString(
						context.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
			}

			json.put("device_id", device_id);

			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
