/*
 * Tests Sleep opened as Dream would open it, for the first catalogue entry. It covers the detail
 * texts and back result, the favourite toggle kept in DBH, and the install button's cycle from
 * copying the map file, through its labels, to opening the copy. The field initialisers build a
 * new Dream and Sleep for each test. The expected copy lies in the app-private folder named after
 * the files folder. Permissions are handled both by granting them through the application shadow
 * and by answering Sleep's request directly.
 */
package dog.mouse.bedwars.map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class SleepTest {

  private final Application app = RuntimeEnvironment.getApplication();
  /** Sky Islands, opened from the catalogue. */
  private final Intent skyIslands = DreamTest.detail(0);
  private final ActivityController<Sleep> controller =
      Robolectric.buildActivity(Sleep.class, skyIslands).setup();
  private final Sleep sleep = controller.get();
  /**
   * The place install is expected to write: getDir with the files folder's own name, holding the
   * map file under its asset name.
   */
  private final File copy = new File(
      app.getDir(app.getFilesDir().getName(), Context.MODE_PRIVATE), "sky_islands.mcworld");

  /** FileProvider keeps the folders of an authority for the process; each test has others. */
  @Before
  public void forgetProviderFolders() throws ReflectiveOperationException {
    // sCache is a private static field, so it is cleared by reflection; without this, the provider
    // would keep folders from an earlier test.
    Field cache = FileProvider.class.getDeclaredField("sCache");
    cache.setAccessible(true);
    ((Map<?, ?>) cache.get(null)).clear();
  }

  private String label() {
    return ((Button) sleep.findViewById(R.id.install_donload)).getText().toString();
  }

  private int favouriteIcon(Sleep sleep) {
    // Icons are compared by the resource they came from: the tests expect ic_bg_l when the map is
    // a favourite and ic_bg_ul otherwise.
    return shadowOf(((ImageView) sleep.findViewById(R.id.vsd)).getDrawable())
        .getCreatedFromResId();
  }

  private void install() {
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    sleep.findViewById(R.id.install_donload).performClick();
    // Two seconds of main-looper time let the step that follows the copy run, so the label reaches
    // its installed text.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
  }

  @Test
  public void detailShowsMapAndBackAnswers4321() {
    assertEquals("Sky Islands", ((TextView) sleep.findViewById(R.id.s_name_mode)).getText());
    assertTrue(((TextView) sleep.findViewById(R.id.s_des_mode)).getText().toString()
        .startsWith("Four islands in the clouds"));
    assertNotNull(((ImageView) sleep.findViewById(R.id.uuu)).getDrawable());
    sleep.findViewById(R.id.show_back).performClick();
    assertTrue(sleep.isFinishing());
    assertEquals(4321, shadowOf(sleep).getResultCode());
  }

  @Test
  public void favouriteTogglesAndLasts() {
    assertEquals(R.drawable.ic_bg_ul, favouriteIcon(sleep));
    sleep.findViewById(R.id.rrr).performClick();
    assertEquals(R.drawable.ic_bg_l, favouriteIcon(sleep));
    assertTrue(new DBH(app).getFavorites().contains("Sky Islands"));
    // A second Sleep for the same map reads the favourite back from DBH, which shows it lasts
    // beyond one activity.
    Sleep again = Robolectric.buildActivity(Sleep.class, skyIslands).setup().get();
    assertEquals(R.drawable.ic_bg_l, favouriteIcon(again));

    sleep.findViewById(R.id.rrr).performClick();
    assertEquals(R.drawable.ic_bg_ul, favouriteIcon(sleep));
    assertFalse(new DBH(app).getFavorites().contains("Sky Islands"));
  }

  @Test
  public void installCopiesMapFileUntilComingBack() throws IOException {
    assertEquals(sleep.getString(R.string.d_al), label());
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    sleep.findViewById(R.id.install_donload).performClick();
    // The copy is checked right after the tap, while the label still shows the copying text, and
    // must match the asset byte for byte.
    assertEquals(sleep.getString(R.string.d_aling), label());
    try (InputStream asset = app.getAssets().open("duet/sky_islands.mcworld")) {
      assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
    }
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(sleep.getString(R.string.i_stal), label());

    // Leaving Sleep and coming back deletes the copy and resets the label, so a later tap copies
    // again.
    controller.pause().stop().restart().start().resume();
    assertFalse(copy.exists());
    assertEquals(sleep.getString(R.string.d_al), label());
  }

  /** Taps the install button without the permission, checks what is asked and answers it. */
  private void tapAndAnswer(String permission, int... answers) {
    sleep.findViewById(R.id.install_donload).performClick();
    PermissionsRequest asked = shadowOf(sleep).getLastRequestedPermission();
    assertArrayEquals(new String[] {permission}, asked.requestedPermissions);
    // Answering by hand with the recorded request code reaches Sleep's own handler. An empty
    // answer array, as for a cancelled request, must copy nothing, just like a denial.
    sleep.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
  }

  @Test
  public void installAsksStoragePermissionAndCopiesOnlyOnGrant() {
    tapAndAnswer(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
    tapAndAnswer(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    assertFalse(copy.exists());
    tapAndAnswer(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
    assertTrue(copy.exists());
  }

  private void assertOpensCopy(Intent open) {
    assertEquals(Intent.ACTION_VIEW, open.getAction());
    assertEquals("application/minecraft", open.getType());
    assertEquals("content", open.getData().getScheme());
    assertEquals("dog.mouse.bedwars.map.provider", open.getData().getAuthority());
    // The read grant lets the receiving app open the content URI that FileProvider serves under
    // the app's authority.
    assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
  }

  private void handles(String address) {
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new ActivityInfo();
    // Registers a made-up activity for a VIEW of the address, so the package manager reports a
    // handler for it.
    info.activityInfo.packageName = "store";
    info.activityInfo.name = "Store";
    shadowOf(app.getPackageManager())
        .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), info);
  }

  private String openedAddress() {
    sleep.findViewById(R.id.install_donload).performClick();
    return shadowOf(sleep).getNextStartedActivity().getDataString();
  }

  @Test
  public void openGivesCopyToGameElseStorePage() {
    install();
    // Once the map is installed, the button opens the copy. The first time it asks for
    // READ_EXTERNAL_STORAGE; later, with the grant held, it opens at once.
    tapAndAnswer(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
    assertOpensCopy(shadowOf(sleep).getNextStartedActivity());

    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    sleep.findViewById(R.id.install_donload).performClick();
    assertOpensCopy(shadowOf(sleep).getNextStartedActivity());

    // With checkActivities on, the copy's VIEW intent has no handler, so the button falls back to
    // the store page. It opens the web address while only that resolves, and the market address
    // once that resolves as well.
    shadowOf(app).checkActivities(true);
    String web = "https://play.google.com/store/apps/details?id=com.mojang.minecraftpe";
    handles(web);
    assertEquals(web, openedAddress());
    String market = "market://details?id=com.mojang.minecraftpe";
    handles(market);
    assertEquals(market, openedAddress());
  }
}
