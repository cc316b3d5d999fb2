/*
 * Declares the QR code screen's contract: the View receives the decoded code bitmap, and the
 * Presenter fetches, caches and saves it.
 */
package com.dranevo.taxi.fastbus.sweepcodeticket;

import android.graphics.Bitmap;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;

public interface SweepCodeTicketContract {

  interface View extends BaseView {

    void setCodeImage(Bitmap image);
  }

  abstract class Presenter extends BasePresenter {

    protected abstract void getCodeImage();

    /**
     * The type is fully qualified because the nested View interface hides android.view.View here.
     */
    protected abstract void saveCodeImage(android.view.View  view);

    protected abstract void getCacheData();
  }
}
