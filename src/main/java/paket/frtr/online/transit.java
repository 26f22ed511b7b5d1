/*
 * Looks up a word through a remote translation service and shows the result as an HTML page in a
 * WebView. Sorgula stores the display settings and language pair in fields, then starts
 * CallbackTask, which calls gettrans off the UI thread. gettrans fetches JSON and post_parse turns
 * it into an HTML fragment kept in sonuc. onPostExecute then hands the success flag to parse on
 * the UI thread, which wraps sonuc in a page. Because the fields are shared, Sorgula must set them
 * before the task runs.
 */
package paket.frtr.online;

import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

import paket.frtr.Genel;
import paket.frtr.R;
import paket.frtr.kripto;

public class transit {
	/**
	 * Fill the first two slots of the request URL template: mode 2 gives tr then fr, any other
	 * mode gives fr then tr.
	 */
	String lang1, lang2;
	/**
	 * sonuc ends up holding the HTML fragment on success, and on failure either the raw response
	 * or the exception text; parse reads it either way.
	 */
	String kelime,sonuc,text_color,type_color,head_color;
	int Font_Size; // font size
	WebView wb;

	
	public void Sorgula(WebView wb, String _kelime, int size, String color, String color2, String color3, int mode) {
		this.wb=wb; // gecelim webviewi
		kelime=_kelime; //gecen aranacak kelime
		Font_Size=size;
		text_color=color; // yazi rengi
		type_color=color2;
		head_color=color3; // baslik rengi
		
		if(mode==2){lang1="tr";lang2="fr";}
		else{lang1="fr";lang2="tr";}

		
		// The word is Uri-encoded here, so gettrans can put it straight into the URL.
		new CallbackTask().execute(Uri.encode(kelime));
		
	}

	/**
	 * On true the page gets a header with the HTML-encoded word, a close link and a rule, then the
	 * fragment; on false it gets a fixed error line plus the encoded sonuc, and a null sonuc
	 * prints as the text null.
	 */
	public void parse(Boolean sonuc2) // rndr
	{
		String body=sonuc;
  		// Loading an empty page first clears the previous result before the new one is built.
  		wb.loadData("", "text/html", "utf-8"); // clean the buffer 
		String render="<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8' /></head><style> a:link {color: #92BBDC;} </style><body style='color:"+text_color+"'><font size="+(Font_Size+3)+" >";
		render=render+"<div style=\"width:100%;display:inline-block\">";
		
		
                                
        if(!sonuc2) {
        	body="<font size=-1 color='"+head_color+"' ><b>S\u00f6zc\u00fck bulunamad\u0131 veya ba\u015fka bir sorun var !</b></font><br><br><i><font color='"+type_color+"' size=-2>"+(sonuc==null ? null : TextUtils.htmlEncode(sonuc))+"</font></i>"; // baglanti hatasi
        }else {
        	render=render+"<div style='width:100%;vertical-align:middle;display:table;padding-right:42px' ><div style='display:inline;padding-right:10px;vertical-align=center; color:"+head_color+"' ><font size="+(Font_Size+3)+"><b>" + (kelime==null ? null : TextUtils.htmlEncode(kelime)) + "</b></font></div>";
        	render=render+"<div style='height:26px;position:absolute;top:6px;right:4px;display:inline;'>";
        	// The icon is an inline data URI, so showing it needs no network request.
        	render=render+"<a href='http://close'><img  width='26px' align='middle' border=0 src='data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAACQAAAAkCAQAAABLCVATAAAAdElEQVR4AezQJwKAMBQD0DCOjAfD9j1BXVUdR0OxkWzCJvHvD/x5aVxEDMZBWVfAIDB1JQwOY96IUSzGYjCaxdgMJuMwOQJ4c51jlnc0HgsCUs5pPbX82csozaQsFqVuSpksSjIpg0OJBdACqlorw7AEowAAblWUrl8sD5AAAAAASUVORK5CYII=' /></a>";
        	render=render+"</div>";
        	render=render+"<hr>";
        }
         
		render=render+body+"</body><html>";
		// The replacement runs over the whole page, including the translated text and the colour
		// values.
		render=render.replace("$", "#");
        // The base URL lets relative links resolve against it; scrolling to the top keeps a new
        // result from opening at the old scroll position.
        wb.loadDataWithBaseURL("myapp://app.example/",render, "text/html", "UTF-8",null);
        wb.scrollTo(0, 0);
	}
	
	/**
	 * Returns the HTML fragment, or null when parsing throws or produces nothing. The output holds
	 * a detected-language note, the joined sentence translations, then one block per dictionary
	 * category.
	 */
	private String post_parse(String json)
	{
		int loop=0;
		try {
		JSONObject q = new JSONObject(json);
		StringBuilder translation = new StringBuilder();
		
		// source dil degisimi
		if((q.optJSONObject("ld_result")!=null)&&(q.getJSONObject("ld_result").optJSONArray("srclangs"))!=null)
			if(q.getJSONObject("ld_result").getJSONArray("srclangs").length()>0)
			{
				String src="";
				String old="";
				if(q.has("src")) old=q.getString("src");
				// source dil kontrolu
				
				src=q.getJSONObject("ld_result").getJSONArray("srclangs").getString(0);
				// For example, src "tr" against old "fr" adds a red underlined "tr" line; with no
				// "src" key, old is "" so any detected language is shown.
				if(!old.equals(src)) translation.append("<small><font color='#ec655e'><b><u>"+TextUtils.htmlEncode(src)+"</u></b></font></small><br>");
			}
		
		// getJSONArray throws when the key is missing, so a response without "sentences" ends in
		// the catch and yields null.
		if(q.getJSONArray("sentences")!=null)
		{
			// translation
			String translate="";
			for(int a=0;a<q.getJSONArray("sentences").length();a++)
			{
				if(q.getJSONArray("sentences").getJSONObject(a).has("trans")) translate+=TextUtils.htmlEncode(q.getJSONArray("sentences").getJSONObject(a).getString("trans")).replace("\n", "<br>");
			}
			translation.append(translate);
			
			// gramer
			if(q.has("dict")) {
				translation.append("<br><br>");
			for (loop=0;loop<q.getJSONArray("dict").length();loop++) // Category Loop
			{
				// Each category must have "terms", or the throw aborts the whole parse.
				if(q.getJSONArray("dict").getJSONObject(loop).getJSONArray("terms")!=null)
				{
				if(loop>0) translation.append("<br><br>");
				
				// type
				String typ="";
				String duce="";
				// get_type returns null for a non-numeric or unknown code, and then no label line
				// is added. Code 6 returns "", which falls back to the raw "pos" text. Any
				// exception in this block makes the whole parse return null.
				if(q.getJSONArray("dict").getJSONObject(loop).has("pos_enum"))
				try{
					duce=q.getJSONArray("dict").getJSONObject(loop).getString("pos_enum");
					typ=get_type(duce);
					if(typ!=null)
					{
						if(typ.length()==0)
						{duce=q.getJSONArray("dict").getJSONObject(loop).getString("pos");
						typ=TextUtils.htmlEncode(duce);}
						
					translation.append("<small><i><font color='#72b584'>"+typ+"</font></i></small><br>");
					}
				} catch (Exception e){
					return null;
				}
				
				// With entries, each word gets its own line, and reverse translations b and c
				// print as "word (b, c)". Without entries, the terms are joined with commas on one
				// line.
				if(q.getJSONArray("dict").getJSONObject(loop).optJSONArray("entry")!=null)
				{
					JSONArray entry= q.getJSONArray("dict").getJSONObject(loop).getJSONArray("entry");
					for (int nummer=0;nummer<entry.length();nummer++) // Entry Loop
					{
						JSONObject term = entry.getJSONObject(nummer);
						if(nummer>0) translation.append("<br>");
						translation.append("<small>"+TextUtils.htmlEncode(term.getString("word"))+"</small>");
						
						if(term.has("reverse_translation"))
						{
							translation.append("<small><i><font color='#888888'>" + " (");
							JSONArray terms = term.getJSONArray("reverse_translation");
							
							for(int b=0;b<terms.length();b++)	
							{  
								String subterm = terms.getString(b);
								if(b>0) translation.append(", ");
								translation.append("<small><i>"+TextUtils.htmlEncode(subterm)+"</i></small>");
							}
							translation.append(")"+ "</font></i></small>");	
						}
					}
				}
				else
				{
					for(int b=0;b<q.getJSONArray("dict").getJSONObject(loop).getJSONArray("terms").length();b++)	
					{
						String subterm = q.getJSONArray("dict").getJSONObject(loop).getJSONArray("terms").getString(b);
						if(b>0) translation.append(", ");
						translation.append("<small>"+TextUtils.htmlEncode(subterm)+"</small>");
					}
				}
			 }
		  }
			}
		}
			
		// An empty builder gives null, so the caller shows the failure page.
		if(translation.length()>0) return translation.toString();

		} catch (Exception e) {return null;} 
		
		return null;
	}

	/**
	 * Runs on the background thread and returns true only when the body parses into a non-empty
	 * fragment, which then replaces sonuc. The URL comes from a decrypted format template filled
	 * with lang1, lang2 and the encoded word.
	 */
	public boolean gettrans(String url2)
	{
		try {
			StringBuilder response;
			String url = String.format(kripto.Decrypt(Genel.get_s1(), Genel.get_tkey()), lang1, lang2, url2);
			URL url_t = new URL(url);
			HttpURLConnection urlConnection = (HttpURLConnection) url_t.openConnection();
			
			// Three-second limits for connecting and for reading, so a stalled service soon fails.
			urlConnection.setConnectTimeout(3000);
			urlConnection.setReadTimeout(3000);
			
			urlConnection.setRequestProperty("User-Agent", "AndroidTranslate/2.5.3 2.5.3 (gzip)");
			urlConnection.setRequestProperty ("content-charset", "UTF-8");
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
			response = new StringBuilder();

			String line;

			while ((line = reader.readLine()) != null) {
				// readLine strips line ends, so "\n" is put back after each line.
				response.append(line + "\n");
			}
			reader.close();
			urlConnection.disconnect();
	

			sonuc=response.toString();
			
			if(sonuc==null) return false;
			if(sonuc.length()<1) return false;
			
			// sonuc parse; an answer that can't be parsed stays in sonuc for the failure page
			String parsed=post_parse(sonuc);
			if(parsed==null) return false;
			sonuc=parsed;
			return true;

		} catch (Exception e) {
			// The exception text becomes the detail that parse encodes on the failure page.
			sonuc=e.toString();
			return false;
		}
	}
	
/**
 * An inner class, so that doInBackground can reach gettrans and onPostExecute can reach parse on
 * the UI thread.
 */
class CallbackTask extends AsyncTask<String, Integer, Boolean> {
        @Override
        protected Boolean doInBackground(String... params) {
        	return gettrans(params[0]);
        }
        
        @Override
        protected void onPostExecute(Boolean result) {
        	parse(result);
        }
    }
	
	/**
	 * Maps a numeric part-of-speech code to a localized label, so "2" gives the verb string.
	 * Non-numeric input or codes outside 1 to 9 give null, and 6 gives "" so the caller uses the
	 * raw "pos" text.
	 */
	String get_type(String id)
	{
		String sonuc=null;
		int nm=-1;
		try{
			nm=Integer.parseInt(id);
		}catch (Exception e){return sonuc;}
		
			switch(nm){
	 /*n*/case 1: sonuc= Genel.GetString(R.string.p_noun);break;
	 /*v*/case 2: sonuc= Genel.GetString(R.string.p_verb);break;
	 /*a*/case 3: sonuc= Genel.GetString(R.string.p_adjective);break;
	 /*a*/case 4: sonuc= Genel.GetString(R.string.p_adverb);break;
	      case 5: sonuc= Genel.GetString(R.string.p_preposition);break;
	      case 6: sonuc="";break;
	 /*c*/case 7: sonuc= Genel.GetString(R.string.p_conjunction);break;
	 /*p*/case 8: sonuc= Genel.GetString(R.string.p_pronoun);break;
	 /*i*/case 9: sonuc= Genel.GetString(R.string.p_interjection);break;
			}
		return sonuc;
	}
		
}
