/*
 * Response that extends BaseResponse and pairs a Member with an Advisor, each a nested class of
 * public string fields. toString nests the two inner toString results and prints "null" for either
 * part that is unset. Advisor carries id, name, workId, headUrl and sex, the same field names the
 * adviser row adapters read from promotion entries.
 */
package com.cn.mitebex.user.modules.add.entry;

import com.cn.mitebex.user.base.BaseResponse;

public class CustomerSaveBean extends BaseResponse{

    public Member member;
    public Advisor advisor;

    @Override
    public String toString() {
        return "CustomerSaveBean{" +
                "member=" + member +
                ", advisor=" + advisor +
                '}';
    }

    public static class Member{

        public String id;
        public String name;
        public String sex;
        public String headPhoto;
        public String mobile;
        /**
         * Named with capitals, so code reading these must use Status and Promotion, not the
         * lowercase status and promotion seen on other entries.
         */
        public String Status;
        public String Promotion;
        /**
         * A string value kept apart from advisorId below, and unrelated to the outer advisor
         * object.
         */
        public String advisor;
        public String advisorId;
        public String storeId;

        @Override
        public String toString() {
            return "Member{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", sex='" + sex + '\'' +
                    ", headPhoto='" + headPhoto + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", Status='" + Status + '\'' +
                    ", Promotion='" + Promotion + '\'' +
                    ", advisor='" + advisor + '\'' +
                    ", advisorId='" + advisorId + '\'' +
                    ", storeId='" + storeId + '\'' +
                    '}';
        }
    }

    public static class Advisor{

        public String id;
        public String name;
        public String workId;
        public String headUrl;
        public String sex;

        @Override
        public String toString() {
            return "Advisor{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", workId='" + workId + '\'' +
                    ", headUrl='" + headUrl + '\'' +
                    ", sex='" + sex + '\'' +
                    '}';
        }
    }


}
