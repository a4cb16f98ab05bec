/*
 * Holds one transaction's detail in four independent parts: member info, a list of cashier flow
 * entries, a voucher with its salers, and a list of purchased courses. Nothing links the parts to
 * each other, and each field stays null until something assigns it, so callers should check every
 * part before use. Each nested type has its own toString that prints its fields, so logging the
 * parts shows their full contents.
 */
package com.cn.mitebex.user.modules.datacharts.bean;

import com.cn.mitebex.user.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class FindTransactionFlowList extends BaseResponse {
    //会员信息
    public MemberInfo memberinfo;
    //流水信息
    public List<Flowinfo> flowinfo;
    //凭证信息
    public VoucherInfo voucherinfo;
    //课程信息
    public List<DatasBean> courses;

    public static class MemberInfo {
        @Override
        public String toString() {
            return "MemberInfo{" +
                    "memberName='" + memberName + '\'' +
                    ", headPic='" + headPic + '\'' +
                    ", memberStatus='" + memberStatus + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", sex='" + sex + '\'' +
                    '}';
        }

        //会员姓名
        public String memberName;
        //会员头像
        public String headPic;
        //会员状态
        public String memberStatus;
        //手机号
        public String mobile;
        //性别
        public String sex;
    }

    /**
     * One cashier record. amount is a String, so a total over flowinfo requires parsing each entry
     * first.
     */
    public static class Flowinfo {
        @Override
        public String toString() {
            return "Flowinfo{" +
                    "time='" + time + '\'' +
                    ", amount='" + amount + '\'' +
                    ", recType='" + recType + '\'' +
                    ", cashiername='" + cashiername + '\'' +
                    '}';
        }

        //收银时间
        public String time;
        //金额
        public String amount;
        //收银方式
        public String recType;
        //收银员
        public String cashiername;
    }

    /**
     * Groups the voucher's own fields with the list of salers who share in it.
     */
    public static class VoucherInfo {

        @Override
        public String toString() {
            return "VoucherInfo{" +
                    "time='" + time + '\'' +
                    ", voucherid='" + voucherid + '\'' +
                    ", voucherType='" + voucherType + '\'' +
                    ", cashiername='" + cashiername + '\'' +
                    ", salerinfo=" + salerinfo +
                    '}';
        }

        //下单时间
        public String time;
        //凭证id
        public String voucherid;
        //凭证类型
        public String voucherType;
        //收银员
        public String cashiername;


        /**
         * Declared as ArrayList rather than List, so any assignment must supply an ArrayList.
         * toString prints it through the list's own toString, which calls Salerinfo.toString for
         * each element.
         */
        public ArrayList<Salerinfo> salerinfo;

        /**
         * One saler and that saler's pernum. pernum is the only float in these types, so it prints
         * without quotes.
         */
        public static class Salerinfo {
            @Override
            public String toString() {
                return "Salerinfo{" +
                        "saler='" + saler + '\'' +
                        ", pernum=" + pernum +
                        '}';
            }

            //销售员
            public String saler;
            //分成比例
            public float pernum;
        }

    }

    /**
     * Course counts are ints and print without quotes, unlike the String fields around them.
     */
    public static class DatasBean {
        @Override
        public String toString() {
            return "DataTypes{" +
                    "courseName='" + courseName + '\'' +
                    ", buyNum=" + buyNum +
                    ", givingNum=" + givingNum +
                    ", courseType='" + courseType + '\'' +
                    '}';
        }

        //课程名称
        public String courseName;
        //购买数量
        public int buyNum;
        //赠送数量
        public int givingNum;
        //课程类型
        public String courseType;

    }

}
