/*
 * Binds layout activity_masq, a LinearLayout root holding one ProgressBar, to typed fields.
 * inflate creates the view and bind requires the progress_splash view, throwing a
 * NullPointerException that names the id if it is absent.
 */
package dog.mouse.bedwars.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dog.mouse.bedwars.map.R;

public final class ActivityMasqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressSplash;

  private ActivityMasqBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressSplash) {
    this.rootView = rootView;
    this.progressSplash = progressSplash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.activity_masq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasqBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress_splash;
      ProgressBar progressSplash = rootView.findViewById(id);
      if (progressSplash == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityMasqBinding((LinearLayout) rootView, progressSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
