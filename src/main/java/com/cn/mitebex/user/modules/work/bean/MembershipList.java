/*
 * Holds a list of membership cards. Each card has id, name, card type, days, times, status,
 * remaining amount, expiry date and validity, all private behind getters and setters.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class MembershipList extends BaseResponse {
    private List<MembershipList.DatasBean> datas;

    public List<MembershipList.DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<MembershipList.DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Field for field the same as MembershipCourse.MembershipBean; a change to one layout does not
     * carry over to the other.
     */
    public static class DatasBean implements Serializable {
        /**
         * The ints read 0 when unset, so a card with no cardType looks the same as one whose type
         * is 0.
         */
        private int cardType;
        private int days;
        /**
         * expiryDate and validity are separate strings, and nothing here keeps them consistent
         * with each other.
         */
        private String expiryDate;
        private String id;
        private String membershipName;
        private int status;
        /**
         * A double, so exact equality checks on computed amounts can miss by a tiny fraction.
         */
        private double surplusAmount;
        private int times;
        private String validity;

        public int getCardType() {
            // The accessors do no checking or copying; each setter simply overwrites the stored
            // value.
            return cardType;
        }

        public int getDays() {
            return days;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getId() {
            return id;
        }

        public String getMembershipName() {
            return membershipName;
        }

        public int getStatus() {
            return status;
        }

        public double getSurplusAmount() {
            return surplusAmount;
        }

        public int getTimes() {
            return times;
        }

        public String getValidity() {
            return validity;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMembershipName(String membershipName) {
            this.membershipName = membershipName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSurplusAmount(double surplusAmount) {
            this.surplusAmount = surplusAmount;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }
    }
}
