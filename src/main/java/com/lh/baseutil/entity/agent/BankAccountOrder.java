/*
 * Holds a count and a list of BankOrder entries from one account detail reply.
 */
package com.lh.baseutil.entity.agent;

import java.util.List;

/**
 * 返回的账户明细
 */

public class BankAccountOrder {

    public int count;

    public List<BankOrder> data;

}
