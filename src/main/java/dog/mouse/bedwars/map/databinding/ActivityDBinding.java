/*
 * Holds the views of layout activity_d, the mode detail screen, so callers use typed fields
 * instead of findViewById. The inflate overloads inflate the layout and hand its root to bind,
 * which looks up eight required views in a fixed order. If any lookup fails it stops there and
 * throws a NullPointerException naming that view's resource id.
 */
package dog.mouse.bedwars.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import dog.mouse.bedwars.map.R;

public final class ActivityDBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvI;

  @NonNull
  public final Button installDonload;

  @NonNull
  public final RelativeLayout rrr;

  @NonNull
  public final TextView sDesMode;

  @NonNull
  public final TextView sNameMode;

  @NonNull
  public final ImageView showBack;

  @NonNull
  public final ImageView uuu;

  @NonNull
  public final ImageView vsd;

  private ActivityDBinding(@NonNull LinearLayout rootView, @NonNull CardView cvI,
      @NonNull Button installDonload, @NonNull RelativeLayout rrr,
      @NonNull TextView sDesMode, @NonNull TextView sNameMode, @NonNull ImageView showBack,
      @NonNull ImageView uuu, @NonNull ImageView vsd) {
    this.rootView = rootView;
    this.cvI = cvI;
    this.installDonload = installDonload;
    this.rrr = rrr;
    this.sDesMode = sDesMode;
    this.sNameMode = sNameMode;
    this.showBack = showBack;
    this.uuu = uuu;
    this.vsd = vsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so bind gets the layout's own root;
    // with attach set, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_d, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cv_i;
      CardView cvI = rootView.findViewById(id);
      if (cvI == null) {
        break missingId;
      }

      id = R.id.install_donload;
      Button installDonload = rootView.findViewById(id);
      if (installDonload == null) {
        break missingId;
      }

      id = R.id.rrr;
      RelativeLayout rrr = rootView.findViewById(id);
      if (rrr == null) {
        break missingId;
      }

      id = R.id.s_des_mode;
      TextView sDesMode = rootView.findViewById(id);
      if (sDesMode == null) {
        break missingId;
      }

      id = R.id.s_name_mode;
      TextView sNameMode = rootView.findViewById(id);
      if (sNameMode == null) {
        break missingId;
      }

      id = R.id.show_back;
      ImageView showBack = rootView.findViewById(id);
      if (showBack == null) {
        break missingId;
      }

      id = R.id.uuu;
      ImageView uuu = rootView.findViewById(id);
      if (uuu == null) {
        break missingId;
      }

      id = R.id.vsd;
      ImageView vsd = rootView.findViewById(id);
      if (vsd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root fails with
      // ClassCastException.
      return new ActivityDBinding((LinearLayout) rootView, cvI, installDonload, rrr,
          sDesMode, sNameMode, showBack, uuu, vsd);
    }
    // id still holds the id of the lookup that failed, so the message names the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
