/*
 * Stand-in for the XXPermissions result callback (pre-10 API).
 * hasPermission: granted ones (isAll when every asked one is granted);
 * noPermission: denied ones (never: the user chose not to be asked again).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean isAll);

    void noPermission(List<String> denied, boolean never);
}
