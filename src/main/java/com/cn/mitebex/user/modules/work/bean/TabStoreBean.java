/*
 * Plain holder pairing a type string with a store id, both public and null until assigned.
 */
package com.cn.mitebex.user.modules.work.bean;

public
class TabStoreBean {
    public String type;
    public String mStoreId;
}
