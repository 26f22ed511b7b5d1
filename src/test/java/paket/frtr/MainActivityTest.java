/*
 * Checks that a plain launch inflates the toolbar, list, text box and WebView under their ids with
 * the expected widget types, and that an action bar is set.
 */
package paket.frtr;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithToolbarListSearchBoxAndPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.toolbar) instanceof Toolbar);
        assertTrue(activity.findViewById(R.id.listView1) instanceof ListView);
        assertTrue(activity.findViewById(R.id.editText1) instanceof EditText);
        assertTrue(activity.findViewById(R.id.metin) instanceof WebView);
        assertNotNull(activity.getSupportActionBar());
    }
}
