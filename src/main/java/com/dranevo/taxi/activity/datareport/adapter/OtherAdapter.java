/*
 * Backs a list of cost rows. Each row shows a title, a company-or-person payment choice, an amount
 * typed as a decimal but stored in hundredths, and three picture slots numbered 1 to 3. setmList
 * seeds three maps keyed by row index from each row's current, old and deleted pictures. setPic
 * and the delete buttons change the current map and log old pictures that are replaced or removed,
 * and getmList writes the maps back into the rows. The touch, checkbox and picture listeners cast
 * the context to CostReportActivity, so the adapter must be created with one.
 */
package com.dranevo.taxi.activity.datareport.adapter;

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
import androidx.core.view.MotionEventCompat;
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
import com.dranevo.taxi.model.datareport.OtherData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OtherAdapter extends RecyclerView.Adapter<OtherAdapter.ViewHolder> {

    private Context context;
    private List<OtherData> dataList;
    /**
     * Row index to slot number to the picture now shown in that slot. It is the source for drawing
     * the slots and for getmList.
     */
    private HashMap<Integer, HashMap<Integer, BeforePic>> beforePicMap = new HashMap<>();
    /**
     * Row index to slot number to the pictures the rows arrived with from getOldPics. It is read
     * only to decide whether a picture leaving a slot must be logged as deleted.
     */
    private HashMap<Integer, HashMap<Integer, BeforePic>> oldPicMap = new HashMap<>();
    /**
     * Row index to the old pictures removed or replaced so far. Entries are appended and never
     * removed here.
     */
    private HashMap<Integer, List<BeforePic>> deletePicMap = new HashMap<>();
    /**
     * Fixed at construction. When false, deletePic records nothing and setPic replaces pictures
     * without logging the old one.
     */
    private boolean editable;

    public OtherAdapter(Context context, boolean editable) {
        this.context = context;
        this.editable = editable;
    }

    /**
     * 加载本地资源图片
     */
    private void loadResourcePic(ImageView view, int id) {
        // Fills a slot with a bundled drawable, here the add-picture icon, centre-cropped with a
        // gray placeholder while loading.
        Glide.with(context)
                .load(id)
                .centerCrop()
                .placeholder(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }

    /**
     * 加载网络图片
     */
    private void loadUrlPic(ImageView view, String url) {
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.color.gray)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }


    /**
     * Only logs the picture in the slot as deleted; the caller removes it from beforePicMap
     * afterwards. So this must run before map.remove, because it reads map.get(sn). A picture is
     * logged only when its key equals the key of the old picture in the same slot. For example,
     * removing a picture added in this session logs nothing.
     */
    public void deletePic(int position, int sn) {
        if (editable) {
            HashMap<Integer, BeforePic> map = beforePicMap.get(position);
            if (map == null) {
                // A new map here is never stored, and being empty it makes the containsKey test
                // below false.
                map = new HashMap<>();
            }
            if (map.containsKey(sn)) {
                if (oldPicMap.containsKey(position) && oldPicMap.get(position).containsKey(sn)
                        && map.get(sn).getKey().equals(oldPicMap.get(position).get(sn).getKey())) {
                    List<BeforePic> deletes = deletePicMap.get(position);
                    if (deletes == null) {
                        deletes = new ArrayList<>();
                    }
                    deletes.add(map.get(sn));
                    deletePicMap.put(position, deletes);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Prepares the rows for return by writing the adapter's picture state into them. Rows are
     * renumbered 1, 2, 3 … by list order, so three rows get sn 1, 2 and 3.
     */
    public List<OtherData> getmList() {
        for (int i = 0; i < dataList.size(); i++) {
            OtherData energyData = dataList.get(i);
            energyData.setSn(i + 1);

            if (beforePicMap.containsKey(i)) {
                HashMap<Integer, BeforePic> integerBeforePicHashMap = beforePicMap.get(i);
                if (integerBeforePicHashMap != null) {
                    // Slot order is lost here: the pictures come out in the HashMap's order, each
                    // still carrying its own sn from setPic or from the loaded data.
                    List<BeforePic> pics = new ArrayList<>(integerBeforePicHashMap.values());
                    dataList.get(i).setBeforePics(pics);
                }
            }
            if (deletePicMap.containsKey(i)) {
                dataList.get(i).setDeletePics(deletePicMap.get(i));
            }
            // -1 in the amount is written back as 0.
            if (dataList.get(i).getAmount() == -1) {
                dataList.get(i).setAmount(0);
            }
        }
        return dataList;
    }

    /**
     * Puts a chosen picture into slot sn of row position, overwriting whatever was there. If the
     * editable adapter is replacing an old picture, that old one is first added to the delete log,
     * by the same key test as deletePic.
     */
    public void setPic(int position, int sn, BeforePic pic) {
        HashMap<Integer, BeforePic> map = beforePicMap.get(position);
        if (map == null) {
            map = new HashMap<>();
        }
        if (editable && map.containsKey(sn)) {
            if (oldPicMap.containsKey(position) && oldPicMap.get(position).containsKey(sn)
                    && map.get(sn).getKey().equals(oldPicMap.get(position).get(sn).getKey())) {
                List<BeforePic> deletes = deletePicMap.get(position);
                if (deletes == null) {
                    deletes = new ArrayList<>();
                }
                deletes.add(map.get(sn));
                deletePicMap.put(position, deletes);
            }
        }
        // The slot number is stamped onto the picture so it can be keyed by sn again when setmList
        // reloads it.
        pic.setSn(sn);
        map.put(sn, pic);
        beforePicMap.put(position, map);
        // Redrawing the whole list shows the new picture and its delete button.
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows and, on the first non-empty list only, seeds the picture maps from them.
     * Seeding is skipped whenever beforePicMap already holds entries, so a later list keeps the
     * picture state built so far.
     */
    public void setmList(List<OtherData> dataList) {
        this.dataList = dataList;
        if (dataList != null && dataList.size() > 0) {
            if (beforePicMap.size() == 0) {
                for (int i = 0; i < this.dataList.size(); i++) {
                    OtherData energyData = this.dataList.get(i);
                    // Cost source 0 is turned into 2, which onBindViewHolder shows as the person
                    // box checked.
                    if (energyData.getCostSource() == 0) {
                        energyData.setCostSource(2);
                    }
                    if (energyData.getBeforePics() != null && energyData.getBeforePics().size() > 0) {
                        HashMap<Integer, BeforePic> integerBeforePicHashMap = new HashMap<>();
                        for (BeforePic pic : energyData.getBeforePics()) {
                            // Pictures sharing an sn overwrite each other, so only the last one
                            // per slot is kept.
                            integerBeforePicHashMap.put(pic.getSn(), pic);
                        }
                        beforePicMap.put(i, integerBeforePicHashMap);
                    }
                    if (energyData.getOldPics() != null && energyData.getOldPics().size() > 0) {
                        HashMap<Integer, BeforePic> integerBeforePicHashMap = new HashMap<>();
                        for (BeforePic pic : energyData.getOldPics()) {
                            integerBeforePicHashMap.put(pic.getSn(), pic);
                        }
                        oldPicMap.put(i, integerBeforePicHashMap);
                    }
                    if (energyData.getDeletePics() != null && energyData.getDeletePics().size() > 0) {
                        // The row's own list object is stored, so later deletions append to that
                        // same list.
                        deletePicMap.put(i, energyData.getDeletePics());
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final OtherData data = dataList.get(position);
        viewHolder.tv_question.setVisibility(View.INVISIBLE);
        viewHolder.tv_x_number.setText(data.getTitle());

        // Only source 2 checks the person box; every other value, including 1, checks the company
        // box.
        if (data.getCostSource() == 2) {
            viewHolder.cb_person.setChecked(true);
            viewHolder.cb_company.setChecked(false);
        } else {
            viewHolder.cb_person.setChecked(false);
            viewHolder.cb_company.setChecked(true);
        }
        viewHolder.tv_high_speed_money_txt.setText(context.getString(R.string.money));
        // Amounts are hundredths: 1250 shows as "12.5" through double division, while 1200 shows
        // as "12" through integer division, with no trailing ".0". Zero or less leaves the field
        // empty.
        if (data.getAmount() > 0) {
            if (data.getAmount() % 100 != 0) {
                viewHolder.et_high_speed_money.setText(data.getAmount() / 100.0 + "");
            } else {
                viewHolder.et_high_speed_money.setText(String.valueOf(data.getAmount() / 100));
            }
        } else {
            viewHolder.et_high_speed_money.setText(null);
        }
        // The filter is constructed from 2 and 5 and replaces any filters on the field.
        InputFilter[] filters = {new AfterInputFilter(2, 5)};
        viewHolder.et_high_speed_money.setFilters(filters);
        // The amount watcher is attached only while the field has focus. So the setText calls made
        // when binding an unfocused row do not write back into the list. bindWatcher returns the
        // holder's single watcher, so removal drops the same object that was added.
        viewHolder.et_high_speed_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewHolder.et_high_speed_money.addTextChangedListener(viewHolder.bindWatcher(position));
                } else {
                    viewHolder.et_high_speed_money.removeTextChangedListener(viewHolder.bindWatcher(position));
                }
            }
        });

        // Hides an activity view as soon as the amount field is touched. The view is shown again
        // only if the finger moved more than 20 px vertically or 15 px horizontally before
        // lifting. For example, down at y=100 and up at y=130 differs by 30, so it shows again; a
        // still tap leaves it hidden.
        viewHolder.et_high_speed_money.setOnTouchListener(new View.OnTouchListener() {
            private float x = -1;
            private float y = -1;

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
                        if (Math.abs(y - event.getY()) > 20 || Math.abs(x - event.getX()) > 15) {
                            ((CostReportActivity) context).setViewVISIBLE();
                        }
                        // Reset to -1 so a stray UP without a DOWN compares against -1, not an old
                        // touch.
                        x = -1;
                        y = -1;
                        break;
                }
                // Returning false lets the EditText still handle the touch, so focus and cursor
                // placement work as usual.
                return false;
            }
        });

        // Each slot shows its picture and delete button when filled, or the add icon with the
        // delete button hidden when empty. A row with no map entry shows all three slots empty.
        if (beforePicMap.containsKey(position)) {
            HashMap<Integer, BeforePic> map = beforePicMap.get(position);
            if (map != null) {
                if (map.containsKey(1)) {
                    loadUrlPic(viewHolder.iv_before_pic_one, map.get(1).getUrl());
                    viewHolder.iv_before_delete_one.setVisibility(View.VISIBLE);
                } else {
                    loadResourcePic(viewHolder.iv_before_pic_one, R.mipmap.icon_add_pic);
                    viewHolder.iv_before_delete_one.setVisibility(View.GONE);
                }
                if (map.containsKey(2)) {
                    loadUrlPic(viewHolder.iv_before_pic_two, map.get(2).getUrl());
                    viewHolder.iv_before_delete_two.setVisibility(View.VISIBLE);
                } else {
                    loadResourcePic(viewHolder.iv_before_pic_two, R.mipmap.icon_add_pic);
                    viewHolder.iv_before_delete_two.setVisibility(View.GONE);
                }
                if (map.containsKey(3)) {
                    loadUrlPic(viewHolder.iv_before_pic_three, map.get(3).getUrl());
                    viewHolder.iv_before_delete_three.setVisibility(View.VISIBLE);
                } else {
                    loadResourcePic(viewHolder.iv_before_pic_three, R.mipmap.icon_add_pic);
                    viewHolder.iv_before_delete_three.setVisibility(View.GONE);
                }
            }
        } else {
            loadResourcePic(viewHolder.iv_before_pic_one, R.mipmap.icon_add_pic);
            loadResourcePic(viewHolder.iv_before_pic_two, R.mipmap.icon_add_pic);
            loadResourcePic(viewHolder.iv_before_pic_three, R.mipmap.icon_add_pic);
            viewHolder.iv_before_delete_one.setVisibility(View.GONE);
            viewHolder.iv_before_delete_two.setVisibility(View.GONE);
            viewHolder.iv_before_delete_three.setVisibility(View.GONE);
        }
        // Switching the source redraws the whole list so both checkboxes reflect the stored value.
        // It does not rely on the CheckBox's own toggle.
        viewHolder.cb_company.setOnClickListener(v -> {
            ((CostReportActivity) context).setViewVISIBLE();
            data.setCostSource(1);
            notifyDataSetChanged();
        });
        viewHolder.cb_person.setOnClickListener(v -> {
            ((CostReportActivity) context).setViewVISIBLE();
            data.setCostSource(2);
            notifyDataSetChanged();
        });

        // Asks the activity to pick a photo for this row and slot 1; the adapter itself does not
        // change here.
        viewHolder.iv_before_pic_one.setOnClickListener(v -> {
            ((CostReportActivity) context).setViewVISIBLE();
            ((CostReportActivity) context).selectPhoto(true, position, 1);
        });

        viewHolder.iv_before_delete_one.setOnClickListener(v -> {
            ((CostReportActivity) context).setViewVISIBLE();
            // A slot can only be cleared when the row has a picture map. deletePic runs before the
            // removal, then the slot is reset to the add icon at once.
            if (beforePicMap.containsKey(position)) {
                HashMap<Integer, BeforePic> map = beforePicMap.get(position);
                if (map != null) {
                    deletePic(position, 1);
                    map.remove(1);
                    loadResourcePic(viewHolder.iv_before_pic_one, R.mipmap.icon_add_pic);
                    viewHolder.iv_before_delete_one.setVisibility(View.GONE);
                    notifyDataSetChanged();
                }
            }
        });

        viewHolder.iv_before_pic_two.setOnClickListener(v -> {
            ((CostReportActivity) context).setViewVISIBLE();
            ((CostReportActivity) context).selectPhoto(true, position, 2);
        });
        viewHolder.iv_before_delete_two.setOnClickListener(v -> {
            ((CostReportActivity) context).setViewVISIBLE();
            // get returns null for a row with no map, which covers the missing-key case checked
            // explicitly for slot 1.
            HashMap<Integer, BeforePic> map = beforePicMap.get(position);
            if (map != null) {
                deletePic(position, 2);
                map.remove(2);
                loadResourcePic(viewHolder.iv_before_pic_two, R.mipmap.icon_add_pic);
                viewHolder.iv_before_delete_two.setVisibility(View.GONE);
                notifyDataSetChanged();
            }
        });

        viewHolder.iv_before_pic_three.setOnClickListener(v -> {
            ((CostReportActivity) context).setViewVISIBLE();
            ((CostReportActivity) context).selectPhoto(true, position, 3);
        });
        viewHolder.iv_before_delete_three.setOnClickListener(v -> {
            ((CostReportActivity) context).setViewVISIBLE();
            // Same steps as slot 2, but the delete button's visibility is not changed here; it is
            // left to the redraw.
            HashMap<Integer, BeforePic> map = beforePicMap.get(position);
            if (map != null) {
                deletePic(position, 3);
                map.remove(3);
                loadResourcePic(viewHolder.iv_before_pic_three, R.mipmap.icon_add_pic);
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row layout must hold every id bound in ViewHolder, or binding fails when the holder
        // is created.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_listview_high_speed_layout, viewGroup, false));
    }

    /**
     * Holds one row's views and a single amount watcher, created once per holder and reused across
     * every row the holder is bound to.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_x_number)
        TextView tv_x_number;
        @BindView(R.id.tv_question)
        TextView tv_question;
        @BindView(R.id.cb_company)
        CheckBox cb_company;
        @BindView(R.id.cb_person)
        CheckBox cb_person;
        @BindView(R.id.tv_high_speed_money_txt)
        TextView tv_high_speed_money_txt;
        @BindView(R.id.et_high_speed_money)
        EditText et_high_speed_money;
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
        /**
         * The row the watcher writes to. bindWatcher sets it on focus gain, so it follows the row
         * being edited rather than the row first bound.
         */
        private int position = 0;

        private BeforeTextWatcher amountWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // 金额以分保存
            amountWatcher = new BeforeTextWatcher(5, (value) -> {
                // Text is converted to hundredths and rounded: "12.34" gives 1234.0 before
                // rounding, and empty text gives 0. A value that Double.parseDouble cannot read
                // would throw here.
                dataList.get(position).setAmount(!TextUtils.isEmpty(value) ? DataUtil.getIntRoundOff(Double.parseDouble(value) * 100) : 0);
            });

        }

        /**
         * 记录当前位置并返回金额输入监听
         */
        public BeforeTextWatcher bindWatcher(int position) {
            // The position has to be recorded before the watcher fires, so that edits go to this
            // row of dataList.
            this.position = position;
            return amountWatcher;
        }
    }
}
