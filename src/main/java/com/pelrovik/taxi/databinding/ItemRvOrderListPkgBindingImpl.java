/*
 * Fills an item_rv_order_list_pkg row from four strings and an OrderPackge bean. Each setter
 * stores its value, ORs in its own dirty bit (0x1 up to 0x10), notifies its property id and
 * requests a rebind. executeBindings then takes and clears the bits, and writes only the TextViews
 * whose bit, or the invalidate-all bit 0x20, is set. The bean feeds three views at once: its
 * similarity, the size of its order list and a price from OrderUtils.getOrderPkgPrice. The
 * constructor calls invalidateAll, so the first pass fills all seven bound TextViews.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrovik.taxi.R;

public class ItemRvOrderListPkgBindingImpl extends ItemRvOrderListPkgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 8 to 14 are views looked up by id only, while 0 to 7 are the views with bound
        // text, found by tag.
        sViewsWithIds.put(R.id.iv_line, 8);
        sViewsWithIds.put(R.id.iv_oncar_01, 9);
        sViewsWithIds.put(R.id.iv_oncar_02, 10);
        sViewsWithIds.put(R.id.tv_oncar01_start_by, 11);
        sViewsWithIds.put(R.id.tv_oncar01_address_end, 12);
        sViewsWithIds.put(R.id.tv_oncar02_start_by, 13);
        sViewsWithIds.put(R.id.tv_oncar02_address_end, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemRvOrderListPkgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 15 slots: the highest index, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemRvOrderListPkgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order does not follow parameter order. For example, tvOncar01Address is
        // bindings[5] but tvOncar01Info is bindings[4], and tvOncar02Address is bindings[7] but
        // tvOncar02Info is bindings[6], so each index must be checked when the layout changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            );
        // Tags are cleared only on the views at indices 0 to 7. The id-only views at 8 to 14 are
        // not touched here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvOncar01Address.setTag(null);
        this.tvOncar01Info.setTag(null);
        this.tvOncar02Address.setTag(null);
        this.tvOncar02Info.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x20 alone. Every mask tested in executeBindings
                // includes 0x20, so all seven bound TextViews are rewritten.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map to setters as follows: 69 is the first address, 72 the second time, 70 the first
        // time, 71 the second address and 14 the bean, matching each setter's
        // notifyPropertyChanged. An unknown id returns false, and a value of the wrong type throws
        // at the cast.
        if (69 == variableId) {
            setOnCarFirstAddress((java.lang.String) variable);
        }
        else if (72 == variableId) {
            setOnCarSecondTime((java.lang.String) variable);
        }
        else if (70 == variableId) {
            setOnCarFirstTime((java.lang.String) variable);
        }
        else if (71 == variableId) {
            setOnCarSecondAddress((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setBean((com.lh.baseutil.entity.bean.OrderPackge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCarFirstAddress(@Nullable java.lang.String OnCarFirstAddress) {
        this.mOnCarFirstAddress = OnCarFirstAddress;
        synchronized(this) {
            // Bits only accumulate by OR until executeBindings clears them, so several setter
            // calls before one pass cost a single pass. For example, setting the first address and
            // then the bean leaves 0x11.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setOnCarSecondTime(@Nullable java.lang.String OnCarSecondTime) {
        this.mOnCarSecondTime = OnCarSecondTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setOnCarFirstTime(@Nullable java.lang.String OnCarFirstTime) {
        this.mOnCarFirstTime = OnCarFirstTime;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setOnCarSecondAddress(@Nullable java.lang.String OnCarSecondAddress) {
        this.mOnCarSecondAddress = OnCarSecondAddress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.lh.baseutil.entity.bean.OrderPackge Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x10 makes the next pass recompute all three bean-derived texts, even if only
            // one of them really changed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a setter that runs during this pass
            // mark the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String onCarFirstAddress = mOnCarFirstAddress;
        java.lang.String onCarSecondTime = mOnCarSecondTime;
        java.lang.String onCarFirstTime = mOnCarFirstTime;
        java.lang.String onCarSecondAddress = mOnCarSecondAddress;
        com.lh.baseutil.entity.bean.OrderPackge bean = mBean;
        java.lang.String beanSimilarity = null;
        java.util.List<com.lh.baseutil.entity.bean.Order> beanOrderList = null;
        java.lang.String beanOrderListSize = null;
        java.lang.String orderPkgPrice = null;

        // Bean values are computed only when bit 0x10 or 0x20 is set. Otherwise they stay null but
        // are never written, because the same mask guards the writes below. With a null bean,
        // similarity stays null and the count becomes "0".
        if ((dirtyFlags & 0x30L) != 0) {
            if (bean != null) {
                beanSimilarity = bean.getSimilarity();
                beanOrderList = bean.getOrder_list();
            }
            // This runs even when bean is null, so getOrderPkgPrice then receives null.
            orderPkgPrice = com.pelrovik.taxi.utils.OrderUtils.getOrderPkgPrice(bean);
            // a missing order list counts as zero orders
            beanOrderListSize = java.lang.String.valueOf(beanOrderList != null ? beanOrderList.size() : 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanSimilarity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanOrderListSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderPkgPrice);
        }
        // Trace: after only setOnCarFirstAddress, the bits are 0x1. Since 0x1 & 0x21 is non-zero,
        // tvOncar01Address is written, while 0x24, 0x28 and 0x22 each give zero, so the other
        // three texts are skipped.
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOncar01Address, onCarFirstAddress);
        }
        // The pairing is not one address and time per row: tvOncar01Info shows the first time (bit
        // 0x4), tvOncar02Address the second address (0x8) and tvOncar02Info the second time (0x2).
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOncar01Info, onCarFirstTime);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOncar02Address, onCarSecondAddress);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOncar02Info, onCarSecondTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCarFirstAddress
        flag 1 (0x2L): onCarSecondTime
        flag 2 (0x4L): onCarFirstTime
        flag 3 (0x8L): onCarSecondAddress
        flag 4 (0x10L): bean
        flag 5 (0x20L): null
    flag mapping end*/
}
