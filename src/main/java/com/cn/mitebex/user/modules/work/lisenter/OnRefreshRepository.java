/*
 * Listener contract notified with a flag indicating whether data should be requested.
 */
package com.cn.mitebex.user.modules.work.lisenter;

public interface OnRefreshRepository {
   void onRefreshData(boolean requestData);
}
