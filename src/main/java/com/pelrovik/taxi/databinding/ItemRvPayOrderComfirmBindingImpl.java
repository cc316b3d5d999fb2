/*
 * Implements the payment-confirmation row binding: each of the six setters records a bit in
 * mDirtyFlags, and executeBindings applies only the views that those bits touch. The two Boolean
 * flags become drawables for the add and reduce icons, falling back to the disabled icon when
 * null, and enableAdd also sets whether edPrice is enabled. The listeners, the price text and the
 * name text are copied straight onto their views. invalidateAll sets bit 0x40, which every mask in
 * executeBindings includes, so the constructor's call makes the first pass apply all six values.
 */
package com.pelrovik.taxi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.R;

public class ItemRvPayOrderComfirmBindingImpl extends ItemRvPayOrderComfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only view_bg is looked up by id, at slot 5; the other bound views fill slots 0 to 4 as
        // cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView nameView;

    // long used to indicate dirty bits for data bindings
    private long mDirtyFlags = -1L;

    public ItemRvPayOrderComfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 the root layout, 1 the name text, 2 ivReduce, 3 ivAdd, 4 edPrice, 5 viewBg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRvPayOrderComfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Tags are cleared once the views are captured; setRootTag then marks the root with this
        // binding.
        this.edPrice.setTag(null);
        this.ivAdd.setTag(null);
        this.ivReduce.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit; overwriting the pending bits is enough because
                // every mask below includes it.
                mDirtyFlags = 0x40L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false and leaves the state unchanged, and a value of the wrong type makes the
        // cast throw.
        if (66 == variableId) {
            setName((String) variable);
        }
        else if (1 == variableId) {
            setAddListener((android.view.View.OnClickListener) variable);
        }
        else if (86 == variableId) {
            setReduceListener((android.view.View.OnClickListener) variable);
        }
        else if (29 == variableId) {
            setEnableAdd((java.lang.Boolean) variable);
        }
        else if (31 == variableId) {
            setEnableReduce((java.lang.Boolean) variable);
        }
        else if (82 == variableId) {
            setPrice((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setter bits: 0x1 name, 0x2 addListener, 0x4 reduceListener, 0x8 enableAdd, 0x10
     * enableReduce, 0x20 price.
     */
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setAddListener(@Nullable android.view.View.OnClickListener AddListener) {
        this.mAddListener = AddListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setReduceListener(@Nullable android.view.View.OnClickListener ReduceListener) {
        this.mReduceListener = ReduceListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setEnableAdd(@Nullable Boolean EnableAdd) {
        this.mEnableAdd = EnableAdd;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setEnableReduce(@Nullable Boolean EnableReduce) {
        this.mEnableReduce = EnableReduce;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is snapshotted and cleared under the lock, so a setter called during this pass
        // marks its bit for a later rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        android.view.View.OnClickListener addListener = mAddListener;
        android.view.View.OnClickListener reduceListener = mReduceListener;
        java.lang.Boolean enableAdd = mEnableAdd;
        android.graphics.drawable.Drawable addDrawable = null;
        java.lang.Boolean enableReduce = mEnableReduce;
        java.lang.String price = mPrice;
        android.graphics.drawable.Drawable reduceDrawable = null;

        // 0x48 matches when enableAdd changed or on a full refresh. For example,
        // setEnableAdd(true) alone gives mask 0x8: this block loads icon_add_enable, edPrice is
        // enabled, and the listener, text and reduce steps are skipped because their masks lack
        // 0x8.
        if ((dirtyFlags & 0x48L) != 0) {

                    if (enableAdd == null) {
                        enableAdd = false;
                    }
                    if((dirtyFlags & 0x48L) != 0) {
                        if(enableAdd) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // The drawable is resolved through ivAdd's context, so it uses that view's
                    // resources and theme.
                    addDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAdd.getContext(), enableAdd ? com.pelrovik.taxi.R.drawable.icon_add_enable : com.pelrovik.taxi.R.drawable.icon_add_unable);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                    // A null enableReduce counts as false and selects icon_reduce_unable.
                    if (enableReduce == null) {
                        enableReduce = false;
                    }
                    if((dirtyFlags & 0x50L) != 0) {
                        if(enableReduce) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    reduceDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivReduce.getContext(), enableReduce ? com.pelrovik.taxi.R.drawable.icon_reduce_enable : com.pelrovik.taxi.R.drawable.icon_reduce_unable);
        }
        if ((0x60L & dirtyFlags) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edPrice, price);
        }
        if ((0x48L & dirtyFlags) != 0) {

            // The add flag, after its null default, also sets edPrice's enabled state, so a null
            // or false enableAdd disables editing of the price.
            this.edPrice.setEnabled(enableAdd);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivAdd, addDrawable);
        }
        if ((0x42L & dirtyFlags) != 0) {

            // A null listener clears any earlier click handler on ivAdd; the same holds for
            // ivReduce below.
            this.ivAdd.setOnClickListener(addListener);
        }
        if ((0x44L & dirtyFlags) != 0) {

            this.ivReduce.setOnClickListener(reduceListener);
        }
        if ((0x50L & dirtyFlags) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivReduce, reduceDrawable);
        }
        if ((0x41L & dirtyFlags) != 0) {

            // The name is bound to nameView, which has no public field and is updated only through
            // this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
        }
    }
}
