/*
 * Concrete binding for layout force_power. A static table gives each of ten view ids a slot from 1
 * to 10, and mapBindings fills an 11-entry array in which slot 0 is the root ConstraintLayout. The
 * private constructor passes slots to the superclass by index. The layout binds no variables, so
 * the dirty-flag methods only mark a rebind as pending and clear it.
 */
package dog.mouse.bedwars.map.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dog.mouse.bedwars.map.R;

public class ForcePowerBindingImpl extends ForcePowerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the array from mapBindings and must agree with the indices read in the
    // private constructor.
    sViewsWithIds.put(R.id.conster, 1);
    sViewsWithIds.put(R.id.realNit, 2);
    sViewsWithIds.put(R.id.femk, 3);
    sViewsWithIds.put(R.id.filka, 4);
    sViewsWithIds.put(R.id.nameButton, 5);
    sViewsWithIds.put(R.id.nestea, 6);
    sViewsWithIds.put(R.id.po4emText, 7);
    sViewsWithIds.put(R.id.po4And, 8);
    sViewsWithIds.put(R.id.po4Priv, 9);
    sViewsWithIds.put(R.id.po4Term, 10);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ForcePowerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array size: the root in slot 0 plus the ten mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ForcePowerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are taken by slot, not in table order: slot 8 (po4And) goes to the po4And
    // parameter, and slot 7 (po4emText) comes later in the list.
    super(bindingComponent, root, 0
      , (VideoView) bindings[1]
      , (FrameLayout) bindings[3]
      , (ImageView) bindings[4]
      , (TextView) bindings[5]
      , (NestedScrollView) bindings[6]
      , (TextView) bindings[8]
      , (TextView) bindings[9]
      , (TextView) bindings[10]
      , (TextView) bindings[7]
      , (RelativeLayout) bindings[2]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root view's tag; setRootTag then attaches this binding to the root so it can be
    // found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the single flag bit makes hasPendingBindings report true until executeBindings
        // clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variable id without storing anything, since the layout declares no
    // variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False because no observable fields are registered, with 0 local fields passed to the
    // superclass.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole binding pass; there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
