/*
 * Shows a full-screen report dialog with a list of driver lines on the left half and, beside it,
 * the areas of the chosen line. The constructor builds the header and layout. The caller must then
 * call initData, which loads lines from the application store and creates both adapters; the
 * report button reads those adapters, so it relies on initData having run. Picking a line rebuilds
 * the area list, and the button hands the chosen line and area to the registered listener.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.api.sdk.model.comm.returns.Area;
import com.dranevo.api.sdk.model.comm.returns.DriverLineInfo;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.view.dialog.adapter.ReportLineAdapter;
import com.dranevo.taxi.view.dialog.adapter.ReportLineAreaAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportChoiceLineDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private ViewHolder viewHolder;
    private List<DriverLineInfo> driverLines;
    private ReportLineAdapter lineAdapter;
    private ReportLineAreaAdapter areaAdapter;

    private OnReportCarClassListener listener;

    public ReportChoiceLineDialog(@NonNull Context context) {
        super(context, R.style.AppCompatTheme_White);
        this.context = context;
        initView();
    }

    private void initView() {

        // The light status bar flag exists from Android M; it makes the status bar icons dark so
        // they show against the white header set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//设置状态栏黑色字体
            if (getWindow() != null && getWindow().getDecorView() != null) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        setCancelable(true);
        // Inflated with a null parent and handed to setContentView, so the same view can be passed
        // to the holder for binding.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_report_choice_line, null);
        setContentView(view);

        viewHolder = new ViewHolder(view);

        viewHolder.rlTopLayout.setBackgroundResource(com.pelrovik.taxi.R.color.white);
        viewHolder.topTitle.setText(context.getString(R.string.homepage_report_line));
        viewHolder.topTitle.setTextColor(context.getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
        viewHolder.topBack.setImageResource(R.mipmap.back_ic_black_arrow);
        viewHolder.topBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportChoiceLineDialog.this.dismiss();
            }
        });
        viewHolder.btnCheckReport.setOnClickListener(this);

        // The cast requires rcv_line to sit in a LinearLayout, and the Activity cast requires the
        // dialog to be built from an Activity context; the line list takes half the window width,
        // e.g. 540 px on a 1080 px window.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.rcvLine.getLayoutParams();
        layoutParams.width = DeviceUtil.getWindowWidth(((Activity) context)) / 2;
        viewHolder.rcvLine.setLayoutParams(layoutParams);

    }


    /**
     * Rebuilds the line list on each call from the object stored under key_driver_lines and keeps
     * only entries whose type is 0; a missing entry yields an empty list rather than an error.
     */
    public void initData() {

        driverLines = new ArrayList<>();
        List<DriverLineInfo> tempLines =(List<DriverLineInfo>) BaseApplication.getmInstance().get("key_driver_lines");

        if(tempLines!=null){

            for (DriverLineInfo line:tempLines) {
                if(line.type == 0){
                    driverLines.add(line);
                }
            }
        }


        lineAdapter = new ReportLineAdapter(context,driverLines);
        areaAdapter = new ReportLineAreaAdapter(context);
        viewHolder.rcvLine.setAdapter(lineAdapter);
        viewHolder.rcvArea.setAdapter(areaAdapter);
        viewHolder.rcvLine.setLayoutManager(new LinearLayoutManager(context));
        viewHolder.rcvArea.setLayoutManager(new LinearLayoutManager(context));

        // With at least one line, the area list starts on the first line's areas; with none,
        // buildAreas is not called, so get(0) on an empty list never happens.
        if (driverLines.size() > 0) {
            areaAdapter.setDatas(buildAreas(0));
        }

        lineAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is used directly as an index into driverLines.
                areaAdapter.setDatas(buildAreas(position));
            }
        });

    }

    /**
     * Always puts a current-location entry flagged curArea first and then appends the line's own
     * areas; a line with two areas gives a three-item list, and a line with null areas gives only
     * the location entry.
     */
    private List<Area> buildAreas(int lineIndex) {
        List<Area> areas = new ArrayList<>();
        Area location = new Area();
        location.area_name = context.getString(R.string.now_location);
        location.curArea = true;
        areas.add(location);
        if (driverLines.get(lineIndex).areas != null) {
            areas.addAll(driverLines.get(lineIndex).areas);
        }
        return areas;
    }


    /**
     * Sends whatever each adapter reports as its choice; nothing is sent when no listener is set,
     * and the dialog stays open either way.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.reportCarClass(lineAdapter.getChoiceItem(), areaAdapter.getChoiceItem());
        }
    }

    /**
     * Field names and ids must stay in step with the binding class, which assigns these fields
     * directly.
     */
    static class ViewHolder {
        @BindView(R.id.top_back)
        ImageView topBack;
        @BindView(R.id.rl_top_layout)
        RelativeLayout rlTopLayout;
        @BindView(R.id.top_title)
        TextView topTitle;
        @BindView(R.id.rcv_line)
        RecyclerView rcvLine;
        @BindView(R.id.rcv_area)
        RecyclerView rcvArea;
        @BindView(R.id.btn_check_report)
        Button btnCheckReport;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the line and area that are selected when the report button is pressed.
     */
    public interface OnReportCarClassListener {
        void reportCarClass(DriverLineInfo mTempLine, Area mTempArea);
    }

    public void setOnReportCarClassListener(OnReportCarClassListener listener) {
        this.listener = listener;
    }


}
