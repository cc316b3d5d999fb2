/*
 * Token refresh body carrying only scopes, preset to "ride,hitch,bbx" and replaceable through
 * setScopes.
 */
package com.lh.baseutil.entity.request.login;

public class RefreshRequest {
    private String scopes = "ride,hitch,bbx";

    public String getScopes() {
        return scopes;
    }

    public void setScopes(String scopes) {
        this.scopes = scopes;
    }
}
