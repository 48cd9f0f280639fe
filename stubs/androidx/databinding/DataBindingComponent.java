// Stand-in for the data binding runtime: DataBindingComponent (not the real library). The app
// declares no binding adapters of its own that need instances, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
