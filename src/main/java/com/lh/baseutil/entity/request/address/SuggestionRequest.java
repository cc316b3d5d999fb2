/*
 * Request body for address suggestions that extends BaseRequest with the typed keyword and the
 * district that bounds the search. The constructor sets both, and the setters may change them
 * later.
 */
package com.lh.baseutil.entity.request.address;

import com.lh.baseutil.entity.BaseRequest;

/**
 * Address suggestions for the typed keyword within a district.
 */
public class SuggestionRequest extends BaseRequest {
    private String keyword;
    private String district;

    public SuggestionRequest(String keyword, String district) {
        this.keyword = keyword;
        this.district = district;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
