/*
 * Binds the three views of layout activity_h, two buttons and a FrameLayout, to typed fields.
 * inflate creates the layout and passes its root to bind, which looks each view up in turn and
 * throws a NullPointerException naming the first id it cannot find.
 */
package dog.mouse.bedwars.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dog.mouse.bedwars.map.R;

public final class ActivityHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnFav;

  @NonNull
  public final FrameLayout frgmCont;

  private ActivityHBinding(@NonNull LinearLayout rootView, @NonNull Button btnAll,
      @NonNull Button btnFav, @NonNull FrameLayout frgmCont) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnFav = btnFav;
    this.frgmCont = frgmCont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent separately so that bind always receives the inflated layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_all;
      Button btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_fav;
      Button btnFav = rootView.findViewById(id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.frgmCont;
      FrameLayout frgmCont = rootView.findViewById(id);
      if (frgmCont == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout or the cast
      // fails.
      return new ActivityHBinding((LinearLayout) rootView, btnAll, btnFav, frgmCont);
    }
    // Resolves the numeric id left by the failed lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
