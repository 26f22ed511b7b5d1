/*
 * Static helpers shared across the app. They look up string resources by name or id, read and
 * write typed values in the default shared preferences, check runtime permissions, return
 * BuildConfig values, and read text assets. The resource and preference helpers use AppContext, so
 * it must be assigned before they run. The getSKey readers and the name lookup's getIdentifier
 * call do not catch a null AppContext.
 */
package paket.frtr;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Genel {
    /**
     * This product id is shared by BuyNow and CheckBuy for queries and purchase checks.
     */
    public static String URUN = "zen_frtr_sozluk";
    public static boolean mPremium = false;
    public static Context AppContext;

    // Falls back to the resource name itself when no such string exists.
    public static String GetString(String resname) {
        String name = resname;
        // getIdentifier returns 0 for an unknown name and getString(0) throws, so
        // GetString("saleok") with no such resource returns "saleok".
        int rid = AppContext.getResources().getIdentifier(resname, "string", AppContext.getPackageName());
        try {
            name = AppContext.getResources().getString(rid);
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * For an unknown id the result is an empty string instead of an exception.
     */
    public static String GetString(int rid) {
        String name = "";
        try {
            name = AppContext.getResources().getString(rid);
        } catch (Exception e) {
        }
        return name;
    }

    /**
     * commit is synchronous. Any failure, including a null AppContext, is swallowed and nothing is
     * saved.
     */
    public static void saveShared(String key, int value) {
        try {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(AppContext).edit();
            edit.putInt(key, value);
            edit.commit();
        } catch (Exception e) {
        }
    }

    public static void saveShared(String key, boolean value) {
        try {
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(AppContext).edit();
            edit.putBoolean(key, value);
            edit.commit();
        } catch (Exception e) {
        }
    }

    /**
     * The overload is chosen by the type of the default. A key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static String getSKey(String key, String def) {
        return PreferenceManager.getDefaultSharedPreferences(AppContext).getString(key, def);
    }

    public static int getSKey(String key, int def) {
        return PreferenceManager.getDefaultSharedPreferences(AppContext).getInt(key, def);
    }

    public static float getSKey(String key, float def) {
        return PreferenceManager.getDefaultSharedPreferences(AppContext).getFloat(key, def);
    }

    public static boolean getSKey(String key, boolean def) {
        return PreferenceManager.getDefaultSharedPreferences(AppContext).getBoolean(key, def);
    }

    /**
     * A null context, a null permission array or an empty array yields true; the first denied
     * permission returns false.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * get_s1 reads BuildConfig.s1, which differs from Constants.S1.
     */
    public static String get_s1() {
        return BuildConfig.s1;
    }

    public static String get_tkey() {
        return BuildConfig.tkey;
    }

    public static String get_dbkey() {
        return BuildConfig.dbkey;
    }

    // Returns whatever was read before a read error.
    public static String getAsset(Context CP, String filename) {
        // Each line gets a trailing "\n", so a file holding "a\nb" comes back as "a\nb\n", and a
        // missing file gives "".
        BufferedReader reader = null;
        String st = "";

        try {
            reader = new BufferedReader(
                    new InputStreamReader(CP.getAssets().open(filename), "UTF-8"));

            String mLine;
            while ((mLine = reader.readLine()) != null) {
                st += mLine + "\n";
            }
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return st;
    }
}
