/*
 * Plain holder for four strings (description, name, stauos and addtime); its toString prints
 * description last, although it is declared first.
 */
package com.cn.mitebex.user.modules.add.entry;

public class AddItemBeanTwo {
    /**
     * 说明
     */
    public String description;
    public String name;
    public String stauos;
    public String addtime;

    @Override
    public String toString() {
        return "AddItemBeanTwo{" +
                "name='" + name + '\'' +
                ", stauos='" + stauos + '\'' +
                ", addtime='" + addtime + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
