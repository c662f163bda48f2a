/*
 * Abstract data-binding class for layout force_power that exposes its ten views as public fields.
 * Every inflate overload leads into ViewDataBinding.inflateInternal with R.layout.force_power;
 * those taking no component use DataBindingUtil's default component. Both bind overloads pass a
 * view to ViewDataBinding.bind with the same layout and cast the result. The constructor only
 * stores views that a subclass has already found.
 */
package dog.mouse.bedwars.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dog.mouse.bedwars.map.R;

public abstract class ForcePowerBinding extends ViewDataBinding {
  @NonNull
  public final VideoView conster;

  @NonNull
  public final FrameLayout femk;

  @NonNull
  public final ImageView filka;

  @NonNull
  public final TextView nameButton;

  @NonNull
  public final NestedScrollView nestea;

  @NonNull
  public final TextView po4And;

  @NonNull
  public final TextView po4Priv;

  @NonNull
  public final TextView po4Term;

  @NonNull
  public final TextView po4emText;

  @NonNull
  public final RelativeLayout realNit;

  protected ForcePowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView conster, FrameLayout femk, ImageView filka, TextView nameButton,
      NestedScrollView nestea, TextView po4And, TextView po4Priv, TextView po4Term,
      TextView po4emText, RelativeLayout realNit) {
    // _localFieldCount is passed to ViewDataBinding unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.conster = conster;
    this.femk = femk;
    this.filka = filka;
    this.nameButton = nameButton;
    this.nestea = nestea;
    this.po4And = po4And;
    this.po4Priv = po4Priv;
    this.po4Term = po4Term;
    this.po4emText = po4emText;
    this.realNit = realNit;
  }

  @NonNull
  public static ForcePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ForcePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForcePowerBinding>inflateInternal(inflater, R.layout.force_power, root, attachToRoot, component);
  }

  @NonNull
  public static ForcePowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ForcePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, the inflated layout is returned detached.
    return ViewDataBinding.<ForcePowerBinding>inflateInternal(inflater, R.layout.force_power, null, false, component);
  }

  @NonNull
  public static ForcePowerBinding bind(@NonNull View view) {
    // Binds an already inflated force_power view, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ForcePowerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from force_power; a view from another layout does not
    // yield this binding.
    return (ForcePowerBinding)bind(component, view, R.layout.force_power);
  }
}
