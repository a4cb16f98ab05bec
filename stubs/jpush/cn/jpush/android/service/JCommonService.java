/*
 * Stand-in for the JPush SDK's JCommonService (a push service, not rebuilt here).
 * A plain Service that binds to nothing; the push broadcasts are what the host sends.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
