package dog.mouse.bedwars.map;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here, as Android would start it: the launcher
 * intent of the manifest starts its activity, the splash runs, and the screen that it opens is
 * started and printed with the texts it shows. The README's start command runs it; mvn test does
 * not.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity splash = open(launch);
    System.out.println("Started " + splash.getClass().getSimpleName());
    Intent next = null;
    for (int i = 0; i < 200 && next == null; i++) {
      Thread.sleep(50);
      shadowOf(getMainLooper()).idle();
      next = shadowOf(app).getNextStartedActivity();
    }
    Activity screen = open(next);
    shadowOf(getMainLooper()).idle();
    System.out.println("Opened " + screen.getClass().getSimpleName()
        + (splash.isFinishing() ? "; the splash closed" : "") + ". It shows:");
    print(screen.getWindow().getDecorView());
  }

  private static Activity open(Intent intent) throws ClassNotFoundException {
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  private static void print(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
