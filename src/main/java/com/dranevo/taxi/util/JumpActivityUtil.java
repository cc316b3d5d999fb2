/*
 * Opens the two epidemic-prevention screens, passing the PrevalenceInfoRespone as a serializable
 * extra under the key "data". The one-argument overload delegates to the three-argument overload
 * with the personal-centre flag false. A null context makes every method return without doing
 * anything.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dranevo.api.sdk.model.driver.returns.PrevalenceInfoRespone;
import com.dranevo.taxi.epidemic_prevention.AbnormalHanderActivity;
import com.dranevo.taxi.epidemic_prevention.EpidemicPreventionActivity;

public class JumpActivityUtil {

    /**
     * 跳转到异常处理
     */
    public static void jumpAbnormalHander(Context mContext, PrevalenceInfoRespone respone) {


        // A null context is ignored silently, so the caller gets no sign that no screen was
        // opened.
        if (mContext != null) {

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", respone);
            mContext.startActivity(new Intent(mContext, AbnormalHanderActivity.class)
                    .putExtras(bundle));


        }
    }

    /**
     * 跳转到疫情防控
     */
    public static void jumpEpidemicPrevention(Context mContext, PrevalenceInfoRespone respone) {


        // Callers that don't come from the personal centre get isPersonCenterEnter false by
        // default.
        jumpEpidemicPrevention(mContext, respone, false);

    }

    /**
     * @param isPersonEnter 是否是个人中心跳转
     */
    public static void jumpEpidemicPrevention(Context mContext, PrevalenceInfoRespone respone, boolean isPersonEnter) {


        if (mContext != null) {

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", respone);
            // The extra key is isPersonCenterEnter, not the parameter name, so any code that reads
            // this flag must use that key.
            bundle.putBoolean("isPersonCenterEnter", isPersonEnter);
            mContext.startActivity(new Intent(mContext, EpidemicPreventionActivity.class)
                    .putExtras(bundle));


        }
    }
}
