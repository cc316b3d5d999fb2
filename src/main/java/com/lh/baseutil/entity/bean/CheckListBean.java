package com.lh.baseutil.entity.bean;

/**
 * A choice of a check list (sort order or order filter): the shown name and the value sent.
 */
public class CheckListBean {
    private String name;
    private int flag;

    public CheckListBean() {
    }

    public CheckListBean(String name, int flag) {
        this.name = name;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
