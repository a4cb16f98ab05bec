/*
 * Response payload carrying a list of people, each with an id, name, workId, head image URL and
 * sex, extending BaseResponse for the shared response fields.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;

import java.util.ArrayList;

public class AllocAdvisorBean extends BaseResponse {
    public ArrayList<Datas> datas;

    @Override
    public String toString() {
        // ArrayList.toString calls Datas.toString on each element, so the whole list prints as one
        // string; a null list prints as null.
        return "AllocAdvisorBean{" +
                "datas=" + datas +
                '}';
    }

    public static class Datas{
        public String id;
        public String name;
        public String workId;
        public String headUrl;
        public String sex;

        @Override
        public String toString() {
            return "Datas{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", workId='" + workId + '\'' +
                    ", headUrl='" + headUrl + '\'' +
                    ", sex='" + sex + '\'' +
                    '}';
        }
    }
}
