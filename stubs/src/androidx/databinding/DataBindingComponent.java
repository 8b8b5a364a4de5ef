// Stand-in for the DataBindingComponent interface that the data-binding compiler writes for an
// app (androidx.databinding is not served by the registry); the app declares no binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
