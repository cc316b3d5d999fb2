/*
 * A RecyclerView adapter that shows a list of highway expense entries and, while more rows may
 * still be added, a trailing add row. Per-row pictures live in maps keyed by row index and then by
 * slot number 1 to 3. beforePics holds what is on screen now and oldPics holds what was loaded.
 * deletePics collects loaded pictures that the user removed or replaced. Taps on a picture slot
 * call CostReportActivity.selectPhoto, and the chosen picture comes back through setPic. getmList
 * copies the maps back into the beans before returning them. setMaxSn should be called before
 * setmList, because setmList decides from maxSn whether the add row is shown.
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
import com.dranevo.taxi.model.datareport.HighSpeedExpensesBean;
import com.dranevo.taxi.view.popupwindow.NoticePopWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HighSpeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types: 0 for the trailing add row and 1 for an expense row. getItemViewType returns
     * content for every position below the expense count.
     */
    public static final int ITEM_TYPE_LAST =0;
    public static final int ITEM_TYPE_CONTENT =1;
    /**
     * Upper bound on the number of expense rows. It defaults to 0 until setMaxSn is called, and
     * reaching it sets extraCount to 0.
     */
    private int maxSn;
    private Context context;
    private String hintText;
    private List<HighSpeedExpensesBean> expenses;
    /**
     * 1 while the trailing add row is shown, 0 once it is hidden. getItemCount adds it to the
     * expense count, and nothing in this class sets it back to 1.
     */
    private int extraCount = 1;
    /**
     * Only when true do deletePic and setPic queue replaced or removed original pictures into
     * deletePics.
     */
    private boolean editable;
    private NoticePopWindow noticePopWindow;

    /**
     * Row index to (slot sn to picture) for what each row currently shows. Only slots 1, 2 and 3
     * are rendered.
     */
    private HashMap<Integer, HashMap<Integer, BeforePic>> beforePics = new HashMap<>();
    /**
     * Row index to (slot sn to picture) as loaded by setmList. A picture's key is compared with
     * the entry here to tell an original picture from a newly picked one.
     */
    private HashMap<Integer, HashMap<Integer, BeforePic>> oldPics = new HashMap<>();
    /**
     * Row index to the original pictures the user removed or replaced. getmList copies these into
     * the beans.
     */
    private HashMap<Integer, List<BeforePic>> deletePics = new HashMap<>();

    /**
     * context is cast to Activity here and to CostReportActivity in the row listeners, so it has
     * to be a CostReportActivity instance.
     */
    public HighSpeedAdapter(Context context,boolean editable) {
        this.context = context;
        this.editable = editable;
        noticePopWindow = new NoticePopWindow((Activity) context, context.getString(R.string.high_speed_notice));

    }

    /**
     * Both loaders center-crop into the view with a gray placeholder and cache on disk. This one
     * takes a drawable resource, such as the add-picture icon, and loadUrlImage takes a picture
     * URL.
     */
    private void loadResImage(ImageView imageView, int resId) {
        Glide.with(context).load(resId).centerCrop().placeholder(R.color.gray).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    private void loadUrlImage(ImageView imageView, String url) {
        Glide.with(context).load(url).centerCrop().placeholder(R.color.gray).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /**
     * Fills the three picture maps from the beans only while beforePics is empty, so a later call
     * with a new list keeps the maps already built. Pictures are keyed by their own sn, and a
     * second picture with the same sn in one bean replaces the first.
     */
    public void setmList(List<HighSpeedExpensesBean> list) {
        this.expenses = list;
        if (expenses!=null&&expenses.size()>0&&beforePics.size()==0) {
            for (int i = 0; i < expenses.size(); i++) {
                HighSpeedExpensesBean expensesBean = expenses.get(i);
                if (expensesBean.getBeforePics()!=null&&expensesBean.getBeforePics().size()>0) {
                    HashMap<Integer, BeforePic> picsMap = new HashMap<>();
                    for (BeforePic pic : expensesBean.getBeforePics()) {
                        picsMap.put(pic.getSn(), pic);
                    }
                    beforePics.put(i, picsMap);
                }
                if (expensesBean.getOldPics()!=null&&expensesBean.getOldPics().size()>0) {
                    HashMap<Integer, BeforePic> oldPicsMap = new HashMap<>();
                    for (BeforePic pic : expensesBean.getOldPics()) {
                        oldPicsMap.put(pic.getSn(), pic);
                    }
                    oldPics.put(i, oldPicsMap);
                }
                if (expensesBean.getDeletePics()!=null&&expensesBean.getDeletePics().size()>0) {
                    deletePics.put(i, expensesBean.getDeletePics());
                }
            }
            // Example: with maxSn 3 and three loaded beans, extraCount becomes 0 and no add row is
            // shown. With two beans the add row stays.
            if (expenses.size()>=maxSn) {
                extraCount = 0;
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Runs before a caller removes slot sn of a row. When editable, the picture still in that slot
     * is appended to the row's delete list if its key equals the key of the original loaded for
     * that slot. A slot with no original, or one holding a picture with a different key, records
     * nothing.
     */
    public void deletePic(int position, int sn) {
        if (editable) {
            HashMap<Integer, BeforePic> picsMap = beforePics.get(position);
            if (picsMap == null) {
                // For a row with no pictures, this empty map fails the containsKey check below, so
                // nothing is recorded.
                picsMap = new HashMap<>();
            }
            if (picsMap.containsKey(sn) && oldPics.containsKey(position) && oldPics.get(position).containsKey(sn)) {
                if (picsMap.get(sn).getKey().equals(oldPics.get(position).get(sn).getKey())) {
                    List<BeforePic> beforePics = deletePics.get(position);
                    if (beforePics == null) {
                        beforePics = new ArrayList<>();
                    }
                    beforePics.add(picsMap.get(sn));
                    deletePics.put(position, beforePics);
                }
            }
        }
    }

    /**
     * Puts a picked picture into slot sn of a row, replacing whatever was there. When editable,
     * and the replaced picture has the same key as the slot's original, that original is first
     * queued in deletePics so getmList reports it as deleted.
     */
    public void setPic(int position, int sn, BeforePic pic) {
        HashMap<Integer, BeforePic> beforePicMap = beforePics.get(position);
        if (beforePicMap == null) {
            beforePicMap = new HashMap<>();
        }

        if (editable) {
            if (beforePicMap.containsKey(sn) && oldPics.containsKey(position) && oldPics.get(position).containsKey(sn)) {
                if (beforePicMap.get(sn).getKey().equals(oldPics.get(position).get(sn).getKey())) {
                    List<BeforePic> beforePics = deletePics.get(position);
                    if (beforePics == null) {
                        beforePics = new ArrayList<>();
                    }
                    beforePics.add(beforePicMap.get(sn));
                    deletePics.put(position, beforePics);
                }
            }
        }

        // The picture's sn is overwritten with the slot number, so the slot survives the trip
        // through getmList and back through setmList.
        pic.setSn(sn);
        beforePicMap.put(sn, pic);
        // The put is needed when the map was created just above for a row that had no pictures
        // yet.
        beforePics.put(position, beforePicMap);
        notifyDataSetChanged();
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public void setMaxSn(int number) {
        maxSn = number;
    }

    /**
     * Creates the list lazily, so a bean can be added even before setmList has been called.
     */
    public void addList(HighSpeedExpensesBean highSpeedExpensesBean) {
        if (expenses == null) {
            expenses = new ArrayList<>();
        }
        expenses.add(highSpeedExpensesBean);
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // Example: two expenses with extraCount 1 give three items, and the last one, position 2,
        // is the add row.
        return expenses.size() + extraCount;
    }
    @Override
    public int getItemViewType(int position) {
        return (position < expenses.size()) ? ITEM_TYPE_CONTENT : ITEM_TYPE_LAST;
    }
    /**
     * Writes the current picture maps and delete lists into each bean and returns the adapter's
     * own list, so callers read the edits through it. Pictures come out in HashMap iteration order
     * rather than sorted by slot. A row with no beforePics entry keeps the bean's own picture
     * list.
     */
    public List<HighSpeedExpensesBean> getmList() {
        for (int i = 0; i < expenses.size(); i++) {
            if (beforePics.containsKey(i)) {
                HashMap<Integer, BeforePic> beforePicMap = beforePics.get(i);
                if (beforePicMap != null) {
                    List<BeforePic> picList = new ArrayList<>(beforePicMap.values());
                    expenses.get(i).setBeforePics(picList);
                }
            }
            if (deletePics.containsKey(i)) {
                expenses.get(i).setDeletePics(deletePics.get(i));
            }
        }
        return expenses;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Tapping the add row appends a bean numbered expenses.size()+1, with cost source 2 and
        // amount 0, and its title is built from that number.
        if (holder instanceof LastViewHolder) {
            ((LastViewHolder)holder).iv_add_item.setOnClickListener(v -> {
                // Checked before the append. Example: with maxSn 3 and two rows, 2+1 == 3, so
                // extraCount drops to 0 and the add row vanishes in the same refresh that shows
                // the third row.
                if ((expenses.size()+1)==maxSn) {
                    extraCount = 0;
                }
                HighSpeedExpensesBean highSpeedExpensesBean = new HighSpeedExpensesBean();
                highSpeedExpensesBean.setSn(expenses.size()+1);
                highSpeedExpensesBean.setTitle("第" + highSpeedExpensesBean.getSn() + "边");
                highSpeedExpensesBean.setCostSource(2);
                highSpeedExpensesBean.setAmount(0);
                addList(highSpeedExpensesBean);
            });

        } else {
            final ViewHolder viewHolder =(ViewHolder)holder;
            final HighSpeedExpensesBean highSpeedExpensesBean = expenses.get(position);
            viewHolder.tv_x_number.setText(highSpeedExpensesBean.getTitle());
            viewHolder.tv_question.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                if (!TextUtils.isEmpty(hintText)) {
                    noticePopWindow.setText(hintText);
                }
                noticePopWindow.showAsDropDown(viewHolder.tv_question);
            });
            // A cost source of 0 counts as unset and is defaulted to 2 on the bean itself, so
            // getmList returns the default too. A value of 2 checks the person box, and any other
            // value checks the company box.
            if (highSpeedExpensesBean.getCostSource() == 0) {
                highSpeedExpensesBean.setCostSource(2);
            }
            if (highSpeedExpensesBean.getCostSource() == 2) {
                viewHolder.cb_person.setChecked(true);
                viewHolder.cb_company.setChecked(false);
            } else {
                viewHolder.cb_person.setChecked(false);
                viewHolder.cb_company.setChecked(true);
            }
            // The amount is held in cents. For example, 1250 shows as 12.5 and 1200 shows as 12,
            // while an amount of 0 or less leaves the field empty.
            if (highSpeedExpensesBean.getAmount() > 0) {
                if (highSpeedExpensesBean.getAmount() % 100 != 0) {
                    viewHolder.et_high_speed_money.setText(highSpeedExpensesBean.getAmount() / 100.00 + "");
                } else {
                    viewHolder.et_high_speed_money.setText(String.valueOf(highSpeedExpensesBean.getAmount() / 100));
                }
            } else {
                viewHolder.et_high_speed_money.setText(null);
            }
            // setFilters replaces the field's filter array, so rebinding a recycled holder does
            // not stack filters.
            InputFilter[] filters = new InputFilter[1];
            filters[0] = new AfterInputFilter(2, 5);
            viewHolder.et_high_speed_money.setFilters(filters);
            // The shared watcher is attached only while the field has focus and is detached on
            // focus loss. As a result, the setText calls made while binding an unfocused field do
            // not write into a bean. watcherAt also points the watcher at this row's position
            // before it is attached.
            viewHolder.et_high_speed_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        viewHolder.et_high_speed_money.addTextChangedListener(viewHolder.watcherAt(position));
                    } else {
                        viewHolder.et_high_speed_money.removeTextChangedListener(viewHolder.watcherAt(position));
                    }
                }
            });
            // Hide the activity's view while touching; show it again once the finger has moved far enough
            viewHolder.et_high_speed_money.setOnTouchListener(new View.OnTouchListener() {
                // Coordinates of the touch-down, reset to -1 when the gesture ends or is
                // cancelled.
                private float x = -1.0f;
                private float y = -1.0f;
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    int action = MotionEventCompat.getActionMasked(event);
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                            ((CostReportActivity)context).setViewGONE();
                            x = event.getX();
                            y = event.getY();
                            LogUtils.e("x="+x);
                            LogUtils.e("y="+y);
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            // Example: a finger that goes down at y=100 and lifts at y=130 has
                            // moved 30 px, more than the 20 px vertical limit, so the view is
                            // shown again. A tap without movement leaves it hidden.
                            if (Math.abs(y - event.getY()) > 20 || Math.abs(x - event.getX()) > 15) {
                                ((CostReportActivity)context).setViewVISIBLE();
                            }
                            x = -1;
                            y = -1;
                            break;
                    }
                    // Returning false lets the EditText handle the same touch, so focus and cursor
                    // placement still work.
                    return false;
                }
            });
            // Each of the three slots shows either its picture URL with the delete icon visible,
            // or the add icon with the delete icon hidden. A row with no map entry gets three add
            // icons.
            if (beforePics.containsKey(position)) {
                HashMap<Integer, BeforePic> beforePictureHashMap = beforePics.get(position);
                if (beforePictureHashMap != null) {
                    if (beforePictureHashMap.containsKey(1)) {
                        loadUrlImage(viewHolder.iv_before_pic_one, beforePictureHashMap.get(1).getUrl());
                        viewHolder.iv_before_delete_one.setVisibility(View.VISIBLE);
                    } else {
                        loadResImage(viewHolder.iv_before_pic_one, R.mipmap.icon_add_pic);
                        viewHolder.iv_before_delete_one.setVisibility(View.GONE);
                    }
                    if (beforePictureHashMap.containsKey(2)) {
                        loadUrlImage(viewHolder.iv_before_pic_two, beforePictureHashMap.get(2).getUrl());
                        viewHolder.iv_before_delete_two.setVisibility(View.VISIBLE);
                    } else {
                        loadResImage(viewHolder.iv_before_pic_two, R.mipmap.icon_add_pic);
                        viewHolder.iv_before_delete_two.setVisibility(View.GONE);
                    }
                    if (beforePictureHashMap.containsKey(3)) {
                        loadUrlImage(viewHolder.iv_before_pic_three, beforePictureHashMap.get(3).getUrl());
                        viewHolder.iv_before_delete_three.setVisibility(View.VISIBLE);
                    } else {
                        loadResImage(viewHolder.iv_before_pic_three, R.mipmap.icon_add_pic);
                        viewHolder.iv_before_delete_three.setVisibility(View.GONE);
                    }
                }

            } else {
                loadResImage(viewHolder.iv_before_pic_one, R.mipmap.icon_add_pic);
                loadResImage(viewHolder.iv_before_pic_two, R.mipmap.icon_add_pic);
                loadResImage(viewHolder.iv_before_pic_three, R.mipmap.icon_add_pic);
                viewHolder.iv_before_delete_one.setVisibility(View.GONE);
                viewHolder.iv_before_delete_two.setVisibility(View.GONE);
                viewHolder.iv_before_delete_three.setVisibility(View.GONE);
            }

            // Changing the source rewrites the bean and refreshes every row, so both boxes are
            // re-checked from the bean and only one of them stays checked.
            viewHolder.cb_company.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                highSpeedExpensesBean.setCostSource(1);
                notifyDataSetChanged();
            });
            viewHolder.cb_person.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                highSpeedExpensesBean.setCostSource(2);
                notifyDataSetChanged();
            });
            // Picture taps ask the activity to pick a photo for this row and slot 1. setPic takes
            // the same position and sn pair to store the result.
            viewHolder.iv_before_pic_one.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                ((CostReportActivity) context).selectPhoto(true, position, 1);
            });
            // deletePic runs before remove because it needs the picture still in the map to
            // compare it with the original.
            viewHolder.iv_before_delete_one.setOnClickListener(v -> {
                ((CostReportActivity) context).setViewVISIBLE();
                if (beforePics.containsKey(position)) {
                    HashMap<Integer, BeforePic> beforePicMap = beforePics.get(position);
                    if (beforePicMap != null) {
                        deletePic(position, 1);
                        beforePicMap.remove(1);
                        loadResImage(viewHolder.iv_before_pic_one, R.mipmap.icon_add_pic);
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
                HashMap<Integer, BeforePic> beforePicMap = beforePics.get(position);
                if (beforePicMap != null) {
                    deletePic(position, 2);
                    beforePicMap.remove(2);
                    loadResImage(viewHolder.iv_before_pic_two, R.mipmap.icon_add_pic);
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
                HashMap<Integer, BeforePic> beforePicMap = beforePics.get(position);
                if (beforePicMap != null) {
                    deletePic(position, 3);
                    beforePicMap.remove(3);
                    loadResImage(viewHolder.iv_before_pic_three, R.mipmap.icon_add_pic);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The add row and the expense row use different layouts, and the holder types created here
        // are what onBindViewHolder tests with instanceof.
        if (viewType == ITEM_TYPE_LAST) {
            return new LastViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_add_view,parent,false));
        } else {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_listview_high_speed_layout,parent,false));
        }

    }


    /**
     * Each holder owns one amount watcher. The watcher's callback writes to the row whose index
     * watcherAt last stored in position.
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
        private BeforeTextWatcher amountWatcher;
        private int position = 0;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Stores the entered amount in cents on the item the watcher is currently bound to
            amountWatcher = new BeforeTextWatcher(5, text -> {
                HighSpeedExpensesBean expensesBean = expenses.get(position);
                // The text is converted to cents, so "12.5" becomes 1250, and an empty field
                // stores 0.
                expensesBean.setAmount(!TextUtils.isEmpty(text)?DataUtil.getIntRoundOff(Double.parseDouble(text) * 100):0);

            });
        }

        /**
         * Called before the watcher is attached or removed, so the callback targets the right row.
         * Because it always returns the same instance, removeTextChangedListener can find and
         * detach it.
         */
        public BeforeTextWatcher watcherAt(int position) {
            this.position = position;
            return amountWatcher;
        }
    }
    public class LastViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_add_item)
        ImageView iv_add_item;
        public LastViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
