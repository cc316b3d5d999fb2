/*
 * Links a view that receives the accumulated profit records and a refresh status code with a
 * presenter that loads one page by number.
 */
package com.dranevo.taxi.activity.zx.myProfit;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;
import com.dranevo.taxi.model.response.MyProfitInfoRespone;

import java.util.List;

public interface MyProfitContract {

	interface MyProfitView extends BaseView{
		void showMyProfitInfo(List<MyProfitInfoRespone> list);
		void showRefreshStatus(int status);
	}

	abstract class MyProfitBasePresenter extends BasePresenter {
		public abstract void getMyProfitInfo(int page);
	}
}
