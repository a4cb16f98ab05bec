/*
 * Holds a member's profile and one course booking's details in public fields, with no logic
 * besides toString. Each nested holder prints every one of its fields: ints appear bare and
 * strings inside single quotes, so a null string shows as 'null'.
 */
package com.cn.mitebex.user.modules.schedule.entry;

import com.cn.mitebex.user.base.BaseResponse;

public class ModifyReseverDetailsBean extends BaseResponse {

    /**
     * Either field stays null if nothing sets it, and toString then prints null for it.
     */
    public MemberBean member;
    public DatasBean datas;

    @Override
    public String toString() {
        return "ModifyReseverDetailsBean{" +
                "datas=" + datas +
                ", member=" + member +
                '}';
    }

    /**
     * Member profile values, all kept as strings, including the id.
     */
    public static class MemberBean {
        public String sex;
        public String member;
        public String name;
        public String memberStatus;
        public String id;
        public String Mobile;
        public String headPhoto;

        @Override
        public String toString() {
            return "MemberBean{" +
                    "sex='" + sex + '\'' +
                    ", member='" + member + '\'' +
                    ", name='" + name + '\'' +
                    ", memberStatus='" + memberStatus + '\'' +
                    ", id='" + id + '\'' +
                    ", Mobile='" + Mobile + '\'' +
                    ", headPhoto='" + headPhoto + '\'' +
                    '}';
        }
    }
    /**
     * Booking details. maxOrderNum, orderNum, classNum and status are ints, so they default to 0
     * when unset, while price, id and classTime stay strings.
     */
    public static class DatasBean {
        public String classStore;
        public String courseName;
        public String courseImage;
        public String ExpendcourseType;
        public String price;
        public int maxOrderNum;
        public int orderNum;
        public String id;
        public int classNum;
        public String priceId;
        public String classTime;
        public int status;

        @Override
        public String toString() {
            // Prints all twelve fields in the order they are declared.
            return "DataTypes{" +
                    "classStore='" + classStore + '\'' +
                    ", courseName='" + courseName + '\'' +
                    ", courseImage='" + courseImage + '\'' +
                    ", ExpendcourseType='" + ExpendcourseType + '\'' +
                    ", price='" + price + '\'' +
                    ", maxOrderNum=" + maxOrderNum +
                    ", orderNum=" + orderNum +
                    ", id='" + id + '\'' +
                    ", classNum=" + classNum +
                    ", priceId='" + priceId + '\'' +
                    ", classTime='" + classTime + '\'' +
                    ", status=" + status +
                    '}';
        }
    }
}
