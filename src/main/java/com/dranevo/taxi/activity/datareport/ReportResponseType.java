/*
 * TypeToken subclass whose type is the raw BaseResponse, used to parse the inner reply to a
 * submit; it keeps a reference to the observer that creates it.
 */
package com.dranevo.taxi.activity.datareport;

import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.google.gson.reflect.TypeToken;

class ReportResponseType extends TypeToken<BaseResponse>{

    final ReportSubmitObserver observer;

    ReportResponseType(ReportSubmitObserver observer){
        this.observer = observer;
    }
}
