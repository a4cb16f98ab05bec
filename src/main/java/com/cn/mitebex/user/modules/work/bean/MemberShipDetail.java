/*
 * Response whose datas object describes one membership card: validity counts, money amounts,
 * dates, store and sales fields. Parsing fills the public fields, and most of them also have plain
 * getters and setters. toString is not overridden, so printing an instance shows only the class
 * name and hash.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;

/**
 * 会籍卡详情
 */
public class MemberShipDetail extends BaseResponse {

    /**
     * Stays null when the response lacks datas, so getDatas() followed by any getter then throws
     * NullPointerException.
     */
    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * int and double fields default to 0 and 0.0 when keys are absent, so a zero cannot be
         * told apart from a missing value.
         */
        public int days;
        public String buyTime;
        public String salesperson;
        public int times;
        public String voucherName;
        /**
         * Money amounts are doubles, so sums carry binary rounding; for example 0.1 + 0.2 gives
         * 0.30000000000000004, so round before display or comparison.
         */
        public double expense;
        public double par;
        public double received;
        public String id;
        /**
         * timeLimit and remark have no getters or setters and are reached only as public fields.
         */
        public String timeLimit;
        public double surplusAmount;
        /**
         * validity, days and times are separate ints; this class derives none of them from the
         * others or from the dates.
         */
        public int validity;
        public String membershipName;
        public int cardType;
        public String startDate;
        public int status;
        /**
         * startDate and endDate are kept as the received strings; nothing here parses or orders
         * them.
         */
        public String endDate;
        public String storeName;
        public String cardTypeId;
        public String visibleStore;
        public String membershiptypeid;
        public String remark;

        /**
         * Accessors return and assign the fields as they stand, with no rounding or checks.
         */
        public double getPar() {
            return par;
        }

        public void setPar(double par) {
            this.par = par;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public String getBuyTime() {
            return buyTime;
        }

        public void setBuyTime(String buyTime) {
            this.buyTime = buyTime;
        }

        public double getReceived() {
            return received;
        }

        public void setReceived(double received) {
            this.received = received;
        }

        public String getMembershiptypeid() {
            return membershiptypeid;
        }

        public void setMembershiptypeid(String membershiptypeid) {
            this.membershiptypeid = membershiptypeid;
        }

        public double getExpense() {
            return expense;
        }

        public void setExpense(double expense) {
            this.expense = expense;
        }

        public String getMembershipName() {
            return membershipName;
        }

        public void setMembershipName(String membershipName) {
            this.membershipName = membershipName;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public String getVoucherName() {
            return voucherName;
        }

        public void setVoucherName(String voucherName) {
            this.voucherName = voucherName;
        }

        public String getSalesperson() {
            return salesperson;
        }

        public void setSalesperson(String salesperson) {
            this.salesperson = salesperson;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getValidity() {
            return validity;
        }

        public void setValidity(int validity) {
            this.validity = validity;
        }

        public double getSurplusAmount() {
            return surplusAmount;
        }

        public void setSurplusAmount(double surplusAmount) {
            this.surplusAmount = surplusAmount;
        }

        public String getCardTypeId() {
            return cardTypeId;
        }

        public void setCardTypeId(String cardTypeId) {
            this.cardTypeId = cardTypeId;
        }

        public String getVisibleStore() {
            return visibleStore;
        }

        public void setVisibleStore(String visibleStore) {
            this.visibleStore = visibleStore;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
