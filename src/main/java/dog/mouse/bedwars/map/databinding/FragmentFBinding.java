/*
 * Binds layout fragment_f, a LinearLayout root holding a single RecyclerView of favourite mods, to
 * typed fields. inflate creates the view and passes it to bind, which throws a
 * NullPointerException naming recylcer_favorite_mods if that view is missing.
 */
package dog.mouse.bedwars.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import dog.mouse.bedwars.map.R;

public final class FragmentFBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recylcerFavoriteMods;

  private FragmentFBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recylcerFavoriteMods) {
    this.rootView = rootView;
    this.recylcerFavoriteMods = recylcerFavoriteMods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent afterwards, so bind sees the fragment
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_f, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recylcer_favorite_mods;
      RecyclerView recylcerFavoriteMods = rootView.findViewById(id);
      if (recylcerFavoriteMods == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the recycler view itself is returned untouched for
      // the caller to set an adapter.
      return new FragmentFBinding((LinearLayout) rootView, recylcerFavoriteMods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
