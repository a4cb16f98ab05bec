/*
 * Gathers the data for one member: a MemberInfoBean with profile, advisor, source, membership and
 * store fields, a list of InviteRecord entries and a list of ContactRecord entries. inviteRecord
 * and memberInfo are public fields, and memberInfo also has a getter, while contactRecord is
 * private behind its accessors. The nested records are serializable, so each can be passed on by
 * itself.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class MemberDetail extends BaseResponse {
    /**
     * Public with no accessor, so callers read and assign it directly.
     */
    public List<MemberDetail.InviteRecord> inviteRecord;
    public MemberDetail.MemberInfoBean memberInfo;
    /**
     * Null until setContactRecord runs, so code iterating it needs a null check.
     */
    private List<MemberDetail.ContactRecord> contactRecord;

    public List<MemberDetail.ContactRecord> getContactRecord() {
        return contactRecord;
    }

    public MemberDetail.MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public void setContactRecord(List<MemberDetail.ContactRecord> contactRecord) {
        this.contactRecord = contactRecord;
    }

    /**
     * Only strings here, delstatus and status included.
     */
    public static class InviteRecord implements Serializable {
        public String delstatus;
        public String id;
        public String invitedate;
        public String name;
        public String status;
    }

    /**
     * Same fields as MemberContractList.DatasBean, but a distinct type.
     */
    public static class ContactRecord implements Serializable {
        public String contactContent;
        public String contactPerson;
        public String contactTime;
        public String result;
        private String nextContractTime;

        public String getNextContractTime() {
            return nextContractTime;
        }

        public void setNextContractTime(String nextContractTime) {
            this.nextContractTime = nextContractTime;
        }
    }

    /**
     * Most fields are public and also have getters that return the same value; memberType,
     * membershiptype and validity can be reached only through accessors.
     */
    public static class MemberInfoBean implements Serializable {
        public String advisor;
        public String advisorId;
        public String birthday;
        public String cardid;
        public String customerType;
        /**
         * customerType and infosource each sit beside a matching id field, so both the text and
         * its id are available.
         */
        public String customerTypeid;
        public String headPhoto;
        public String id;
        public String infosource;
        public String infosourceid;
        /**
         * A boxed Boolean, so it can be null; unboxing it to a boolean while it is null throws
         * NullPointerException.
         */
        public Boolean isTellIn;
        public String joinTime;
        public String memberId;
        public String membershipstatus;
        public String mobile;
        public String name;
        public String promotion;
        public String remark;
        public String sex;
        public String status;
        public String storeName;
        public String weixin;
        private String memberType;
        private String membershiptype;
        private String validity;

        public String getBirthday() {
            return birthday;
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getId() {
            return id;
        }

        public String getInfosource() {
            return infosource;
        }

        public String getMemberType() {
            return memberType;
        }

        public String getMembershiptype() {
            return membershiptype;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getSex() {
            return sex;
        }

        public String getStatus() {
            return status;
        }

        public String getValidity() {
            return validity;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public void setMembershiptype(String membershiptype) {
            this.membershiptype = membershiptype;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }
    }
}
