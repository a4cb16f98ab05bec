/*
 * Stand-in for the JPush SDK's JPushInterface (a push service, not rebuilt here).
 * cleanTags has no server to talk to and does nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void cleanTags(Context context, int sequence) {
    }
}
