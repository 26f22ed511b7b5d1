/*
 * Drives the lookup features through Robolectric. Most tests start MainActivity, put text into Et
 * and idle the main looper, then read the items of list and the last HTML loaded into sonuc. Links
 * in a drawn page are fed back through the WebView client, which stands in for a user tap. The
 * popup tests build getFrom either from the intent MainActivity starts or from share and
 * process-text intents. The helpers start, type, page, list and tap are static, so the other test
 * classes import and reuse them. The last four tests call sozluk, formatw, formatL and Search
 * directly.
 */
package paket.frtr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The lookup jobs, run from MainActivity's start and through the popup as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    /**
     * setup() creates, starts, resumes and shows the activity, so its views and listeners exist
     * before a test touches them. Passing null gives Robolectric's default launch intent.
     */
    static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static void type(MainActivity a, String text) {
        a.Et.setText(text);
        // Idling the main looper runs the work queued by the text change, so the list and page are
        // current when the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    static String page(WebView view) {
        // Reads the data of the most recent loadDataWithBaseURL. This throws NullPointerException
        // if the view never loaded any data, so call it only after a lookup has drawn a page.
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    static List<String> list(MainActivity a) {
        List<String> words = new ArrayList<>();
        ListAdapter adapter = a.list.getAdapter();
        // Items are cast to String in adapter order, so a test can compare the whole list with
        // List.of. Any other item type would throw ClassCastException.
        for (int i = 0; i < adapter.getCount(); i++) words.add((String) adapter.getItem(i));
        return words;
    }

    static boolean tap(WebView view, String link) {
        // Calls the registered WebViewClient directly instead of clicking. The returned boolean is
        // true when the client handled the link itself rather than letting the WebView load it.
        return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link);
    }

    static getFrom popup(Intent intent) {
        return Robolectric.buildActivity(getFrom.class, intent).setup().get();
    }

    @Test
    public void typingListsHeadwordsFromTheMatchAndDrawsTheFirst() {
        MainActivity a = start(null);
        type(a, "cha");
        // The expected list includes 'cher' and 'chien', which do not begin with 'cha'. So the
        // list is a run of the sorted headwords from the match onward, not a strict prefix filter.
        assertEquals(List.of("chat", "chatte", "cher", "chien"), list(a));
        String page = page(a.sonuc);
        // The first word is drawn with its 2_ head link, which FavouritesTest shows saves a
        // favourite. Each meaning links into dictionary 2 with the 20_2_ prefix.
        assertTrue(page.contains("href='2_chat'"));
        assertTrue(page.contains("href=\"20_2_kedi\""));
        assertTrue(page.contains("İsim"));
    }

    @Test
    public void switchingDirectionSearchesTurkishAndBack() {
        MainActivity a = start(null);
        type(a, "ke");
        // changelang flips choice from 1 to 2 and reruns the search for the same text against the
        // Turkish to French data.
        a.changelang.performClick();
        assertEquals(2, a.choice);
        assertEquals(List.of("kedi", "kent"), list(a));
        assertTrue(page(a.sonuc).contains("href=\"20_1_chat\""));
        shadowOf(a).clickMenuItem(R.id.dic1);
        assertEquals(1, a.choice);
        // Menu item dic1 sets choice back to 1, and 'ke' lists no French headwords here.
        assertEquals(List.of(), list(a));
        shadowOf(a).clickMenuItem(R.id.dic2);
        assertEquals("Türkçe - Fransızca", a.bolum.getText().toString());
    }

    @Test
    public void pickingAWordShowsItsExactEntry() {
        MainActivity a = start(null);
        type(a, "ch");
        ListView list = a.list;
        // Position 3 is 'chien', the fourth of the four 'ch' headwords. The page switches to that
        // entry while the list keeps all four words.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        assertTrue(page(a.sonuc).contains("href='2_chien'"));
        assertEquals(4, list(a).size());
    }

    @Test
    public void linkedMeaningOpensThePopupInTheOtherDictionary() {
        MainActivity a = start(null);
        type(a, "maison");
        // The 20_2_konut link names dictionary 2 and the word. Tapping it is consumed and starts
        // getFrom, which shows 'konut' with 'maison' in its entry.
        assertTrue(tap(a.sonuc, "myapp://app.example/20_2_konut"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(getFrom.class.getName(), next.getComponent().getClassName());
        getFrom p = popup(next);
        String page = page(p.sonuc);
        assertTrue(page.contains("<b>konut</b>"));
        assertTrue(page.contains("maison"));
    }

    @Test
    public void textFromAnotherAppShowsItsEntry() {
        // There are two outside entry points: process-text with a capitalised 'Forêt', and send
        // with ' pomme. '. The lookup has to cope with capitals, surrounding spaces and a trailing
        // period.
        Intent process = new Intent(Intent.ACTION_PROCESS_TEXT).putExtra(Intent.EXTRA_PROCESS_TEXT, "Forêt");
        assertTrue(page(popup(process).sonuc).contains("orman"));
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, " pomme. ");
        assertTrue(page(popup(send).sonuc).contains("elma"));
    }

    @Test
    public void speakerLinksSpeakInTheWordsLanguage() {
        // French and Turkish are registered as available in the TextToSpeech shadow before the
        // activity creates talker.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
        ShadowTextToSpeech.addLanguageAvailability(new Locale("tr"));
        MainActivity a = start(null);
        type(a, "chat");
        // In a 1_ link, the middle number sets the spoken language (1 French, 2 Turkish) and the
        // rest is the spoken text.
        tap(a.sonuc, "myapp://app.example/1_1_chat");
        assertEquals("chat", shadowOf(a.talker).getLastSpokenText());
        assertEquals(Locale.FRENCH, shadowOf(a.talker).getCurrentLanguage());

        ActivityController<getFrom> shown = Robolectric.buildActivity(getFrom.class, new Intent(RuntimeEnvironment.getApplication(), getFrom.class)
                .putExtra("text", "kedi").putExtra("dic_type", 2)).setup();
        getFrom p = shown.get();
        tap(p.sonuc, "myapp://dictionary.example/1_2_kedi");
        assertEquals(new Locale("tr"), shadowOf(p.talker).getCurrentLanguage());
        tap(p.sonuc, "myapp://dictionary.example/1_1_chat");
        assertEquals("chat", shadowOf(p.talker).getLastSpokenText());
        assertEquals(Locale.FRENCH, shadowOf(p.talker).getCurrentLanguage());
        // Pausing, stopping and destroying the popup must shut talker down.
        shown.pause().stop().destroy();
        assertTrue(shadowOf(p.talker).isShutdown());
    }

    @Test
    public void linksThatLostTheirWordDoNothing() {
        MainActivity a = start(null);
        PreferenceManager.getDefaultSharedPreferences(a).edit().putBoolean("onlines", true).commit();
        a.LoadData();
        type(a, "_");
        // Here the typed word is '_', the same character that separates parts of a link, so the
        // links lose their word part. Each tap must still return true, and 20_2_ must start no
        // activity. formatL turns the note '[mec.]' into such an empty-word link.
        assertTrue(page(a.sonuc).contains("href='1_1__'"));
        assertTrue(tap(a.sonuc, "myapp://app.example/1_1__"));
        assertTrue(a.formatL(1, "ev, [mec.]").contains("<a href=\"20_2_\" >[mec.]</a>"));
        assertTrue(tap(a.sonuc, "myapp://app.example/20_2_"));
        assertNull(shadowOf(a).getNextStartedActivity());

        getFrom p = popup(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "__"));
        assertTrue(page(p.sonuc).contains("href=\"1_1___\""));
        assertTrue(tap(p.sonuc, "myapp://dictionary.example/1_1___"));
    }

    @Test
    public void clearButtonAndBackKeyEmptyTheBoxThenClose() {
        MainActivity a = start(null);
        type(a, "chat");
        // clear empties Et. The first back key also only empties the box and leaves the activity
        // open; a second back on the now empty box finishes it.
        a.clear.performClick();
        assertEquals("", a.Et.getText().toString());
        type(a, "chat");
        a.Et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("", a.Et.getText().toString());
        assertFalse(a.isFinishing());
        a.Et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void startingWithATextExtraLooksItUp() {
        // A 'text' extra on the launch intent is looked up at start without any typing.
        MainActivity a = start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("text", "île"));
        assertEquals(List.of("île"), list(a));
        assertTrue(page(a.sonuc).contains("ada"));
    }

    // The rules the lookups rest on.

    @Test
    public void findsBlockAndRow() {
        sozluk sz = new sozluk(RuntimeEnvironment.getApplication());
        // The arguments are the dictionary, the word and a mode. Mode 0 returns the block's
        // headwords from the match onward and the entry of the first one. 'paris' finds 'Paris',
        // so case is ignored while the stored capital is kept.
        assertEquals(List.of("ami", "amie"), sz.getvalue(1, "ami", 0).stringArrayList);
        sozler paris = sz.getvalue(1, "paris", 0);
        assertEquals("Paris", paris.stringArrayList.get(0));
        assertTrue(paris.aciklama.startsWith("Paris\t"));
        // 'à' is a one-letter word, so per MakeDic its block is pos('à')*40+pos(' ') = 2*40+0 =
        // 80. That is the same block as 'à bientôt' and 'à demain'.
        assertEquals(List.of("à bientôt", "à demain"), sz.getvalue(1, "à", 0).stringArrayList);
        // With mode 1 only an exact headword answers. 'ılık' sits in block 15*40+21 = 621.
        assertTrue(sz.getvalue(2, "ılık", 1).aciklama.endsWith("tiède"));
        // 'İSTANBUL' lowercased in the Turkish locale is 'istanbul', block 16*40+30 = 670.
        assertTrue(sz.getvalue(2, "İSTANBUL", 0).aciklama.startsWith("İstanbul\t"));
        // The result is null when the block has nothing at or after the word ('chz'), when mode 1
        // gets a mere prefix ('cha'), for 'zz' (the last record, 39*40+39 = 1599), and for a lone
        // space.
        assertNull(sz.getvalue(1, "chz", 0));
        assertNull(sz.getvalue(1, "cha", 1));
        assertNull(sz.getvalue(1, "zz", 0));
        assertNull(sz.getvalue(1, " ", 0));
    }

    @Test
    public void grammarHeaderAndFormsOfFormatw() {
        MainActivity a = start(null);
        // The input has the form 'grammar=forms@meaning'. With dictionary 1, the code before '='
        // picks the grammar header, and the '|'-separated forms are labelled in order and joined
        // by a bullet entity: pos/cmp/spr for adjectives, inf/p/pp for verbs, and plain then pl
        // for nouns.
        String adj = a.formatw("adj (x)=grand|plus grand|le plus grand@büyük", 1);
        assertTrue(adj.contains("Sıfat"));
        assertTrue(adj.contains("<b><i>pos: </i></b>grand &#9679; <b><i>cmp: </i></b>plus grand &#9679; <b><i>spr: </i></b>le plus grand"));
        // In a verb line the forms end at '#', and the output puts <br><br> after the last form.
        String verb = a.formatw("v/t=manger|mangé|mangeant#x|y@yemek", 1);
        assertTrue(verb.contains("Fiil (-geçişli)"));
        assertTrue(verb.contains("<b><i>inf: </i></b>manger &#9679; <b><i>p: </i></b>mangé &#9679; <b><i>pp: </i></b>mangeant<br><br>"));
        String noun = a.formatw("f=maison|maisons@ev", 1);
        assertTrue(noun.contains("İsim") && noun.contains("maison &#9679; <b><i>pl: </i></b>maisons"));
        // Dictionary 2 gets no noun header for 'maison@ev'. An empty meaning after '@' still
        // yields the adverb header.
        assertFalse(a.formatw("maison@ev", 2).contains("İsim"));
        assertTrue(a.formatw("adv@", 1).contains("Zarf"));
    }

    @Test
    public void formatLLinksEachMeaningToTheOtherDictionary() {
        MainActivity a = start(null);
        // Each meaning links to the other dictionary: choice 1 gives 20_2_ and choice 2 gives
        // 20_1_. Separators ', ', '; ' and '#' are kept. A bracketed note stays in the link text,
        // but the link is to 'chatte' alone.
        assertEquals("<a href=\"20_2_ev\" >ev</a>, <a href=\"20_2_konut\" >konut</a>#<a href=\"20_2_yuva\" >yuva</a>",
                a.formatL(1, "ev, konut#yuva"));
        assertEquals("<a href=\"20_1_chat\" >chat</a>; <a href=\"20_1_chatte\" >chatte [f]</a>",
                a.formatL(2, "chat; chatte [f]"));
        // A lone word with no separator comes back unlinked, and a segment holding <br> is left as
        // is.
        assertEquals("x", a.formatL(1, "x"));
        assertEquals("<a href=\"20_2_ev\" >ev</a>, a<br>b, <a href=\"20_2_ev\" >ev</a>", a.formatL(1, "ev, a<br>b, ev"));
    }

    @Test
    public void searchPageForAWordAndForAMiss() {
        Search s = new Search(RuntimeEnvironment.getApplication(), true);
        // get handles a French word and get_tr a Turkish one. 'Grand' is shown lowercased. A miss
        // still gets a page with the word and its 1_2_ speak link. 'a' and ', .' give an empty
        // string.
        String hit = s.get("Grand");
        assertTrue(hit.contains("<b>grand</b>") && hit.contains("büyük") && hit.contains("Sıfat"));
        assertTrue(hit.contains("href=\"1_1_grand\""));
        String miss = s.get_tr("yok");
        assertTrue(miss.contains("<b>yok</b>") && miss.contains("href=\"1_2_yok\""));
        assertEquals("", s.get("a"));
        assertEquals("", s.get(", ."));
    }
}
