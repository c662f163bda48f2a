// Stand-in for androidx.databinding.DataBindingUtil, which the registry does not serve: binds an
// inflated layout through the app's DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

public class DataBindingUtil {
  private static final DataBinderMapperImpl sMapper = new DataBinderMapperImpl();
  /** The app sets no default component. */
  public static DataBindingComponent getDefaultComponent() {
    return null;
  }

  static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root,
      int layoutId) {
    @SuppressWarnings("unchecked")
    T binding = (T) sMapper.getDataBinder(component, root, layoutId);
    return binding;
  }
}
