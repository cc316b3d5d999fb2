/*
 * Holds a login result: uid, token, phone, a UserExtraBean extra, two int mode values and two
 * HitchBean relations. The token field is exposed as getAccess_token and setAccess_token rather
 * than under its own name. The getters treat null differently: getExtra creates and stores a
 * UserExtraBean on first use, getRelation_bbx returns a fresh HitchBean that it does not store,
 * and getRelation_hitch can return null.
 */
package com.lh.baseutil.entity.respone.login;

public class LoginBean {
    private String uid;
    private String token;
    private String phone;
    private UserExtraBean extra;
    /**
     * The default of -1 differs from Java's int default of 0, so an unset value can be told apart
     * from a stored 0.
     */
    private int mode = -1;
    private int mode_switch = -1;
    private HitchBean relation_bbx;
    private HitchBean relation_hitch;

    public LoginBean() {
    }

    public String getAccess_token() {
        return token;
    }

    public UserExtraBean getExtra() {
        if (extra == null) {
            extra = new UserExtraBean();
        }
        return extra;
    }

    public int getMode() {
        return mode;
    }

    public int getMode_switch() {
        return mode_switch;
    }

    public String getPhone() {
        return phone;
    }

    public HitchBean getRelation_bbx() {
        // The fallback instance is not stored. Each call while the field is null returns a new
        // object, and anything set on that object is lost.
        return relation_bbx == null ? new HitchBean() : relation_bbx;
    }

    public HitchBean getRelation_hitch() {
        return relation_hitch;
    }

    public String getUid() {
        return uid;
    }

    public void setAccess_token(String token) {
        this.token = token;
    }

    public void setExtra(UserExtraBean extra) {
        this.extra = extra;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setMode_switch(int mode_switch) {
        this.mode_switch = mode_switch;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRelation_bbx(HitchBean relation_bbx) {
        this.relation_bbx = relation_bbx;
    }

    public void setRelation_hitch(HitchBean relation_hitch) {
        this.relation_hitch = relation_hitch;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Leaves phone and both relations null and both mode values at -1.
     */
    public LoginBean(String uid, String token, UserExtraBean userExtra) {
        this.uid = uid;
        this.token = token;
        this.extra = userExtra;
    }
}
