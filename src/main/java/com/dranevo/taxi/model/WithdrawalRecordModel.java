/*
 * Extends BaseModel with six string fields for a withdrawal record: time, day, money, status, card
 * and cardNum. Each has plain accessors with no checks.
 */
package com.dranevo.taxi.model;

public class WithdrawalRecordModel extends BaseModel {

    private String time;
    private String day;
    private String money;
    private String status;
    private String card;
    private String cardNum;


    public String getCard() {
        return card;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getDay() {
        return day;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Overrides the inherited getter to read this class's own private time field, so whatever the
     * parent's version would return is hidden.
     */
    @Override
    public String getTime() {
        return time;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Pairs with the getTime override by writing the same private field, so a value set here is
     * the one getTime returns.
     */
    @Override
    public void setTime(String time) {
        this.time = time;
    }
}
