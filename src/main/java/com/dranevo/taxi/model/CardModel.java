/*
 * Extends BaseModel with public bank name, bank code and int mIcon fields.
 */
package com.dranevo.taxi.model;

public class  CardModel extends BaseModel{
    public String bankName;
    public String bankCode;
    public int mIcon;
}
