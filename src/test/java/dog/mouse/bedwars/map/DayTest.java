/*
 * Drives the Day screen under Robolectric by calling its billing callbacks directly with built
 * BillingResult and SkuDetails values. It then checks the offer text, the toast on subscribe, the
 * move to Dream and the privacy and terms intents.
 */
package dog.mouse.bedwars.map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DayTest {

  /**
   * JUnit makes a new instance for each test method, so each test gets a fresh activity.
   */
  private final Day day = Robolectric.buildActivity(Day.class).setup().get();

  private static BillingResult result(int code) {
    return BillingResult.newBuilder().setResponseCode(code).build();
  }

  private static List<SkuDetails> details(String sku) throws JSONException {
    List<SkuDetails> list = new ArrayList<>();
    // A minimal subscription entry: productId lets Day tell its own product from others, and price
    // is the text the offer should then show.
    list.add(new SkuDetails(
        "{\"productId\":\"" + sku + "\",\"type\":\"subs\",\"price\":\"€ 4.49\"}"));
    return list;
  }

  private String offer() {
    return ((TextView) day.findViewById(R.id.po4emText)).getText().toString();
  }

  @Test
  public void offerShowsStorePriceOfItsProductOnly() throws JSONException {
    // Before any details arrive, the offer shows a fixed default price. Details for another
    // product leave it unchanged, and only coffee_oclock replaces it with the store price.
    assertTrue(offer().contains("$ 30.99"));
    day.onSkuDetailsResponse(result(BillingResponseCode.OK), details("other_product"));
    assertTrue(offer().contains("$ 30.99"));
    day.onSkuDetailsResponse(result(BillingResponseCode.OK), details("coffee_oclock"));
    assertFalse(offer().contains("$ 30.99"));
    assertTrue(offer().contains("€ 4.49"));
  }

  @Test
  public void subscribeNeedsProductDetails() throws JSONException {
    day.findViewById(R.id.femk).performClick();
    assertEquals("no sku", ShadowToast.getTextOfLatestToast());
    ShadowToast.reset();
    day.onSkuDetailsResponse(result(BillingResponseCode.OK), details("coffee_oclock"));
    day.findViewById(R.id.femk).performClick();
    // Idling runs any posted work, so a toast shown by that work would be caught by the null
    // check.
    shadowOf(getMainLooper()).idle();
    assertNull(ShadowToast.getLatestToast());
  }

  @Test
  public void onlyAnOkAcknowledgementOpensCatalogue() {
    // An ERROR response must neither start an activity nor finish Day; only OK opens Dream and
    // finishes.
    day.onAcknowledgePurchaseResponse(result(BillingResponseCode.ERROR));
    assertNull(shadowOf(day).getNextStartedActivity());
    assertFalse(day.isFinishing());
    day.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
    assertEquals(Dream.class.getName(),
        shadowOf(day).getNextStartedActivity().getComponent().getClassName());
    assertTrue(day.isFinishing());
  }

  @Test
  public void privacyAndTermsOpenTheirAddresses() {
    // Each link button starts a VIEW intent on the address held in its string resource.
    day.findViewById(R.id.po4Priv).performClick();
    Intent privacy = shadowOf(day).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, privacy.getAction());
    assertEquals(day.getString(R.string.linkaPriv), privacy.getDataString());
    day.findViewById(R.id.po4Term).performClick();
    assertEquals(day.getString(R.string.linkaTerm),
        shadowOf(day).getNextStartedActivity().getDataString());
  }
}
