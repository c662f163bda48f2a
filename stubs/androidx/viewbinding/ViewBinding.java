// Stand-in for androidx.viewbinding.ViewBinding, which the registry does not serve: the one member
// that the app's binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
