/*
 * Stand-in for androidx.databinding.ViewDataBinding (the databinding runtime is not served): the
 * base of every generated *Binding / *BindingImpl. It works for real:
 * - mapBindings walks a processed layout (root tag "layout/<name>_0", bound views tagged
 *   "binding_N", views with ids listed in the binding's sViewsWithIds table, <include>d layouts
 *   listed in sIncludes, which get their own binding) and fills the bindings[] array;
 * - setRootTag keeps the binding on its root view (an id resource named "dataBinding" is the tag
 *   key), so DataBindingUtil.getBinding / bind find it again;
 * - requestRebind posts one executePendingBindings to the main looper (or waits for the lifecycle
 *   owner to start); executePendingBindings runs executeBindings when dirty flags are set, an
 *   included binding through the binding that contains it;
 * - updateRegistration / updateLiveDataRegistration observe an Observable or a LiveData (the
 *   latter through the lifecycle owner) under a local field id and hand each change to
 *   onFieldChange, which marks the dirty flags; a true answer requests a rebind.
 */
package androidx.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";
    /** Name of the id resource used as the key of the root view's binding tag. */
    private static final String BINDING_TAG_KEY_NAME = "dataBinding";
    private static int sBindingTagKey = -1;
    /** Used only when the app defines no "dataBinding" id: the binding is found from its root here. */
    private static final Map<View, WeakReference<ViewDataBinding>> sBindingsWithoutKey = new WeakHashMap<>();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final FieldRegistration[] mRegistrations;
    private final Runnable mRebindRunnable = new RebindRunnable(this);
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private StartObserver mStartObserver;
    private ArrayList<OnRebindCallback> mRebindCallbacks;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
        mRegistrations = new FieldRegistration[localFieldCount];
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this(checkAndCastToBindingComponent(bindingComponent), root, localFieldCount);
    }

    private static DataBindingComponent checkAndCastToBindingComponent(Object bindingComponent) {
        if (bindingComponent == null) {
            return null;
        }
        if (!(bindingComponent instanceof DataBindingComponent)) {
            throw new IllegalArgumentException("The provided bindingComponent parameter must be an instance of DataBindingComponent.");
        }
        return (DataBindingComponent) bindingComponent;
    }

    // ---- what the generated classes implement

    /** Marks every flag dirty and requests a rebind. */
    public abstract void invalidateAll();

    /** True while some dirty flag of this binding or of an included one is set. */
    public abstract boolean hasPendingBindings();

    /** Sets the variable named by the BR id; false when this layout has no such variable. */
    public abstract boolean setVariable(int variableId, Object value);

    /** Called with a change of the object observed under localFieldId; true when it made flags dirty. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Writes the dirty expressions into the views. */
    protected abstract void executeBindings();

    // ---- views

    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        int key = bindingTagKey(view);
        if (key != 0) {
            view.setTag(key, this);
        } else {
            synchronized (sBindingsWithoutKey) {
                sBindingsWithoutKey.put(view, new WeakReference<>(this));
            }
        }
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    /** The binding whose root is this view, or null. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T getBinding(View view) {
        if (view == null) {
            return null;
        }
        int key = bindingTagKey(view);
        if (key != 0) {
            Object tag = view.getTag(key);
            return tag instanceof ViewDataBinding ? (T) tag : null;
        }
        synchronized (sBindingsWithoutKey) {
            WeakReference<ViewDataBinding> ref = sBindingsWithoutKey.get(view);
            return ref == null ? null : (T) ref.get();
        }
    }

    private static int bindingTagKey(View view) {
        if (sBindingTagKey == -1) {
            android.content.Context context = view.getContext();
            sBindingTagKey = context.getResources().getIdentifier(BINDING_TAG_KEY_NAME, "id", context.getPackageName());
        }
        return sBindingTagKey;
    }

    // ---- inflating and binding, for the generated static inflate / bind methods

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                                   boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                checkAndCastToBindingComponent(bindingComponent));
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
    }

    /**
     * Finds the bound views of a processed layout: slot N holds the view tagged "binding_N" (the
     * root, tagged "layout/name_0", is slot 0), the view whose id viewsWithIds maps to N, or the
     * binding of the layout included at N.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return; // an included layout that has its binding already
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith(LAYOUT_TAG_PREFIX)) {
            int underscore = tag.lastIndexOf('_');
            index = underscore > 0 ? parseIndex(tag, underscore + 1) : -1;
            if (index < 0) {
                index = 0;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex(tag, BINDING_TAG_PREFIX.length());
        }
        if (index < 0 && viewsWithIds != null) {
            int id = view.getId();
            if (id != View.NO_ID) {
                index = viewsWithIds.get(id, -1);
            }
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        int includeSet = index >= 0 && includes != null ? index : -1;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object childTag = child.getTag();
            if (childTag instanceof String && ((String) childTag).startsWith(LAYOUT_TAG_PREFIX)) {
                // the root of another binding layout: one of ours when sIncludes names it (under
                // this view, else under any view), otherwise its views belong to its own binding
                if (includes != null && (bindIncluded(bindingComponent, child, bindings, includes, includeSet)
                        || bindIncludedAnywhere(bindingComponent, child, bindings, includes))) {
                    continue;
                }
                if (getBinding(child) != null || isKnownLayoutTag((String) childTag)) {
                    continue;
                }
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static boolean bindIncludedAnywhere(DataBindingComponent bindingComponent, View child, Object[] bindings,
                                                IncludedLayouts includes) {
        for (int set = 0; set < includes.layouts.length; set++) {
            if (bindIncluded(bindingComponent, child, bindings, includes, set)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isKnownLayoutTag(String tag) {
        return DataBindingUtil.getLayoutId(tag) != 0;
    }

    /** Binds child when it is the root of a layout included by the view at slot includeSet. */
    private static boolean bindIncluded(DataBindingComponent bindingComponent, View child, Object[] bindings,
                                        IncludedLayouts includes, int includeSet) {
        Object objTag = child.getTag();
        if (includeSet < 0 || !(objTag instanceof String) || !((String) objTag).startsWith(LAYOUT_TAG_PREFIX)) {
            return false;
        }
        String[] layouts = includes.layouts[includeSet];
        if (layouts == null) {
            return false;
        }
        String tag = (String) objTag;
        int underscore = tag.lastIndexOf('_');
        String name = underscore > LAYOUT_TAG_PREFIX.length()
                ? tag.substring(LAYOUT_TAG_PREFIX.length(), underscore) : tag.substring(LAYOUT_TAG_PREFIX.length());
        for (int k = 0; k < layouts.length; k++) {
            int slot = includes.indexes[includeSet][k];
            if (name.equals(layouts[k]) && slot < bindings.length && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[includeSet][k]);
                return true;
            }
        }
        return false;
    }

    private static int parseIndex(String tag, int start) {
        if (start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    // ---- contained (included) bindings

    /** Makes the included binding rebind through this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    // ---- rebinding

    /** Schedules executePendingBindings on the main looper, once until it runs. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // the start observer executes the pending bindings
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        sMainHandler.post(mRebindRunnable);
    }

    /** Runs executeBindings now when flags are dirty. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            boolean halted = false;
            if (mRebindCallbacks != null) {
                for (OnRebindCallback callback : new ArrayList<>(mRebindCallbacks)) {
                    if (!callback.onPreBind(this)) {
                        halted = true;
                    }
                }
                if (halted) {
                    for (OnRebindCallback callback : new ArrayList<>(mRebindCallbacks)) {
                        callback.onCanceled(this);
                    }
                }
            }
            if (!halted) {
                executeBindings();
                if (mRebindCallbacks != null) {
                    for (OnRebindCallback callback : new ArrayList<>(mRebindCallbacks)) {
                        callback.onBound(this);
                    }
                }
            }
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Called by a generated executeBindings for each included binding. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    public void addOnRebindCallback(OnRebindCallback listener) {
        if (mRebindCallbacks == null) {
            mRebindCallbacks = new ArrayList<>();
        }
        mRebindCallbacks.add(listener);
    }

    public void removeOnRebindCallback(OnRebindCallback listener) {
        if (mRebindCallbacks != null) {
            mRebindCallbacks.remove(listener);
        }
    }

    private static final class RebindRunnable implements Runnable {
        private final WeakReference<ViewDataBinding> ref;

        RebindRunnable(ViewDataBinding binding) {
            ref = new WeakReference<>(binding);
        }

        @Override
        public void run() {
            ViewDataBinding binding = ref.get();
            if (binding == null) {
                return;
            }
            synchronized (binding) {
                binding.mPendingRebind = false;
            }
            binding.executePendingBindings();
        }
    }

    // ---- lifecycle owner

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * LiveData expressions are observed only while an owner is set, and rebinding waits until the
     * owner is started.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mStartObserver != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mStartObserver);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mStartObserver == null) {
                mStartObserver = new StartObserver(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mStartObserver);
        }
        for (FieldRegistration registration : mRegistrations) {
            if (registration != null) {
                registration.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    private static final class StartObserver implements LifecycleEventObserver {
        private final WeakReference<ViewDataBinding> ref;

        StartObserver(ViewDataBinding binding) {
            ref = new WeakReference<>(binding);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event != Lifecycle.Event.ON_START) {
                return;
            }
            ViewDataBinding binding = ref.get();
            if (binding != null) {
                binding.executePendingBindings();
            }
        }
    }

    // ---- observed fields

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, PROPERTY);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            return updateRegistration(localFieldId, observable, LIVE_DATA);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    /** Stops observing whatever the slot observes. */
    protected boolean unregisterFrom(int localFieldId) {
        FieldRegistration registration = mRegistrations[localFieldId];
        if (registration != null) {
            return registration.unregister();
        }
        return false;
    }

    private boolean updateRegistration(int localFieldId, Object target, int kind) {
        if (target == null) {
            return unregisterFrom(localFieldId);
        }
        FieldRegistration registration = mRegistrations[localFieldId];
        if (registration != null && registration.target == target) {
            return false;
        }
        if (registration != null) {
            registration.unregister();
        }
        registration = kind == LIVE_DATA ? new LiveDataRegistration(this, localFieldId)
                : new PropertyRegistration(this, localFieldId);
        mRegistrations[localFieldId] = registration;
        registration.setLifecycleOwner(mLifecycleOwner);
        registration.register(target);
        return true;
    }

    /** A change of an observed object: onFieldChange marks the flags, a rebind follows. */
    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return; // the value is read by the executeBindings that registers it
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Stops observing everything; the views keep what they show. */
    public void unbind() {
        for (FieldRegistration registration : mRegistrations) {
            if (registration != null) {
                registration.unregister();
            }
        }
    }

    private static final int PROPERTY = 0;
    private static final int LIVE_DATA = 1;

    /** One observed object under a local field id; holds its binding weakly. */
    private abstract static class FieldRegistration {
        final WeakReference<ViewDataBinding> bindingRef;
        final int localFieldId;
        Object target;

        FieldRegistration(ViewDataBinding binding, int localFieldId) {
            this.bindingRef = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
        }

        void register(Object newTarget) {
            target = newTarget;
            startObserving(newTarget);
        }

        boolean unregister() {
            Object old = target;
            target = null;
            if (old == null) {
                return false;
            }
            stopObserving(old);
            return true;
        }

        /** Passes a change on, or stops observing when the binding is gone. */
        void changed(Object sender, int fieldId) {
            ViewDataBinding binding = bindingRef.get();
            if (binding == null) {
                unregister();
                return;
            }
            if (sender == target) {
                binding.handleFieldChange(localFieldId, sender, fieldId);
            }
        }

        abstract void startObserving(Object target);

        abstract void stopObserving(Object target);

        void setLifecycleOwner(LifecycleOwner owner) {
        }
    }

    private static final class PropertyRegistration extends FieldRegistration {
        private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(sender, propertyId);
            }
        };

        PropertyRegistration(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void startObserving(Object target) {
            ((Observable) target).addOnPropertyChangedCallback(callback);
        }

        @Override
        void stopObserving(Object target) {
            ((Observable) target).removeOnPropertyChangedCallback(callback);
        }
    }

    private static final class LiveDataRegistration extends FieldRegistration implements Observer<Object> {
        private LifecycleOwner owner;

        LiveDataRegistration(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @SuppressWarnings("unchecked")
        @Override
        void startObserving(Object target) {
            if (owner != null) {
                ((LiveData<Object>) target).observe(owner, this);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        void stopObserving(Object target) {
            ((LiveData<Object>) target).removeObserver(this);
        }

        @SuppressWarnings("unchecked")
        @Override
        void setLifecycleOwner(LifecycleOwner newOwner) {
            if (owner == newOwner) {
                return;
            }
            if (target != null) {
                ((LiveData<Object>) target).removeObserver(this);
            }
            owner = newOwner;
            if (target != null && newOwner != null) {
                ((LiveData<Object>) target).observe(newOwner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            changed(target, 0);
        }
    }

    // ---- helpers the generated expressions call

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static ColorStateList getColorStateListFromResource(View view, int resourceId) {
        return view.getContext().getColorStateList(resourceId);
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        return view.getContext().getDrawable(resourceId);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static short safeUnbox(Short boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static byte safeUnbox(Byte boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static char safeUnbox(Character boxed) {
        return boxed == null ? '\u0000' : boxed;
    }

    /** The layouts included by the views of a binding: for the view at slot i, their names, slots and ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
