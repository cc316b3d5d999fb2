/*
 * Holds a status and a list of BankCode entries, each a non-static inner class pairing a bank code
 * with a name.
 */
package com.lh.baseutil.entity.agent;

import java.util.List;

public class BankListBuild {
    public List<BankCode> data;

    /**
     * 状态码 1：成功  0：失败
     */
    public int status;

    public class BankCode {
        public String bankCode;
        public String bankName;
    }
}
