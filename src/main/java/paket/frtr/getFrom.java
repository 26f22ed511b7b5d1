/*
 * Shows a dictionary result for one piece of text in a popup half the screen high. onCreate takes
 * the text from one of three sources: an in-app intent carrying dic_type, a share intent, or a
 * text-selection intent. It asks a Search instance for HTML (get_tr for dic_type 2, get otherwise)
 * and loads that HTML into a WebView with a close button and, for non-premium users, a banner ad.
 * The WebViewClient catches links in that HTML and turns them into say calls, which pick a
 * TextToSpeech language through SetLanguage. The activity finishes whenever it is paused.
 */
package paket.frtr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;

public class getFrom extends Activity implements TextToSpeech.OnInitListener {
	private AdView adView;
	RelativeLayout reklam ;
	Context context ;

	TextToSpeech talker;
	private RelativeLayout touchLayout;
	WebView sonuc;
	String sayit;
	int dic_type = 1;
	String TTSLANG ="";
	/**
	 * Set only for the in-app intent and handed to Search.
	 */
	boolean ic_sorgu = false;
	int slang=1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Genel.AppContext=this; context = this;
		slang = Genel.getSKey("slang",1);

		CharSequence processText = "";
		sayit ="";

		setContentView(R.layout.main2);

		touchLayout = (RelativeLayout)findViewById(R.id.test);


		Intent intent = getIntent();
		// On a recreated activity the intent is not read and processText stays empty rather than
		// null, so the lookup runs on an empty string.
		if (savedInstanceState == null && intent != null)
		{
			if (intent.hasExtra("dic_type"))
			{
				ic_sorgu = true;
				dic_type =  intent.getIntExtra("dic_type",1);
				processText =  intent.getStringExtra("text");
			}
			else if (intent.getAction().equals(Intent.ACTION_SEND))

				processText = intent.getStringExtra(Intent.EXTRA_TEXT);

			else if (intent.getAction().equals(Intent.ACTION_PROCESS_TEXT))
				processText = getIntent().getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT).toString();
		}


		// Null arrives when a dic_type intent has no text extra or a share intent has no
		// EXTRA_TEXT. The popup then closes without showing anything.
		if (processText == null )
		{
			finish();
			return;
		}

		sayit = processText.toString().trim();

		sonuc = new WebView(this);


		Search srcs = new Search(this,ic_sorgu);

		String csonuc = dic_type == 2? srcs.get_tr(sayit) : srcs.get(sayit);

		// 0X228866 has a zero alpha byte, so the background is fully transparent.
		sonuc.setBackgroundColor(0X228866);
		// Links in the HTML resolve under this base, and shouldOverrideUrlLoading strips it off
		// again.
		sonuc.loadDataWithBaseURL("myapp://dictionary.example/",csonuc,"text/html", "UTF-8",null);

		sonuc.scrollTo(0,0);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.setMargins(0, 0, 0, 0);

		touchLayout.addView(sonuc,params);

		// This is 25 dp in pixels, and the button is 1.2 times that. At density 2.0 it is 50 px,
		// making the button 60 px square.
		int px =
				(int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP,
						25,
						 getResources().getDisplayMetrics()
				);

		Button b = new Button(this);
		b.setId(R.id.button0);
		b.setBackgroundResource(R.drawable.undo);
		RelativeLayout.LayoutParams buttonLayout = new RelativeLayout.LayoutParams((int)(px*1.2), (int)(px*1.2));

		buttonLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		b.setGravity(Gravity.RIGHT);

		b.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
		touchLayout.addView(b,buttonLayout);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Width is just under the screen width: 1080 px gives 1038 px.
		int width = (int)(displayMetrics.widthPixels/1.04f);
		int height = displayMetrics.heightPixels/2;
		touchLayout.getLayoutParams().height = height;
		touchLayout.getLayoutParams().width = width;
		touchLayout.setGravity(Gravity.CENTER);

		try {
			// The engine package is named explicitly. If construction throws, talker stays null.
			talker = new TextToSpeech(this, this, "com.google.android.tts");
		} catch (Exception e) { }

		sonuc.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String vurl) {

				int tip=0;

				if (vurl != null) {
					vurl = vurl.replace("myapp://dictionary.example/","");
					try {
						vurl =  URLDecoder.decode(vurl,"utf-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					// After decoding, a link reads type_language_word, so 1_2_merhaba calls say(2,
					// "merhaba"). Only the third part is spoken, so text after a further
					// underscore is dropped.
					String[] sps = vurl.split("_");
					if (sps.length<3) return  true;
					tip = Integer.parseInt(sps[0]) ;

					if (tip == 1) {
						// Prefixing 0 lets an empty language part parse as 0, which SetLanguage
						// treats as French.
						say(Integer.parseInt("0" + sps[1]), sps[2]);
					}

					// Returning true for every non-null URL keeps the WebView on the result.
					return true;
				}

				return super.shouldOverrideUrlLoading(view, vurl);
			}

		});

		try {
			// Without the premium flag, a banner is added in a layout at the bottom of the popup.
			if (!Genel.getSKey("premium",false))

			{
				reklam = new RelativeLayout(this);
				RelativeLayout.LayoutParams paramsr = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
				paramsr.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				paramsr.addRule(RelativeLayout.CENTER_IN_PARENT);
				touchLayout.addView(reklam ,paramsr);

				// reklam ekle
				adView = new AdView(this);

				adView.setAdSize(AdSize.SMART_BANNER);

				adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

				AdRequest adRequest = new AdRequest.Builder()
						.build();

				adView.loadAd(adRequest);
				reklam.addView(adView);
			}
		} catch (Exception ex) { }
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onDestroy() {
		if (talker != null) { talker.stop(); talker.shutdown(); }
		if (adView != null) adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();

		// The popup closes as soon as it leaves the foreground, so it does not come back with old
		// content.
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	public void say(int tip , String Word)
	{

		try {
			// A non-empty word lets SetLanguage show a toast for an unavailable language. An empty
			// word switches silently.
			if (Word != null && Word.length() > 0 ) {
				SetLanguage(tip,true);
			} else
				SetLanguage(tip,false);
			if (talker != null) {
				// QUEUE_FLUSH drops whatever is still being spoken. Exceptions, including one from
				// SetLanguage when no engine was created, are swallowed.
				talker.speak(Word, TextToSpeech.QUEUE_FLUSH, null, null);
			}
		} catch (Exception e) {}

	}
	/**
	 * Type 2 selects Turkish and anything else French. TTSLANG caches the last requested locale so
	 * repeat calls return early.
	 */
	void SetLanguage(int type,boolean iserror) {

		Locale loclang;
		String langStg="";

		if (type==2)   loclang = new Locale("tr", "");
		else
			loclang = Locale.FRENCH;

		langStg = loclang.toString();
		if (TTSLANG.equals(langStg))  return;

		// A negative result means the engine reports missing data or no support for the locale.
		if (talker.setLanguage(loclang)<0){
			if (iserror)
				Toast.makeText(context, context.getResources().getString(R.string.nosay), Toast.LENGTH_LONG).show();
			talker.setLanguage(Locale.FRENCH);
			// The requested locale is recorded even after falling back to French, so the same
			// request later returns early without another toast.
			langStg =loclang.toString();
		}
		TTSLANG = langStg;
	}

	@Override
	public void onInit(int status) {

		// The listener is registered only after a successful init. Otherwise no reset follows each
		// utterance.
		if (status == TextToSpeech.SUCCESS) {
			try {
				talker.setOnUtteranceProgressListener(new UtteranceProgressListener() {
					@Override
					public void onStart(final String Word) {

					}

					@Override
					public void onError(final String Word) {    }

					@Override
					public void onDone(final String Word)
					{
						// After each utterance the language goes back to French without a toast.
						say(1,"");
					}

				});

			} catch (Exception ex)  {
			}
		}
	}
}
