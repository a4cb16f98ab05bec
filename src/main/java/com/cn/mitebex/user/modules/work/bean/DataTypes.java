/*
 * Plain name and id pair with an isSelect flag that starts false and is not set by anything in
 * this class; toString prints all three.
 */
package com.cn.mitebex.user.modules.work.bean;

public class DataTypes {

    public String name;
    public String id;
    public boolean isSelect;

    @Override
    public String toString() {
        return "DataTypes{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
