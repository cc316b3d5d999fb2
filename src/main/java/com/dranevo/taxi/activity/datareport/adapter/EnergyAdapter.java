/*
 * Feeds a RecyclerView with editable energy cost rows, followed by one add row until maxCount rows
 * exist. Each row holds a payer choice, a time, a quantity, an amount in hundredths and two groups
 * of up to three pictures. setEnergyTypes and setmList (or addList) must run before the list is
 * shown, because item counting, hints and titles read dailyDataList and energyTypes directly. Text
 * edits flow straight into the EnergyDailyData objects through per-holder watchers. Pictures live
 * in per-row maps keyed by slot number; setPic and deletePic update them and getmList copies them
 * back into the rows. Pictures present at the first setmList are kept as a baseline, and any of
 * them replaced or deleted is queued in deletePics.
 */
package com.dranevo.taxi.activity.datareport.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.androidapi.util.DataUtil;
import com.dranevo.api.util.LogUtils;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.datareport.AfterInputFilter;
import com.dranevo.taxi.activity.datareport.BeforeTextWatcher;
import com.dranevo.taxi.activity.datareport.costreport.CostReportActivity;
import com.dranevo.taxi.model.datareport.BeforePic;
import com.dranevo.taxi.model.datareport.EnergyDailyData;
import com.dranevo.taxi.model.datareport.EnergyType;
import com.dranevo.taxi.util.PickerViewUtil;
import com.dranevo.taxi.view.popupwindow.NoticePopWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnergyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EnergyDailyData> dailyDataList;
    private List<EnergyType> energyTypes;
    private Context context;
    /**
     * Adapter-wide type code. With 0 each row carries its own selectable sub-type list; any other
     * value is applied to every row (see getmList and onBindViewHolder).
     */
    private int energyType;
    /**
     * Row limit. The add row disappears when an add click reaches this count or when setmList
     * loads this many rows or more.
     */
    private int maxCount;
    /**
     * Gates deletePic: when false nothing is queued in deletePics. The delete handlers still
     * remove the picture from the current map.
     */
    private boolean editable;
    String title;
    /**
     * View type for a data row, returned by getItemViewType and checked in onCreateViewHolder.
     */
    public static final int ITEM_TYPE_CONTENT = 1;
    /**
     * View type for the trailing add row, for which onCreateViewHolder inflates item_rv_add_view.
     */
    public static final int ITEM_TYPE_LAST = 0;
    /**
     * Number of add rows after the data rows. It is 1 while rows may still be added and is set to
     * 0 once the list reaches maxCount, which drops the add row from getItemCount.
     */
    private int extraItemCount = 1; //默认多增加一个item


    /**
     * Current pictures, as row index to (slot sn 1..3 to picture). Filled by setmList on first
     * load and by setPic, read by onBindViewHolder and copied into rows by getmList. afterPics
     * does the same for the second picture group.
     */
    private HashMap<Integer, HashMap<Integer, BeforePic>> beforePics = new HashMap<>();
    private HashMap<Integer, HashMap<Integer, BeforePic>> afterPics = new HashMap<>();


    /**
     * Baseline pictures, taken from each row's old picture lists on the first setmList. They are
     * only compared against, never edited, to decide whether an outgoing picture was one of them.
     */
    private HashMap<Integer, HashMap<Integer, BeforePic>> oldBeforePics = new HashMap<>();
    private HashMap<Integer, HashMap<Integer, BeforePic>> oldAfterPics = new HashMap<>();

    /**
     * Row index to pictures queued for deletion. One list per row holds entries from both the
     * before and the after group.
     */
    private HashMap<Integer, List<BeforePic>> deletePics = new HashMap<>();
    /**
     * One popup shared by every row's question icon; its text is set again on each click.
     */
    private NoticePopWindow noticePopWindow;

    /**
     * context is cast to Activity for the popup here, and row handlers later cast it to
     * CostReportActivity, so it must be that activity.
     */
    public EnergyAdapter(Context context, int energyType, int maxCount, String title, boolean editable) {
        this.context = context;
        this.energyType = energyType;
        this.maxCount = maxCount;
        this.title = title;
        this.editable = editable;
        noticePopWindow = new NoticePopWindow((Activity) context, "");
    }

    /**
     * Returns the hint of the first energy type whose code equals type, or an empty string when
     * none matches. energyTypes must be set first.
     */
    private String getHintText(int type) {
        String str = "";
        for (EnergyType energyType : energyTypes) {
            if (energyType.getType() == type) {
                str = energyType.getHintText();
                break;
            }
        }
        return str;
    }

    /**
     * Picks the title format by type code and formats i into it; code 2 and any unknown code share
     * electric_count. Example: energyType 5 with i 2 gives R.string.gas_count formatted with 2.
     */
    private String getElectricTitle(int energyType, int i) {
        int res;
        switch (energyType) {
            case 0:
                res = R.string.mix_count;
                break;
            case 3:
                res = R.string.oil_count;
                break;
            case 4:
                res = R.string.diesel_oil_count;
                break;
            case 5:
                res = R.string.gas_count;
                break;
            case 2:
            default:
                res = R.string.electric_count;
                break;
        }
        return context.getString(res, i);
    }


    /**
     * Both overloads load with center-crop, a gray placeholder and full disk caching. This one
     * takes a drawable resource id, used for the add-picture icon; the other takes a URL string.
     */
    private void loadImage(ImageView imageView, int url) {
        Glide.with(context).load(url)
                .centerCrop()
                .placeholder(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    private void loadImage(ImageView imageView, String url) {
        Glide.with(context).load(url)
                .centerCrop()
                .placeholder(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Creates the list on first use, appends the row and redraws all rows. The add-row click
     * relies on this refresh to show its new row.
     */
    public void addList(EnergyDailyData energyDailyData) {
        if (dailyDataList == null) {
            dailyDataList = new ArrayList<>();
        }
        dailyDataList.add(energyDailyData);
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one data row, plus a nested sub-type adapter created on first bind and
     * reused when the holder is recycled. Its two watchers are built once and shared across binds,
     * and they write to whichever row index was last passed to a getter.
     */
    public class EnergyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.constraintlayout)
        ConstraintLayout constraintlayout;
        @BindView(R.id.tv_x_number)
        TextView tv_x_number;
        @BindView(R.id.tv_question)
        TextView tv_question;
        @BindView(R.id.cb_company)
        CheckBox cb_company;
        @BindView(R.id.cb_person)
        CheckBox cb_person;
        @BindView(R.id.tv_energy_type)
        TextView tv_energy_type;
        @BindView(R.id.rv_energy_type)
        RecyclerView rv_energy_type;
        @BindView(R.id.view2)
        View view2;
        @BindView(R.id.tv_make_date_txt)
        TextView tv_make_date_txt;
        @BindView(R.id.tv_make_date)
        TextView tv_make_date;
        @BindView(R.id.tv_cost_number_txt)
        TextView tv_cost_number_txt;
        @BindView(R.id.et_cost_number)
        EditText et_cost_number;
        @BindView(R.id.tv_cost_money_txt)
        TextView tv_cost_money_txt;
        @BindView(R.id.et_cost_money)
        EditText et_cost_money;
        @BindView(R.id.tv_before_picture_txt)
        TextView tv_before_picture_txt;
        @BindView(R.id.iv_before_pic_one)
        ImageView iv_before_pic_one;
        @BindView(R.id.iv_before_delete_one)
        ImageView iv_before_delete_one;
        @BindView(R.id.iv_before_pic_two)
        ImageView iv_before_pic_two;
        @BindView(R.id.iv_before_delete_two)
        ImageView iv_before_delete_two;
        @BindView(R.id.iv_before_pic_three)
        ImageView iv_before_pic_three;
        @BindView(R.id.iv_before_delete_three)
        ImageView iv_before_delete_three;
        @BindView(R.id.tv_next_picture_txt)
        TextView tv_next_picture_txt;

        @BindView(R.id.iv_next_pic_one)
        ImageView iv_next_pic_one;
        @BindView(R.id.iv_next_delete_one)
        ImageView iv_next_delete_one;
        @BindView(R.id.iv_next_pic_two)
        ImageView iv_next_pic_two;
        @BindView(R.id.iv_next_delete_two)
        ImageView iv_next_delete_two;
        @BindView(R.id.iv_next_pic_three)
        ImageView iv_next_pic_three;
        @BindView(R.id.iv_next_delete_three)
        ImageView iv_next_delete_three;

        /**
         * Created lazily in onBindViewHolder for mixed rows, then updated in place through
         * setmList and setPosition.
         */
        MixEnergyAdapter mixEnergyAdapter;
        /**
         * Row index the watchers write to. Each getter call overwrites it, so it follows the row
         * this holder was most recently asked about.
         */
        private int position = 0;
        /**
         * The holder's own list of the row's sub-types, cleared and refilled on each mixed bind;
         * it is the list handed to mixEnergyAdapter.
         */
        List<EnergyType> energyTypes = new ArrayList<>();

        public EnergyViewHolder(View view) {
            super(view);
            // Binding fills the view fields first. The watchers below read the adapter's
            // dailyDataList field when they fire, so they see rows added later.
            ButterKnife.bind(this, view);
            // Quantity is parsed as a double and stored as is; an empty field stores 0.0.
            numberWatcher = new BeforeTextWatcher(5, content ->
                    dailyDataList.get(position).setQuantity(!TextUtils.isEmpty(content) ? Double.parseDouble(content) : 0.0));
            // Amount is stored in hundredths. Input 12.5 becomes 1250.0 before
            // DataUtil.getIntRoundOff turns it into an int, and an empty field stores 0.
            moneyWatcher = new BeforeTextWatcher(5, content ->
                    dailyDataList.get(position).setAmount(!TextUtils.isEmpty(content) ? DataUtil.getIntRoundOff(Double.parseDouble(content) * 100) : 0));
        }

        private BeforeTextWatcher numberWatcher;
        private BeforeTextWatcher moneyWatcher;

        /**
         * Setting position and returning the same instance each time lets the focus listener
         * remove exactly the watcher it added.
         */
        public BeforeTextWatcher getMoneyTextWatcher(int position) {
            this.position = position;
            return moneyWatcher;
        }

        public BeforeTextWatcher getNumberTextWatcher(int position) {
            this.position = position;
            return numberWatcher;
        }
    }


    /**
     * Holder for the add row. Its one image gets its click listener in onBindViewHolder.
     */
    public class LastViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_add_item)
        ImageView iv_add_item;

        public LastViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Data rows plus the add row while it is shown. Example: 2 rows with extraItemCount 1 give 3
     * items. dailyDataList must be set first.
     */
    @Override
    public int getItemCount() {
        return dailyDataList.size() + extraItemCount;
    }


    /**
     * Indices inside the list are data rows. The one index past the list is the add row while
     * extraItemCount is 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < dailyDataList.size()) {
            return ITEM_TYPE_CONTENT;
        } else {
            return extraItemCount == 0 ? ITEM_TYPE_CONTENT : ITEM_TYPE_LAST;
        }
    }

    public int getType() {
        return energyType;
    }

    /**
     * Writes adapter-held state back into each row and returns dailyDataList itself, not a copy.
     * Pictures go in as lists built from HashMap.values(), so their order is not tied to slot
     * number. Rows without map entries keep their existing lists.
     */
    public List<EnergyDailyData> getmList() {
        for (int i = 0; i < dailyDataList.size(); i++) {
            if (beforePics.containsKey(i)) {
                HashMap<Integer, BeforePic> beforePicHashMap = beforePics.get(i);
                if (beforePicHashMap != null) {
                    ArrayList<BeforePic> picList = new ArrayList<>(beforePicHashMap.values());
                    dailyDataList.get(i).setBeforePics(picList);
                }
            }
            if (afterPics.containsKey(i)) {
                HashMap<Integer, BeforePic> afterPicHashMap = afterPics.get(i);
                if (afterPicHashMap != null) {
                    ArrayList<BeforePic> afterPicList = new ArrayList<>(afterPicHashMap.values());
                    dailyDataList.get(i).setAfterPics(afterPicList);
                }
            }
            if (deletePics.containsKey(i)) {
                dailyDataList.get(i).setDeletePics(deletePics.get(i));
            }
            // Mixed adapter: a row still at type 0 takes the first selected sub-type, and stays 0
            // when none is selected. Otherwise every row is forced to the adapter's type.
            if (energyType == 0) {
                if (dailyDataList.get(i).getType() == 0) {
                    for (EnergyType energyType : dailyDataList.get(i).getList()) {
                        if (energyType.isSelect()) {
                            dailyDataList.get(i).setType(energyType.getType());
                            break;
                        }
                    }
                }

            } else {
                dailyDataList.get(i).setType(energyType);
            }
        }
        return dailyDataList;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int finalPosition) {
        // Each click on the add row builds one fresh row.
        if (holder instanceof LastViewHolder) {
            LastViewHolder viewHolder = (LastViewHolder) holder;
            viewHolder.iv_add_item.setOnClickListener(v -> {
                // Checked before adding, so the refresh in addList already counts without the add
                // row. Example: maxCount 3 and 2 rows gives 2 + 1 == 3, so extraItemCount becomes
                // 0 and the list shows 3 data rows only.
                if (dailyDataList.size() + 1 == maxCount) {
                    extraItemCount = 0;
                }
                EnergyDailyData energyDailyData = new EnergyDailyData();
                // sn is the 1-based position of the new row, and costSource 2 makes it start with
                // the person box checked.
                energyDailyData.setSn(dailyDataList.size() + 1);
                energyDailyData.setCostSource(2);
                energyDailyData.setTitle(getElectricTitle(energyType, energyDailyData.getSn()));
                energyDailyData.setQuantity(0.0);
                energyDailyData.setAmount(0);
                // Mixed rows get a list built from clone() of each known type except code 0.
                if (energyType == 0) {
                    List<EnergyType> list = new ArrayList<>();
                    for (EnergyType energyType : energyTypes) {
                        EnergyType clone = energyType.clone();
                        if (clone.getType() != 0) {
                            list.add(clone);
                        }
                    }
                    energyDailyData.setList(list);
                }
                addList(energyDailyData);
            });
        } else {
            EnergyViewHolder viewHolder = (EnergyViewHolder) holder;
            final int position = finalPosition;
            // Row data captured by the handlers below, which change this object directly.
            EnergyDailyData energyDailyData = dailyDataList.get(position);
            viewHolder.tv_x_number.setText(energyDailyData.getTitle());
            // costSource 2 checks the person box; any other value checks the company box.
            if (energyDailyData.getCostSource() == 2) {
                viewHolder.cb_person.setChecked(true);
                viewHolder.cb_company.setChecked(false);
            } else {
                viewHolder.cb_person.setChecked(false);
                viewHolder.cb_company.setChecked(true);
            }

            //加油/充电时间
            String makeDate = TextUtils.isEmpty(energyDailyData.getDate()) ? "" : energyDailyData.getDate().substring(0, energyDailyData.getDate().length() - 3);
            // The shown time drops the last three characters of the stored date, so a value ending
            // 08:30:15 shows as ending 08:30. A non-empty date must therefore have at least three
            // characters.
            viewHolder.tv_make_date.setText(makeDate);

            // A zero or negative quantity leaves the field empty so its hint shows.
            if (energyDailyData.getQuantity() > 0) {
                viewHolder.et_cost_number.setText(String.valueOf(energyDailyData.getQuantity()));
            } else {
                viewHolder.et_cost_number.setText(null);
            }

            viewHolder.et_cost_number.setFilters(new InputFilter[]{new AfterInputFilter(2, 5)});
            // The watcher is attached only while the field has focus, so the setText calls made
            // while binding an unfocused field do not write into a row. Each holder reuses one
            // watcher, which is why remove finds the instance that was added.
            viewHolder.et_cost_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        viewHolder.et_cost_number.addTextChangedListener(viewHolder.getNumberTextWatcher(position));
                    } else {
                        viewHolder.et_cost_number.removeTextChangedListener(viewHolder.getNumberTextWatcher(position));
                    }
                }
            });

            // Hides the activity's other view on press. On release it shows that view again only
            // when the finger moved more than 20 px vertically or 15 px horizontally. Example:
            // down at y 100 and up at y 130 differ by 30, so setViewVISIBLE runs, while a still
            // tap leaves the view hidden. Returning false lets the EditText still take the touch.
            viewHolder.et_cost_number.setOnTouchListener(new View.OnTouchListener() {
                // -1 marks that no press is in progress; both are reset after each release or
                // cancel.
                private float x = -1F;
                private float y = -1F;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (MotionEventCompat.getActionMasked(event)) {
                        case MotionEvent.ACTION_DOWN:
                            ((CostReportActivity) context).setViewGONE();
                            x = event.getX();
                            y = event.getY();
                            LogUtils.e("x=" + x);
                            LogUtils.e("y=" + y);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            if (Math.abs(y - event.getY()) > 20F || Math.abs(x - event.getX()) > 15F) {
                                ((CostReportActivity) context).setViewVISIBLE();
                            }
                            x = -1F;
                            y = -1F;
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
            // Amount is in hundredths: 1250 shows 12.5, 1200 shows 12 with no decimal part, and 0
            // or less shows an empty field.
            if (energyDailyData.getAmount() > 0) {
                if (energyDailyData.getAmount() % 100 != 0) {
                    viewHolder.et_cost_money.setText(energyDailyData.getAmount() / 100.0 + "");
                } else {
                    viewHolder.et_cost_money.setText(String.valueOf(energyDailyData.getAmount() / 100));
                }
            } else {
                viewHolder.et_cost_money.setText(null);
            }

            // Same focus-gated watcher pattern as the quantity field, using the amount watcher.
            viewHolder.et_cost_money.setFilters(new InputFilter[]{new AfterInputFilter(2, 5)});
            viewHolder.et_cost_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        viewHolder.et_cost_money.addTextChangedListener(viewHolder.getMoneyTextWatcher(position));
                    } else {
                        viewHolder.et_cost_money.removeTextChangedListener(viewHolder.getMoneyTextWatcher(position));
                    }
                }
            });

            // Same gesture rule as the quantity field; this copy also logs move and release
            // coordinates.
            viewHolder.et_cost_money.setOnTouchListener(new View.OnTouchListener() {
                private float x = -1F;
                private float y = -1F;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (MotionEventCompat.getActionMasked(event)) {
                        case MotionEvent.ACTION_DOWN:
                            ((CostReportActivity) context).setViewGONE();
                            x = event.getX();
                            y = event.getY();
                            LogUtils.e("x=" + x);
                            LogUtils.e("y=" + y);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            LogUtils.e("mx=" + event.getX());
                            LogUtils.e("my=" + event.getY());
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            LogUtils.e("sx=" + event.getX());
                            LogUtils.e("sy=" + event.getY());
                            if (Math.abs(y - event.getY()) > 20F || Math.abs(x - event.getX()) > 15F) {
                                ((CostReportActivity) context).setViewVISIBLE();
                            }
                            x = -1F;
                            y = -1F;
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
            // type starts as the adapter type. For mixed adapters it is replaced by the row's
            // resolved sub-type, which then chooses the labels.
            int type = energyType;
            // The title is rebuilt on each bind from the adapter type and the 1-based row index,
            // replacing the stored title set above.
            viewHolder.tv_x_number.setText(getElectricTitle(type, position + 1));
            // Mixed adapter: show the sub-type picker, its label and its divider.
            if (type == 0) {
                viewHolder.tv_energy_type.setVisibility(View.VISIBLE);
                viewHolder.rv_energy_type.setVisibility(View.VISIBLE);
                viewHolder.view2.setVisibility(View.VISIBLE);
                viewHolder.energyTypes.clear();
                // A row without a sub-type list gets one built from clones of energyTypes, with
                // code 0 left out. If the row already has a type, the clone with that code is
                // marked selected and the others unselected.
                if (dailyDataList.get(position).getList() == null || dailyDataList.get(position).getList().size() == 0) {
                    List<EnergyType> list = new ArrayList<>();
                    for (EnergyType energyType : energyTypes) {
                        EnergyType clone = energyType.clone();
                        if (energyDailyData.getType() != 0) {
                            clone.setSelect(energyDailyData.getType() == clone.getType());
                        }
                        if (clone.getType() != 0) {
                            list.add(clone);
                        }
                    }
                    dailyDataList.get(position).setList(list);
                }
                viewHolder.energyTypes.addAll(dailyDataList.get(position).getList());
                // The first selected sub-type becomes the row's type; with none selected the row
                // type is left unchanged.
                for (EnergyType energyType : viewHolder.energyTypes) {
                    if (energyType.isSelect()) {
                        energyType.getType();
                        energyDailyData.setType(energyType.getType());
                        break;
                    }
                }
                // Labels fall back to code 2 when no sub-type is set. Example: row type 0 gives
                // type 2 for the switch below, and row type 4 gives 4.
                if (energyDailyData.getType() == 0) {
                    type = 2;
                } else {
                    type = energyDailyData.getType();
                }
                // The first bind of this holder creates the horizontal sub-type list. Later binds
                // reuse that adapter and point it at the current row's list and position.
                if (viewHolder.mixEnergyAdapter == null) {
                    viewHolder.mixEnergyAdapter = new MixEnergyAdapter(context, position, viewHolder.energyTypes);
                    viewHolder.rv_energy_type.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    viewHolder.rv_energy_type.setAdapter(viewHolder.mixEnergyAdapter);
                } else {
                    viewHolder.mixEnergyAdapter.setmList(viewHolder.energyTypes);
                    viewHolder.mixEnergyAdapter.setPosition(position);
                    viewHolder.mixEnergyAdapter.notifyDataSetChanged();
                }
            } else {
                // Single-type adapter: hide the picker, its label and its divider.
                viewHolder.tv_energy_type.setVisibility(View.GONE);
                viewHolder.rv_energy_type.setVisibility(View.GONE);
                viewHolder.view2.setVisibility(View.GONE);
                viewHolder.tv_x_number.setText(getElectricTitle(type, position + 1));
            }
            // Sets the five captions and the quantity hint for codes 2, 3, 4 and 5. Codes 3 and 4
            // share the time caption, picture captions and hint, and differ only in the quantity
            // and money captions. Any other code leaves the captions as they were.
            switch (type) {
                case 2:
                    viewHolder.tv_make_date_txt.setText(context.getString(R.string.electric_time));
                    viewHolder.tv_cost_number_txt.setText(context.getString(R.string.electric_number));
                    viewHolder.tv_cost_money_txt.setText(context.getString(R.string.electric_money));
                    viewHolder.tv_before_picture_txt.setText(context.getString(R.string.electric_before));
                    viewHolder.tv_next_picture_txt.setText(context.getString(R.string.electric_next));
                    viewHolder.et_cost_number.setHint(context.getString(R.string.input_number));

                    break;
                case 4:
                    viewHolder.tv_make_date_txt.setText(context.getString(R.string.oil_time));
                    viewHolder.tv_cost_number_txt.setText(context.getString(R.string.diesel_oil_number));
                    viewHolder.tv_cost_money_txt.setText(context.getString(R.string.diesel_oil_money));
                    viewHolder.tv_before_picture_txt.setText(context.getString(R.string.oil_before));
                    viewHolder.tv_next_picture_txt.setText(context.getString(R.string.oil_next));
                    viewHolder.et_cost_number.setHint(context.getString(R.string.input_oil_number));
                    break;
                case 3:
                    viewHolder.tv_make_date_txt.setText(context.getString(R.string.oil_time));
                    viewHolder.tv_cost_number_txt.setText(context.getString(R.string.oil_number));
                    viewHolder.tv_cost_money_txt.setText(context.getString(R.string.oil_money));
                    viewHolder.tv_before_picture_txt.setText(context.getString(R.string.oil_before));
                    viewHolder.tv_next_picture_txt.setText(context.getString(R.string.oil_next));
                    viewHolder.et_cost_number.setHint(context.getString(R.string.input_oil_number));
                    break;
                case 5:
                    viewHolder.tv_make_date_txt.setText(context.getString(R.string.gas_time));
                    viewHolder.tv_cost_number_txt.setText(context.getString(R.string.gas_number));
                    viewHolder.tv_cost_money_txt.setText(context.getString(R.string.gas_money));
                    viewHolder.tv_before_picture_txt.setText(context.getString(R.string.gas_before));
                    viewHolder.tv_next_picture_txt.setText(context.getString(R.string.gas_next));
                    viewHolder.et_cost_number.setHint(context.getString(R.string.input_gas_number));

                    break;
                default:
                    break;
            }
            // Captured for the lambda, since type is reassigned above.
            final int finalType = type;
            viewHolder.tv_question.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                // Mixed adapters show the hint for code 0; others show the hint for the row's
                // resolved type. getHintText gives empty text when no type matches.
                noticePopWindow.setText(getHintText(energyType == 0 ? energyType : finalType));
                noticePopWindow.showAsDropDown(viewHolder.tv_question);
            });


            // Each slot 1..3 shows its stored picture with its delete icon, or the add-picture
            // icon with the delete icon hidden. A row with no map entry shows three empty slots.
            if (beforePics.containsKey(position)) {
                HashMap<Integer, BeforePic> beforePicHashMap = beforePics.get(position);
                if (beforePicHashMap != null) {
                    if (beforePicHashMap.containsKey(1)) {
                        loadImage(viewHolder.iv_before_pic_one, beforePicHashMap.get(1).getUrl());
                        viewHolder.iv_before_delete_one.setVisibility(View.VISIBLE);
                    } else {
                        loadImage(viewHolder.iv_before_pic_one, R.mipmap.icon_add_pic);
                        viewHolder.iv_before_delete_one.setVisibility(View.GONE);
                    }
                    if (beforePicHashMap.containsKey(2)) {
                        loadImage(viewHolder.iv_before_pic_two, beforePicHashMap.get(2).getUrl());
                        viewHolder.iv_before_delete_two.setVisibility(View.VISIBLE);
                    } else {
                        loadImage(viewHolder.iv_before_pic_two, R.mipmap.icon_add_pic);
                        viewHolder.iv_before_delete_two.setVisibility(View.GONE);
                    }
                    if (beforePicHashMap.containsKey(3)) {
                        loadImage(viewHolder.iv_before_pic_three, beforePicHashMap.get(3).getUrl());
                        viewHolder.iv_before_delete_three.setVisibility(View.VISIBLE);
                    } else {
                        loadImage(viewHolder.iv_before_pic_three, R.mipmap.icon_add_pic);
                        viewHolder.iv_before_delete_three.setVisibility(View.GONE);
                    }
                }
            } else {
                loadImage(viewHolder.iv_before_pic_one, R.mipmap.icon_add_pic);
                loadImage(viewHolder.iv_before_pic_two, R.mipmap.icon_add_pic);
                loadImage(viewHolder.iv_before_pic_three, R.mipmap.icon_add_pic);
                viewHolder.iv_before_delete_one.setVisibility(View.GONE);
                viewHolder.iv_before_delete_two.setVisibility(View.GONE);
                viewHolder.iv_before_delete_three.setVisibility(View.GONE);
            }
            // Same slot rendering for the after group, read from afterPics.
            if (afterPics.containsKey(position)) {
                HashMap<Integer, BeforePic> afterPicHashMap = afterPics.get(position);
                if (afterPicHashMap != null) {
                    if (afterPicHashMap.containsKey(1)) {

                        loadImage(viewHolder.iv_next_pic_one, afterPicHashMap.get(1).getUrl());
                        viewHolder.iv_next_delete_one.setVisibility(View.VISIBLE);
                    } else {
                        loadImage(viewHolder.iv_next_pic_one, R.mipmap.icon_add_pic);
                        viewHolder.iv_next_delete_one.setVisibility(View.GONE);
                    }
                    if (afterPicHashMap.containsKey(2)) {
                        loadImage(viewHolder.iv_next_pic_two, afterPicHashMap.get(2).getUrl());
                        viewHolder.iv_next_delete_two.setVisibility(View.VISIBLE);
                    } else {
                        loadImage(viewHolder.iv_next_pic_two, R.mipmap.icon_add_pic);
                        viewHolder.iv_next_delete_two.setVisibility(View.GONE);
                    }
                    if (afterPicHashMap.containsKey(3)) {
                        loadImage(viewHolder.iv_next_pic_three, afterPicHashMap.get(3).getUrl());
                        viewHolder.iv_next_delete_three.setVisibility(View.VISIBLE);
                    } else {
                        loadImage(viewHolder.iv_next_pic_three, R.mipmap.icon_add_pic);
                        viewHolder.iv_next_delete_three.setVisibility(View.GONE);
                    }
                }
            } else {
                loadImage(viewHolder.iv_next_pic_one, R.mipmap.icon_add_pic);
                loadImage(viewHolder.iv_next_pic_two, R.mipmap.icon_add_pic);
                loadImage(viewHolder.iv_next_pic_three, R.mipmap.icon_add_pic);
                viewHolder.iv_next_delete_one.setVisibility(View.GONE);
                viewHolder.iv_next_delete_two.setVisibility(View.GONE);
                viewHolder.iv_next_delete_three.setVisibility(View.GONE);
            }

            // The payer boxes set costSource (1 for company, 2 for person) and refresh all rows,
            // so both boxes redraw from the data.
            viewHolder.cb_company.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                energyDailyData.setCostSource(1);
                notifyDataSetChanged();
            });
            viewHolder.cb_person.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                energyDailyData.setCostSource(2);
                notifyDataSetChanged();
            });
            // The flags go to PickerViewUtil unchanged. The picked time reaches this row through
            // EnergyTimeSelectListener, which is given the adapter, the row data and the holder.
            viewHolder.tv_make_date.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                boolean[] type1 = new boolean[]{false, false, false, true, true, false};//显示类型
                PickerViewUtil.creatTimePickerView(context, type1, new EnergyTimeSelectListener(this, energyDailyData, viewHolder)).show();
            });

            // Tapping a slot asks the activity for a photo for (before group, this row, slot 1).
            // setPic is the adapter method that stores a picture for such a triple.
            viewHolder.iv_before_pic_one.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                ((CostReportActivity) context).selectPhoto(true, position, 1);
            });
            // deletePic runs before remove because it looks the picture up in the current map to
            // decide whether to queue it; in the other order nothing would ever be queued. The
            // refresh then redraws the slot from the map.
            viewHolder.iv_before_delete_one.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                HashMap<Integer, BeforePic> beforePicHashMap = beforePics.get(position);
                if (beforePicHashMap != null) {
                    deletePic(true, position, 1);
                    beforePicHashMap.remove(1);
                    loadImage(viewHolder.iv_before_pic_one, R.mipmap.icon_add_pic);
                    viewHolder.iv_before_delete_one.setVisibility(View.GONE);
                    notifyDataSetChanged();
                }
            });

            viewHolder.iv_before_pic_two.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                ((CostReportActivity) context).selectPhoto(true, position, 2);
            });
            viewHolder.iv_before_delete_two.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                HashMap<Integer, BeforePic> beforePicHashMap = beforePics.get(position);
                if (beforePicHashMap != null) {
                    deletePic(true, position, 2);
                    beforePicHashMap.remove(2);
                    loadImage(viewHolder.iv_before_pic_two, R.mipmap.icon_add_pic);
                    viewHolder.iv_before_delete_two.setVisibility(View.GONE);
                    notifyDataSetChanged();
                }
            });

            viewHolder.iv_before_pic_three.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                ((CostReportActivity) context).selectPhoto(true, position, 3);
            });
            // Slot three follows the same order, and the refresh redraws its delete icon from the
            // map.
            viewHolder.iv_before_delete_three.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                HashMap<Integer, BeforePic> beforePicHashMap = beforePics.get(position);
                if (beforePicHashMap != null) {
                    deletePic(true, position, 3);
                    beforePicHashMap.remove(3);
                    loadImage(viewHolder.iv_before_pic_three, R.mipmap.icon_add_pic);
                    notifyDataSetChanged();
                }
            });

            // After-group slots pass false, so the chosen picture is routed to afterPics.
            viewHolder.iv_next_pic_one.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                ((CostReportActivity) context).selectPhoto(false, position, 1);
            });
            // Same delete order as the before group, applied to afterPics.
            viewHolder.iv_next_delete_one.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                HashMap<Integer, BeforePic> beforePicHashMap = afterPics.get(position);
                if (beforePicHashMap != null) {
                    deletePic(false, position, 1);
                    beforePicHashMap.remove(1);
                    loadImage(viewHolder.iv_next_pic_one, R.mipmap.icon_add_pic);
                    viewHolder.iv_next_delete_one.setVisibility(View.GONE);
                    notifyDataSetChanged();
                }
            });

            viewHolder.iv_next_pic_two.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                ((CostReportActivity) context).selectPhoto(false, position, 2);
            });
            viewHolder.iv_next_delete_two.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                HashMap<Integer, BeforePic> beforePicHashMap = afterPics.get(position);
                if (beforePicHashMap != null) {
                    deletePic(false, position, 2);
                    beforePicHashMap.remove(2);
                    loadImage(viewHolder.iv_next_pic_two, R.mipmap.icon_add_pic);
                    viewHolder.iv_next_delete_two.setVisibility(View.GONE);
                    notifyDataSetChanged();
                }
            });

            viewHolder.iv_next_pic_three.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                ((CostReportActivity) context).selectPhoto(false, position, 3);
            });
            viewHolder.iv_next_delete_three.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                HashMap<Integer, BeforePic> beforePicHashMap = afterPics.get(position);
                if (beforePicHashMap != null) {
                    deletePic(false, position, 3);
                    beforePicHashMap.remove(3);
                    loadImage(viewHolder.iv_next_pic_three, R.mipmap.icon_add_pic);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Only ITEM_TYPE_LAST gets the add layout; every other view type gets a data row.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LAST) {//添加
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_rv_add_view, parent, false);
            return new LastViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_listview_energy_layout, parent, false);
            return new EnergyViewHolder(itemView);
        }
    }

    /**
     * Master list of energy types, read for hints and cloned into mixed rows; it must be set
     * before binding.
     */
    public void setEnergyTypes(List<EnergyType> energyTypes) {
        this.energyTypes = energyTypes;
    }

    /**
     * Stores key in slot sn of row position, creating the row's map when absent, then redraws.
     * With check true and a picture already in the slot, the outgoing picture is queued in
     * deletePics only if its key equals the baseline key for that slot. Example: with baseline
     * slot 1 key a and current slot 1 key a, replacing queues the a picture. Replacing that newer
     * picture later queues nothing, because its key no longer matches.
     */
    public void setPic(boolean fromBefore, int position, int sn, BeforePic key, boolean check) {
        if (fromBefore) {
            HashMap<Integer, BeforePic> oldPicHashMap = beforePics.get(position);
            if (oldPicHashMap == null) {
                oldPicHashMap = new HashMap<>();
            }
            if (oldPicHashMap.containsKey(sn) && check) {
                if (oldBeforePics.containsKey(position)) {
                    if (oldBeforePics.get(position).containsKey(sn)) {
                        if (oldPicHashMap.get(sn).getKey().equals(oldBeforePics.get(position).get(sn).getKey())) {
                            List<BeforePic> deleteList = deletePics.get(position);
                            if (deleteList == null) {
                                deleteList = new ArrayList<>();
                            }
                            deleteList.add(oldPicHashMap.get(sn));
                            deletePics.put(position, deleteList);
                        }
                    }
                }
            }
            // The slot number is written into the picture, so the lists flattened by getmList
            // still carry it.
            key.setSn(sn);
            oldPicHashMap.put(sn, key);
            beforePics.put(position, oldPicHashMap);
        } else {
            HashMap<Integer, BeforePic> oldPicHashMap = afterPics.get(position);
            if (oldPicHashMap == null) {
                oldPicHashMap = new HashMap<>();
            }
            if (oldPicHashMap.containsKey(sn) && check) {
                if (oldAfterPics.containsKey(position)) {
                    if (oldAfterPics.get(position).containsKey(sn)) {
                        if (oldPicHashMap.get(sn).getKey().equals(oldAfterPics.get(position).get(sn).getKey())) {
                            List<BeforePic> deleteList = deletePics.get(position);
                            if (deleteList == null) {
                                deleteList = new ArrayList<>();
                            }
                            deleteList.add(oldPicHashMap.get(sn));
                            deletePics.put(position, deleteList);
                        }
                    }
                }
            }
            key.setSn(sn);
            oldPicHashMap.put(sn, key);
            afterPics.put(position, oldPicHashMap);
        }
        notifyDataSetChanged();
    }

    /**
     * Only queues, and only when editable. The picture now in slot sn is added to the row's
     * deletePics list when its key matches the baseline picture in that slot. It does not remove
     * the picture; the delete handlers do that right after calling it. A missing row map is
     * replaced by an empty one that is never stored, so the call then does nothing.
     */
    public void deletePic(boolean fromBefore, int position, int sn) {
        if (editable) {
            if (fromBefore) {
                HashMap<Integer, BeforePic> oldPicHashMap = beforePics.get(position);
                if (oldPicHashMap == null) {
                    oldPicHashMap = new HashMap<>();
                }
                if (oldPicHashMap.containsKey(sn)) {
                    if (oldBeforePics.containsKey(position)) {
                        if (oldBeforePics.get(position).containsKey(sn)) {
                            if (oldPicHashMap.get(sn).getKey().equals(oldBeforePics.get(position).get(sn).getKey())) {
                                List<BeforePic> deleteList = deletePics.get(position);
                                if (deleteList == null) {
                                    deleteList = new ArrayList<>();
                                }
                                deleteList.add(oldPicHashMap.get(sn));
                                deletePics.put(position, deleteList);
                            }
                        }
                    }
                }
            } else {
                HashMap<Integer, BeforePic> oldPicHashMap = afterPics.get(position);
                if (oldPicHashMap == null) {
                    oldPicHashMap = new HashMap<>();
                }
                if (oldPicHashMap.containsKey(sn)) {
                    if (oldAfterPics.containsKey(position)) {
                        if (oldAfterPics.get(position).containsKey(sn)) {
                            if (oldPicHashMap.get(sn).getKey().equals(oldAfterPics.get(position).get(sn).getKey())) {
                                List<BeforePic> deleteList = deletePics.get(position);
                                if (deleteList == null) {
                                    deleteList = new ArrayList<>();
                                }
                                deleteList.add(oldPicHashMap.get(sn));
                                deletePics.put(position, deleteList);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Changes the adapter type and retitles every row from its 1-based index. Nothing is redrawn
     * here, so the new titles appear only after the caller refreshes.
     */
    public void setType(int type) {
        this.energyType = type;
        for (int i = 0; i < dailyDataList.size(); i++) {
            dailyDataList.get(i).setTitle(getElectricTitle(type, i + 1));
        }
    }

    /**
     * Replaces one row's sub-type list and redraws all rows.
     */
    public void setitemList(int position, List<EnergyType> mlist) {
        dailyDataList.get(position).setList(mlist);
        notifyDataSetChanged();
    }


    /**
     * Uses mlist itself as the data, not a copy. The picture maps are built only while both
     * current maps are empty, so a later call keeps the maps from the first load. Each picture is
     * keyed by its own sn, so of two pictures with the same sn only the later one is kept.
     */
    public void setmList(List<EnergyDailyData> mlist) {
        dailyDataList = mlist;
        if (mlist != null && mlist.size() > 0) {
            if (beforePics.size() == 0 && afterPics.size() == 0) {
                for (int i = 0; i < dailyDataList.size(); i++) {
                    EnergyDailyData energyDailyData = dailyDataList.get(i);
                    if (energyDailyData.getBeforePics() != null && energyDailyData.getBeforePics().size() > 0) {
                        HashMap<Integer, BeforePic> beforePicHashMap = new HashMap<>();
                        for (BeforePic beforePic : energyDailyData.getBeforePics()) {
                            beforePicHashMap.put(beforePic.getSn(), beforePic);
                        }
                        beforePics.put(i, beforePicHashMap);
                    }

                    if (energyDailyData.getOldBeforePics() != null && energyDailyData.getOldBeforePics().size() > 0) {
                        HashMap<Integer, BeforePic> beforePicHashMap = new HashMap<>();
                        for (BeforePic beforePic : energyDailyData.getOldBeforePics()) {
                            beforePicHashMap.put(beforePic.getSn(), beforePic);
                        }
                        oldBeforePics.put(i, beforePicHashMap);
                    }
                    if (energyDailyData.getAfterPics() != null && energyDailyData.getAfterPics().size() > 0) {
                        HashMap<Integer, BeforePic> afterPicHashMap = new HashMap<>();
                        for (BeforePic beforePic : energyDailyData.getAfterPics()) {
                            afterPicHashMap.put(beforePic.getSn(), beforePic);
                        }
                        afterPics.put(i, afterPicHashMap);
                    }

                    if (energyDailyData.getOldAfterPics() != null && energyDailyData.getOldAfterPics().size() > 0) {
                        HashMap<Integer, BeforePic> afterPicHashMap = new HashMap<>();
                        for (BeforePic beforePic : energyDailyData.getOldAfterPics()) {
                            afterPicHashMap.put(beforePic.getSn(), beforePic);
                        }
                        oldAfterPics.put(i, afterPicHashMap);
                    }
                    // Pending deletions carried by the row are restored, so later queuing for that
                    // row appends to them.
                    if (energyDailyData.getDeletePics() != null && energyDailyData.getDeletePics().size() > 0) {
                        deletePics.put(i, energyDailyData.getDeletePics());
                    }
                }
                // A list already at or above maxCount hides the add row. This check runs only on
                // the first-load path.
                if (dailyDataList.size() >= maxCount) {
                    extraItemCount = 0;
                }
            }
        }
        notifyDataSetChanged();
    }

}
