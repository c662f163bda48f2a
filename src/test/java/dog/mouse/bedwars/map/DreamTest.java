/*
 * Checks the catalogue screen Dream and provides helpers that SleepTest also uses. dream() starts
 * the screen, list() and names() read the rows shown, and tap() clicks a row and returns the
 * intent that Dream records as started for a result. The tests expect the shipped catalogue to
 * list three maps in file order.
 */
package dog.mouse.bedwars.map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class DreamTest {

  static Dream dream() {
    Dream dream = Robolectric.buildActivity(Dream.class).setup().get();
    shadowOf(getMainLooper()).idle();
    return dream;
  }

  static RecyclerView list(Dream dream) {
    // Idling first lets a pending fragment transaction and list layout finish, so the children
    // read afterwards are the current rows.
    shadowOf(getMainLooper()).idle();
    return dream.findViewById(R.id.recylcer_favorite_mods);
  }

  static List<String> names(Dream dream) {
    RecyclerView list = list(dream);
    List<String> names = new ArrayList<>();
    // This reads child views, that is the rows laid out, not the adapter's item count.
    for (int i = 0; i < list.getChildCount(); i++) {
      names.add(((TextView) list.getChildAt(i).findViewById(R.id.map_name)).getText().toString());
    }
    return names;
  }

  /** Taps a row of the catalogue and gives the intent that Dream starts for the detail screen. */
  static IntentForResult tap(Dream dream, int row) {
    list(dream).getChildAt(row).performClick();
    // The row click uses the activity's startActivityForResult, which is why the intent is found
    // on Dream's shadow.
    return shadowOf(dream).getNextStartedActivityForResult();
  }

  static Intent detail(int row) {
    return tap(dream(), row).intent;
  }

  @Test
  public void catalogueListsAllMapsAndOpensTappedOne() {
    Dream dream = dream();
    assertEquals(Arrays.asList("Sky Islands", "Lava Fortress", "Jungle Temple"), names(dream));
    assertNotNull(((ImageView) list(dream).getChildAt(2).findViewById(R.id.map_preview))
        .getDrawable());
    Intent intent = tap(dream, 1).intent;
    assertEquals(Sleep.class.getName(), intent.getComponent().getClassName());
    assertEquals("Lava Fortress", ((ModeMinecraft) intent.getSerializableExtra("afas")).getName());
  }

  @Test
  public void favouritesListIsCurrentAfterDetail() {
    // The favourite is stored before Dream starts, so the list built when btn_fav is tapped
    // already holds it.
    new DBH(RuntimeEnvironment.getApplication()).addFavorite("Jungle Temple");
    Dream dream = dream();
    dream.findViewById(R.id.btn_fav).performClick();
    assertEquals(Arrays.asList("Jungle Temple"), names(dream));

    IntentForResult opened = tap(dream, 0);
    Sleep sleep = Robolectric.buildActivity(Sleep.class, opened.intent).setup().get();
    // Tapping rrr removes the favourite, and show_back sets result 4321. Passing that result to
    // Dream makes it rebuild the favourites list, which is now empty.
    sleep.findViewById(R.id.rrr).performClick();
    sleep.findViewById(R.id.show_back).performClick();
    shadowOf(dream).receiveResult(opened.intent, shadowOf(sleep).getResultCode(),
        shadowOf(sleep).getResultIntent());
    assertEquals(Arrays.asList(), names(dream));

    dream.findViewById(R.id.btn_all).performClick();
    assertEquals(3, names(dream).size());
  }
}
