package com.dranevo.taxi.model.datareport;

import java.io.Serializable;

public class EnergyType implements Serializable, Cloneable {
    private int type;// 类型
    private String name;
    private String hintText;// 光标提示文字
    private int flag;
    private boolean isSelect;

    public int getFlag() {
        return flag;
    }

    public String getHintText() {
        return hintText;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Shallow copy; the fields are primitives and a String, so the copy is independent. The class
     * implements Cloneable, so the catch branch, which would return this same object, is not
     * taken.
     */
    @Override
    public EnergyType clone() {
        try {
            // 直接调用object对象的clone()方法
            return (EnergyType) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return this;
    }
}
