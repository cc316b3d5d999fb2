/*
 * Carries a driver's account balance figures on a BaseRequest built from an Android Context, with
 * the numeric amounts kept as doubles.
 */
package com.dranevo.api.sdk.model.driver.port;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class AccountLeftPortBuild extends BaseRequest {
    public AccountLeftPortBuild(Context mContex) {
        super(mContex);
    }
    /**
     * 余额
     */
    public double availBlanck;

    /**
     * 总余额
     */
    public double accBlanch;

    /**
     * 应急余额冻结
     */
    public double freezeBlanck;

    /**
     * 欠款
     */
    public double owedBlanch;

    /**
     * 应急余额状态
     */
    public int status;

    /**
     * Unlike the amounts above, this and waitBalance are strings, so callers must parse them
     * before doing arithmetic.
     */
    public String citicBalance;

    public String waitBalance;
    public String driverID;




}
