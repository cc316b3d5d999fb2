/*
 * Stand-in for androidx.databinding.OnRebindCallback (the databinding runtime is not served):
 * told by ViewDataBinding before and after each executeBindings; onPreBind may hold it back.
 */
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {

    /** False holds the binding back; onCanceled follows. */
    public boolean onPreBind(T binding) {
        return true;
    }

    public void onCanceled(T binding) {
    }

    public void onBound(T binding) {
    }
}
