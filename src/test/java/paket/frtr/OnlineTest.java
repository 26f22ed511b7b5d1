/*
 * Exercises the online translation links against a local HTTP server from TranslateServer on
 * TranslateServer.PORT. The server is started only in the test that needs answers and left off in
 * the one checking failure. startOnline turns on the 'onlines' preference, reapplies it with
 * LoadData, and sets the network state through the ConnectivityManager shadow. waitFor polls
 * because the translated page is not ready right after the tap.
 */
package paket.frtr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static paket.frtr.DictionaryTest.page;
import static paket.frtr.DictionaryTest.start;
import static paket.frtr.DictionaryTest.tap;
import static paket.frtr.DictionaryTest.type;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;

import androidx.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import translate.TranslateServer;

/** Online translation from the wiki icon, with the stand-in service on this machine. */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    static MainActivity startOnline(boolean network) {
        MainActivity a = start(null);
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("onlines", true).commit();
        a.LoadData();
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile is always reported down, so the connected flag on the Wi-Fi entry alone decides
        // whether a network is present.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, "WIFI", network));
        return a;
    }

    static NetworkInfo info(int type, String name, boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(connected ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // The shadow's factory takes no type name, so the name is written into mTypeName by
        // reflection.
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    static String waitFor(MainActivity a, String text) throws InterruptedException {
        // This polls up to 250 times at 20 ms, about five seconds, idling the main looper each
        // time so posted results reach the page. It returns the page whether or not the text
        // appeared.
        for (int i = 0; i < 250 && !page(a.sonuc).contains(text); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return page(a.sonuc);
    }

    @Test
    public void wikiIconShowsTheTranslationWithItsWordClass() throws Exception {
        HttpServer server = TranslateServer.start(TranslateServer.PORT);
        try {
            MainActivity a = startOnline(true);
            type(a, "chat");
            // With 'onlines' on, the entry gains the 4_ online link, and the reply page shows the
            // word class and the source word.
            assertTrue(page(a.sonuc).contains("href='4_chat'"));
            tap(a.sonuc, "myapp://app.example/4_chat");
            String page = waitFor(a, "kedi");
            assertTrue(page.contains("<b>chat</b>") && page.contains("İsim") && page.contains("chat</i></small>)"));
            a.changelang.performClick();
            type(a, "büyük");
            tap(a.sonuc, "myapp://app.example/4_büyük");
            assertTrue(waitFor(a, "grand").contains("Sıfat"));
        } finally {
            // stop(0) closes the server at once, so its port is free for the next test.
            server.stop(0);
        }
    }

    @Test
    public void noNetworkSaysSoAndFetchesNothing() {
        MainActivity a = startOnline(false);
        type(a, "chat");
        String before = page(a.sonuc);
        // Both the 4_ word link and the 5_ phrase link check connectivity first. Each shows the
        // no-connection toast and leaves the page unchanged.
        tap(a.sonuc, "myapp://app.example/4_chat");
        assertEquals("İnternet bağlantısı yok", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tap(a.sonuc, "myapp://app.example/5_chat noir");
        assertEquals("İnternet bağlantısı yok", ShadowToast.getTextOfLatestToast());
        assertEquals(before, page(a.sonuc));
    }

    @Test
    public void serviceDownShowsTheFailurePage() throws Exception {
        // No server runs here, so the request fails and the failure page names the
        // ConnectException.
        MainActivity a = startOnline(true);
        type(a, "chat");
        tap(a.sonuc, "myapp://app.example/4_chat");
        assertTrue(waitFor(a, "Sözcük bulunamadı").contains("ConnectException"));
    }
}
