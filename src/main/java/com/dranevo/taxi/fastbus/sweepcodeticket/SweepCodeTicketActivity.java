/*
 * Shows the driver's QR code for ticket scanning and lets the driver save it as an image or open
 * the order history. On creation the presenter first tries its cache and falls back to the
 * network, and it delivers the bitmap through setCodeImage. A second layout is inflated off screen
 * and is never attached, and it receives the same bitmap, so saving renders that layout and not
 * the visible screen. The loading helper shows progress and errors, and its reload callback starts
 * a fresh network fetch.
 */
package com.dranevo.taxi.fastbus.sweepcodeticket;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.sweepcodeticket.order.HistoryOrderActivity;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;

public class SweepCodeTicketActivity extends BaseAppCompatActivity implements
    SweepCodeTicketContract.View {

  @BindView(R.id.iv_qr_code)
  ImageView ivQrCode;
  @BindView(R.id.tv_save_qr_code)
  TextView tvSaveQrCode;
  @BindView(R.id.tv_code_order)
  TextView tvCodeOrder;

  View saveCodeView;
  ImageView saveCodeImageView;
  SweepCodeTicketPresenter presenter;
  private NetworkLoadingUtils loadingUtils;

  @Override
  protected BasePresenter getmPresenter() {
    return presenter;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // Passes this activity both as the Context and as the View that the presenter reports to.
    presenter = new SweepCodeTicketPresenter(this, this);
  }

  @Override
  protected void initView() {
    setTopTitle(getString(R.string.tv_driver_qr_code_title));
    loadingUtils = new NetworkLoadingUtils(this);
    // The parent is null, so this layout stays detached and serves only as the source that
    // saveCodeImage renders.
    saveCodeView = LayoutInflater.from(this).inflate(R.layout.activity_save_code, null);
    saveCodeImageView = (ImageView) saveCodeView.findViewById(R.id.iv_save_qr_code);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // The layout is set and bound before super.onCreate, so the bound views exist when the base
    // class runs.
    setContentView(R.layout.activity_sweep_code_ticket);
    ButterKnife.bind(this);
    super.onCreate(savedInstanceState);
    // presenter and loadingUtils are assigned only in initData and initView, so both of those must
    // have run before these calls.
    presenter.getCacheData();
    loadingUtils.setReloadCallback(new NetworkLoadingUtils.ReloadCallback() {
      @Override
      public void reload() {
        // A reload always goes to the network and skips the cache check that getCacheData does.
        presenter.getCodeImage();
      }
    });
  }

  @Override
  public void showNetworkErr(boolean isNetWorkErr) {
    // The flag is not consulted, and any call shows the helper's error state.
    loadingUtils.showNetwrokErr();
  }

  @Override
  public void showNoData(boolean isNoData) {
  }

  @Override
  public void complete(boolean isNoData) {
    loadingUtils.complete();
  }

  @Override
  public void showLoading(boolean isLoading) {
    loadingUtils.showLoading();
  }

  @OnClick({
    R.id.tv_save_qr_code,
    R.id.tv_code_order
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_save_qr_code:
        // Passes the detached layout, whose image view already holds the current code.
        presenter.saveCodeImage(saveCodeView);
        break;
      case R.id.tv_code_order:
        startActivity(new Intent(this, HistoryOrderActivity.class));
        break;
      default:
        break;
    }
  }

  @Override
  public void setCodeImage(Bitmap image) {
    // Both image views get the same bitmap, which keeps the saved copy identical to the one shown.
    ivQrCode.setImageBitmap(image);
    saveCodeImageView.setImageBitmap(image);
  }
}
