/*
 * A centred dialog that lists ExtractionDescriptionDialogBean items in a vertical RecyclerView.
 * The constructor builds the window, the list and its adapter at once, and setData later hands a
 * list to that adapter. The close icon does not dismiss the dialog; it calls the listener's
 * onSubmit, leaving the caller to decide when to close. dismiss drops the listener, so taps after
 * dismissal do nothing. The Context must be an Activity, because initView casts it.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.hubert.guide.util.ScreenUtils;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.ExtractionDescriptionDialogAdapter;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.model.ExtractionDescriptionDialogBean;
import com.dranevo.taxi.util.VerticalSpaceItemDecoration;

import java.util.List;

public class OrderDetailAnalysisDialog extends Dialog {

    public Context context;
    private ImageView closeIcon;
    ExtractionDescriptionDialogAdapter adapter;
    private RecyclerView recyclerView;


    private AgreementOnlistener listener;

    /**
     * Callback raised when the close icon is tapped.
     */
    public interface AgreementOnlistener {
        void onSubmit();

    }

    public OrderDetailAnalysisDialog(@NonNull Context context, AgreementOnlistener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initView();
    }


    private void initView() {
        // Must come before setContentView; Android rejects window features requested after content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own background shape show without the
        // default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_order_details_analysis);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        attributes.width = DeviceUtil.getWindowWidth((Activity) context);
        window.setAttributes(attributes);
        closeIcon = (ImageView) findViewById(com.pelrovik.taxi.R.id.iv_close);

        recyclerView = (RecyclerView) findViewById(R.id.myRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ExtractionDescriptionDialogAdapter(context);
        recyclerView.addItemDecoration(
                new VerticalSpaceItemDecoration(ScreenUtils.dp2px(context, 15)));
        recyclerView.setAdapter(adapter);
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip a
        // relayout when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);


        // With a null listener a tap on the close icon has no effect, and the dialog stays open.
        closeIcon.setOnClickListener(view -> {
            if (listener != null) {
                listener.onSubmit();
            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void setData(List<ExtractionDescriptionDialogBean> list) {
        // The adapter exists from construction, so data can be set before or after show.
        adapter.setData(list);

    }
}
