/*
 * Drives the real preference screen, sets, from the drawer. It picks values in its spinner rows
 * and clicks the online switch row, then returns a result to MainActivity, whose redrawn page
 * shows the new colours, font size and online link. The second test writes the same keys (btype,
 * ftype, onlines) straight into shared preferences and calls LoadData. The third checks that
 * Spin_adaptor resets the visibility of reused row views.
 */
package paket.frtr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static paket.frtr.DictionaryTest.page;
import static paket.frtr.DictionaryTest.start;
import static paket.frtr.DictionaryTest.type;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Vector;

import paket.frtr.liste.Spin_adaptor;
import paket.frtr.liste.Spin_data;

/** The settings screen from the drawer, and what LoadData makes of the settings on return. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Searches only the rows the RecyclerView has laid out, matching either the platform title id
     * or R.id.title. It fails with AssertionError if no row matches, so the caller must lay out a
     * tall enough area first.
     */
    static View row(RecyclerView rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView t = row.findViewById(android.R.id.title);
            if (t == null) t = row.findViewById(R.id.title);
            if (t != null && title.equals(t.getText().toString())) return row;
        }
        throw new AssertionError("no row " + title);
    }

    static void choose(RecyclerView rows, String title, int position) {
        // Each spinner row keeps its Spinner under R.id.btypex. Idling after setSelection lets the
        // posted selection callbacks run.
        Spinner spinner = row(rows, title).findViewById(R.id.btypex);
        spinner.setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void settingsChosenOnTheScreenApplyOnReturn() {
        MainActivity a = start(null);
        type(a, "chat");
        a.onNavigationItemSelected(((NavigationView) a.findViewById(R.id.nav_view)).getMenu().findItem(R.id.settings));
        Intent next = shadowOf(a).getNextStartedActivity();
        ActivityController<sets> screen = Robolectric.buildActivity(sets.class, next).setup();
        RecyclerView rows = ((PreferenceFragmentCompat) screen.get().getSupportFragmentManager()
                .findFragmentById(android.R.id.content)).getListView();
        // Laying out 1000 by 3000 pixels makes the list bind enough rows that every title looked
        // up below exists as a child.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);

        // The asserts below show that Tema position 1 gives a black list background and white
        // text, and Yazı boyutu position 3 gives <font size=6.
        choose(rows, "Tema", 1);
        choose(rows, "Yazı boyutu", 3);
        row(rows, "Çevrimiçi arama").performClick();
        screen.get().onSupportNavigateUp();
        assertTrue(screen.get().isFinishing());
        // The settings are applied even though the result code is RESULT_CANCELED.
        shadowOf(a).receiveResult(next, Activity.RESULT_CANCELED, null);

        assertEquals(0xFF000000, ((ColorDrawable) a.list.getBackground()).getColor());
        String page = page(a.sonuc);
        assertTrue(page.contains("color:#ffffff"));
        assertTrue(page.contains("<font size=6"));
        assertTrue(page.contains("href='4_chat'"));
    }

    @Test
    public void loadDataAppliesEachThemeFontSizeAndOnlineSwitch() {
        MainActivity a = start(null);
        type(a, "chat");
        String light = page(a.sonuc);
        // The defaults are black page text, font size 4, no 4_ online link, a grey list background
        // and dark row text.
        assertTrue(light.contains("color:#000000") && light.contains("<font size=4"));
        assertFalse(light.contains("href='4_chat'"));
        assertEquals(0xFFD1D2D3, ((ColorDrawable) a.list.getBackground()).getColor());
        assertEquals(0xFF212121, rowColor(a));

        PreferenceManager.getDefaultSharedPreferences(a).edit()
                .putInt("btype", 1).putInt("ftype", 0).putBoolean("onlines", true).commit();
        a.LoadData();
        String dark = page(a.sonuc);
        assertTrue(dark.contains("color:#ffffff") && dark.contains("<font size=3"));
        assertTrue(dark.contains("href='4_chat'"));
        assertEquals(0xFFF1F2F3, rowColor(a));
        assertEquals(0xFF515253, ((ColorDrawable) a.Et.getBackground()).getColor());
    }

    @Test
    public void recycledSpinnerRowsShowTheirTitleAgain() {
        // A Spin_data with an empty title makes a GONE row. Passing that row back as convertView
        // for an item with a title must make it VISIBLE again, in both getView and
        // getDropDownView.
        Vector<Spin_data> items = new Vector<>(List.of(new Spin_data("", ""), new Spin_data("", "Abc", 2)));
        Spin_adaptor adaptor = new Spin_adaptor(RuntimeEnvironment.getApplication(), R.layout.spin_down, R.layout.spin_close, items);
        View row = adaptor.getView(0, null, null);
        assertEquals(View.GONE, row.getVisibility());
        assertEquals(View.VISIBLE, adaptor.getView(1, row, null).getVisibility());
        View drop = adaptor.getDropDownView(0, null, null);
        assertEquals(View.GONE, drop.getVisibility());
        assertEquals(View.VISIBLE, adaptor.getDropDownView(1, drop, null).getVisibility());
    }

    static int rowColor(MainActivity a) {
        // Builds the first list row afresh from the adapter and reads its text colour. The cast
        // assumes the row view is a TextView.
        return ((TextView) a.list.getAdapter().getView(0, null, (ViewGroup) a.list)).getCurrentTextColor();
    }
}
