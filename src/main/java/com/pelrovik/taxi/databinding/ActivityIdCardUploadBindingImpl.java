/*
 * Connects the activity_id_card_upload views to an IDCardUploadViewModel. The view model's
 * LiveData strings are shown in three EditTexts and three TextViews, its click commands are
 * attached to those TextViews and the save view, and text typed into the EditTexts is written back
 * to name, idcard and address. Observed changes and setViewmodel only set bits in mDirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits, reads the affected values,
 * refreshes the LiveData observers and updates the matching views. The save view is enabled only
 * when both image URLs and all six text values are non-empty. Lifecycle, invalidation and
 * rebinding are also passed on to the included navigation bar binding.
 */
package com.pelrovik.taxi.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lh.base.widget.InformationPhotographCardView;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import com.lh.mvvmhabit.databinding.CommonNavigationBarBinding;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.generated.callback.OnClickListener;
import com.pelrovik.taxi.ui.viewmodel.authentication.IDCardUploadViewModel;

/**
 * Description :身份证图片上传页
 */

public class ActivityIdCardUploadBindingImpl extends ActivityIdCardUploadBinding implements OnClickListener.Listener {

    /**
     * 22 is the number of slots mapBindings fills; the included common_navigation_bar is declared
     * as a child of slot 0 (the root) and gets slot 8.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"common_navigation_bar"},
            new int[] {8},
            new int[] {R.layout.common_navigation_bar});
        // Views found by id land in slots 9 to 21; slots 0 to 7 are the root and the tagged views
        // the constructor casts, and slot 8 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carview_front, 9);
        sViewsWithIds.put(R.id.carview_back, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.v_name, 12);
        sViewsWithIds.put(R.id.tv_id, 13);
        sViewsWithIds.put(R.id.v_id, 14);
        sViewsWithIds.put(R.id.tv_effective, 15);
        sViewsWithIds.put(R.id.v_effective, 16);
        sViewsWithIds.put(R.id.tv_address, 17);
        sViewsWithIds.put(R.id.v_address, 18);
        sViewsWithIds.put(R.id.tv_sex, 19);
        sViewsWithIds.put(R.id.v_sex, 20);
        sViewsWithIds.put(R.id.tv_nation, 21);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Shows viewmodel.effective and runs effectiveCommand when clicked; nothing is written back
     * from it.
     */
    @NonNull
    private final TextView tvEffectiveValue;
    /**
     * Clicks run saveCommand; executeBindings enables it only when every value it checks is
     * non-empty.
     */
    @NonNull
    private final TextView tvSave;
    /**
     * Bound both ways: executeBindings writes viewmodel.name here, and nameChangeListener writes
     * typed text back.
     */
    @NonNull
    private final EditText etName;
    @NonNull
    private final EditText etIdcard;
    @NonNull
    private final EditText etAddress;
    @NonNull
    private final TextView tvNationValue;
    @NonNull
    private final TextView tvSexValue;
    // listeners
    @Nullable
    private final View.OnClickListener backClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameChangeListener = new InverseBindingListener() {
        // Called by the text watcher that executeBindings installs, on each text change; it reads
        // the current text and stores it in viewmodel.name.
        @Override
        public void onChange() {
            // Inverse of viewmodel.name.getValue() is viewmodel.name.setValue(etName text)
            String text = TextViewBindingAdapter.getTextString(etName);
            IDCardUploadViewModel viewmodel = mViewmodel;
            // With no view model or a null LiveData the typed text is dropped rather than stored,
            // while the EditText keeps showing it.
            if (viewmodel != null) {
                MutableLiveData<String> viewmodelName = viewmodel.name;
                if (viewmodelName != null) {
                    viewmodelName.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener idcardChangeListener = new InverseBindingListener() {
        // Same write-back as for name, into viewmodel.idcard. The resulting LiveData change sets
        // bit 0x40, and the next pass writes the same text back; TextViewBindingAdapter.setText
        // skips unchanged text, so no loop forms.
        @Override
        public void onChange() {
            // Inverse of viewmodel.idcard.getValue() is viewmodel.idcard.setValue(etIdcard text)
            String text = TextViewBindingAdapter.getTextString(etIdcard);
            IDCardUploadViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<String> viewmodelIdcard = viewmodel.idcard;
                if (viewmodelIdcard != null) {
                    viewmodelIdcard.setValue(text);
                }
            }
        }
    };
    private InverseBindingListener addressChangeListener = new InverseBindingListener() {
        // Same write-back, into viewmodel.address (dirty bit 0x8).
        @Override
        public void onChange() {
            // Inverse of viewmodel.address.getValue() is viewmodel.address.setValue(etAddress text)
            String text = TextViewBindingAdapter.getTextString(etAddress);
            IDCardUploadViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                MutableLiveData<String> viewmodelAddress = viewmodel.address;
                if (viewmodelAddress != null) {
                    viewmodelAddress.setValue(text);
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 to 0x100 match local field ids 0 to 8 in onFieldChange order, 0x200
     * means a new view model and 0x400 means full invalidation. Larger bits appear only in the
     * local copy inside executeBindings. The starting -1 is replaced by 0x400 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks root once and returns the 22-slot array, using sIncludes and sViewsWithIds
     * to decide which view goes in which slot.
     */
    public ActivityIdCardUploadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityIdCardUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields give ids 0 to 8: eight view model LiveData values and the navigation
        // bar binding, matching the cases in onFieldChange. carviewBack comes from slot 10 and
        // carviewFront from slot 9, as sViewsWithIds maps them.
        super(bindingComponent, root, 9
            , (InformationPhotographCardView) bindings[10]
            , (InformationPhotographCardView) bindings[9]
            , (CommonNavigationBarBinding) bindings[8]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[21]
            , (TextView) bindings[19]
            , (View) bindings[18]
            , (View) bindings[16]
            , (View) bindings[14]
            , (View) bindings[12]
            , (View) bindings[20]
            );
        this.etName = (EditText) bindings[1];
        // Each tagged view's tag is cleared once mapBindings has used it to find the view.
        this.etName.setTag(null);
        this.etIdcard = (EditText) bindings[2];
        this.etIdcard.setTag(null);
        this.etAddress = (EditText) bindings[4];
        this.etAddress.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEffectiveValue = (TextView) bindings[3];
        this.tvEffectiveValue.setTag(null);
        this.tvNationValue = (TextView) bindings[6];
        this.tvNationValue.setTag(null);
        this.tvSave = (TextView) bindings[7];
        this.tvSave.setTag(null);
        this.tvSexValue = (TextView) bindings[5];
        this.tvSexValue.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns this
        // instance.
        setRootTag(root);
        // listeners
        backClickListener = new OnClickListener(this, 1);
        // Start fully dirty, so the first executeBindings pass sets every view and also installs
        // the text watchers and navigation bar settings, which only bit 0x400 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing: 0x400 is part of every mask tested in executeBindings, so the
        // other bits would add nothing.
        synchronized(this) {
                mDirtyFlags = 1024L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the navigation bar also counts, since executeBindingsOn runs it as
        // part of this binding's pass.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 134 is the id setViewmodel notifies with; any other id is ignored and reported as not
        // set by returning false.
        if (134 == variableId) {
            setViewmodel((IDCardUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable IDCardUploadViewModel Viewmodel) {
        // The field is assigned before the dirty bit is set, so the pass requested below reads the
        // new view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x200 is part of every value and command mask but not of the 0x400 block. A new view
            // model therefore refreshes all texts, commands, observers and the save state, without
            // reinstalling the watchers.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData values are observed only while a lifecycle owner is set, so the owner is passed
        // on to the included binding too.
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field ids 0 to 8 to the handler that sets the matching dirty bit; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEffective((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewmodelSex((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewmodelEditBackImageUrl((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewmodelAddress((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewmodelEditFrontImageUrl((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewmodelNation((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewmodelIdcard((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeNavigationBar((CommonNavigationBarBinding) object, fieldId);
            case 8 :
                return onChangeViewmodelName((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEffective(MutableLiveData<String> ViewmodelEffective, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id sets no bit and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSex(MutableLiveData<String> ViewmodelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEditBackImageUrl(MutableLiveData<String> ViewmodelEditBackImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAddress(MutableLiveData<String> ViewmodelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEditFrontImageUrl(MutableLiveData<String> ViewmodelEditFrontImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNation(MutableLiveData<String> ViewmodelNation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIdcard(MutableLiveData<String> ViewmodelIdcard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is outside 0x77f and outside every view update mask. A navigation bar change alone
     * therefore leads to a pass whose only work is executeBindingsOn(navigationBar).
     */
    private boolean onChangeNavigationBar(CommonNavigationBarBinding NavigationBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelName(MutableLiveData<String> ViewmodelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and clear under the lock, so changes that arrive while views are being updated set
        // fresh bits and get their own pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IDCardUploadViewModel viewmodel = mViewmodel;
        // 0x77f covers bits 0x1 to 0x40, 0x100, 0x200 and 0x400, leaving out only the navigation
        // bar's 0x80; any of them reruns the save chain below.
        long allDirty = dirtyFlags & 0x77fL;
        boolean backImageEmpty;
        BindingCommand sexCommand;
        LiveData<String> viewmodelNation;
        BindingCommand saveCommand;
        LiveData<String> viewmodelSex;
        LiveData<String> viewmodelAddress;
        BindingCommand effectiveCommand;
        String viewmodelEffectiveGetValue;
        LiveData<String> viewmodelEffective;
        BindingCommand nationCommand;
        LiveData<String> viewmodelIdcard;
        String viewmodelSexGetValue;
        LiveData<String> viewmodelName;
        String viewmodelNameGetValue;
        String viewmodelIdcardGetValue;
        String viewmodelAddressGetValue;
        String viewmodelNationGetValue;
        if (allDirty != 0) {
            // Mask 0x601 is the effective bit, a new view model or full invalidation. For example,
            // dirtyFlags 0x2 (only sex changed) skips this block and leaves the effective text
            // untouched.
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewmodel != null) {
                    viewmodelEffective = viewmodel.effective;
                } else {
                    viewmodelEffective = null;
                }
                // Re-registering slot 0 swaps the observed LiveData when the view model changed;
                // passing null stops observing the old one.
                updateLiveDataRegistration(0, viewmodelEffective);
                if (viewmodelEffective != null) {
                    viewmodelEffectiveGetValue = viewmodelEffective.getValue();
                } else {
                    viewmodelEffectiveGetValue = null;
                }
            } else {
                viewmodelEffective = null;
                viewmodelEffectiveGetValue = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewmodel != null) {
                    viewmodelSex = viewmodel.sex;
                } else {
                    viewmodelSex = null;
                }
                updateLiveDataRegistration(1, viewmodelSex);
                if (viewmodelSex != null) {
                    viewmodelSexGetValue = viewmodelSex.getValue();
                } else {
                    viewmodelSexGetValue = null;
                }
            } else {
                viewmodelSex = null;
                viewmodelSexGetValue = null;
            }
            // The back image URL is read whenever anything tracked is dirty, because it heads the
            // chain that decides whether tvSave is enabled.
            LiveData<String> viewmodelEditBackImageUrl;
            if (viewmodel != null) {
                viewmodelEditBackImageUrl = viewmodel.editBackImageUrl;
            } else {
                viewmodelEditBackImageUrl = null;
            }
            updateLiveDataRegistration(2, viewmodelEditBackImageUrl);
            backImageEmpty = TextUtils.isEmpty(viewmodelEditBackImageUrl != null ? viewmodelEditBackImageUrl.getValue() : null);
            // 0x20000 (back image present) lets the front image be read below; 0x40000 only
            // records the empty case. These bits live in the local copy and never reach
            // mDirtyFlags.
            if (allDirty != 0) {
                if (backImageEmpty) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            // Commands are fetched only for a new view model or full invalidation. Otherwise they
            // stay null, and the 0x600 block that binds them is skipped as well.
            if ((dirtyFlags & 0x600L) != 0 && viewmodel != null) {
                nationCommand = viewmodel.nationCommand;
                saveCommand = viewmodel.saveCommand;
                effectiveCommand = viewmodel.effectiveCommand;
                sexCommand = viewmodel.sexCommand;
            } else {
                nationCommand = null;
                effectiveCommand = null;
                saveCommand = null;
                sexCommand = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (viewmodel != null) {
                    viewmodelAddress = viewmodel.address;
                } else {
                    viewmodelAddress = null;
                }
                updateLiveDataRegistration(3, viewmodelAddress);
                if (viewmodelAddress != null) {
                    viewmodelAddressGetValue = viewmodelAddress.getValue();
                } else {
                    viewmodelAddressGetValue = null;
                }
            } else {
                viewmodelAddress = null;
                viewmodelAddressGetValue = null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                if (viewmodel != null) {
                    viewmodelNation = viewmodel.nation;
                } else {
                    viewmodelNation = null;
                }
                updateLiveDataRegistration(5, viewmodelNation);
                if (viewmodelNation != null) {
                    viewmodelNationGetValue = viewmodelNation.getValue();
                } else {
                    viewmodelNationGetValue = null;
                }
            } else {
                viewmodelNationGetValue = null;
                viewmodelNation = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                if (viewmodel != null) {
                    viewmodelIdcard = viewmodel.idcard;
                } else {
                    viewmodelIdcard = null;
                }
                updateLiveDataRegistration(6, viewmodelIdcard);
                if (viewmodelIdcard != null) {
                    viewmodelIdcardGetValue = viewmodelIdcard.getValue();
                } else {
                    viewmodelIdcardGetValue = null;
                }
            } else {
                viewmodelIdcardGetValue = null;
                viewmodelIdcard = null;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                if (viewmodel != null) {
                    viewmodelName = viewmodel.name;
                } else {
                    viewmodelName = null;
                }
                updateLiveDataRegistration(8, viewmodelName);
                if (viewmodelName != null) {
                    viewmodelNameGetValue = viewmodelName.getValue();
                } else {
                    viewmodelNameGetValue = null;
                }
            } else {
                viewmodelName = null;
                viewmodelNameGetValue = null;
            }
        } else {
            // Only the navigation bar is dirty: every value and command stays null and
            // backImageEmpty stays false, and the later checks treat that as not empty.
            sexCommand = null;
            viewmodelNameGetValue = null;
            viewmodelIdcardGetValue = null;
            viewmodelIdcard = null;
            nationCommand = null;
            viewmodelEffective = null;
            viewmodelEffectiveGetValue = null;
            effectiveCommand = null;
            viewmodelAddress = null;
            viewmodelSex = null;
            saveCommand = null;
            viewmodelNation = null;
            viewmodelName = null;
            viewmodelSexGetValue = null;
            viewmodelNationGetValue = null;
            backImageEmpty = false;
            viewmodelAddressGetValue = null;
        }
        // Each "...Empty" flag below also folds in the ones checked before it,
        // so later values are only read when everything before is filled in.
        boolean frontImageEmpty;
        // The front image URL is read and observed only when the back image was non-empty; while
        // the back image is empty, slot 4 keeps whatever registration it had.
        if ((dirtyFlags & 0x20000L) != 0) {
            LiveData<String> viewmodelEditFrontImageUrl;
            if (viewmodel != null) {
                viewmodelEditFrontImageUrl = viewmodel.editFrontImageUrl;
            } else {
                viewmodelEditFrontImageUrl = null;
            }
            updateLiveDataRegistration(4, viewmodelEditFrontImageUrl);
            frontImageEmpty = TextUtils.isEmpty(viewmodelEditFrontImageUrl != null ? viewmodelEditFrontImageUrl.getValue() : null);
        } else {
            frontImageEmpty = false;
        }
        // frontImageEmpty ends true if either image URL is empty; otherwise 0x200000 allows
        // effective to be read.
        long frontDirty = dirtyFlags & 0x77fL;
        if (frontDirty != 0) {
            if (backImageEmpty) {
                frontImageEmpty = true;
            }
            if (frontDirty != 0) {
                if (frontImageEmpty) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            frontImageEmpty = false;
        }
        boolean effectiveEmpty;
        // Effective is fetched again here even when its own bits were clean, because the earlier
        // read left it null; the chain therefore judges the current value. Its text view is still
        // updated only under 0x601.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (viewmodel != null) {
                viewmodelEffective = viewmodel.effective;
            }
            updateLiveDataRegistration(0, viewmodelEffective);
            if (viewmodelEffective != null) {
                viewmodelEffectiveGetValue = viewmodelEffective.getValue();
            }
            effectiveEmpty = TextUtils.isEmpty(viewmodelEffectiveGetValue);
        } else {
            effectiveEmpty = false;
        }
        long effectiveDirty = dirtyFlags & 0x77fL;
        if (effectiveDirty != 0) {
            if (frontImageEmpty) {
                effectiveEmpty = true;
            }
            if (effectiveDirty != 0) {
                if (effectiveEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            effectiveEmpty = false;
        }
        boolean sexEmpty;
        // 0x800 is set above only when both images and effective are non-empty.
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewmodel != null) {
                viewmodelSex = viewmodel.sex;
            }
            updateLiveDataRegistration(1, viewmodelSex);
            if (viewmodelSex != null) {
                viewmodelSexGetValue = viewmodelSex.getValue();
            }
            sexEmpty = TextUtils.isEmpty(viewmodelSexGetValue);
        } else {
            sexEmpty = false;
        }
        long sexDirty = dirtyFlags & 0x77fL;
        if (sexDirty != 0) {
            if (effectiveEmpty) {
                sexEmpty = true;
            }
            if (sexDirty != 0) {
                if (sexEmpty) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            sexEmpty = false;
        }
        boolean nameEmpty;
        // Reached only when both images, effective and sex are all non-empty.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (viewmodel != null) {
                viewmodelName = viewmodel.name;
            }
            updateLiveDataRegistration(8, viewmodelName);
            if (viewmodelName != null) {
                viewmodelNameGetValue = viewmodelName.getValue();
            }
            nameEmpty = TextUtils.isEmpty(viewmodelNameGetValue);
        } else {
            nameEmpty = false;
        }
        long nameDirty = dirtyFlags & 0x77fL;
        if (nameDirty != 0) {
            if (sexEmpty) {
                nameEmpty = true;
            }
            if (nameDirty != 0) {
                if (nameEmpty) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            nameEmpty = false;
        }
        boolean idcardEmpty;
        // Reached only when everything before idcard, including name, is non-empty.
        if ((dirtyFlags & 0x80000L) != 0) {
            if (viewmodel != null) {
                viewmodelIdcard = viewmodel.idcard;
            }
            updateLiveDataRegistration(6, viewmodelIdcard);
            if (viewmodelIdcard != null) {
                viewmodelIdcardGetValue = viewmodelIdcard.getValue();
            }
            idcardEmpty = TextUtils.isEmpty(viewmodelIdcardGetValue);
        } else {
            idcardEmpty = false;
        }
        long idcardDirty = dirtyFlags & 0x77fL;
        if (idcardDirty != 0) {
            if (nameEmpty) {
                idcardEmpty = true;
            }
            if (idcardDirty != 0) {
                if (idcardEmpty) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            idcardEmpty = false;
        }
        boolean addressEmpty;
        // Address is read only when both images, effective, sex, name and idcard are all
        // non-empty.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (viewmodel != null) {
                viewmodelAddress = viewmodel.address;
            }
            updateLiveDataRegistration(3, viewmodelAddress);
            if (viewmodelAddress != null) {
                viewmodelAddressGetValue = viewmodelAddress.getValue();
            }
            addressEmpty = TextUtils.isEmpty(viewmodelAddressGetValue);
        } else {
            addressEmpty = false;
        }
        long addressDirty = dirtyFlags & 0x77fL;
        if (addressDirty != 0) {
            if (idcardEmpty) {
                addressEmpty = true;
            }
            if (addressDirty != 0) {
                // 16384 is 0x4000 (address or an earlier value empty) and 8192 is 0x2000, the bit
                // that lets nation be read below.
                dirtyFlags |= addressEmpty ? 16384L : 8192L;
            }
        } else {
            addressEmpty = false;
        }
        boolean nationEmpty;
        if ((dirtyFlags & 0x2000L) != 0) {
            if (viewmodel != null) {
                viewmodelNation = viewmodel.nation;
            }
            updateLiveDataRegistration(5, viewmodelNation);
            if (viewmodelNation != null) {
                viewmodelNationGetValue = viewmodelNation.getValue();
            }
            nationEmpty = TextUtils.isEmpty(viewmodelNationGetValue);
        } else {
            nationEmpty = false;
        }
        long nationDirty = dirtyFlags & 0x77fL;
        boolean saveEnabled;
        if (nationDirty != 0) {
            if (addressEmpty) {
                nationEmpty = true;
            }
            if (nationDirty != 0) {
                dirtyFlags |= nationEmpty ? 65536L : 32768L;
            }
            // saveEnabled is true only if both images and effective, sex, name, idcard, address
            // and nation are all non-empty. Example: everything filled except idcard "":
            // idcardEmpty is true and 0x2000000 stays unset, so address is not read; addressEmpty
            // and then nationEmpty are forced true, and saveEnabled is false.
            saveEnabled = !nationEmpty;
        } else {
            // Reached only when just the navigation bar bit is set; tvSave is then left as it was,
            // because its update needs a 0x77f bit.
            saveEnabled = false;
        }
        // batch finished
        if ((dirtyFlags & 0x700L) != 0) {
            // When the new value came from nameChangeListener, the text already matches what
            // etName shows.
            TextViewBindingAdapter.setText(this.etName, viewmodelNameGetValue);
        }
        // Only invalidateAll sets 0x400, so the watchers and navigation bar settings are applied
        // once per full invalidation, not on each view model or value change.
        if ((dirtyFlags & 0x400L) != 0) {
            // Each watcher reports through its InverseBindingListener after any text change, which
            // pushes the typed text into the view model.
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, nameChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.etIdcard, null, null, null, idcardChangeListener);
            TextViewBindingAdapter.setTextWatcher(this.etAddress, null, null, null, addressChangeListener);
            this.navigationBar.setIsTranslate(java.lang.Boolean.valueOf(false));
            this.navigationBar.setIsBlackBackground(java.lang.Boolean.valueOf(true));
            // The title is looked up from the root view's resources on each full pass.
            this.navigationBar.setTitle(getRoot().getResources().getString(R.string.upload_ID_CARD));
            // Back presses on the bar go to backClickListener, which ends up in
            // _internalCallbackOnClick.
            this.navigationBar.setBackListener(backClickListener);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.etIdcard, viewmodelIdcardGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.tvEffectiveValue, viewmodelEffectiveGetValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The four click commands are rebound together whenever the view model is replaced or
            // everything is invalidated.
            ViewAdapter.onClickCommand(this.tvEffectiveValue, effectiveCommand, false);
            ViewAdapter.onClickCommand(this.tvSexValue, sexCommand, false);
            ViewAdapter.onClickCommand(this.tvNationValue, nationCommand, false);
            ViewAdapter.onClickCommand(this.tvSave, saveCommand, false);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.etAddress, viewmodelAddressGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.tvSexValue, viewmodelSexGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.tvNationValue, viewmodelNationGetValue);
        }
        if ((dirtyFlags & 0x77fL) != 0) {
            // Applied on any tracked change, so editing any field or replacing an image URL can
            // enable or disable saving.
            this.tvSave.setEnabled(saveEnabled);
        }
        // Runs the included binding's pending work as part of this pass, after this binding's own
        // views are set.
        executeBindingsOn(navigationBar);
    }

    /**
     * Only the back click is wired here (source id 1), so neither sourceId nor the clicked view is
     * checked. With no view model the click does nothing; otherwise the view model's finish is
     * called.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        BaseViewModel viewModel = mViewmodel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.finish();
        }
    }
}
