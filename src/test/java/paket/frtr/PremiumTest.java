/*
 * Tests premium purchase handling in BuyNow and CheckBuy, and how the stored 'premium' preference
 * and Genel.mPremium change the drawer and ads at the next start. Purchases are built from JSON,
 * where purchaseState 0 is a completed purchase and 4 a pending one in the billing library. The
 * purchase callbacks are called directly rather than through a billing connection. The last test
 * checks the counter behind interstitial timing.
 */
package paket.frtr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static paket.frtr.DictionaryTest.list;
import static paket.frtr.DictionaryTest.start;
import static paket.frtr.DictionaryTest.type;

import android.content.Intent;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdListener;
import com.google.android.material.navigation.NavigationView;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Buying premium, restoring it at start, and what it changes about ads. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Wraps one purchase in a list, as onPurchasesUpdated receives it. Only productId and
     * purchaseState vary; the other JSON fields are fixed values.
     */
    static List<Purchase> purchase(String product, int state) throws JSONException {
        return List.of(new Purchase("{\"orderId\":\"o1\",\"packageName\":\"paket.frtr\",\"productId\":\"" + product
                + "\",\"purchaseTime\":1,\"purchaseState\":" + state + ",\"purchaseToken\":\"token\"}", "sig"));
    }

    static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    static boolean premium(MainActivity a) {
        return PreferenceManager.getDefaultSharedPreferences(a).getBoolean("premium", false);
    }

    static BuyNow openBuyNow(MainActivity a) {
        NavigationView nav = a.findViewById(R.id.nav_view);
        // Selecting buynow in the drawer starts BuyNow, and the started intent is replayed into a
        // Robolectric-built BuyNow.
        a.onNavigationItemSelected(nav.getMenu().findItem(R.id.buynow));
        Intent next = shadowOf(a).getNextStartedActivity();
        return Robolectric.buildActivity(BuyNow.class, next).setup().get();
    }

    @Test
    public void buyScreenWithoutBillingServiceThenAPurchase() throws Exception {
        MainActivity a = start(null);
        BuyNow buy = openBuyNow(a);
        // Without a billing service the screen shows the account message and hides buy1.
        assertEquals("Please check your google account !", buy.aciklama.getText().toString());
        assertEquals(View.GONE, buy.buy1.getVisibility());

        // A cancel leaves premium off, ITEM_ALREADY_OWNED only changes the message, and OK with
        // Genel.URUN in state 0 sets the preference.
        buy.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
        assertFalse(premium(a));
        buy.onPurchasesUpdated(result(BillingResponseCode.ITEM_ALREADY_OWNED), null);
        assertEquals("Bu ürünü zaten satın aldınız", buy.aciklama.getText().toString());
        buy.onPurchasesUpdated(result(BillingResponseCode.OK), purchase(Genel.URUN, 0));
        assertTrue(premium(a));
        assertEquals("Satın alma tamamlandı, teşekkürler!", buy.aciklama.getText().toString());
    }

    @Test
    public void premiumIsRestoredAtStartAndHidesBuyItemConsentAndAds() throws Exception {
        MainActivity a = start(null);
        assertFalse(premium(a));
        // CheckBuy grants premium from a restored purchase. The second start reads it, sets
        // Genel.mPremium, hides the buy item, and leaves consentInformation and adView null.
        new CheckBuy().onPurchasesUpdated(result(BillingResponseCode.OK), purchase(Genel.URUN, 0));
        assertTrue(premium(a));

        MainActivity again = start(null);
        assertTrue(Genel.mPremium);
        assertFalse(((NavigationView) again.findViewById(R.id.nav_view)).getMenu().findItem(R.id.buynow).isVisible());
        assertNull(ReflectionHelpers.getField(again, "consentInformation"));
        assertNull(ReflectionHelpers.getField(again, "adView"));
    }

    @Test
    public void withoutPremiumConsentAndAdsAreAskedAndALoadedBannerShowsOnce() {
        MainActivity a = start(null);
        assertTrue(((NavigationView) a.findViewById(R.id.nav_view)).getMenu().findItem(R.id.buynow).isVisible());
        assertNotNull(ReflectionHelpers.getField(a, "consentInformation"));
        assertNotNull(ReflectionHelpers.getField(a, "adView"));
        assertNull(ReflectionHelpers.getField(a, "interstitial"));
        assertEquals(0, a.reklam.getChildCount());
        // The banner listener is read by reflection and fired twice. reklam still holds one child,
        // so a repeated load does not add the banner again.
        AdListener banner = ReflectionHelpers.getField(ReflectionHelpers.getField(a, "adView"), "adListener");
        banner.onAdLoaded();
        banner.onAdLoaded();
        assertEquals(1, a.reklam.getChildCount());
        type(a, "ke");
        // Each press flips choice between 1 and 2, so four presses return it to 1. The fifth still
        // reruns the search and lists the Turkish words while no interstitial is loaded.
        for (int i = 0; i < 4; i++) a.changelang.performClick();
        assertEquals(1, a.choice);
        a.changelang.performClick();
        assertEquals(List.of("kedi", "kent"), list(a));
    }

    @Test
    public void otherProductsAndPendingPurchasesUnlockNothing() throws Exception {
        MainActivity a = start(null);
        // Neither another product nor a pending purchase of Genel.URUN turns premium on, whether
        // through CheckBuy or BuyNow.
        new CheckBuy().onPurchasesUpdated(result(BillingResponseCode.OK), purchase("other_product", 0));
        new CheckBuy().onPurchasesUpdated(result(BillingResponseCode.OK), purchase(Genel.URUN, 4));
        BuyNow buy = openBuyNow(a);
        buy.onPurchasesUpdated(result(BillingResponseCode.OK), purchase("other_product", 0));
        buy.onPurchasesUpdated(result(BillingResponseCode.OK), purchase(Genel.URUN, 4));
        assertFalse(premium(a));
    }

    @Test
    public void interstitialIsDueOnEveryFourthSwitch() {
        MainActivity a = start(null);
        List<Boolean> due = new ArrayList<>();
        // getReklam answers true on every fourth call: the 4th and 8th of these eight.
        for (int i = 0; i < 8; i++) due.add(a.getReklam());
        assertEquals(List.of(false, false, false, true, false, false, false, true), due);
    }
}
