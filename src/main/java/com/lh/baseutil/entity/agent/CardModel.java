/*
 * Pairs an int icon value with a bank name and bank code.
 */
package com.lh.baseutil.entity.agent;

/**
 * 绑定千薯的model
 */

public class CardModel {
    public int mIcon;
    public String bankName;
    public String bankCode;
}
