/*
 * Response type whose nested DatasBean holds one price option with a selection flag; the outer
 * class adds no fields of its own.
 */
package com.cn.mitebex.user.modules.add.entry;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;

public class CoursePriceList extends BaseResponse {


    public static class DatasBean implements Serializable {
        public boolean isSelect;
        public double price;
        public String salesStores;
    }
}
