/*
 * Holds a store id and name plus a list of store entries, each with a selection flag, and supports
 * copying. clone builds a new object field by field instead of calling Object.clone. It copies
 * each entry through DatasBean.clone, so changes to the copy's list or its entries do not reach
 * the original.
 */
package com.cn.mitebex.user.modules.datacharts.bean;

import android.annotation.SuppressLint;

import com.cn.mitebex.user.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences Android lint's ParcelCreator check for this class.
 */
@SuppressLint("ParcelCreator")
public class FindVisibleStore extends BaseResponse implements Cloneable {
    public String storeId;
    public String storeName;


    /**
     * null until setDatas is called. clone() gives the copy an empty list when it is null.
     */
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Copies code, msg and title through the inherited accessors, and storeId and storeName
     * directly. Any field not set here keeps its default on the copy. No
     * CloneNotSupportedException can occur because Object.clone is never called.
     */
    @Override
    public FindVisibleStore clone() {
        final FindVisibleStore store = new FindVisibleStore();
        store.setCode(getCode());
        store.setMsg(getMsg());
        store.setTitle(getTitle());
        List<DatasBean> list = new ArrayList<>();
        if (getDatas() != null) {
            // Each entry gets its own copy, so toggling isSelect or renaming an entry in one list
            // leaves the other list unchanged.
            for (DatasBean datasBean : getDatas()) {
                DatasBean clone = datasBean.clone();
                list.add(clone);
            }
        }
        store.setDatas(list);
        store.storeId = storeId;
        store.storeName = storeName;
        return store;
    }

    @Override
    public String toString() {
        // total comes from the parent class and appears here even though clone does not set it.
        return "FindVisibleStore{" +
                "storeId='" + storeId + '\'' +
                ", storeName='" + storeName + '\'' +
                ", total=" + total +
                ", datas=" + datas +
                '}';
    }

    public static class DatasBean implements Cloneable {

        /**
         * clone does not carry this flag, so every copied entry starts with isSelect false.
         */
        public boolean isSelect;

        public String id;
        public String storeName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        @Override
        public String toString() {
            return "DataTypes{" +
                    "id='" + id + '\'' +
                    ", storeName='" + storeName + '\'' +
                    '}';
        }

        /**
         * Protected, yet the enclosing class's clone can still call it. It copies only id and
         * storeName, through their accessors.
         */
        @Override
        protected DatasBean clone() {
            final DatasBean clone = new DatasBean();
            clone.setId(this.getId());
            clone.setStoreName(this.getStoreName());
            return clone;
        }
    }
}
