package paket.frtr;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host's part of a start: Robolectric launches the real MainActivity as Android would from
 * the manifest, then each word of -Dwords is typed into the search box and the screen printed.
 * Run it with: mvn -q test -Dtest=Launcher -Dwords="chat maison"
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity);
        for (String word : System.getProperty("words", "").trim().split("\\s+")) {
            if (word.isEmpty()) continue;
            ((EditText) activity.findViewById(R.id.editText1)).setText(word);
            ShadowLooper.idleMainLooper();
            System.out.println("> " + word);
            print(activity);
        }
    }

    static void print(MainActivity activity) {
        ListView list = activity.findViewById(R.id.listView1);
        System.out.print("list:");
        for (int i = 0; i < list.getAdapter().getCount(); i++) System.out.print(" " + list.getAdapter().getItem(i));
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) activity.findViewById(R.id.metin)).getLastLoadDataWithBaseURL();
        String html = page == null ? "" : page.data;
        System.out.println("\npage: " + html.replaceAll("(?s)<style.*?</style>|<[^>]*>", " ").replaceAll("\\s+", " ").trim());
    }
}
