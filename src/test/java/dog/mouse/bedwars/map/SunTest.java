/*
 * Runs the Sun splash in real time, sleeping 50 ms between main-looper idles for at most 200
 * rounds, until it starts its next screen. It then checks where the splash goes: to Day while
 * unsubscribed, with the progress bar at 98 or more, or to Dream once setTOL(true) is called.
 */
package dog.mouse.bedwars.map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SunTest {

  /** Runs the splash until it starts the next screen, about 3 s after its start. */
  private static Intent splash(Sun sun) throws InterruptedException {
    Intent next = null;
    for (int i = 0; i < 200 && next == null; i++) {
      Thread.sleep(50);
      shadowOf(getMainLooper()).idle();
      next = shadowOf(sun).getNextStartedActivity();
    }
    shadowOf(getMainLooper()).idle();
    return next;
  }

  @Test
  public void unpaidSplashFillsThenOpensPaywall() throws InterruptedException {
    Sun sun = Robolectric.buildActivity(Sun.class).setup().get();
    Intent next = splash(sun);
    assertEquals(Day.class.getName(), next.getComponent().getClassName());
    assertTrue(sun.isFinishing());
    assertTrue(((ProgressBar) sun.findViewById(R.id.progress_splash)).getProgress() >= 98);
  }

  @Test
  public void subscribedSplashOpensCatalogue() throws InterruptedException {
    Sun sun = Robolectric.buildActivity(Sun.class).setup().get();
    // setTOL is called after setup but before the splash ends, so its value is in place when the
    // next screen is chosen.
    sun.setTOL(true);
    assertEquals(Dream.class.getName(), splash(sun).getComponent().getClassName());
    assertTrue(sun.isFinishing());
  }
}
