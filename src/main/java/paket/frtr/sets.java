/*
 * Settings screen that shows the preferences from the gsets resource in a fragment. Clicking the
 * delfav preference calls the static delfavs, which asks for confirmation. On Yes it opens a Veri,
 * deletes all its rows and shows a toast. delfavs relies on the static context set in onCreate, so
 * it needs a live sets instance.
 */
package paket.frtr;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

public class sets extends AppCompatActivity {

      @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Stored statically so the static delfavs can build its dialog. It holds the most recently
        // created instance until that instance is destroyed.
        context = this;
        super.onCreate(savedInstanceState);
          // Shows the up arrow, which onSupportNavigateUp routes to back.
          getSupportActionBar().setDisplayHomeAsUpEnabled(true);

          getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new MainPreferenceFragment())
                .commit();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if no newer instance has replaced it, so a later screen keeps its
        // reference.
        if (context == this) context = null;
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    public static class MainPreferenceFragment extends PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

            setPreferencesFromResource(R.xml.gsets, rootKey);

            // The gsets resource must define a preference with key delfav, or cusPref is null
            // here.
            Preference cusPref = findPreference("delfav");
            cusPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    delfavs();
                    return true;
                }
            });

        }
    }

    static Context context;
    static int type;

    static void delfavs(){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(Genel.GetString(R.string.ask));

        builder.setTitle(Genel.GetString(R.string.confirm));
        builder.setCancelable(true);
        builder.setNegativeButton("No",  null);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The Veri is opened just for this delete and closed at once.
                Veri veri = new Veri(context);
                veri.delAll();
                veri.close();
                Toast.makeText(context, Genel.GetString(R.string.clearfavOk), Toast.LENGTH_SHORT).show();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

}
