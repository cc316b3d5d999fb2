/*
 * Shows a list of order lines fetched from the gateway and returns the chosen line to the screen
 * that opened this one. initView sets up the list and its adapter, then getLines loads the data
 * asynchronously into that adapter. The confirm button becomes usable once a line was passed in or
 * a line is tapped. Both buttons end the screen with result code 1001 and line extras.
 */
package com.dranevo.taxi.activity.myaccount.takeorderset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.taxi.adapter.AcceptOrderLineAdapter;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.model.AcceptOrderLineBean;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.pelrovik.taxi.R;

import java.util.List;

public class FirstAcceptOrderLineActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView list;

    @BindView(com.dranevo.taxi.R.id.btn_confirm)
    TextView mBtnConfirm;

    @BindView(com.dranevo.taxi.R.id.ll_content)
    LinearLayout mLlContent;

    @BindView(com.dranevo.taxi.R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * Created in initView before getLines runs, so the response handler normally finds it set; the
     * confirm handler reads the selected line from it.
     */
    private AcceptOrderLineAdapter adapter = null;

    public void getLines(){
        // The request is registered through addDisposable, and io_main moves the response to the
        // main thread before onNext touches any views.
        addDisposable(RetrofitEncryptClient.getInstance().getGatewayApiService()
                .getAcceptOrderLines(new BaseRequest(this))
                .compose(RxSchedulersHelper.<BaseResponse<List<AcceptOrderLineBean>>>io_main())
                .subscribeWith(new BaseObserver<BaseResponse<List<AcceptOrderLineBean>>>(this,true) {
                    @Override
                    public void onNext(BaseResponse<List<AcceptOrderLineBean>> result) {
                        // Each of these counts as a failure: no response, a null or empty list, or
                        // a non-zero status. A toast shows the server message, or an empty string
                        // when there is no response, and the content and empty views keep their
                        // current visibility.
                        if (result == null || result.getResult() == null || result.getResult().size() <= 0 || result.getStatus() != 0) {
                            ToastUtil.showToast(FirstAcceptOrderLineActivity.this,result != null ? result.getMessage() : "");
                            return;
                        }

                        // Only a list with at least one entry gets here; it replaces the adapter's
                        // data and the content view is shown in place of the empty view.
                        if (adapter != null) {
                            adapter.setDatas(result.getResult());
                            mLlContent.setVisibility(View.VISIBLE);
                            mLlEmpty.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onError(int code, String msg) {

                    }
                })
        );
    }

    @Override
    protected void initView() {
        setTopBgColor(com.dranevo.taxi.R.color.online_car_top_bg_color);

        // A non-empty line_id passed in means a line was already chosen, so confirm starts
        // enabled; with a null or empty id it keeps its layout state until a line is tapped.
        String line_id = getIntent().getStringExtra("line_id");
        setTopTitle("设置接单线路");
        if (!TextUtils.isEmpty(line_id)) {
            mBtnConfirm.setEnabled(true);
        }

        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the current line_id and calls back on a line tap; the callback only
        // enables confirm, while the chosen line itself is held in adapter.select_line.
        adapter = new AcceptOrderLineAdapter(this, line_id, new AcceptOrderLineAdapter.Linelistener() {
            @Override
            public void onClick() {
                if (!mBtnConfirm.isEnabled()) {
                    mBtnConfirm.setEnabled(true);
                }
            }
        });
        list.setAdapter(adapter);
        getLines();
    }

    @OnClick({R.id.btn_no_setting,R.id.btn_confirm,})
    @Override
    public void onClick(View v) {
        if (v.getId() == com.dranevo.taxi.R.id.btn_confirm) {
            // Confirm finishes only when a line is selected; while select_line is null the tap
            // does nothing and the screen stays open.
            if (adapter != null && adapter.select_line != null) {
                Intent intent = new Intent();
                intent.putExtra("line_id", adapter.select_line.getLine_id());
                intent.putExtra("line_name", adapter.select_line.getLine_name());
                intent.putExtra("start_city",adapter.select_line.getStart_city_cn());
                // Both buttons return result code 1001, so the caller tells them apart by the
                // extras, which here carry the selected line's id, name and start city.
                setResult(1001, intent);
                finish();
            }
        } else if (v.getId() == com.dranevo.taxi.R.id.btn_no_setting) {
            // Skipping the setting returns the same three extras as empty strings, so the caller
            // reads an empty line_id rather than a missing one.
            Intent intent = new Intent();
            intent.putExtra("line_id", "");
            intent.putExtra("line_name", "");
            intent.putExtra("start_city","");
            setResult(1001, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so its views already exist if the base class
        // looks them up during its own onCreate.
        setContentView(com.dranevo.taxi.R.layout.activity_first_accept_order_line);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }
}
