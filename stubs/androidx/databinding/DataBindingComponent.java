// Stand-in for androidx.databinding.DataBindingComponent, which the registry does not serve. The
// app's layouts use no binding adapters, so the component declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
