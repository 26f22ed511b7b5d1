/*
 * Covers saving, listing and deleting favourites through MainActivity and the settings screen,
 * then the Veri store on its own. saved() builds the favourites by typing each word and tapping
 * its 2_ head link. Each test begins with no favourites, as its first assertions expect. Deleting
 * goes through the 3_ link on the favourites page, and clearing everything goes through the
 * settings screen's confirmation dialog.
 */
package paket.frtr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static paket.frtr.DictionaryTest.list;
import static paket.frtr.DictionaryTest.page;
import static paket.frtr.DictionaryTest.start;
import static paket.frtr.DictionaryTest.tap;
import static paket.frtr.DictionaryTest.type;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Favourites jobs from MainActivity's start, and the Veri rules under them. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * Each word is typed first so the page shows its entry, and tapping the head link then saves
     * that shown word together with its entry.
     */
    static MainActivity saved(String... words) {
        MainActivity a = start(null);
        for (String word : words) {
            type(a, word);
            tap(a.sonuc, "myapp://app.example/2_" + word);
        }
        return a;
    }

    @Test
    public void headLinkSavesTheShownWordOnce() {
        MainActivity a = saved("chat");
        assertEquals("(chat) favorilere eklendi", ShadowToast.getTextOfLatestToast());
        // A second tap on the same word saves nothing and only reports it. This matches
        // Veri.AddWord returning false for a duplicate headword.
        tap(a.sonuc, "myapp://app.example/2_chat");
        assertEquals("(chat) zaten favorilerde", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favouritesListsSavedWordsByPrefixWithTheirEntry() {
        MainActivity a = saved("chien", "chat", "maison");
        type(a, "ch");
        // Menu item dic5 switches to favourites. The list holds the saved words beginning with the
        // box text 'ch', sorted ('chat' comes before 'chien' though it was saved later), and
        // 'maison' is left out.
        shadowOf(a).clickMenuItem(R.id.dic5);
        assertEquals(List.of("chat", "chien"), list(a));
        String page = page(a.sonuc);
        assertTrue(page.contains("href='3_chat'") && page.contains("kedi"));
        type(a, "x");
        assertEquals(List.of(), list(a));
        // With no favourite matching 'x', the page loads the packaged empty-list asset by URL
        // instead of HTML data.
        assertEquals("file:///android_asset/bosliste.html", shadowOf(a.sonuc).getLastLoadedUrl());
    }

    @Test
    public void emptyListPagesAreShipped() throws Exception {
        for (String name : new String[] {"bosliste.html", "bosliste_tr.html"})
            assertTrue(Genel.getAsset(RuntimeEnvironment.getApplication(), name).contains("<body>"));
    }

    @Test
    public void deleteLinkRemovesTheFavourite() {
        MainActivity a = saved("chat", "chien");
        // An empty box lists every favourite. The 3_ link deletes the word and redraws the list
        // without it, and the word stays gone under a later 'ch' search.
        type(a, "");
        shadowOf(a).clickMenuItem(R.id.dic5);
        tap(a.sonuc, "myapp://app.example/3_chat");
        assertEquals(List.of("chien"), list(a));
        assertEquals("(chat) favorilerden silindi", ShadowToast.getTextOfLatestToast());
        type(a, "ch");
        assertEquals(List.of("chien"), list(a));
    }

    @Test
    public void clearingFavouritesAsksFirst() {
        MainActivity a = saved("chat");
        MenuItem settings = ((com.google.android.material.navigation.NavigationView) a.findViewById(R.id.nav_view))
                .getMenu().findItem(R.id.settings);
        a.onNavigationItemSelected(settings);
        Intent next = shadowOf(a).getNextStartedActivity();
        sets screen = Robolectric.buildActivity(sets.class, next).setup().get();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat)
                screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        Preference delfav = fragment.findPreference("delfav");

        delfav.getOnPreferenceClickListener().onPreferenceClick(delfav);
        // The negative button leaves the favourites in place; only the positive button below
        // clears them. The looper is idled before the check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals(List.of("chat"), new Veri(screen).getWords(""));

        delfav.getOnPreferenceClickListener().onPreferenceClick(delfav);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Tüm favoriler silinsin mi?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // getWords returns null, not an empty list, when nothing matches.
        assertNull(new Veri(screen).getWords(""));
        assertEquals("Favoriler temizlendi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void veriRules() {
        Veri v = new Veri(RuntimeEnvironment.getApplication());
        // AddWord is true only the first time a headword is added. getWords matches by prefix,
        // including the apostrophe. Looking up an absent word gives null, and deleting one throws
        // nothing.
        assertTrue(v.AddWord(1, "l'eau", "l'eau\tsu"));
        assertFalse(v.AddWord(1, "l'eau", "l'eau\tsu"));
        assertEquals("l'eau\tsu", v.getDsc("l'eau").desc);
        assertEquals(List.of("l'eau"), v.getWords("l'"));
        assertNull(v.getWords("zz"));
        assertNull(v.getDsc("zz"));
        v.delWord("zz");
        v.delWord("l'eau");
        assertNull(v.getWords(""));
        v.close();
    }
}
