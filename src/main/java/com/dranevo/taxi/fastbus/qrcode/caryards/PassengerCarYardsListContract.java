package com.dranevo.taxi.fastbus.qrcode.caryards;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;
import com.dranevo.taxi.fastbus.entity.response.PassengerBean;

import java.util.List;

public interface PassengerCarYardsListContract {

    interface View extends BaseView{

        void setCarYardList(List<PassengerBean> carYards);

        void passCheckTicketSuccess(PassengerBean passengerBean);
    }

    abstract class Presenter extends BasePresenter{

        /**
         * These are declared package-private, so implementations must live in this package.
         */
        abstract void loadCarYardList();

        /**
         * The passenger travels with the request so the view can remove exactly that passenger's
         * row on success, wherever it stands by then.
         */
        abstract void checkTicket(PassengerBean passengerBean);
    }
}
