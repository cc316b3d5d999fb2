/*
 * Stand-in for androidx.databinding.DataBindingComponent (the databinding runtime is not served).
 * The generated classes of this app only pass it through: no binding adapter of the app is an
 * instance method, so the component declares no getters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
