/*
 * Response holder that adds two lists of id/name pairs and one member record to BaseResponse.
 * IdtypesBean and MembertypesBean have the same shape: a private id and name, each with a getter
 * and setter. MemberInfoBean mixes public fields (birthday, idCode, idType, memberType, remark)
 * with private fields reached only through accessors. Nothing in this code links the member record
 * to either list; matching idType or memberType against an entry id is left to the code that reads
 * this response.
 */
package com.cn.mitebex.user.modules.work.bean;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class SignContractEntry extends BaseResponse {
    /**
     * All three fields stay null until their setters run, and each getter returns the stored
     * reference directly.
     */
    private List<IdtypesBean> idtypes;
    private MemberInfoBean memberInfo;
    private List<MembertypesBean> membertypes;

    public List<IdtypesBean> getIdtypes() {
        return idtypes;
    }

    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    public List<MembertypesBean> getMembertypes() {
        return membertypes;
    }

    public void setIdtypes(List<IdtypesBean> idtypes) {
        this.idtypes = idtypes;
    }

    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setMembertypes(List<MembertypesBean> membertypes) {
        this.membertypes = membertypes;
    }

    /**
     * One id/name option in the idtypes list, identical in shape to MembertypesBean.
     */
    public static class IdtypesBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * idType and memberType are plain strings, not IdtypesBean or MembertypesBean objects. The
     * public fields are accessed directly and the private ones only through the getters and
     * setters.
     */
    public static class MemberInfoBean implements Serializable {
        public String birthday;
        public String idCode;
        public String idType;
        public String memberType;
        public String remark;
        private String id;
        private String infosource;
        private String mobile;
        private String name;
        private String sex;

        public String getId() {
            return id;
        }

        public String getInfosource() {
            return infosource;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInfosource(String infosource) {
            this.infosource = infosource;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }

    /**
     * One id/name option in the membertypes list.
     */
    public static class MembertypesBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
