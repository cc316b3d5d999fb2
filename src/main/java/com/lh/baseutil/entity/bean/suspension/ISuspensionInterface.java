/*
 * Lets an object report whether its suspension is shown and which tag identifies it.
 */
package com.lh.baseutil.entity.bean.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
