/*
 * Drives a two-way dictionary lookup screen. Each edit of the search box runs a lookup through
 * sz.getvalue for the current choice, fills the ListView with matching words, and renders the
 * chosen entry as generated HTML in the WebView. Links in that HTML use relative hrefs of the form
 * number_arg_arg, and the WebViewClient installed by setBrowser dispatches them to speak, save,
 * delete, web-lookup or cross-reference actions. LoadData applies the stored preferences (theme
 * colours, font size, online flag, server) and redraws. Users without premium get a consent form,
 * a banner ad and an interstitial that is shown on some language swaps.
 */
package paket.frtr;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Locale;

import paket.frtr.online.transit;

/**
 * Acts as the drawer's item listener and as the TextToSpeech init listener, so the `this` passed
 * to the TextToSpeech constructor is notified in onInit once the engine is ready.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        TextToSpeech.OnInitListener {
    Animation ani_blink;
    Animation ani_rotate;
    Animation ani_moveright ;
    Animation ani_moveleft ;
    private ArrayList<String> itemArrey;
    private ArrayAdapter<String> itemAdapter;

    LinearLayout panel;
    TextView ara, lang1,lang2;
    TextView bolum;
    ImageView reset;
    LinearLayout changelang;
    ListView list;
    EditText Et;
    WebView sonuc;
    ImageView clear;
    /**
     * Headword of the entry currently on screen; wgoster resets it to empty before each render,
     * and the save link and the "close" link read it.
     */
    String kelime;
    /**
     * Guard for the text watcher: lookups on text change run only while this is 0, and the list
     * click handler raises it to 1 while it performs its own lookup.
     */
    short swc;
    Button dic1,dic2,dic3,dic4;
    sozluk sz;
    TextToSpeech  talker;
    private AdView adView;
    AdRequest adRequest ;
    private InterstitialAd interstitial ;
    private ConsentInformation consentInformation;
    private ConsentForm consentForm;
    LinearLayout   reklam;
    int reklamindex=0;


    String langcode="";
    
    boolean yg_aktif= false;
    /**
     * Read from the "onlines" preference in LoadData; when false, wgoster leaves out the
     * web-lookup icon.
     */
    boolean online = false;
    /**
     * Locale string last requested from the speech engine; SetLanguage returns early when the
     * target matches it, which avoids repeated setLanguage calls.
     */
    String TTSLANG="";

    int oldl=0; int oldt=0;
    InputMethodManager inputMgr; TextView baslik; Context context;
    /**
     * Inline image data URIs used as img src values in the generated HTML, so the page needs no
     * external image files.
     */
    String ygimage = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAnBJREFUeNrsl71PFFEUxWdnZ5ZlF0gkRIMxxkYoCcRSY0lBTEyMRk1MBGMoKKQgkT+FhAANWFhYGLWgoAIa4xcN0RK0sBEjsLCfw7l4bvIyWeDNDOw2vOSX+dh979w977377qYCIHCa2Vynye08gJRxfwk8ATdAO8iBNtAKsiADfOAx8JTRPyA1UCFFsAcKYIf3/8AnMA9+m4HcBL+MgY5CBcqgRIqkxPdVi3FE65Y60A2+0IG3YA5sgX1SomjNIDygYzjikjTd8uig0AmGwV060C8dX3KQpQZO/RI1J+XhPR/uNzCAB9T8IFZ18eWGZWf/FAJQrS6Xq93hfNu0q+AduJ4gANXKSQB52lGw7CwrfQgsg0cxA1CtvMvVWYnggMN9fRG8Aq/pSlQH5Ie0uJxT3dtxEpgs3o9gJEJ/zRe+y31aJXGbuDHDHNJp8f0K9TxNqZrlkran4Ct4GHIp3FQvdRaHUTtxTgjgsHmhVJq0vQEvwE+LU/jQeZdWpEncJrtiAtyzEHcMvarHFdmWIMMtgnGwHqGPHutll3tSXrREGCDPs30MDEYUd5h7RHNfotjlfOQsO2eYBUV8LaZrqlXwjLTYatl5E9xOuG2zvO5KAH/40G3ZuXgKu+Uyr1uyBlb58LyB9YBqrcjcXwPfQAeYBrPgr1HrlY8pycLng1mSaZr3abks8gvgGc8NWcR9mnzugIU6GSwwCtCqQe2YejBt1IM+CSe5bfBY6grzg14wCgYYSLZOOe5FKMvN6lkLXBH+DKbAj3rp9wroCf0fUPuUDH9h+Byp0R2zVC9SeI9XyZjfWZb/t+78z2mzAzgQYACORL3uZWypewAAAABJRU5ErkJggg==";
    String speaker  ="data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAAABHNCSVQICAgIfAhkiAAAAAlwSFlzAAAK8AAACvABQqw0mAAAABZ0RVh0Q3JlYXRpb24gVGltZQAwOC8xOC8wOaw6EPwAAAAcdEVYdFNvZnR3YXJlAEFkb2JlIEZpcmV3b3JrcyBDUzQGstOgAAABuUlEQVRYhd2XvVHDQBBGnxly3AHqAHcAhF8EHWBiElEBogJghhzTgYk2FR2IDlSCqcAEPo3XGgN3goOBjb7budO++9tbjZbLJb9pO78a/SsAksaSmsi+E0nltwFIGgM1cBDZdwbcbINIBkgJHuzW9a3C+GEAA4J3AJ3t9drxAAODY2YNcO1cZ5KKJIDU4OGAFs51CyxcexoNMHDmNdB0+21mC+BuG8CupG/NRJJmrGFLoAp6BlwFvS+pMLM2RyLac7p0q9ACPm+cQp5MeN6DOXXtZ6cnWQDCfj86lweonS6yAASbOz1x2t+ErAB+r/edbvv+LADhwEX5/+5z/JH1sqD3H/0IAOADvVczPOcEmDr94vSR04ssAGGZD53LX0kP0GQBYJ37AVozmwewcQ+szgVQsk44/gX0GXFhZjXArpmNPvuipHvgIia6mTWSLoETM/PVT+X0UydGsf8FkqbAw5aAMRMogRvnOu5WIHoLzGwGHAOvsWNC8ILN2ddd8CSAAFGzOskpEFM2awRfH6YfwlBkTti83x/1r1hfxTs/+0EA4aMtq5WIgmBVpFRsbgWQcAhz2f98DVPsDQhymDheKvXCAAAAAElFTkSuQmCC";
    String delete  ="data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAAEEfUpiAAAACXBIWXMAAIhCAACIQgE+ZX7pAAAAGXRFWHRTb2Z0d2FyZQB3d3cuaW5rc2NhcGUub3Jnm+48GgAAB29JREFUeJztVk1sVNcV/s699y5ZohFwGRpXV0oMqUDUa4AIaRqT06qHwUjFGtlvH8ADF9hZOYqW5xYNuIfWnDO1YYiBUTqaZYR+lTLUGMQs96pmDDWBmuGGVwAAB7UACEw0AhUbA49o/cJITM+NNS/jHIvhgyY6d0DaAHEjEVTOuIARwMB8MEEGDlf2jOmNgoVgtz0P6h+wsAmvB9mDxNYEh3MaUtxRIl3yEbCfa4ggJUJUSJdJkbCZIBMbgMhyhHHuq3/5Oa6XbgJrDAAa9y0NNJFYlVyO9JXwgihg4htmJqwOUJWqW2XuSPc7aYqsqbBCNMFK9uHqgc+cX7oWjEUX1T2QkgIb3tU/f3r8c2C6tjZv8NHc8p1PUMw5e1P8f3GqWpNzEDCS3lmxo+mW4L6GMqXfM1/k/ZcRbz14ZHl/KyllrxD6M+YkDrlgq0FwxZxhxGbvWUJGjKfoXM6yHs3TEdI/E1HrYtbbsLiFILaS4nTGRTORpgbdJvlrvn93hbD4bPr+ZfWQoGHcv/A8bJXIZy3AA9o5hWUHCZODYyOU5vkqyrb/QKwRqkbAE46F1H/0vTtd2Dci9dIORMmjggTU1OmAfNnTVVhfQvlUWXWkrlNfjzZZtoOFdO4iRDe/rdVjkYtwIt6d7ZBZZo1VZlMEEgd3+TUPf8JkCmBoVgJh3jxlOD9xtRPE0v86wCHVmKT1BJVUmxUgUbcbRVjMRq7fBnVzOSpGsXSkcAgmZo8aDYqo3lSUBkEMCFBWcrrNDDR11Zvlyo9uvRMnCD3Rnc5WWzF2dyYVVt3w/e7mW/u4gvj/TpnQ0k0H5HcBQlT0RrCyFqf+3jFxvRCFGLqI4UQYCoirAIUTlqmzlVdmBhvpFfe6T3eOyWLAeq7TIiVLkwiEpVIf2hW/dMNtIcomg9KMkNv3ksWsgMKJT+R5D6x0aiYh6YUvxX/zvI3HoMRVwBwPfH1t3lkIhSDcHp3JEpGc6rZ51oOc0vxfonPfiQ5wcVYq1/fymmUOXOJagcKSClNzPhoLFgkN3Aoqaw8lDqD8KoPF4wqjpr4ZJw52Ho3SBPAK/A3AOBuR/ee9zhROHrsvnkHLwRTAn+ftsHX7iAS1w+Ll0zumV1JPBBlTDTYfTXodbgNAhFxqVq64VuO2bU/q1tmBvCiG2JP5jlfVxHQw/NFP9jTN6lr7QCQt5urHWRYHGmVwv4PQQz4vW9bqpyZbz1BuHxxjEXtZXlYG+GBR9QWDDrGMUvlq8PQHgkV0VZoIDASq6lLDExIlPMEJwWUBUwnSf4BDEK7BCKwW1y0rVMrwBlAjMtEAwr5aJNVy8M6knBPODVjWTSfKqb+gG0tYoAsG9WUjMbZ5pdwsUBbkzQ/fHXSnJMtkQvBPnZ7BWsaVbSL1jWJ4/rKAxcWvOrZ5yu8AOhZ4NxqR1GfBE/EBYs1R4AcDT0Zxl12VGbvYX4mSV+mtLJ4+wG6vJg+3g06sUkl1KdjQiYMtmoC0NzIimcbcSbpaA3I5lE1dYfCGhpkG9wZsqGy6UL7cB2E7xdxFZOC54z8MsqQHhhWjn92i8PkNP/AQgrqiIHoQj2+xOYunu1pzlaKTL7bOyAXw66sNvt0P5UlhXz+Kiq6uNNpVkIaK3JcoQsK9csgU0aJwpJZfQu//GALRIsnM7p+BhTg4vnL21+BxAVsfZXC7Jd8IJ6Ll9C+0bL0t+SxKIC/uCzqKXJsxwXn4LZx+njJp/DtjCbc+14wGAAC2YVaYT3kfqgp2t1eaZ3hHXGFn+yAzmEt3jWMGRDywMkKVOAgkm+9+aRzPrbRJQYC38n+3HNjE7cTO2PZ4VWfqVPGOMhqR9gTSpc8lTkp+VyZ5bF8kpJ3oWajhXiB/z5clYe4UXPN75j/cGEjIbYvNRzkQ4+hQu7Q5m7OYQNJmwPfXGOr2dHoFjAYVCCMyVN9LhvtOT4h7SP+dBeI9H/uXRjhSb5IYt/k5IuBc8smzVqMo0WlC4+NjmIDoO3Ooq0hMmwnZ6Sgdfh9DLqLTRxvA1Y9ZNBOtXYyPf7yzBFWgKpYjC7ISQ+C7k8z6mZNw7dSk6MXhYk4KnAM33y4YqpZzqbhpAYnQAYQ9mk7TOM1WqRu9RwHtgeBY8vWc9zqgpI3fxCOsiMrlIdH+4nvvHKf6/xqDmPgs8A3EAAAAAElFTkSuQmCC";
    String wiki1  ="data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAYAAACqaXHeAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAJcEhZcwAADsMAAA7DAcdvqGQAAATTSURBVHhe3ZshqBVPFMZfMxpt2rQIRqNJjGLRaDQaDEb5/4MGQYNoEWwaRRAMBgURo0n+Uf4g2DQICmrQ83u8T76dt3fvmRmIjPcmv9kjBQfdR3EVVyHx+Tz3z9WJR04OvpLGXWd0ZYvRpw9jEjzWLtUZi+qKHyzLVAzL+lgMpxeBhaQx/ORYZDi7VwPVtDOE3zdmD3J3RNbDCZh3hVltb6XubXrO0SO0qaSnkrKuuprqbzwrk5rJSNCHsR9jTHtJDRWNbDAjdWs0BUgKlqiPn2gnk9OdHTH0YhZK7UyqSuHHM+5ZXqN27KmcIpM5+eyHG9mdGaiSgtYIjRZtGeq6ExmMPWZgLCEoEg+fXdnsgVYESOZ8z1DZsHVpcixGO5XVbO/PM8WCZmDZtdgmXL4ndGMO4OQZ4vlQfDT8jkFz+Y+PzTvvNX7ohLiwuoA0FalPpYNytuaGwOBqoPGt0M5BWf09dHJnt+BnptB2mXEgvYZTdIWGbGYpRLGh9sYq3/+RKQOIiPZz75gxejbzNJp1uSnGzf12zxC/bu+uJDf/4Ga9KyKC0H/ydVv7Lzl/4zV1Y3aG8uU/QiuM6D67abRz1Qq5+ouCvdfVC1aLqh/I+CEzqoa8FnF+XJxsrsutO/kbMMlHyeOdsalyWKxNXXuGRp3ZZYjsIYVHqU5Cis7jHoPcK2+wL8hXLp/8a7L2TmQJ13bQoJ3ocNNwv/fY2ocSPmmEOdzjSAYcrCFUQHvq/n3k1SnKFPjQgZvl2X3cyHyFQ9whUcTpXkAvtKCy/4jw3SdgdeBGyYI+tx+T8AFNy94vi1f7V7K0H8Xn9DkfdJqOh08CdZUSuL2aNgs0Y3mnkxLgEDh9hC1nd19/G5N2ztq++3bCRKT/QXLKPpp5EOOtqn8qjt9U9SjQyaE4SDyO39qWOO5oe5sEoh/Rx8T51SsUVoXeqOQnBqP3HEh8Ye0hV4T4rD+VWDDJ/+DoYyAz8O2Xvfv14D0A/qpc8hgiuR7JHadNl3SntfzBU9U9NkkMcWfgFQXXnEkebvC1QC7s/7lNWNMaQTyYb2wVvNgaqBNWSsvcqxVZEc9gFpNbPTdOrAX7d+6QMn4A1zgFxoR3Hjoi9ZIRFmqIqRdBfSh4MtjFkwahzf2bjS/uylFqpmjXmPIeEvuCQxtlmUy4cGrmKpqXnG4qFvivU1UmS1BsF2+7VgLEivVhxv+6SFQTFNEmd+l7LKe9FUrdD59JU+XTNxHzkrFu0u1sJsK2Iqr5DpWvFgP+Z5TKy3Sz5abUgZF5h6FdrgsLUNqkVZwdxCqi/Ap7/CU8SI7+pS+R8UYEOtg+d5nzl8SO0Ct5m3pUhzPT5OSg4Rcnq3iwdo+b76E3/Ng/d8vTR9w55TzcH/4UcSfvzwdDWj5ijqr6qsjcEAk6sL2BW6m7H+ajiOIctqjgoAO+YlUjXStgbNfOjAtWhDUF0o7ytF3XN2CzPYYVWulV4aXWn0Uyb21xZ+dN+gSrOUZFwqlxNrY8qMOs9fo9HpF8ikbOl9qCWODyxLlLb7b+jxdsq/bBAgQAo9T1XC6kRJMUlsvdM6vhmdsP0nrENXn7HPUMsyumZvPBZpDYGF3RWW7uy/vGlHPvnvp3Lo5WzW66/NgINKcCbL2ebT/rn/Ljc8Xpb3CDtkAAAAASUVORK5CYII=";
    String wiki2  ="data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAYAAACqaXHeAAAACXBIWXMAAA7EAAAOxAGVKw4bAAAD5klEQVR42uWbPWjbQBTHtWm8UVu91UvBo0dNwaPpUo8ePWro4DG0gzsU3KHUS8BbPYpCIUMHF0LJqKloNIWCtnooVNB2uMjlFJ6fZfu+dZcevCQ2ke70O717//d0CiilATBS2bSyVWUZNdOuWT+BCwY/DCorqJ02cw3AoGGQeWVrzVayc29cAkDQzC8rCw11uAT99F0BcAkGtTDc4cA1N9j9SNmASoMzX9vu/FuX3CBgA6Fs1bfRKXSD2AUAdVtb6nRg0eWcBBCARbf4XwEsXHGDtgDEoN8P7LNJ67kGILCoOim6xrErAN7R9tp9PtImgD7oO2OCzKRBKV4r3lYBQA2ytSDCArYWbMA1D9oGMIODsXjn1XdCqgtAh0nqRGJG6rayCP62luO6AKzAebqCx+YWc5EDOa4DQIgWl0vB42E2OvIRwBiFGNEsr9uCG2gFsG6Is7HjbqANQIRmXjbLm4Jjxz4BwAOXjesdpNK8AZCBW5egBW0oGZpKC2VzLQCaFi+VBU3EDbqSukMrgNmR2ZadSRE3mIE+WgNQ+/vPyi5A7v1WYUFbgwt7ciK/v0YRB9tT9LmrG0AskH+LAJgYTIGnOgEsBDqOJMOq7rbQBQDW9n8cyb3fHyEvKqxeHzn/q8o+MneD31+BY2/A9wmaCCUAI46nOzA/yBWk9UTw2DmnGlUCkIJjepwZYk/gIgiAdyvoPiWnEJMGQARmVuU5IFzlOxKzPzcVBicCvh0qPAAZo35C9rvHMfslx8IrDWAtODOyD0CwG0zBrR0pzr40ABiieH2zr5AhwjXkOa7mHtEkBWcSpgxAROHlkgBGyA2yhv4JSsN5xyXtAkMJeRuxWCya4eFQ2kd+3kcRadlWRcik4WJrAj7/QsUY8hABDBuKrXMkcUuJ/UbeAICyOwfPEn6DcX+XcC9vAOAtNc8AEIqeLZKHCgAqyr/g708oMohA8ApAyIousKXseyIJwSsAO/sCxnnVoBpFIXgHID6TWGEI+Rmpvgeg9AAA3FKzOZE/ZJxV6T0AmUs7NxUTKwKq0gkvgKXCo+22ttQsdIVWnHRk1KGXGU6U4gudAHAFpmC3T+ygpZo2WB4AiEDa6kv7rBNALThmHgH4qhsAXEljVoQwvXevDm1/Knt55n9vUCr82BQAm5ZwVnMmiumvswAiDiGGX+gaUo0ZpguhLT1Rae6hHWgJ1Zxiu1r1qfcLFILlbi8BhA06H1d7dW+f29sp6oLBOt8FGGC9NujcOnewV9gFg3uGv6G0lmjuB95ZsUs6H7+svasCvaHm3hf4l1C5BOCFRRV5/3qwSwAeMUVoqm3ZXbD3XsIdbGLo32jZlOwAAAAASUVORK5CYII=";
    /**
     * Active web-lookup icon; LoadData replaces it with wiki1 for the light theme or wiki2 for the
     * dark theme.
     */
    String wiki  ="data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAYAAACqaXHeAAAACXBIWXMAAA7EAAAOxAGVKw4bAAAD5klEQVR42uWbPWjbQBTHtWm8UVu91UvBo0dNwaPpUo8ePWro4DG0gzsU3KHUS8BbPYpCIUMHF0LJqKloNIWCtnooVNB2uMjlFJ6fZfu+dZcevCQ2ke70O717//d0CiilATBS2bSyVWUZNdOuWT+BCwY/DCorqJ02cw3AoGGQeWVrzVayc29cAkDQzC8rCw11uAT99F0BcAkGtTDc4cA1N9j9SNmASoMzX9vu/FuX3CBgA6Fs1bfRKXSD2AUAdVtb6nRg0eWcBBCARbf4XwEsXHGDtgDEoN8P7LNJ67kGILCoOim6xrErAN7R9tp9PtImgD7oO2OCzKRBKV4r3lYBQA2ytSDCArYWbMA1D9oGMIODsXjn1XdCqgtAh0nqRGJG6rayCP62luO6AKzAebqCx+YWc5EDOa4DQIgWl0vB42E2OvIRwBiFGNEsr9uCG2gFsG6Is7HjbqANQIRmXjbLm4Jjxz4BwAOXjesdpNK8AZCBW5egBW0oGZpKC2VzLQCaFi+VBU3EDbqSukMrgNmR2ZadSRE3mIE+WgNQ+/vPyi5A7v1WYUFbgwt7ciK/v0YRB9tT9LmrG0AskH+LAJgYTIGnOgEsBDqOJMOq7rbQBQDW9n8cyb3fHyEvKqxeHzn/q8o+MneD31+BY2/A9wmaCCUAI46nOzA/yBWk9UTw2DmnGlUCkIJjepwZYk/gIgiAdyvoPiWnEJMGQARmVuU5IFzlOxKzPzcVBicCvh0qPAAZo35C9rvHMfslx8IrDWAtODOyD0CwG0zBrR0pzr40ABiieH2zr5AhwjXkOa7mHtEkBWcSpgxAROHlkgBGyA2yhv4JSsN5xyXtAkMJeRuxWCya4eFQ2kd+3kcRadlWRcik4WJrAj7/QsUY8hABDBuKrXMkcUuJ/UbeAICyOwfPEn6DcX+XcC9vAOAtNc8AEIqeLZKHCgAqyr/g708oMohA8ApAyIousKXseyIJwSsAO/sCxnnVoBpFIXgHID6TWGEI+Rmpvgeg9AAA3FKzOZE/ZJxV6T0AmUs7NxUTKwKq0gkvgKXCo+22ttQsdIVWnHRk1KGXGU6U4gudAHAFpmC3T+ygpZo2WB4AiEDa6kv7rBNALThmHgH4qhsAXEljVoQwvXevDm1/Knt55n9vUCr82BQAm5ZwVnMmiumvswAiDiGGX+gaUo0ZpguhLT1Rae6hHWgJ1Zxiu1r1qfcLFILlbi8BhA06H1d7dW+f29sp6oLBOt8FGGC9NujcOnewV9gFg3uGv6G0lmjuB95ZsUs6H7+svasCvaHm3hf4l1C5BOCFRRV5/3qwSwAeMUVoqm3ZXbD3XsIdbGLo32jZlOwAAAAASUVORK5CYII=";
    String  loader ="data:image/gif;base64,R0lGODlhIAAgAPYAAP///25ubvv7++7u7uXl5ebm5vT09Pz8/Pn5+dbW1qurq5SUlJqamru7u+fn5/j4+N7e3pmZmXBwcH9/f+zs7PLy8sfHx8zMzPf397y8vHx8fIyMjNfX1+vr6+np6bOzs5CQkISEhIaGhs3NzbCwsHV1dYGBgc7Ozp6envPz87m5uYCAgHR0dM/Pz319fd/f33p6enNzc4ODg7i4uNvb25GRkXh4eK+vr8DAwL+/v3t7e729vdXV1YmJidjY2MHBwZOTk+jo6MrKytra2uDg4OHh4aGhoYKCgr6+vrW1ta6urra2tnJyctnZ2dDQ0LS0tMPDw6ioqKqqqtTU1Orq6qSkpNLS0tHR0bKysuLi4re3t5+fn4qKit3d3e/v7/r6+vb29vDw8IWFhaWlpaOjo/Hx8a2trQAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAACH/C05FVFNDQVBFMi4wAwEAAAAh/hpDcmVhdGVkIHdpdGggYWpheGxvYWQuaW5mbwAh+QQJCgAAACwAAAAAIAAgAAAH/4AAgoOEhYaHiImKi4yNjQeGCCkCjoYpBDQFKYMCHDMElYQeKgw1DA1BkAg5QAmhghUfKxK0Jh8VBwcOPBWFFR0PiQIJILTGGwmQALmEKUtGTgiIDxYhxrUW0ocEGyUKBogIFyLXEiEnlIcVz9GIBwQMLNcMRMrqHsGJBiMLGjYuC4RgeFXoAAYPLVSQ2OEDHMFBCCBkIJGBwwAD6Rwx45QggoYSAF+8cmDBAoVBAxSUu5GvUYUnE0zscEhgQbkFvRxRMEJLQc4CDMoxyNkIA5QaC0YMBGCgwQRjLnBkbGSACBGHyxwo2GBiA4mTDwtS4HAigQOMYQ89eGEhBy97iZg2uoOAQsYEED82xSVigcZSdSRgGAMyJC6HGi42ZEPUAUUMYyFGKEOAQRtTEiVoRaGCqIKCzLRA+AAgoAiSJCdyYlABg0kJKUQLdtSgo8eMAbqMwCjRwwK4d0ZqGJkytdCDBDM+WOhwQJwMY0Y8CDrgoUkBy4gEVKiQD4GQI7RKRCcENxQB3bwt/E1LmsYMJSbZFxJggLujQAAh+QQJCgAAACwAAAAAIAAgAAAH/4AAgoOEgwcVVFQpB4WNjo4PEEkoKEsvD4+ZjQI0RhoSEhpGEAKapgAVSxOgoBNJFaeFBg4EFQJBRkysoEZBsYIHDg0oDFhNREa7EiW9vwADJKsSOihOSdKgLq+CFRWMjwI8G7sTGTwoMKA2W0OlqUkDmQhCIcokFUVaDAwzBAjcUaI4yCTAyjhWK3JgQpAiBYJvAG4FKZWJgpJPEmAwgOBM3osnDCIoSIChYyMMBYYQCUKg1j+ThDA4MbIAhQVbMAsdGBKhBKgNJyDGQgDBAgGKD35gK0ECk7MORkIogAXgAY6lTTt6iCKDRDwAB5r0lMBiQwuhpxB0MUoRgAEnVZxq3syJFgDKIQQM5NQk4IAADA/q7nXLAQkUf6ceOOR7ZcGKI1GyCB6UwgKJESUfVVCQTsIRKE4dHbDSo0SNJhWjsJqAJHPEtmBHmJDAZUomDDhEMIGxIEGpAwWECCnQtoOSCEu+asYRRcoVvQA8SDGxIgoVQhVqmTqAgQJOsDx6gOrBY7LJISBAgRhivmOFHCFzUB2MvUiR+fQHBwIAIfkECQoAAAAsAAAAACAAIAAAB/+AAIKDhIUAB4aJiokHFUVdQQ+Lk4YHDksLNUYjFZSeABRPKxISJUAtkgcPGAieDwMFAwgCPkBMpBI6HwMYRBY4Jw4CixhOClsKPBUtXLilUQQnWyImGwovX4m0CyUlOgwJTRHOLk8XESW4LgpUiQYNOrgmOUEqR6QsEU4ZJs4SCxwQFUqRBAYuDRkMVLBghMGHLhWWxHO2ocWwQghOcIkhgQkIJ4gOKMQA4AGUe7hYAPFxsVAFFQt6RMgxQFEXFDbkfeigCEGFJi2GVBBoCMMVIz1CbLhBpJUhBBhCEu1ZwIkQHhSmCsJAQIiQAi09IZilrcmWEDKMQPhUSFW2QQa1VGggpUGLU7YAPEBxYmBQBRLpSim4y5YGil2DEFjg0m2DhbCfKnBoSqgCDiNGLNTEO+lACg8OOnEeTdoTBgNaSw86QADJEh+SKKUg4CU1oQ5RNMAACLnQgxw1lFCYBGEDKRNQYitKoQBGhCKTgmyBUeLj3QcUhg4ScEUKFNGKHjiJknkzAAwjoiQhQNQnSUoIKATpO8jBuCM53qsmVIBBiSM46LefIAZcoB57AxaCQXaEJUhaIAAh+QQJCgAAACwAAAAAIAAgAAAH/4AAgoOEhQcCB4WKi4yCBgRTTRSJjZWFDxdbG0BLBJSWlQdEDCUSEmIZFaCKCGAIgggtYqYSJVEOAhVFEEEPlgMtGRdBAghOIrS2BQQqDAtRLSmNFSobGj1JHQceYzC1GxYvWEemJRFTr4tFC7Q1CQAITQoLDBYePDW0EhpJqosvNZiY2mBF0IEKHSg8ENCihz5bHhhVUGCihIkoBBg1WVDKlIkZ/hQdeKHCyJImvhYN0NIjhgQYKDikW3TQQYWZigQ4yGGEgQIhQVLgXLUIQ5AuV3AsyXBlwCcwHQYMtXQAgoIeLkwAQeJvAI4tRloYIAqgAgkX+jZcACBgCoiXDLUyEiWQTx8MBfAshBjogywBhw/JADhAA8WEIwqCkA0SgYU+HUkEpeDRAAeRqY0e5GhpCgaDIYMQpDDwiaiHHQt6bIhyZSxZRge7OJlCAMNrUAdKK6pQIIxuRohAdViyQIEnS0GQJMA86MAVLqcspGyUYIEK17B9RNAB5MpMASlsEwJGRIClFC1ICAkp4EUDCyEFBQeFoMKDTwZUHInQ5fftQQ9YUANG/1VCAQcviFcgcP4tWGAgACH5BAkKAAAALAAAAAAgACAAAAf/gACCg4SFhoeIiQAYQURBD4qRhQ88UREKPBiSkgcFRjASMFFFB4OlmwgPpwc+GxKvQDwCAAgdRUGaiQcOFxZEkAcvESUSJQxdAgYJCgxRIxWJHVg9MlEQpRU/QGILFhUIQ1s6oQtWkIdDNa89FucVHBZN0Bg/Mq8SKzPQhgdEwxIbTpwTdAqAgRxH7rl4MgBRCgsoIjToULAQAh4LSjApAUJILn4ViNAYUNFQBQsMNkTYQVHRgZKHBFR4YYUHgQEYYG4CmWDHEgsEEBR6uXMQghYoTGgQoYDAqQdELFjZt7ODEWKvTGRIAWCXAjEgLgyUBKHHvWJGOnSFsECCCxVcyHcScXWvRBQqgjwkqcFgitCdA6KMeyUGSS4BHXy8MFCUVoIqXEKASFKg4AEBOhEdMBAEQgsoP1oEmdWYEAICOaKgUGDBQc7ShYJgEfEKxgIhcQ8d6PDCS2YEFjYwuSeKAGlDHT4sQEK1kAEtg++BsHK8EIEtExSoPZRiSfRXNaZUJ1Thwo1MhAS8Bs7lrA4jpBI9+Jb+BVBBQZ70sFFCQwTcpT0AkROlCFAADlEYocAJze0kgH0OmFKBAwVQ8FFpAqgC24YcdhgIACH5BAkKAAAALAAAAAAgACAAAAf/gACCg4SFhoeIiYIHD1+Kj4cYL0JTFAKQmAddRj1AOQOYkA9QJhIlW0QHgweqkAeXgw8WMqZGBKoHFC9EFa2IBl1XQbACRWYgDBYVAAcESgsRM0G+hQIJWyBJHoMIDlMQvQApSLQSG0IYiBgNExILPtSFFAolEhIrWsuHCC0RPQq3ElVoUIoFF2UCr1jo8kARAghSNtTAQgDWoQMIMFhM9IDAFR4OGobKxOrBg40jESEIcuXECwOEDmCogCAlAAEQonDpkQwmswpCZjQRGWrAk3amUEAQhGAIChkfQI0kgKKevR4nBhFQEAGKvlBBolhlAoIHtwJdpI5MIQSIDhgiyT50KBTP1QMPFqJE2VGkps1BAgb4GNGiCwECFVCmPBAkw4IeIG4wfFS3UAoLG+xJCJFkrkAeBPwCAFNg14AvBaLA0CwhwpDKN4cwyFCGGYUfDLiAUJCgSVXWC5rAZoxkCoYDFTBrnmDkwo0VmmFEIaDoQIqGOH9rlpGhRZUjOiZEuJAilAAeNVhLgIHFwZAdCpJM+QpJQJMITFjrmEGzQocK6aQUhBIuaBYDCC0Q9RcADzRhhAklwACCCp4tGMsLGUShxAUdKFZIIAAh+QQJCgAAACwAAAAAIAAgAAAH/4AAgoOEhYaHiImKi4wCFR0pB4yTggUZChYVlIwIFhsaKBCSm4mdIiULNKMAGBQUD4wYYbCDBElGUJqCFRZSCk4pigZXWjwYgwgUBRUCggddDDAuRkTNiARGRwpBig8jIRISNTwIiQMqEUgDis8MLiZRRauGAg4cQdaJBk4kT8aLBwTMS/SAwgBapBIq7DaAgoGBACBOqiAkSpQfHlY9cABB16YHToDAkLABioFBA3ZEaSIxUYUMLsKViEJlUIoTOwi0RGTgBzgJLpR4ZFWhHKkDL6L0EIGixTFDAXcaegDhRw4eQwUJoOBjxBUCJxcJEIAgRQWEg+qpWMBlQ5QrYdEPpSiSoGPLCkh6lAinwQiNfIQqjDBSg0GODhAP0EARrnGIHBUOgPFSFAACDhFGlthgIVghBFNqxGgsQQMWBzRUGMEUpAKUnxJ0KOkAdQgD0hJWLJlixESJElxUELHQo/GED7QNeXhigonMBRYyyCC9oAUHIy5KwAAyIi4hBEOicJkQIgKUISR0kBZhYcAUKSiMWKCQCMPwGTmmuJqxgvSGFghgQEAXBETGDgYVpFDOAzwssFduUhAwSEALpWDBFhvUoMAQaC0kiH1XcNCBUYoEAgAh+QQJCgAAACwAAAAAIAAgAAAH/4AAgoOEhYaHiImKi4wAB18HjZIADwQ+HZGTi0FPKFAVmotEKCEfA4QPBg+Nj5mCFRZPPBiDFS0NLaCKAh0+A64CKRS0ggJDDCYMCQiKBhZbLcSICE5cEhsXq4kPTTtEzIkHBQoRJASuiBgV2ooIlgTshQcCCAIH6Lv26Q4+Vl0UAkIdejAESwQgKHZ4wLfoAAYMAQEIIBJlhQQJJUTk0NXInYUcPkClsNDjoskIRBgiCoJFxJEtHBAM+ODC5EUuHFQaOjBkwUUxPwxUaGDCpgQQTSI2JGBERwkQQh48uBKhhEkYChaySjEiCooMDu51QFJjAgwZDKZIa1SBSJcO4OB4nVCBRYUFHwUqKGV0z9CDCgVOfNgSBQeBvYUEVOigNxGCF1GOlIDBRUuHaUR2KMjwDVEKHEdsApkCjtABB1gkH1FQQGWFJzpsirBQIUUQAlRWCfDh8+ICHqUJVchQ9CKTDSOCXJCC4kMTDAiGVMW4wEfwQQg4MNDBRMLqJiMWwJBgIsqLBx1UbDCxYYnWQ7aiRGBAggMBmia5WDCAoICFJRYQcJ1pFRDAQRMO2KZEbBf1AIUBACBQAQWNLSLAhZHA0kN3JUTAQzwCRVjAEkBwwYAFFIRoCC9XXBCSToQEAgA7AAAAAAAAAAAA";
    /**
     * Base HTML font size taken from the "ftype" preference; the pages add 1, 2 or 3 to it for the
     * different text levels.
     */
    int Font_Size = 0;
    /**
     * Colours are stored with '$' in place of '#'. wgoster and wikiGoster turn every '$' in the
     * finished page into '#', so any '$' inside entry text is changed as well.
     */
    String head_color  = "$d1d2d3" ;
    String text_color  = "$a1a2a3" ;
    String sample_color = "$772E2E";
    String type_color ="$772E2E" ;
    String pulural_color ="$4686BA" ;
    String contents_color  = "$6D736D" ;
    String usage_color = "$5D835D" ;
    String etimo_color = "$FF8C00";

    int slang=1;
    /**
     * Value of the "server" preference, passed to wikiGoster when a web-lookup link is tapped.
     */
    int server = 0;
    /**
     * Current dictionary mode (1 to 5). Modes 1 and 2 swap the two language labels. Mode 5 works
     * on stored words: its entries show a delete link and no save link, and an empty result loads
     * a local placeholder page.
     */
    int choice = 1;
    LinearLayout layout,layout2;


    @Override    protected void onCreate(Bundle savedInstanceState) {
        // Genel.AppContext is set first, before Genel.getSKey and Genel.GetString are used further
        // down.
        super.onCreate(savedInstanceState); Genel.AppContext=this;
        context=this;
        Genel.mPremium = Genel.getSKey("premium", false);
        // The premium flag is read from stored keys before this call, so the drawer menu and the
        // ad setup below use the stored value.
        new CheckBuy().run(this);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        DrawerLayout  drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, 0, 0);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
           // Premium users do not see the purchase entry, and the consent and ad code is skipped
           // for them.
           if(Genel.mPremium)
           {
               Menu nav_Menu = navigationView.getMenu();
               MenuItem popupitem=nav_Menu.findItem(R.id.buynow);
               popupitem.setVisible(false);
           }
           else
           {
               // Requests a consent status update. A form is loaded only if one is available, and
               // the failure callback ignores errors, so the screen works without consent data.
               ConsentRequestParameters params = new ConsentRequestParameters
                       .Builder().setTagForUnderAgeOfConsent(false).build();
               consentInformation = UserMessagingPlatform.getConsentInformation(this);
               consentInformation.requestConsentInfoUpdate(
                       this, params,
                       new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                           @Override
                           public void onConsentInfoUpdateSuccess() {
                               // The consent information state was updated.
                               if (consentInformation.isConsentFormAvailable()) {
                                   loadForm();
                               }
                           }
                       },
                       new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                           @Override
                           public void onConsentInfoUpdateFailure(FormError formError) {
                           }
                       });
           }

        panel= (LinearLayout) findViewById(R.id.panel);
        ani_rotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        ani_moveright = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.moveright);
        ani_moveleft= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.move);
        ani_blink= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        changelang= (LinearLayout) findViewById(R.id.changelang);
        reset= (ImageView) findViewById(R.id.reset);
        lang1= (TextView) findViewById(R.id.lang1);
        lang2 = (TextView) findViewById(R.id.lang2);
        changelang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before each language swap, non-premium users may see the interstitial. getReklam
                // decides when, and a new one is requested straight away because each loaded
                // interstitial is shown only once.
                if(!Genel.mPremium && interstitial !=null )
                    try {
                        if (getReklam())
                        {
                            interstitial.show(MainActivity.this);
                            loadInter();// create new request
                        }

                    } catch (Exception e) {  }
                // The button moves between modes 1 and 2; in any other mode it goes to mode 2.
                if(choice==1)
                    SetChoice(2);
                else
                    SetChoice(1);
            }
        });
        View hView =  navigationView.getHeaderView(0);
        bolum = (TextView) hView.findViewById(R.id.bolum);
        // The lookup object has to exist before LoadData runs at the end of onCreate, because
        // LoadData triggers a lookup.
        sz = new sozluk(context);


            // The banner is added to its container only after the first successful load. The
            // getParent check stops the same view from being added twice when the listener fires
            // again on a refresh.
            try {
                if(!Genel.mPremium) {
                    reklam = (LinearLayout) findViewById(R.id.reklam);
                    adView = new AdView(this);
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
                    adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if (adView.getParent() == null) reklam.addView(adView);
                        }
                    });
                    // adRequest is built just above, and loadInter reuses it, so this call has to
                    // come after the banner setup.
                    loadInter();
                }
            }
            catch (Exception ex)
            {}

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Upper-case device language code, for example "TR" when the device language is Turkish;
        // getvalue uses it to pick the empty-list page.
        langcode = Locale.getDefault().getLanguage().toUpperCase();

        try {
        // The engine reports back asynchronously through onInit. If construction throws, talker
        // stays null and say skips speaking.
        talker = new TextToSpeech(this, this, "com.google.android.tts");
        } catch (Exception ex) {
     }

        Et = (EditText) findViewById(R.id.editText1);
        sonuc = (WebView) findViewById(R.id.metin);
             ara = (TextView) findViewById(R.id.ara);


            
        // Tapping the result page hides the keyboard. Returning false lets the WebView still
        // handle the touch, so scrolling and links keep working.
        sonuc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch( View v, MotionEvent event) {
                gizle();
                return false;
            }
        });

        list = (ListView) findViewById(R.id.listView1);
            itemArrey= new ArrayList<>();
            itemAdapter = new ArrayAdapter<String>(this, R.layout.listi, itemArrey);
            list.setAdapter(itemAdapter);
            list.setTextFilterEnabled(true);
            // A list tap looks up the tapped word in mode 1, which shows its entry without
            // rebuilding the list. swc is raised during the call so no text-change lookup runs at
            // the same time.
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                    swc=1;
                    String item = ((TextView)v).getText().toString();
                    getvalue(item,1);
                    swc=0;
                    gizle();
                }});

            clear = (ImageView) findViewById(R.id.clear);
            // Clearing the box fires the text watcher, which runs getvalue with empty text and so
            // empties the list and the page.
            clear.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Et.setText("");
                    Et.requestFocus();
                    goster();

                }
            });

        Et.setOnKeyListener(new myOnKeyListener());
        Et.addTextChangedListener(new TextWatcher() {

            // Each completed edit runs a full mode-0 lookup on the whole box contents, which
            // refills both the list and the page.
            public void afterTextChanged(Editable s) {
                String src = s.toString();
                if(swc==0) getvalue(src,0); };

            public void beforeTextChanged(CharSequence s, int start, int count,int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) {  }
        });

            // swc must be 0 before the intent text is put into the box below, so that setText
            // starts a lookup for it.
            swc = 0;

        try {  inputMgr = (InputMethodManager)    getSystemService(Context.INPUT_METHOD_SERVICE);}  catch (Exception ex) { }

        String s="";
        try {
            // Text handed over by the starting intent, for example by a cross-reference link in
            // the k==20 branch of setBrowser's handler. When present, it becomes the search box
            // contents.
            s = getIntent().getStringExtra("text");

        } catch (Exception ex) { s ="";}
        if (s!= null && s.length()>0) {   try {
            Et.setText(s);
            gizle();

        } catch (Exception ex) { }} else
            Et.requestFocus();

        // This has to run last because it uses the list, adapter, search box, label and WebView
        // assigned above, and it ends with a lookup that draws the first page.
        LoadData();
        }

    /**
     * Loads the consent form and shows it only while the status is REQUIRED. On dismissal the
     * method calls itself again, so the form is loaded and shown again until the status is no
     * longer REQUIRED. Load failures are ignored.
     */
    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm cForm) {
                        consentForm = cForm;

                        if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(
                                MainActivity.this,
                                new ConsentForm.OnConsentFormDismissedListener() {
                                    @Override
                                    public void onConsentFormDismissed(FormError formError) {
                                        consentInformation.getConsentStatus();
                                        loadForm();
                                    }
                                }
                            );
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                }
        );
    }

    /**
     * Loads an interstitial asynchronously. The field keeps its old value until a callback arrives
     * and is set to null on failure, and the language-swap click handler checks for null before
     * showing it.
     */
    void loadInter()
    {
        InterstitialAd.load (this,"ca-app-pub-0000000000000000/0000000002",adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                interstitial = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitial = null;
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does the normal back
        // handling run.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu); return true; }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Menu items set the modes directly. SetChoice also redraws, so the current search text is
        // looked up again in the new mode.
        if (id == R.id.dic1)  {  SetChoice(1); }
        else  if (id == R.id.dic2)  {  SetChoice(2); }
        else  if (id == R.id.dic5)  {  SetChoice(5); }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId(); Intent intent;
        // Settings use request code 0 and purchase uses 1; onActivityResult reloads preferences
        // only for code 0, after returning from settings.
        if (id == R.id.settings)
        { intent = new Intent(getApplicationContext(), sets.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP); startActivityForResult(intent, 0);}
        else if (id == R.id.buynow)
        {   intent = new Intent(getApplicationContext(), BuyNow.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP); startActivityForResult(intent, 1);}
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override      protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reloading here applies changed theme, font size, online and server settings, and
        // LoadData redraws the current lookup with them.
        if (requestCode == 0) { LoadData( );}
    }

    /**
     * Runs at the start of every wgoster. It blanks the page, turns off wide viewport and overview
     * mode, and installs a fresh client that handles the app's own links instead of navigating.
     */
    public void setBrowser() {
        sonuc.loadData("", "text/html", "utf-8");
        sonuc.getSettings().setLoadWithOverviewMode(false);
        sonuc.getSettings().setUseWideViewPort(false);
        sonuc.setWebViewClient(new WebViewClient() {
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null) {
                    String s=url.replace("myapp://app.example/","").replace("http://","").replace("/","");
                    try {
                        s=URLDecoder.decode(s, "utf-8");

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // "close" redisplays the current headword's entry in mode 1.
                    if (s.equals("close")) getvalue(kelime,1);
                     else {
                        // The first field picks the action. Only parts[1] and parts[2] are read,
                        // so a word containing '_' reaches those branches cut at its first
                        // underscore.
                        String[] parts = s.split("_");          if (parts.length < 2) { return true; }
                        int k = Integer.parseInt(parts[0]);

                        if (k==1) {
                            if (parts.length < 3) return true;
                            // Speaks the word. The "0" prefix lets an empty language field parse
                            // as 0; for example "1__chat" gives language 0, which SetLanguage
                            // treats as French.
                            say(Integer.parseInt("0" + parts[1]), parts[2]);
                        } else if (k==2) {
                            // Saves the displayed headword with its raw entry text under the
                            // current mode. Nothing happens when nothing is displayed or in mode
                            // 5. AddWord returning false means the word was already stored.
                            if(icerik.length()==0 || kelime.length()==0 ||  choice==5) return true;
                            {
                                Veri dt = new Veri(context);
                                boolean durum =dt.AddWord(choice,kelime,icerik);
                                dt.close();
                                if (durum ==true) {
                                    Toast.makeText(context, "("+kelime+") " + context.getResources().getString(R.string.add_ok),Toast.LENGTH_SHORT).show(); }
                                 else {
                                    Toast.makeText(context, "("+kelime+") " + context.getResources().getString(R.string.exist_ok), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else if (k==3) {
                            // Deletes a stored word from the database and from the visible list,
                            // then clears the page. wgoster with empty content in mode 5 only
                            // blanks the WebView.
                            if (parts[1].length()==0) return true;
                            Veri dt = new Veri(context);
                            dt.delWord(parts[1] );
                            dt.close();
                            itemArrey.remove(parts[1]);
                            itemAdapter.notifyDataSetChanged();
                            wgoster("", 5);
                            Toast.makeText(context, "("+parts[1]+") " + context.getResources().getString(R.string.del_ok) ,Toast.LENGTH_SHORT).show();

                        }  else if (k==4) {
                            wikiGoster( parts[1],server);

                        }   else if (k == 5) {
                            if(!isOnline()) {
                                Toast.makeText(context,context.getResources().getString(R.string.no_int) , Toast.LENGTH_LONG).show();
                                return true;
                            }
                            // Removes only the leading "5_", so the rest of the text, underscores
                            // included, is passed on, unlike parts[1] in the other branches.
                            String txt=s.replaceFirst("5_", "");
                            wikiGoster( txt,4);
                        }
                        else  if(k==20)
                        {
                            if (parts.length < 3) return true;
                            // Cross-reference links built by formatL as "20_type_word" open
                            // getFrom with the word and the dictionary type as extras.
                            Intent intent = new Intent(context, getFrom.class);
                            intent.putExtra("text", parts[2]);
                            intent.putExtra("dic_type",Integer.parseInt(parts[1]));
                            context.startActivity(intent);
                        } else {
                            // Any other number switches to mode 1 and runs a full lookup of
                            // parts[1].
                            if (choice != 1) SetChoice(1);
                            getvalue(parts[1], 0);}
                    } return true;}
                return super.shouldOverrideUrlLoading(view, url); } }); }



   private void goster() {
        // Asks for the soft keyboard on the search box; with no InputMethodManager it does
        // nothing.
        try { if(inputMgr !=null)  inputMgr.showSoftInput(Et,  InputMethodManager.SHOW_IMPLICIT);   } catch (NumberFormatException e1) {  }}

    private void gizle() {
        // Hides the soft keyboard using the search box's window token.
        try{ if( inputMgr !=null)       inputMgr.hideSoftInputFromWindow(Et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);} catch (NumberFormatException e1) {} }

    /**
     * Stores the mode, then updates the labels and header for it. Modes 1 and 2 animate and swap
     * the two language labels; modes 3 to 5 hide the swap icon and the second label. Other values
     * change only the field. The current box text is always looked up again in the new mode.
     */
    private void SetChoice(int id) {
        choice = id;
        switch (choice) {
            case 1:
                reset.setVisibility(View.VISIBLE);
                lang2.setVisibility(View.VISIBLE);
                reset.startAnimation(ani_rotate);
                lang1.startAnimation(ani_moveright);
                lang2.startAnimation(ani_moveleft);
                lang1.setText(Genel.GetString(R.string.lang1));
                lang2.setText(Genel.GetString(R.string.lang2));
                bolum.setText(Genel.GetString(R.string.dic1));
                ara.setText(R.string.ara1);
                break;
            case 2:
                reset.setVisibility(View.VISIBLE);
                lang2.setVisibility(View.VISIBLE);
                reset.startAnimation(ani_rotate);
                lang1.startAnimation(ani_moveright);
                lang2.startAnimation(ani_moveleft);
                lang1.setText(Genel.GetString(R.string.lang2));
                lang2.setText(Genel.GetString(R.string.lang1));
                bolum.setText(Genel.GetString(R.string.dic2));
                ara.setText(R.string.ara2);
                break;
            case 3:
                reset.setVisibility(View.GONE);
                lang2.setVisibility(View.GONE);
                lang1.setText(Genel.GetString(R.string.dic3));
                bolum.setText(Genel.GetString(R.string.dic3));
                ara.setText(R.string.ara3);
                break;
            case 4:
                reset.setVisibility(View.GONE);
                lang2.setVisibility(View.GONE);
                lang1.setText(Genel.GetString(R.string.dic4));
                bolum.setText(Genel.GetString(R.string.dic4));
                ara.setText(R.string.ara4);
                break;
            case 5:
                reset.setVisibility(View.GONE);
                lang2.setVisibility(View.GONE);
                lang1.setText(Genel.GetString(R.string.dic5));
                bolum.setText(Genel.GetString(R.string.dic5));
                ara.setText(R.string.ara5);
                break;

           }

        getvalue(Et.getText().toString(),0);
    }


 
    /**
     * Sets the speech language first; with empty text no "no voice" toast is shown. QUEUE_FLUSH
     * drops anything still being spoken. Any exception, including one from SetLanguage when talker
     * is null, is ignored.
     */
    public void say(int slang,String text) {
        try {
            if(text!=null && text.length()>0)
                SetLanguage(slang, true);
            else
                SetLanguage(slang, false);

            if(talker!=null) talker.speak(text, TextToSpeech.QUEUE_FLUSH, null, null); }
        catch (Exception ex) {}

    }

    /**
     * Returns true only if a network whose type name is WIFI or MOBILE is both connected and
     * available; other network types are not counted.
     */
    public boolean isOnline() {
        boolean online = false;
        ConnectivityManager cm =    (ConnectivityManager) MainActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            for (NetworkInfo ni : cm.getAllNetworkInfo()) {
                if ((ni.getTypeName().equalsIgnoreCase("WIFI")
                        || ni.getTypeName().equalsIgnoreCase("MOBILE"))
                        && ni.isConnected() && ni.isAvailable()) {
                    online = true; }}}
        return online;
    }


    /**
     * Language 2 maps to Turkish, and every other value maps to French. If the engine returns a
     * negative result for the locale, it falls back to French and shows a toast when asked to.
     * TTSLANG still records the requested locale string, so a later request for that same locale
     * returns early.
     */
    void SetLanguage(int lnew,boolean notify_no_lang){
        Locale loc;
        if(lnew==2)
            loc = new Locale ("tr" , "");
        else
            loc = Locale.FRENCH;

        String nloc=loc.toString();
        if(loc.toString().equals(TTSLANG)) return;

        if(talker.setLanguage(loc)<0)
        {
            if(notify_no_lang)
            Toast.makeText(MainActivity.this.context, context.getResources().getString(R.string.nosay), Toast.LENGTH_LONG).show();
            talker.setLanguage(Locale.FRENCH);
            nloc=loc.toString();

        }
        TTSLANG = nloc;
    }

    @Override public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS){
            try {
                // Registered only after a successful init. After each utterance, onDone calls say
                // with empty text, which resets the engine to the language of the current mode
                // without showing a toast.
                talker.setOnUtteranceProgressListener( new UtteranceProgressListener() {
                    @Override         public void onStart(String s) {

                    }           @Override        public void onDone(String s) {

                    say(choice,"");
                    }          @Override        public void onError(String s) { }    });
            } catch (Exception ex)  {
            }
        }}

    @Override
    public void onResume() {  super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {

        // Speech is stopped and the engine released, and the banner is destroyed, before
        // super.onDestroy.
        if(talker !=null) { talker.stop(); talker.shutdown();
        }
        if (adView != null) adView.destroy();
        super.onDestroy(); }


    /**
     * Appends without notifying the adapter; getvalue calls notifyDataSetChanged after the whole
     * batch.
     */
    public void InsertL(String s){
        itemArrey.add(s);
    }


    /**
     * Raw "headword<TAB>body" text of the entry on screen; the save link stores it unchanged.
     */
    String icerik;
    /**
     * Renders one entry. Empty input blanks the page and, in modes 1 and 2 with a non-empty box,
     * shows only the speak and web icons, and those only when online. Otherwise the text must
     * contain a tab: the part before it is the headword and the part after it is formatted by
     * formatw. Text without a tab leaves the page blank.
     */
    public void wgoster(String sicerik,int type)
    {
        setBrowser();
        icerik = "";
        kelime = "";
        sonuc.loadData("", "text/html", "utf-8");
        String htm = "";
        // Null returns after kelime and icerik have been reset, so the save link no longer acts.
        if(sicerik ==null ) return;
        if (sicerik.length() == 0) {
            if (choice < 3) {
                kelime = Et.getText().toString();
                if (kelime.length() > 0) {
                    if (online) {
                        htm = "<div style='position:absolute;top:4px;left:4px;display:inline; color:" + head_color + " '>" +
                                "<a  href='1_" + type + "_" + kelime + "'>" + "<img  height='26px'   width='26px' border=0 src=\"" + speaker + "\" /></a></div>";
                        htm += "<div style='position:absolute;top:6px;right:3px;display:inline; '><a href='4_" + kelime + "'>" +
                                "<img width='26px' align='middle' border=0 src=\"" + wiki + "\" /></a></div>";
                    }
                    sonuc.getSettings().setDefaultTextEncodingName("utf-8");
                    sonuc.loadDataWithBaseURL("myapp://app.example/", htm, "text/html", "UTF-8", null);
                    sonuc.scrollTo(0, 0);

                }
            }
                 return;
        }
        icerik = sicerik;
        if (!icerik.contains("\t")) return;
        String[] bolum = icerik.split("\t");
        if (bolum.length < 2) {  return; }

        kelime = bolum[0];
        htm = bolum[1];

        String head = "<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8' /> <style> a{text-decoration: none; color:" + text_color + "}</style> </head>";
        head += "<body style='color:" + text_color + "'><font size=" + (Font_Size + 3) + " >";
        head += "<div style=\"vertical-align: middle;display:inline-block\">";
        // In modes other than 5 the headword is a '2_' link that saves the entry; in mode 5 it is
        // plain text.
        if(choice!=5)
            head += "<div style='vertical-align: middle;display:inline-block;padding-right:10px;' ><font size=" + (Font_Size + 3) + "><b><a style='text-decoration: none;color:" + head_color + "' href='2_" + kelime + "'>" + kelime + "</a></b></font></div>";
        else
            head += "<div style='vertical-align:middle;display:table;padding-right:42px' ><div style='display:inline;padding-right:10px;vertical-align=center; color:" + head_color + "' ><font size=" + (Font_Size + 3) + "><b>" + kelime + "</b></font></div>";

        // The speak link carries the entry type as its language field, so say chooses Turkish for
        // type 2 and French for any other type.
        head += "<div style=\"vertical-align: middle;display:inline-block\" ><a  href='1_" + type + "_" + kelime + "'>" +
                "<img  height='26px'   width='26px' border=0 src=\"" + speaker + "\" /></a></div>";

        // Mode 5 gets a delete link; modes 1 and 2 get the web-lookup link only when the online
        // preference is set.
        if(choice==5)
            head += "<div style='position:absolute;top:4px;right:0px;display:inline; '><a href='3_" + kelime + "'>" +
                 "<img width='26px' align='middle' border=0 src=\"" + delete + "\" /></a></div>";
        else if(choice<3 && online)
            head += "<div style='position:absolute;top:6px;right:4px;display:inline; '><a href='4_" + kelime + "'>" +
                    "<img  width='26px' align='middle' border=0 src=\"" + wiki + "\" /></a></div>";

        head += "</div><hr>";
        String htm2 = formatw(htm,type);
        htm = head + htm2;
        htm += "</font></body></html>";
        htm = htm.replace("$","#");

        sonuc.getSettings().setDefaultTextEncodingName("utf-8");
        sonuc.loadDataWithBaseURL("myapp://app.example/", htm, "text/html", "UTF-8", null);
        sonuc.scrollTo(0,0);

    }

    /**
     * Shows the word with a loading image at once, then hands the WebView and the styling values
     * to transit.Sorgula to fill in. Without a connection it shows a toast and leaves the page
     * unchanged.
     */
    public void wikiGoster(String kelime,int server )
    {
        if(!isOnline()) {
            Toast.makeText(MainActivity.this.context, context.getResources().getString(R.string.no_int), Toast.LENGTH_LONG).show();
            return;
        }

        String head = "<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8' /></head><style> a:link {color: #92BBDC;} </style>";
        head += "<body style='color:" + text_color + "'><font size=" + (Font_Size + 3) + " >";
        head += "<div style=\"width:100%;display:inline-block\">";
        head += "<div style='width:100%;vertical-align:middle;display:table;padding-right:42px' ><div style='display:inline;padding-right:10px;vertical-align=center; color:" + head_color + "' ><font size=" + (Font_Size + 3) + "><b>" + kelime + "</b></font></div>";
        head += "<div style='position:absolute;top:6px;right:4px;display:inline; '>" +
                "<img  height='26px'   width='26px' border=0 src=\"" + loader  + "\" /></a></div>";
        head += "<hr>";
        head += "</body><html>";
        head = head.replace("$","#");
        sonuc.loadDataWithBaseURL("myapp://app.example/", head, "text/html", "UTF-8", null);
        // The header shows the word as received; the query collapses whitespace, for example "
        // bon   jour " becomes "bon jour".
        kelime = kelime.trim().replaceAll("\\s+", " ");
        new transit().Sorgula(this.sonuc,kelime,Font_Size,text_color,type_color,head_color,choice);

    }

    /**
     * Blanks the page, then queries the current mode. Mode 0 rebuilds the list from the results
     * and shows the first result's description. Mode 1 only shows the description and leaves the
     * list as it is.
     */
    public void getvalue(String word,int mode) {
        wgoster("", choice);
        sozler sz2= sz.getvalue(choice,word,mode);

        if(mode==0)
        {
            itemArrey.clear();
            itemAdapter.notifyDataSetChanged();
            // With no matches the list stays empty. Mode 5 also loads a local placeholder page, a
            // Turkish one when langcode is "TR".
            if (sz2==null || sz2.stringArrayList.size() ==0) {
                if(choice==5) {
                    if(langcode.equals("TR"))
                        sonuc.loadUrl("file:///android_asset/bosliste_tr.html");
                    else
                        sonuc.loadUrl("file:///android_asset/bosliste.html");
                }
                return;}

                 for(String sret: sz2.stringArrayList){ InsertL(sret); }
                 if(sz2 !=null && sz2.aciklama !=null)
                    wgoster(sz2.aciklama,sz2.type);
                  itemAdapter.notifyDataSetChanged();
                  // Scrolls the refilled list back to its first row.
                  list.setSelection(0);
               }
        else {
          if(sz2 !=null && sz2.aciklama !=null)
          wgoster(sz2.aciklama,sz2.type);
          }
    }


    @Override    public boolean onKeyDown(int keyCode, KeyEvent event) {


        return super.onKeyDown(keyCode, event);
    }


    /**
     * Handles hardware key events on the search box. Only key-up events are acted on, and every
     * key-up is reported as handled. Back on an empty box closes the screen; on a non-empty box it
     * clears the text, which also empties the list and page through the watcher.
     */
    public class myOnKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() != KeyEvent.ACTION_UP) return false;
            switch(keyCode) {
                case KeyEvent.KEYCODE_ENTER: {                }
                break;
                case KeyEvent.KEYCODE_BACK: {
                    if(Et.getText().toString().length()==0) {
                        MainActivity.this.finish();
                   }
                    else { Et.setText("");
                    Et.requestFocus();
                    goster();
                }
                }
                break;
                default:
                    break;
            }
            return true;
        }
    }

    /**
     * Reads the display preferences and applies one of two themes: 0 is light and 1 is dark, and
     * other values keep the current colours. A new adapter is set on each theme because the row
     * layout differs, while the same itemArrey is reused. The closing lookup redraws the page with
     * the new colours.
     */
    void LoadData() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        int type = prefs.getInt("btype", 0);
        Font_Size = prefs.getInt("ftype", 1);
        online = prefs.getBoolean("onlines", false);
        server = prefs.getInt("server", 0);

        switch (type) {
            case 0:
                list.setBackgroundColor(0xFFD1D2D3);
                itemAdapter = new ArrayAdapter<String>(this, R.layout.listi, itemArrey);
                list.setAdapter(itemAdapter);
                ara.setBackgroundColor(0xFFF1F1F1);
                ara.setTextColor(0xFF212121);
                Et.setBackgroundColor(0xFFFFFFFF);
                Et.setTextColor(0xFF414243);
                sonuc.setBackgroundColor(0xFFFFFFFF);
                text_color = "$000000";
                head_color = "$000000";
                type_color = "$FF4500";
                sample_color = "$772E2E";
                pulural_color = "$4686BA";
                contents_color = "$6D736D";
                usage_color = "$5D835D";
                etimo_color = "$045b04";
                wiki = wiki1;
                break;
            case 1:
                list.setBackgroundColor(0xFF000000);
                itemAdapter = new ArrayAdapter<String>(this, R.layout.list0, itemArrey);
                list.setAdapter(itemAdapter);
                ara.setBackgroundColor(0xFF414243);
                ara.setTextColor(0xFFF1F2F3);
                Et.setBackgroundColor(0xFF515253);
                Et.setTextColor(0xFFF1F2F3);
                sonuc.setBackgroundColor(0xFF232323);
                text_color = "$ffffff";
                head_color = "$d1d2d3";
                type_color = "$ffc9b5";
                sample_color = "$f9f4f4";
                pulural_color = "$edf6ff";
                contents_color = "$f9f9f9";
                usage_color = "$f7fcf7";
                etimo_color = "$ddffdd";
                wiki = wiki2;
                break;
        }

        getvalue(Et.getText().toString(), 0);
    }

    /**
     * Counts language swaps and allows the interstitial from the second call on, only on multiples
     * of four: calls 1, 2 and 3 return false and call 4 returns true, then calls 8, 12 and so on.
     */
    boolean getReklam()
    {
        reklamindex++;
        if(reklamindex<2) return false;
        if((reklamindex%4)==0) return true;
        return false;
    }

    /**
     * Turns each piece of a translation list separated by ',', ';', '#' or '/' into a '20_'
     * cross-reference link pointing the other way: entry type 2 gives link type 1, and any other
     * type gives 2. Square-bracket notes are removed from the link target but stay visible, so
     * "chat [fam]" links to "20_2_chat". Text shorter than two characters is returned as it is.
     */
    String formatL(int type,String sennext) {
        if (sennext.length() < 2) return sennext;
        String dv; if (type == 2) type = 1; else type = 2;
        try {
            String[] par = sennext.split("[,;#/]");
            // links are inserted into a copy; the input is returned unchanged if anything fails
            String ret = sennext;
            int result = 0; int index = 0;

            for (String s : par) {
                s = s.trim().replace("<br>", "");
                dv = "<a href=\"20_" + type + "_" + s.replaceAll("\\[.*?\\]", "").trim() + "\" >" + s + "</a>";
                // The search starts at result, which moves past each inserted anchor so later
                // pieces are not matched inside markup already added. A piece that is not found
                // still advances the offset by its own length.
                index = ret.indexOf(s, result);
                if (index > -1)   {
                    ret = ret.substring(0, index).concat(dv).concat(ret.substring(index + s.length()));
                    result = index + dv.length();
                } else result += s.length();
            }
            sennext = ret;
        }catch (Exception ex)
        {

        }
        return sennext ;
    }

    /**
     * For type 1 entries with '@', the text before '@' is read as a grammar code, optionally
     * followed by '=' and word forms; it becomes a coloured label and a forms line, and the text
     * after '@' becomes the body. For example, "f@house#home" gets the noun label and a body of
     * "house" and "home" as two links on separate lines. Other entries are only linked and
     * reformatted.
     */
    String formatw(String sen,int type) {
        String adj2 = "", verv="";
        String pprf="";
        String part = "";

        if (sen.contains("@") == true && type == 1) {
            String[] par = sen.split("@");
            part = par[0];
            if (par[0].length() > 0) {
                if (par[0].contains("=") == true) {
                    String[] eq = par[0].split("=");
                    part = eq[0];
                    if (eq.length > 1)
                        adj2 = eq[1];
                }
                if (part.length() > 0) {
                    // Keeps the first word before any '(' so that, for example, "v/t (fam) x"
                    // gives "v/t". The appended "(" and " " make sure split returns at least one
                    // element.
                    String[] br = (part + "(").split("\\(");
                    part = (br[0] + " ").split(" ")[0];
                }
            }

            String text = "";
            String talt = "";
            // Maps grammar codes to the label strings shown above the body. Feminine, masculine
            // and plural noun codes are set to "n", so they reach the noun branch of the forms
            // formatting below; unknown codes give no label.
            switch (part) {
                case "n":
                case "f":
                case "m":
                case "f/pl":
                case "m/pl":
                    talt = "İsim";
                    part = "n";
                    break;
                case "pron":
                    talt = "Zamir";
                    break;
                case "v":
                case "v/unp":
                case "h.":
                case "irr":
                    talt = "Fiil";
                    break;
                case "v/aux":
                    talt = "Fiil (-yardımcı)";
                    break;
                case "pl":
                    talt = "Çoğul";
                    break;

                case "v/t":
                    talt = "Fiil (-geçişli)";
                    break;
                case "v/i":
                    talt = "Fiil (-geçişsiz)";
                    break;
                case "v/r":
                    talt = "Fiil (-dönüşlü)";
                    break;

                case "adj":
                    talt = "Sıfat";
                    break;
                case "int":
                    talt = "Ünlem";
                    break;
                case "konj":
                    talt = "Bağlaç";
                    break;
                case "num":
                    talt = "Sayı";
                    break;

                case "abk":
                    talt = "Kısaltma";
                    break;
                case "adv":
                case "rel":
                    talt = "Zarf";
                    break;


                case "umg":
                    talt = "Konuşma Dili";
                    break;

                case "präp":
                    talt = "Edat";
                    break;


                case "zssgn":
                default:
                    talt = "";
                    break;

            }
            String sb = "";
            if (talt.length() > 0)
                sb += "<b><FONT SIZE='" + (Font_Size + 2) + "px' COLOR='" + etimo_color + "'>" + talt + " " + "</FONT></b>";

            if (pprf.length() > 0)
                sb += "<b><i><FONT SIZE='" + (Font_Size + 2) + "px' COLOR='" + pulural_color + "'> " + pprf + " " + "</FONT></i></b>";

            if (adj2.length() > 0) {
                text = "";
                // Form groups are separated by '#' and shown with a blank line between them. Each
                // group is split on '|' after padding with "||||||", so ls[0] to ls[2] always
                // exist. For example, "grand|plus grand|le plus grand" with code adj is shown with
                // pos, cmp and spr labels.
                String[] ls = (adj2 + "#").split("#");
                for (String s : ls) {
                    if (text.length() > 0) {
                        text += "<br><br>";
                    }
                    ls = (s + "|||||| ").split("\\|");

                    // The prefix tests also match longer codes: for example, every code starting
                    // with "v" gets the inf, p and pp layout, and "num" gets the noun layout. The
                    // third form is shown only when it is longer than two characters.
                    if (part.startsWith("adj")) {
                        if (ls[0].length() > 1)
                            text += "<b><i>pos: </i></b>" + ls[0];
                        if (ls[1].length() > 1)
                            text += " &#9679; <b><i>cmp: </i></b>" + ls[1];
                        if (ls[2].length() > 2)
                            text += " &#9679; <b><i>spr: </i></b>" + ls[2];
                    } else if (part.startsWith("v")) {
                        if (ls[0].length() > 1)
                            text += "<b><i>inf: </i></b>" + ls[0];
                        if (ls[1].length() > 1)
                            text += " &#9679; <b><i>p: </i></b>" + ls[1];
                        if (ls[2].length() > 2)
                            text += " &#9679; <b><i>pp: </i></b>" + ls[2];
                    } else if (part.startsWith("n")) {
                        if (ls[0].length() > 1)
                            text += ls[0];
                        if (ls[1].length() > 1)
                            text += " &#9679; <b><i>pl: </i></b>" + ls[1];
                    }
                    else text += s;
                }
                adj2 = text;
            }

            if (adj2.length() > 0)
                sb += "<br><FONT SIZE='" + (Font_Size + 1) + "px' COLOR='" + usage_color + "'> " + adj2 + " " + "</FONT><br>";

            if (sb.length() > 0)
                sb += "<br>";
            verv = sb;
            // A trailing empty part after '@' is dropped by split, so in that case the body falls
            // back to the text before '@'.
            if(par.length>1)
             sen = par[1];
            else sen=par[0];
        }

        // formatL runs before "#" and ";" are rewritten because it splits on those characters to
        // find the pieces to link; rewriting them first would merge entries into one link. The ";"
        // bullet entity is inserted only after "#" has been replaced, so the "#" inside "&#9679"
        // is not turned into a line break.
        sen = formatL(type,sen).replace("#", "<br><br>");
        // The ';' separators that formatL has left in place are shown as bullets between the
        // translations.
        sen = sen.replace(";", "  &#9679  ");
        // The label and forms block comes before the body, and the body is wrapped in the text
        // colour one size above the base.
        return verv+"<FONT SIZE='" + (Font_Size + 2) + "px' COLOR='" + text_color + "'> " + sen + "</FONT>";
    }
}
