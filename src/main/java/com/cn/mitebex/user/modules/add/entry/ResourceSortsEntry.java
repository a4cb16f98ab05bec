/*
 * Response carrying two id and name lists, customerTypes and infosources, each with its own nested
 * bean. The two nested classes have the same shape but are distinct types, so code written for one
 * cannot take the other.
 */
package com.cn.mitebex.user.modules.add.entry;

import com.cn.mitebex.user.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

public class ResourceSortsEntry extends BaseResponse {
    /**
     * Both lists stay null until their setters run.
     */
    private List<CustomerTypesBean> customerTypes;
    private List<ResourceSortsEntry.InfosourcesBean> infosources;

    public List<CustomerTypesBean> getCustomerTypes() {
        return customerTypes;
    }

    public List<ResourceSortsEntry.InfosourcesBean> getInfosources() {
        return infosources;
    }

    public void setCustomerTypes(List<CustomerTypesBean> customerTypes) {
        this.customerTypes = customerTypes;
    }

    public void setInfosources(List<ResourceSortsEntry.InfosourcesBean> infosources) {
        this.infosources = infosources;
    }

    /**
     * Holds an id and a display name with plain accessors.
     */
    public static class InfosourcesBean implements Serializable {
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
     * Same fields as InfosourcesBean but a separate type.
     */
    public static class CustomerTypesBean implements Serializable {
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
