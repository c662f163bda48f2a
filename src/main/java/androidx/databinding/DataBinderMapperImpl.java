package androidx.databinding;

import android.view.View;

import dog.mouse.bedwars.map.R;
import dog.mouse.bedwars.map.databinding.ForcePowerBindingImpl;

/**
 * The app's binding mapper, as the data-binding compiler generates it: force_power, whose root is
 * tagged layout/force_power_0, is bound by ForcePowerBindingImpl.
 */
public class DataBinderMapperImpl {
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.force_power && "layout/force_power_0".equals(view.getTag())) {
      return new ForcePowerBindingImpl(component, view);
    }
    return null;
  }
}
