// Stand-in for androidx.databinding.DataBinderMapper, which the registry does not serve: maps a
// layout id to the binding class generated for it.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId);
}
