/*
 * Connects the order-list screen's views to an OrderListViewModel, and to five values meant for an
 * included trip-info header, using androidx data binding. Setters and LiveData change callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of
 * those bits, reads only the values whose bits are set, and pushes them into the views. The five
 * view-model MutableLiveData fields are observed under local ids 0 to 4, each owning one low bit,
 * while the plain variables own bits 0x20 to 0x400 and 0x800 marks a full refresh. Header values
 * are forwarded to the nested ItemRvOrderListTripInfoHeaderBinding, which is then executed in the
 * same pass.
 */
package com.pelrovik.taxi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrovik.taxi.R;

public class ActivityOrderListBindingImpl extends ActivityOrderListBinding {

    /**
     * Describes the 11 binding slots that mapBindings fills: slots 0 to 8 hold the tagged views
     * read in the constructor, slot 9 the included header binding, and slot 10 the RecyclerView
     * found by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include sits inside the view in slot 5 (llContainer), and its binding is placed in
        // slot 9, which is why the constructor casts bindings[9] to
        // ItemRvOrderListTripInfoHeaderBinding.
        sIncludes.setIncludes(5, 
            new String[] {"item_rv_order_list_trip_info_header"},
            new int[] {9},
            new int[] {R.layout.item_rv_order_list_trip_info_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_order_list is located by id rather than by tag and goes to slot 10, which the
        // constructor hands to the superclass as its RecyclerView.
        sViewsWithIds.put(R.id.rv_order_list, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.FrameLayout flBackLeft;
    @NonNull
    private final android.widget.TextView tvGrabModeSwitch;
    @NonNull
    private final android.widget.TextView tvAutoUnableDesc;
    @NonNull
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    private final android.widget.LinearLayout llContainer;
    /**
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all call this
     * directly, so slot 9 has to hold the include's binding when the constructor runs.
     */
    @Nullable
    private final com.pelrovik.taxi.databinding.ItemRvOrderListTripInfoHeaderBinding tripInfoHeader;
    @NonNull
    private final android.widget.ImageView ivNewOrder;
    @NonNull
    private final android.widget.ImageView ivRefreshToTop;
    @NonNull
    private final android.widget.ImageView ivScrollToTop;

    /**
     * mapBindings walks the root hierarchy once and returns the 11-slot array described by
     * sIncludes and sViewsWithIds; the private constructor then unpacks that array.
     */
    public ActivityOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching the LiveData ids 0 to 4 that
        // onFieldChange handles and executeBindings registers.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // Each tagged view has its tag reset to null once it is stored in its field, so the tag
        // that located it during mapping does not stay on the view.
        this.llRoot.setTag(null);
        this.flBackLeft = (android.widget.FrameLayout) bindings[1];
        this.flBackLeft.setTag(null);
        this.tvGrabModeSwitch = (android.widget.TextView) bindings[2];
        this.tvGrabModeSwitch.setTag(null);
        this.tvAutoUnableDesc = (android.widget.TextView) bindings[3];
        this.tvAutoUnableDesc.setTag(null);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4];
        this.refreshLayout.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[5];
        this.llContainer.setTag(null);
        this.tripInfoHeader = (com.pelrovik.taxi.databinding.ItemRvOrderListTripInfoHeaderBinding) bindings[9];
        // Registers the header as a child of this binding; its bindings then run from this class's
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.tripInfoHeader);
        this.ivNewOrder = (android.widget.ImageView) bindings[6];
        this.ivNewOrder.setTag(null);
        this.ivRefreshToTop = (android.widget.ImageView) bindings[7];
        this.ivRefreshToTop.setTag(null);
        this.ivScrollToTop = (android.widget.ImageView) bindings[8];
        this.ivScrollToTop.setTag(null);
        // Stores this binding on the root view so it can be looked up from that root later.
        setRootTag(root);
        // Must come last: invalidateAll touches tripInfoHeader and schedules the first binding
        // pass, so every field has to be assigned first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed, which replaces the all-ones initial
                // value. Every mask tested in executeBindings contains 0x800, so this one bit
                // makes every block run on the next pass.
                mDirtyFlags = 0x800L;
        }
        // The header keeps its own dirty flags, so it is invalidated separately; otherwise it
        // would redraw only the values this class forwards into it.
        tripInfoHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tripInfoHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (120 == variableId) {
            setTimeAndSeat((java.lang.String) variable);
        }
        else if (74 == variableId) {
            setOnSchduleCancelClick((android.view.View.OnClickListener) variable);
        }
        else if (33 == variableId) {
            setEndAddress((java.lang.String) variable);
        }
        else if (75 == variableId) {
            setOnSchduleEdit((android.view.View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setBean((com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone) variable);
        }
        else if (134 == variableId) {
            setViewmodel((com.pelrovik.taxi.ui.order.viewmodel.OrderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimeAndSeat(@Nullable java.lang.String timeAndSeat) {
        this.mTimeAndSeat = timeAndSeat;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setOnSchduleCancelClick(@Nullable android.view.View.OnClickListener onSchduleCancelClick) {
        this.mOnSchduleCancelClick = onSchduleCancelClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setEndAddress(@Nullable java.lang.String endAddress) {
        this.mEndAddress = endAddress;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setOnSchduleEdit(@Nullable android.view.View.OnClickListener onSchduleEdit) {
        this.mOnSchduleEdit = onSchduleEdit;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone bean) {
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.pelrovik.taxi.ui.order.viewmodel.OrderListViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tripInfoHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowRefreshToTopChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onShowAutoEnableChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onGrabModeSwitchTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onShowFindNewOrderChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onShowAutoUnableDescChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the field dirty. It sets the bit owning this LiveData (0x1 here; 0x2,
     * 0x4, 0x8 and 0x10 in the handlers below) and returns true so the base class schedules a
     * rebind, while any other fieldId is ignored.
     */
    private boolean onShowRefreshToTopChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowRefreshToTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowAutoEnableChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowAutoEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onGrabModeSwitchTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelGrabModeSwitchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowFindNewOrderChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowFindNewOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowAutoUnableDescChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelShowAutoUnableDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that lands while views are
        // being updated sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works from one consistent set of values
        // even if a setter runs meanwhile.
        java.lang.String timeAndSeat = mTimeAndSeat;
        android.view.View.OnClickListener onSchduleCancelClick = mOnSchduleCancelClick;
        java.lang.String endAddress = mEndAddress;
        android.view.View.OnClickListener onSchduleEdit = mOnSchduleEdit;
        com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone bean = mBean;
        com.pelrovik.taxi.ui.order.viewmodel.OrderListViewModel viewmodel = mViewmodel;
        com.pelrovik.taxi.ui.order.adapter.OrderListAdapter viewmodelGetAdapter = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnGrabChangeClick = null;
        java.lang.String grabModeSwitchText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowRefreshToTop = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnReflshlick = null;
        com.lh.mvvmhabit.base.BaseRefreshAndLoadMorePresenter viewmodelGetLoadHelper = null;
        android.graphics.drawable.Drawable grabModeSwitchBackground = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnNewOrderClick = null;
        int newOrderVisibility = 0;
        int grabModeSwitchTextColor = 0;
        int autoUnableDescVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowAutoEnable = null;
        boolean showAutoEnableValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelGrabModeSwitchText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowFindNewOrder = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelShowAutoUnableDesc = null;
        java.lang.String autoUnableDescText = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnBackClick = null;
        int refreshToTopVisibility = 0;
        java.util.List viewmodelGetDataSource = null;
        com.lh.mvvmhabit.binding.command.BindingCommand viewmodelOnTopclick = null;

        // 0xc1f combines 0x800, 0x400 and the five LiveData bits, so this view-model section is
        // skipped when only header values changed.
        if ((dirtyFlags & 0xc1fL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showRefreshToTop
                        viewmodelShowRefreshToTop = viewmodel.showRefreshToTop;
                    }
                    // Registers observation under id 0. With a null view model it receives null,
                    // leaving nothing observed for that id.
                    updateLiveDataRegistration(0, viewmodelShowRefreshToTop);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showRefreshToTop.getValue())
                    boolean showRefreshToTopValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowRefreshToTop != null ? viewmodelShowRefreshToTop.getValue() : null);
                if((dirtyFlags & 0xc01L) != 0) {
                    if(showRefreshToTopValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showRefreshToTop.getValue()) ? View.VISIBLE : View.GONE
                    refreshToTopVisibility = ((showRefreshToTopValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Plain view-model members have no bits of their own, so they are read only when the
            // view model is replaced or all is invalidated. Reassigning one on the same view model
            // is not picked up until then.
            if ((dirtyFlags & 0xc00L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.onBackClick
                        viewmodelOnBackClick = viewmodel.onBackClick;
                        // read viewmodel.onReflshlick
                        viewmodelOnReflshlick = viewmodel.onReflshlick;
                        // read viewmodel.getLoadHelper()
                        viewmodelGetLoadHelper = viewmodel.getLoadHelper();
                        // read viewmodel.onGrabChangeClick
                        viewmodelOnGrabChangeClick = viewmodel.onGrabChangeClick;
                        // read viewmodel.getAdapter()
                        viewmodelGetAdapter = viewmodel.getAdapter();
                        // read viewmodel.onTopclick
                        viewmodelOnTopclick = viewmodel.onTopclick;
                        // read viewmodel.getDataSource()
                        viewmodelGetDataSource = viewmodel.getDataSource();
                        // read viewmodel.onNewOrderClick
                        viewmodelOnNewOrderClick = viewmodel.onNewOrderClick;
                    }
            }
            // showAutoEnable drives four properties at once. Example: true gives black_395e29
            // text, the gradient background, an enabled switch and a GONE description; false or
            // null gives white text, the solid background, a disabled switch and a VISIBLE
            // description.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showAutoEnable
                        viewmodelShowAutoEnable = viewmodel.showAutoEnable;
                    }
                    updateLiveDataRegistration(1, viewmodelShowAutoEnable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showAutoEnable.getValue())
                    showAutoEnableValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowAutoEnable != null ? viewmodelShowAutoEnable.getValue() : null);
                if((dirtyFlags & 0xc02L) != 0) {
                    if(showAutoEnableValue) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                        if((dirtyFlags & 0xc02L) != 0) {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                        if((dirtyFlags & 0xc02L) != 0) {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showAutoEnable.getValue()) ? @color/black_395e29 : @color/white
                    grabModeSwitchTextColor = ((showAutoEnableValue) ? (getColorFromResource(tvGrabModeSwitch, R.color.black_395e29)) : (getColorFromResource(tvGrabModeSwitch, R.color.white)));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showAutoEnable.getValue()) ? View.GONE : View.VISIBLE
                    autoUnableDescVisibility = ((showAutoEnableValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showAutoEnable.getValue()) ? @drawable/bg_stroke_white_r2_gradient_d4f8e0_to_d8fdb5_r23 : @drawable/bg_stroke_white_r2_solid_ccc_r23
                    grabModeSwitchBackground = ((showAutoEnableValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvGrabModeSwitch.getContext(), R.drawable.bg_stroke_white_r2_gradient_d4f8e0_to_d8fdb5_r23)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvGrabModeSwitch.getContext(), R.drawable.bg_stroke_white_r2_solid_ccc_r23)));
            }
            // The switch text is read without unboxing, so a null view model or value leaves the
            // text null.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.grabModeSwitchText
                        viewmodelGrabModeSwitchText = viewmodel.grabModeSwitchText;
                    }
                    updateLiveDataRegistration(2, viewmodelGrabModeSwitchText);


                    if (viewmodelGrabModeSwitchText != null) {
                        // read viewmodel.grabModeSwitchText.getValue()
                        grabModeSwitchText = viewmodelGrabModeSwitchText.getValue();
                    }
            }
            // Unboxed like showRefreshToTop: true makes ivNewOrder VISIBLE, and false or null
            // makes it GONE.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showFindNewOrder
                        viewmodelShowFindNewOrder = viewmodel.showFindNewOrder;
                    }
                    updateLiveDataRegistration(3, viewmodelShowFindNewOrder);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showFindNewOrder.getValue())
                    boolean showFindNewOrderValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowFindNewOrder != null ? viewmodelShowFindNewOrder.getValue() : null);
                if((dirtyFlags & 0xc08L) != 0) {
                    if(showFindNewOrderValue) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showFindNewOrder.getValue()) ? View.VISIBLE : View.GONE
                    newOrderVisibility = ((showFindNewOrderValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // As with the switch text, the description stays null when the view model or its value
            // is missing.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showAutoUnableDesc
                        viewmodelShowAutoUnableDesc = viewmodel.showAutoUnableDesc;
                    }
                    updateLiveDataRegistration(4, viewmodelShowAutoUnableDesc);


                    if (viewmodelShowAutoUnableDesc != null) {
                        // read viewmodel.showAutoUnableDesc.getValue()
                        autoUnableDescText = viewmodelShowAutoUnableDesc.getValue();
                    }
            }
        }
        // Click commands and the refresh layout are rebound only when the view model changed or
        // all was invalidated; a LiveData change alone does not rerun them.
        if ((dirtyFlags & 0xc00L) != 0) {

            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.flBackLeft, viewmodelOnBackClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvGrabModeSwitch, viewmodelOnGrabChangeClick, false);
            // Passes the load helper, list and adapter to the refresh layout in one call; each is
            // null when the view model is null.
            com.lh.mvvmhabit.binding.viewadapter.smartrefreshlayout.ViewAdapter.refreshAndLoadMoreHelper(this.refreshLayout, viewmodelGetLoadHelper, viewmodelGetDataSource, viewmodelGetAdapter);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivNewOrder, viewmodelOnNewOrderClick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivRefreshToTop, viewmodelOnReflshlick, false);
            com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivScrollToTop, viewmodelOnTopclick, false);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.ivNewOrder.setVisibility(newOrderVisibility);
        }
        // Both buttons share the single visibility computed from showRefreshToTop.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.ivRefreshToTop.setVisibility(refreshToTopVisibility);
            this.ivScrollToTop.setVisibility(refreshToTopVisibility);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvGrabModeSwitch, grabModeSwitchBackground);
            // The switch is enabled by the same unboxed value that picked its colours, so a null
            // value leaves it disabled.
            this.tvGrabModeSwitch.setEnabled(showAutoEnableValue);
            this.tvGrabModeSwitch.setTextColor(grabModeSwitchTextColor);
            this.tvAutoUnableDesc.setVisibility(autoUnableDescVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrabModeSwitch, grabModeSwitchText);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAutoUnableDesc, autoUnableDescText);
        }
        // Header values are forwarded only when their own bit or 0x800 is set; a view-model change
        // does not resend them.
        if ((dirtyFlags & 0xa00L) != 0) {

            this.tripInfoHeader.setBean(bean);
        }
        if ((dirtyFlags & 0x880L) != 0) {

            this.tripInfoHeader.setEndAddress(endAddress);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            this.tripInfoHeader.setOnSchduleCancelClick(onSchduleCancelClick);
        }
        if ((dirtyFlags & 0x900L) != 0) {

            this.tripInfoHeader.setOnSchduleEdit(onSchduleEdit);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            this.tripInfoHeader.setTimeAndSeat(timeAndSeat);
        }
        // Runs unconditionally at the end, after the setters above have marked what changed in the
        // header, so its pending bindings execute within this pass.
        executeBindingsOn(tripInfoHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
