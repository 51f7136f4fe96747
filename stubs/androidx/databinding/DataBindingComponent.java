// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime is not served):
// the component that the generated bindings hand around. The app declares no instance binding adapters,
// so it carries nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
