/*
 * Shows a list of car colours in a dialog and reports the one the user confirms. The caller fills
 * the list with setCarColorBeanList and registers a ColorSelectedCallback. Tapping a row stores
 * its index in selectedPosition, enables the commit button and redraws the list so the adapter can
 * mark that row. Pressing commit opens a confirmation alert, and only its right button passes the
 * chosen CarColor to the callback. Tapping the base layout closes the dialog. The adapter reads
 * carColorBeanList and selectedPosition straight from the enclosing dialog, so changes to either
 * show on the next redraw.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevo.taxi.R;
import com.dranevo.taxi.model.response.CarColorBean;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.widget.CarColorView;

import java.util.List;

public class CarColorSelectDialog extends Dialog {

    /**
     * Used for inflating rows, reading strings and building the alert. The click handlers cast it
     * to Activity, so the dialog has to be created with an Activity context.
     */
    private Context context;
    private MyAlertDailog alertDialog;
    @BindView(R.id.lv_color)
    ListView lvColor;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.layout_base)
    LinearLayout layoutBase;

    List<CarColorBean.CarColor> carColorBeanList;
    CarColorAdapter colorAdapter;
    /**
     * Index into carColorBeanList of the tapped row, where -1 means nothing is picked and commit
     * does nothing. setCarColorBeanList leaves it unchanged, so after a new list arrives it
     * indexes that new list.
     */
    int selectedPosition = -1;
    private ColorSelectedCallback selectColorCallback;

    public CarColorSelectDialog(@NonNull Context context) {
        this(context, 0);
    }

    public CarColorSelectDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.CarColorSelectDialog);
        this.context = context;
        setupViews();
    }

    @SuppressLint("ResourceType")
    private void setupViews() {
        // The content view has to be in place before ButterKnife.bind, so that the bound ids can
        // be found in the dialog window.
        setContentView(R.layout.dialog_car_color_select);
        ButterKnife.bind(this);
        this.getWindow().setWindowAnimations(R.style.dialogLeft_style);
        colorAdapter = new CarColorAdapter();
        lvColor.setAdapter(colorAdapter);
        lvColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Redrawing the whole list lets getView show the mark on the newly tapped row and
                // hide it on the one picked before.
                tvCommit.setEnabled(true);
                selectedPosition = position;
                if (colorAdapter != null) {
                    colorAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    public List<CarColorBean.CarColor> getCarColorBeanList() {
        return carColorBeanList;
    }

    @OnClick({R.id.tv_commit, R.id.layout_base})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // 提交
                if (selectedPosition < 0) return;
                // Commit does nothing when selectedPosition no longer fits the list. For example,
                // if a two-colour list replaced the data while selectedPosition was 2, nothing
                // happens here.
                if (carColorBeanList == null || selectedPosition >= carColorBeanList.size()) return;
                // The alert and its listeners are built on the first commit and then reused. The
                // right-button listener reads selectedPosition when it is pressed, so it reports
                // the current pick rather than the pick from when the alert was built.
                if (alertDialog == null) {
                    alertDialog = new MyAlertDailog(context);
                    alertDialog.setTitle(context.getString(R.string.dialog_warm_reminder_title));
                    alertDialog.setContent1(context.getString(R.string.information_car_color_prompt));
                    alertDialog.setLeftButtonText(context.getString(R.string.order_share_cancle));
                    alertDialog.setLeftButtonColor(R.color.withdraw_cash_color);
                    alertDialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
                        @Override
                        public void onClickLeft() {
                            // The alert is dismissed only while it is showing and its Activity is
                            // not finishing, so there is no dismiss on a window that is going
                            // away.
                            if (alertDialog.isShowing() && !((Activity) context).isFinishing()) {
                                alertDialog.dismiss();
                            }
                        }
                    });
                    alertDialog.setRightButtonText(context.getString(R.string.ok));
                    alertDialog.setRightButtonTextColor(R.color.information_car_color_commit);
                    alertDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                        @Override
                        public void onClickRight() {
                            if (alertDialog.isShowing() && !((Activity) context).isFinishing()) {
                                alertDialog.dismiss();
                            }
                            if (selectColorCallback != null) {
                                selectColorCallback.onColorSelected(carColorBeanList.get(selectedPosition));
                            }
                        }
                    });
                }
                if (!alertDialog.isShowing() && !((Activity) context).isFinishing()) {
                    alertDialog.show();
                }
                break;
            case R.id.layout_base:
                // 隐藏
                if (this.isShowing() && !((Activity) context).isFinishing()) {
                    this.dismiss();
                }
                break;
        }
    }

    public void setCarColorBeanList(List<CarColorBean.CarColor> carColorBeanList) {
        this.carColorBeanList = carColorBeanList;
        if (colorAdapter != null) {
            colorAdapter.notifyDataSetChanged();
        }
    }

    public void setSelectColorCallback(ColorSelectedCallback selectColorCallback) {
        this.selectColorCallback = selectColorCallback;
    }

    /**
     * Gets the CarColor at selectedPosition when the confirmation alert's right button is pressed.
     */
    interface ColorSelectedCallback {
        void onColorSelected(CarColorBean.CarColor carColor);
    }

    class CarColorAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as empty, so the ListView shows no rows instead of failing.
            return carColorBeanList == null ? 0 : carColorBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return carColorBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row keeps its ViewHolder in its tag, so child views are looked up only
            // when a row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_car_color, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Visibility is set in both branches because a recycled row may still carry the mark
            // from the position it showed before.
            if (position == selectedPosition) {
                viewHolder.imgSelected.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgSelected.setVisibility(View.GONE);
            }

            // Color.parseColor needs a form such as #RRGGBB or #AARRGGBB, and getColor must not be
            // null because toUpperCase is called on it. The white check works for any letter case:
            // #ffffff matches after upper-casing and gets the #D4D4D4 outline, while any other
            // value is used for both fill and outline.
            CarColorBean.CarColor carColor = carColorBeanList.get(position);
            viewHolder.tvName.setText(carColor.getName());
            // White swatches get a grey outline so they stay visible
            viewHolder.viewColor.setColor(Color.parseColor(carColor.getColor()),
                    Color.parseColor("#FFFFFF".equals(carColor.getColor().toUpperCase()) ||
                            "#FFFFFFFF".equals(carColor.getColor().toUpperCase()) ? "#D4D4D4" : carColor.getColor()));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.view_color)
            CarColorView viewColor;
            @BindView(com.pelrovik.taxi.R.id.tv_name)
            TextView tvName;
            @BindView(R.id.img_selected)
            ImageView imgSelected;

            /**
             * Binding fills viewColor, tvName and imgSelected from the inflated row view, and
             * getView then reads those fields on every redraw.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
