/*
 * Callback contract that hands a single item bean of type T to the implementer.
 */
package com.cn.mitebex.user.modules.work.lisenter;

public interface ItemDataCallback<T> {
    void getItemDataBean(T treeBean);
}
