/*
 * Gathers a licence's validity dates, first-receipt date, issue date, issuing body and image URLs
 * into a BaseRequest that offers setters only.
 */
package com.dranevo.taxi.model.request;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class NetDriverLicenseCertificationRequest extends BaseRequest {

    /**
     * Fields are package-private with no getters, so outside this package they can only be read
     * through reflection; all are strings, and no date format is enforced.
     */
    String card_end_date;
    String card_start_date;
    String first_receive_card_date;
    String image_thumbnail_url;
    /**
     * The full image URL and its thumbnail URL are set independently, and neither is derived from
     * the other.
     */
    String image_url;
    String issue_date;
    String issue_org;

    public NetDriverLicenseCertificationRequest(Context context) {
        super(context);
    }

    public void setCard_end_date(String card_end_date) {
        this.card_end_date = card_end_date;
    }

    public void setCard_start_date(String card_start_date) {
        this.card_start_date = card_start_date;
    }

    public void setFirst_receive_card_date(String first_receive_card_date) {
        this.first_receive_card_date = first_receive_card_date;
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
