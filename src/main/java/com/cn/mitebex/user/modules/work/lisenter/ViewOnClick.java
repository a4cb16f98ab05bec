/*
 * Click callback that receives the clicked item together with its list position.
 */
package com.cn.mitebex.user.modules.work.lisenter;

public interface ViewOnClick<T> {
   void onMoreClick(T t, int position);
}
