/*
 * Carries a certificate's number, issuing body, issue date, card validity start and end dates, and
 * the URLs of its full image and thumbnail, on top of a Context-built BaseRequest. Every field is
 * a string with a setter and no getter, so dates go out exactly as the caller formats them, and
 * any field never set stays null.
 */
package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class UploadTransportBean extends BaseRequest {

    private String certificate_no;
    private String issue_org;
    private String issue_date;
    private String card_start_date;
    private String card_end_date;
    private String image_url;
    private String image_thumbnail_url;

    public UploadTransportBean(Context context) {
        super(context);
    }

    public void setCard_end_date(String card_end_date) {
        this.card_end_date = card_end_date;
    }

    public void setCard_start_date(String card_start_date) {
        this.card_start_date = card_start_date;
    }

    public void setCertificate_no(String certificate_no) {
        this.certificate_no = certificate_no;
    }

    public void setImage_thumbnail_url(String image_thumbnail_url) {
        this.image_thumbnail_url = image_thumbnail_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public void setIssue_org(String issue_org) {
        this.issue_org = issue_org;
    }
}
