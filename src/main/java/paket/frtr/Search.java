/*
 * Looks up words in a dictionary object (sozluk) under two language codes and renders the entry as
 * a complete HTML page. get uses code 1 with French-locale casing and get_tr uses code 2 with
 * Turkish-locale casing. Each tries the all-lowercase word, then the capitalised word, then falls
 * back to the raw input, and passes the result to wgoster. wgoster splits the tab-separated entry
 * and calls formatw, which turns a code-1 grammar section before "@" into a labelled block of word
 * forms. arama, getSingular, getRegular, removePrefix and removeSuffix cut endings or affixes off
 * a word to reach a form the dictionary holds.
 */
package paket.frtr;

import android.content.Context;

import java.util.Locale;

public class Search {
    /**
     * Android context, kept only to build the dictionary in the constructor.
     */
    Context context;
    boolean ic_sorgu;
    boolean reread;
    /**
     * Holds the raw entry text most recently passed to wgoster.
     */
    String icerik;

    /**
     * Colours use "$" in place of "#" and only become valid CSS hex values after the final replace
     * in wgoster, so HTML built by formatw alone still contains "$".
     */
    String head_color="$ffffff";
    String type_color="$BFF5C0";
    String prefix_color="$F1D0C3";
    String sample_color="$772E2E";
    String pulural_color="$4686BA";
    String contents_color="$6D736D";
    String usage_color="$cae0ca";
    String etimo_color="$FF8C00";
    String text_color="$f1f2f3";

    /**
     * Embedded image data URI, used as the src of the linked icon next to the headword in wgoster.
     */
    String speaker="data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAAEEfUpiAAAACXBIWXMAAArrAAAK6wGCiw1aAAAAFnRFWHRDcmVhdGlvbiBUaW1lADA4LzE4LzA5rDoQ/AAAABx0RVh0U29mdHdhcmUAQWRvYmUgRmlyZXdvcmtzIENTNAay06AAABBHSURBVHjaATwQw+8ASkpKAEpKSgBKSkoASkpKAABKSkoA////EEpKSgBKSkoAAP//////////SkpKAP////8ASkpKAEpKSgBKSkoASkpKAABKSkoASkpKAEpKSgBKSkoAAEpKSgD/////SkpKAP////8A//////////9KSkoA/////wBKSkoA/////0pKSgD/////AEpKSgBKSkoASkpKAP///xBKSkoASkpKAP///6D///8QAP////////////////////9KSkoASkpKAP///7D/////AP////////////////////9KSkoA////QP///1D/////AEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoAAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoAAEpKSgBKSkoASkpKAP////9KSkoASkpKAP////9KSkoAAEpKSgBKSkoA//////////9KSkoA////8P///4BKSkoAAP////////////////////9KSkoA/////0pKSgD////AAP////////////////////9KSkoA/////0pKSgD/////AP////////////////////9KSkoA/////0pKSgD///+AAEpKSgBKSkoA////YP////9KSkoASkpKAP////9KSkoAAEpKSgBKSkoASkpKAP///xBKSkoASkpKAP///39KSkoAAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgD///8QSkpKAEpKSgBKSkoASkpKAEpKSgD///9wSkpKAEpKSgAASkpKAEpKSgBKSkoASkpKAEpKSgD///8Q//////////9KSkoASkpKAEpKSgBKSkoASkpKAP//////////SkpKAAD//////////////////////////////////////////0pKSgBKSkoA////r/////////8QSkpKAP////////9wAP//////////////////////////////////////////SkpKAEpKSgBKSkoA//////////9KSkoA//////////8A//////////////////////////////////////////9KSkoASkpKAEpKSgD/////////z0pKSgD/////////wAD//////////////////////////////////////////0pKSgBKSkoA////MP////9KSkoA////YP////9KSkoAAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAP///zD/////SkpKAEpKSgBKSkoASkpKAP///4D/////////QEpKSgAASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAABKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoAAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgD////QSkpKAEpKSgBKSkoASkpKAP///zBKSkoASkpKAEpKSgAASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoA////0P////9KSkoASkpKAEpKSgBKSkoA//////////BKSkoASkpKAABKSkoASkpKAEpKSgBKSkoASkpKAP///9D//////////0pKSgBKSkoASkpKAEpKSgD///+A/////////yBKSkoAAEpKSgBKSkoASkpKAEpKSgD////Q////////////////SkpKAEpKSgD////Q////EEpKSgD/////////4EpKSgAA//////////////////////////////////////////9KSkoASkpKAP/////////wSkpKAP///8//////SkpKAAD//////////////////////////////////////////0pKSgBKSkoA////oP////9KSkoA////UP////9KSkoAAP//////////////////////////////////////////SkpKAEpKSgD///8g/////0pKSgD///8g/////0pKSgAA//////////////////////////////////////////9KSkoASkpKAEpKSgD/////SkpKAEpKSgD/////SkpKAAD//////////////////////////////////////////0pKSgBKSkoA////YP////9KSkoA////QP////9KSkoAAP//////////////////////////////////////////SkpKAEpKSgD//////////0pKSgD////A/////0pKSgAA//////////////////////////////////////////9KSkoASkpKAP///+////9wSkpKAP/////////vSkpKAABKSkoASkpKAEpKSgBKSkoASkpKAP///////////////0pKSgBKSkoASkpKAEpKSgD///9w/////////0BKSkoAAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAP////D/////SkpKAEpKSgBKSkoASkpKAP//////////SkpKAEpKSgAASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAP///9BKSkoASkpKAEpKSgBKSkoA////EP///xBKSkoASkpKAABKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoAAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoAAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgD///8Q////0P////9KSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAP///xD////Q/////////3BKSkoASkpKAEpKSgBKSkoAAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoA////EP///9D///////////////9KSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAP///zD///////////////////+gSkpKAEpKSgBKSkoAAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAP///xD////Q//////////////////////////9KSkoASkpKAEpKSgBKSkoASkpKAP///xD///8gSkpKAEpKSgD///8Q////7///////////////gEpKSgBKSkoAAP////////////////////////////////////////////////////////////////////////////////////9KSkoASkpKAEpKSgBKSkoA////oP//////////////gEpKSgBKSkoA////IP///////////////////yBKSkoAAP////////////////////////////////////////////////////////////////////////////////////9KSkoASkpKAEpKSgBKSkoA////EP///////////////////2BKSkoASkpKAP///5D//////////////6BKSkoAAP////////////////////////////////////////////////////////////////////////////////////9KSkoASkpKAEpKSgBKSkoASkpKAP///1D//////////////+BKSkoASkpKAP///0D//////////////+BKSkoAAP////////////////////////////////////////////////////////////////////////////////////9KSkoASkpKAEpKSgBKSkoASkpKAEpKSgD///////////////9KSkoASkpKAEpKSgD///////////////9KSkoAAP////////////////////////////////////////////////////////////////////////////////////9KSkoASkpKAEpKSgBKSkoASkpKAP///yD///////////////9KSkoASkpKAP///0D///////////////9KSkoAAP////////////////////////////////////////////////////////////////////////////////////9KSkoASkpKAEpKSgBKSkoASkpKAP///8D//////////////6BKSkoASkpKAP///4D//////////////7BKSkoAAP////////////////////////////////////////////////////////////////////////////////////9KSkoASkpKAEpKSgBKSkoA////wP//////////////30pKSgBKSkoA////EP///////////////////0BKSkoAAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAP///5T///////////////////////////////9KSkoASkpKAEpKSgBKSkoASkpKAP///2D///+vSkpKAEpKSgBKSkoA////4P//////////////oEpKSgBKSkoAAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoA////QP////D///////////////9KSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAP///yD////w//////////////+/SkpKAEpKSgBKSkoAAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgD///8g////0P////9KSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgD///+v/////////5BKSkoASkpKAEpKSgBKSkoAAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoAAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoASkpKAEpKSgBKSkoAYw3dRDCFJpUAAAAASUVORK5CYII=";
    /**
     * Offset added to the base HTML font sizes: 0 gives size 3 for most text and 2 for the forms
     * block.
     */
    int Font_Size=0;
    sozluk dictionary;

    /**
     * Builds the dictionary from the given context here, so every lookup method relies on the
     * constructor having run.
     */
    public Search(Context c,boolean ic) {
        this.context = c;
        this.ic_sorgu=ic;
        dictionary=new sozluk(context);
    }
    /**
     * Returns an HTML page for a code-2 lookup, or "" when the input is shorter than two
     * characters. The length is checked both before and after trimming, so " a " passes the first
     * check and is then rejected as "a".
     */
    String get_tr(String von) {
        if (von.length() < 2) return "";

        von=von.trim();
        if(von.length()<2) return "";

        String ilk_chr="";int len=von.length();
        // The Turkish locale changes the case rules for i: "I" lowercases to dotless "ı" and "i"
        // uppercases to "İ", so "istanbul" is also tried as "İstanbul".
        Locale l=new Locale("tr");
        String orj_von=von.toLowerCase(l);
        ilk_chr= von.substring(0, 1).toUpperCase(l) ;
        String devam_chr= von .substring(1,len).toLowerCase(l);
        String nach_von=ilk_chr +devam_chr;

        // An empty result means not found. When both spellings miss, the input itself becomes the
        // entry, so the page shows it as a headword with no meaning.
        String v=getvalue(2,orj_von);
        if(v.length()==0) v=getvalue(2,nach_von);
        if(v.length()==0) v=von;

        v=wgoster("", v,2);
        return v;
    }

    /**
     * Returns an HTML page for a code-1 lookup. Unlike get_tr, it sets reread and strips
     * punctuation first, and it returns "" if nothing but commas, periods and spaces was given.
     */
    String get(String von) {
        if (von.length() < 2) return "";

        von=von.trim();
        if(von.length()<2) return "";

        reread=true;
        // Commas and periods become spaces, so "chat." is looked up as "chat" and "a,b" as "a b";
        // text of nothing else gives an empty string.
        von=von.replace(",", " ");
        von=von.replace(".", " ");
        von=von.trim();
        if(von.length()==0) return "";
        // Casing uses the French locale, so the headword is rebuilt as lowercase "chat" first and
        // "Chat" second.
        Locale l=new Locale("fr");
        int len=von.length();
        String orj_von=von.toLowerCase(l);
        String nach_von=von.substring(0,1).toUpperCase(l) + von .substring(1,len).toLowerCase(l);
    
        String v=getvalue(1,orj_von);
        if(v.length()==0) v=getvalue(1,nach_von);
        if(v.length()==0) v=von;

        v=wgoster("", v,1);
        return v;
    }

    /**
     * Returns the aciklama text of the dictionary record, always passing 1 as the third argument.
     * It yields "" when there is no record or the record has no text, which is why every caller
     * tests length()==0 for a miss.
     */
    public String getvalue(int lang,String von) {
        sozler sozler = dictionary.getvalue( lang,von,1);
        if(sozler==null) return "";
        if(sozler.aciklama==null) return "";

        return sozler.aciklama;
    }
    /**
     * Builds the page from a tab-separated entry: the first field is the headword and the
     * remaining fields form the body, which is passed through formatw. orj_von adds a second
     * header line only when non-empty; both callers here pass "".
     */
    public String wgoster(String orj_von,String icerik,int lang) {
        this.icerik=icerik;
        String soz="",mean="";
        // Without a tab the whole text is the headword and the body is empty. An empty entry gives
        // an empty headword.
        String[] v=icerik.split("\t");int len_v=v.length;
        soz=v[0];
        // Field 1 is followed by an extra break, field 2 is bold and field 3 italic. For
        // "chat\tA\tB\tC" the body becomes "A<br><br><b>B<br></b><i>C<br></i>".
        for(int i=1;i<len_v;i++){
            if(i==2) mean+="<b>";
            if(i==3) mean+="<i>";
            mean+=v[i]+"<br>";
            if(i==2) mean+="</b>";
            if(i==3) mean+="</i>";
            if(i==1) mean+="<br>";
        }
        mean=formatw(mean,lang);
        String html="<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8' /></head>" +
             "<body style='color:"+text_color+"'><font size="+(Font_Size+3)+" >";
        html+="<div style=\"vertical-align:middle;width:100%;display:inline-block\">";
        html+="<div style='vertical-align:middle;display:table;padding-right:42px' >" +
                "<div style='display:inline;padding-right:10px;vertical-align=center; color:"+head_color+"' >" +
                "<font size="+(Font_Size+3)+"><b>"+soz+"</b></font>" +
                "</div>";
        // The link's href packs "1", the language code and the headword separated by underscores,
        // so a lang-1 headword "chat" gives "1_1_chat".
        html+="<div style=\"vertical-align: middle;display:inline-block\" ><a  href=\"1_"+lang+"_"+soz+"\"><img " +
                " height='26px'  " +
                " width='26px' border=0 " +
                "src=\""+speaker+"\" /></a></div>";
        if(orj_von.length()>0)html+="<div style='vertical-align:middle;display:table;padding-right:42px' >" +
                "<div style='display:inline;padding-right:10px;vertical-align=center; color:"+head_color+"' >" +
                "<font size="+(Font_Size+3)+">"+orj_von+"</font>" +
                "</div>";
        html+="</div>";
        html+="<div style='width:100%'><hr></div>";

        html+=mean;
        html+="</font></body></html>";
        // Runs last so the "$" colour placeholders in both this page and formatw's output become
        // "#". Any "$" in the entry text is converted as well.
        html =html.replace("$","#");

        return html;
    }
    /**
     * Wraps the entry body in a coloured font tag. For language code 1 with an "@", the text
     * before the first "@" is read as "type=forms" and rendered as a part-of-speech label plus a
     * forms block. Only the text between the first and second "@" is kept as the meaning.
     */
    String formatw(String mean,int lang){
        String txt="";
        if(mean.contains("@") && lang==1){
            String[] m=mean.split("@");

            String art="";
            String type="";
            String bold="";
            // For "v/t (fam)=go|went|gone", type is "v/t (fam)" and art is "go|went|gone". Text
            // after a second "=" is dropped because only mt[1] is kept.
            if(m[0].length()>0){
                if(m[0].contains("=")){
                    String[] mt=m[0].split("=");
                    type=mt[0];
                    if(mt.length>1) art=mt[1];
                }else{
                    type=m[0];
                }
                if(type.length()>0){
                    // Keeps the text before the first "(" and then before the first space: "v/t
                    // (fam)" becomes "v/t ", then "v/t".
                    type+="(";
                    String[] typ=type.split("\\(");
                    type=typ[0];
                    type+=" ";
                    typ=type.split(" ");
                    type=typ[0];

                }
            }

            String type_title="";
            // Maps the type code to a Turkish label. Only the noun group rewrites type, collapsing
            // genders and plurals to "n" so the forms branch below treats them as nouns. "zssgn"
            // and any unlisted code give no label.
            switch (type){
                case "n":
                case "f":
                case "m":
                case "f/pl":
                case "m/pl":
                    type="n";
                    type_title="İsim";
                    break;
                case "abk":type_title="Kısaltma"; break;
                case "präp":type_title="Edat"; break;
                case "konj":type_title="Bağlaç"; break;
                case "zssgn":type_title=""; break;
                case "adj":type_title="Sıfat"; break;


                // "irr" and "h." get the verb label but keep their own codes, so their forms do
                // not start with "v" and are shown raw by the final else below.
                case "v":
                case "irr":
                case "h.":
                case "v/unp":
                    type_title="Fiil"; break;
                case "v/r":type_title="Fiil (-dönüşlü)"; break;
                case "v/t":type_title="Fiil (-geçişli)"; break;
                case "v/i":type_title="Fiil (-geçişsiz)"; break;
                case "v/aux":type_title="Fiil (-yardımcı)"; break;

                case "adv":
                case "rel":
                    type_title="Zarf";
                    break;
                case "pron":type_title="Zamir"; break;
                case "int":type_title="Ünlem"; break;
                case "umg":type_title="Konuşma Dili"; break;
                case "pl":type_title="Çoğul"; break;
                case "num":type_title="Sayı"; break;
            }
            if(type_title.length()>0){
                 txt+="<b><FONT SIZE='"+(Font_Size+3)+ "px' COLOR='"+etimo_color+"'>"+type_title+" </FONT></b>";
            }
            if(bold.length()>0){
                 txt+="<b><i><FONT SIZE='"+(Font_Size+3)+ "px' COLOR='"+pulural_color+"'> " + bold + " </FONT></i></b>";
            }

            // Forms are separated by "#", and each form's fields are separated by "|". Entries are
            // joined with a blank line between them.
            if(art.length()>0){
                art+="#";
                String[] ar=art.split("#");
                String par="";
                for(String ar_w:ar){
                    if(par.length()>0) par+="<br><br>";
                    // padding guarantees at least three fields after the split
                    String[] wss=(ar_w+"|||||| ").split("\\|");
                    String w="";
                    // The first two fields are shown only when longer than one character, and the
                    // third only when longer than two. So "big|bigger|biggest" renders pos, cmp
                    // and spr, while a one-letter field is skipped.
                    if(type.startsWith("adj")){
                        if(wss[0].length()>1) w+="<b><i>pos: </i></b>"+wss[0];
                        if(wss[1].length()>1) w+=" &#9679; <b><i>cmp: </i></b>"+wss[1];
                        if(wss[2].length()>2) w+=" &#9679; <b><i>spr: </i></b>"+wss[2];
                    }else if(type.startsWith("v")){
                        if(wss[0].length()>1) w+="<b><i>inf: </i></b>"+wss[0];
                        if(wss[1].length()>1) w+=" &#9679; <b><i>p: </i></b>"+wss[1];
                        if(wss[2].length()>2) w+=" &#9679; <b><i>pp: </i></b>"+wss[2];
                    }else if(type.startsWith("n")){
                        if(wss[0].length()>1) w+=wss[0];
                        if(wss[1].length()>1) w+=" &#9679; <b><i>pl: </i></b>"+wss[1];
                    }else{
                        w+=ar_w;
                    }
                    if(w.length()>0){
                        par+=w;
                    }
                }
                if(par.length()>0)
                    txt+="<br><FONT SIZE='"+(Font_Size+2) + "px' COLOR='"+usage_color+"'> "+par+" </FONT><br>";
            }
            if(txt.length()>0) txt+="<br>";
            // When nothing follows the "@", split drops the trailing empty part and the grammar
            // text itself is reused as the meaning.
            mean=m.length>1?m[1]:m[0];
        }
        // "#" is turned into breaks before ";" becomes the bullet entity. In the reverse order,
        // the "#" inside the inserted bullet entities would also be replaced.
        mean=mean.replace("#","<br><br>");
        mean=mean.replace(";","  &#9679  ");
        txt+="<FONT SIZE='"+(Font_Size+3)+ "px' " +
                "COLOR='"+text_color+"'> "+mean+"</FONT>";
        return txt;
    }
    /**
     * Undoes a plural ending only when enough letters remain. "boxes" gives "box" and "cities"
     * gives "city". "ties" is returned unchanged: it reaches the "ies" branch but fails the length
     * test and never falls through to the plain "s" rule.
     */
    String getSingular(String kelime) {
        int len = kelime.length();

        // Plural in "es" after s, x, z, ch or sh: drop the "es"
        if (kelime.endsWith("ses") || kelime.endsWith("xes") || kelime.endsWith("zes") || kelime.endsWith("ches") || kelime.endsWith("shes")) {
            if (len > 3) kelime = kelime.substring(0, len - 2);
        }
        // Plural in "ies": turn it back into "y"
        else if (kelime.endsWith("ies")) {
            if (len > 4) kelime = kelime.substring(0, len - 3) + "y";
        }
        // Other plurals: drop the trailing "s"
        else if (kelime.endsWith("s")) {
            if (len > 2) kelime = kelime.substring(0, len - 1);
        }
        return kelime;

    }

    /**
     * Strips a past or progressive ending, taking the first branch that matches. "stopped" gives
     * "stop", "stopping" gives "stop", "cried" gives "cry" and "played" gives "play".
     */
    String getRegular(String kelime) {
        int len = kelime.length();
        // Doubled consonant + "ed": drop the second consonant and "ed"
        if (kelime.endsWith("lled") || kelime.endsWith("tted") || kelime.endsWith("rred") || kelime.endsWith("pped") || kelime.endsWith("bbed") || kelime.endsWith("cked")) {
            if (len > 3) kelime = kelime.substring(0, len - 3);
        }
        // Doubled consonant + "ing": drop the second consonant and "ing"
        else if (kelime.endsWith("lling") || kelime.endsWith("tting") || kelime.endsWith("rring") || kelime.endsWith("pping") || kelime.endsWith("bbing") || kelime.endsWith("cking")) {
            if (len > 4) kelime = kelime.substring(0, len - 4) ;
        }
        // "ied": turn it back into "y"
        else if (kelime.endsWith("ied")) {
            if (len > 3) kelime = kelime.substring(0, len - 3) + "y";
        }
        // "ing": drop it
        else if (kelime.endsWith("ing")) {
            if (len > 3) kelime = kelime.substring(0, len - 3) ;
        }
        // "ed": drop it
        else if (kelime.endsWith("ed")) {
            if (len > 2) kelime = kelime.substring(0, len - 2);
        }
       return kelime;
    }
    /**
     * True only for the five ASCII vowels a, e, i, o and u in either case. Every other character,
     * including accented letters, returns false.
     */
    boolean ifVovel(char ch){
        String wovel="AEIOU";
        String small_wovel="aeiou";
        if(wovel.indexOf(ch)==-1&&small_wovel.indexOf(ch)==-1) return false;
        return true;
    }

    /**
     * Tries code-1 lookups on progressively cut-down forms and returns the first non-empty result,
     * or "" if all fail. The order is: exact word, singular, last letter dropped, "ing" replaced
     * by "e", getRegular, last two letters dropped, then last three dropped. The word must be
     * non-empty, since the third step takes substring(0, len-1).
     */
    String arama(String kelime){
        int len = kelime.length();
        String v="";
        v=getvalue(1,kelime);
        if(v.length()==0) {
            String tekil= getSingular(kelime);
            v=getvalue(1,tekil);
        }
        // With "boxes", this step looks up "boxe".
        if(v.length()==0) v=getvalue(1,kelime.substring(0, len-1));

        if(v.length()==0 ){
            // "making" fails the exact, singular and "makin" lookups and is found here as "make".
            // This happens before getRegular would reduce it to "mak".
            if(len>3&& kelime.endsWith("ing")) v=getvalue(1,kelime.substring(0, len-3)+"e");
        }

        // Only the exact spelling is tried at each step; unlike get, no capitalised variant is
        // looked up.
        if(v.length()==0 && len>3){
            String ursprung= getRegular(kelime);
            v=getvalue(1,ursprung);
        }

        if(v.length()==0 ){
            if(len>2) v=getvalue(1,kelime.substring(0,len-2));

        }
        if(v.length()==0 ) if(len>3) v=getvalue(1,kelime.substring(0,len-3));

        return v;
    }
    /**
     * Returns {stem, prefix, meaning}, or three empty strings when no prefix matches. Entries are
     * tested in list order and the first match wins, not the longest. "unhappy" gives {"happy",
     * "un", "remove, reverse, not"}. Hyphens are removed from the stem, so "non-stop" gives
     * "stop", and a word equal to a prefix gives an empty stem.
     */
    String[] removePrefix(String kelime){
        String[] matris = {"","",""};
        String[][] kelimeler = new String[][] {
                {"anti", "against/opposed to"},
                {"auto", "self"},
                {"de", "reverse or change"},
                {"dis", "reverse or remove"},
                {"down", "reduce or lower"},
                {"extra", "beyond"},
                {"hyper", "extreme"},
                {"il", "not"}, // illegal, illogical
                {"im", "not"}, // imperfect, impossible
                {"in", "not"}, // inaccurate, insane
                {"ir", "not"}, // irrational, irregular
                {"inter", "between"},
                {"mega", "very big, important"},
                {"mid", "middle"},
                {"mis", "incorrectly, badly"},
                {"non", "not"},
                {"over", "too much"},
                {"out", "go beyond"},
                {"post", "after"},
                {"pre", "before"},
                {"pro", "in favour of"},
                {"re", "again"},
                {"semi", "half"},
                {"sub", "under, below"},
                {"super", "above, beyond"},
                {"tele", "at a distance"},
                {"trans", "across"},
                {"ultra", "extremely"},
                {"un", "remove, reverse, not"},
                {"under", "less than, beneath"},
                {"up", "make or move higher"},
        };
        for(int i=0;i<kelimeler.length;i++) {
            String ek = kelimeler[i][0];
            if(kelime.startsWith(ek)) {
                kelime=kelime.substring(ek.length(),kelime.length()).replace("-","");
                matris[0] = kelime;
                matris[1]=ek;
                matris[2]=kelimeler[i][1];
                break;
            }
        }
        return matris;
    }
    /**
     * Returns {stem, suffix, meaning}, or three empty strings when no suffix matches. Hyphens are
     * removed from the stem, and a word equal to a suffix leaves an empty stem.
     */
    String[] removeSuffix(String kelime){
        String[] matris = {"","",""};
        // Longest suffixes first, so the longest match is taken
        String[][] eklar = new String[][]{
                {"ability","able to be"},
                {"ibility","able to be"},
                {"escence","state or process"},
                {"ization","act or process of making"},
                {"aholic","one with an obsession for"},
                {"ectomy","surgical removal of"},
                {"iatric","healing practice"},
                {"logist","one who does"},
                {"oholic","one with an obsession for"},
                {"ostomy","surgical"},
                {"phobia","abnormal fear of"},
                {"plegia","paralysis"},
                {"plegic","one who is paralyzed"},
                {"scribe","to write"},
                {"script","to write"},
                {"sophic","wisdom, knowledge"},
                {"trophy","nourishment, growth"},
                {"acity","quality of"},
                {"algia","pain"},
                {"arian","a person who"},
                {"arium","a place for"},
                {"ation","action or process"},
                {"ative","tending to (adj.)"},
                {"cracy","rule, government, power"},
                {"cycle","circle, wheel"},
                {"esque","in the style of"},
                {"gonic","angle"},
                {"iasis","diseased condition"},
                {"loger","one who does"},
                {"ocity","quality of"},
                {"ology","study of, science of"},
                {"orium","a place for"},
                {"otomy","surgical"},
                {"pathy","feeling, diseased"},
                {"phile","one who loves"},
                {"phone","sound"},
                {"phyte","plant, to grow"},
                {"scope","visual exam"},
                {"scopy","visual exam"},
                {"sophy","wisdom, knowledge"},
                {"ical","relating to, characterized by"},
                {"able","able to be"},
                {"ade\u00a0","act, action or process, product"},
                {"ally","makes adverbs from adjectives that end in -al"},
                {"ance","state or quality of"},
                {"cide","act of killing"},
                {"crat","someone who has power"},
                {"cule","diminutive (making something small)"},
                {"emia","blood condition"},
                {"ence","state or condition, action"},
                {"ency","condition or quality"},
                {"etic","relating to (makes the word an adj.)"},
                {"ette","diminutive (makes something smaller)"},
                {"gamy","marriage, union"},
                {"hood","state, condition, or quality"},
                {"ible","able to be"},
                {"ious","having the qualities of, full of"},
                {"itis","inflammation, preoccupation"},
                {"less","without"},
                {"like","resembling, characteristic"},
                {"ling","younger or inferior"},
                {"ment","action, result"},
                {"ness","state or quality (makes a noun)"},
                {"onym","name, word"},
                {"opia","eye defect"},
                {"opsy","examination"},
                {"osis","process, diseased condition"},
                {"path","one who engages in"},
                {"pnea","air, spirit"},
                {"sect","to cut"},
                {"ship","state or condition of, skill of"},
                {"sion","state or quality"},
                {"some","characterized by, group of"},
                {"tion","state or quality"},
                {"tome","to cut"},
                {"tomy","to cut"},
                {"tude","state, condition or quality"},
                {"ular","relating to or resembling"},
                {"uous","state or quality of"},
                {"ward","specifies direction"},
                {"ware","things of the same type or material"},
                {"wise","in what manner or direction"},

                {"age","action or process"},
                {"ant","a person who, inclined to, tending to"},
                {"ard","a person who does an action"},
                {"ary","of or relating to"},
                {"ate","state or quality of (adj.), makes the word a verb (different pronunciation)"},
                {"dom","condition of, state, realm"},
                {"dox","belief, praise"},
                {"eer","associated with/engaged in"},
                {"ent","inclined to performing/causing, or one who performs/causes"},
                {"ern","state or quality of"},
                {"ese","relating to a place"},
                {"ess","female"},
                {"est","most"},
                {"ful","full of"},
                {"gam","marriage, union"},
                {"gon","angle"},
                {"ial","relating to"},
                {"ian","relating to, belonging to"},
                {"ian","relating to"},
                {"ile","relating to, capable of"},
                {"ily","in what manner"},
                {"ine","relating to"},
                {"ing","materials, action or process"},
                {"ion","action or process"},
                {"ish","relating to, characteristic"},
                {"ism","state or quality"},
                {"ist","a person, one who does an action"},
                {"ite","resident of, follower, product of"},
                {"ity","state, condition, or quality"},
                {"ive","inclined to; quality of; that which"},
                {"ize","cause, treat, become"},
                {"let","version of"},
                {"log","speech"},
                {"oid","resembling"},
                {"oma","tumor, swelling"},
                {"ory","relating to"},
                {"ous","full of"},
                {"ure","action, condition"},
                {"ic","relating to, characterized by"},
                {"ac","pertaining to"},
                {"al","relating to"},
                {"an","relating to, belonging to"},
                {"ar","of or relating to, being, a person who"},
                {"cy","state, condition or quality"},
                {"ed","past tense"},
                {"ee","receiver, performer"},
                {"en","makes the word a verb"},
                {"er","more, action or process, a person who does an action"},
                {"fy","make, cause (makes the word a verb)"},

                {"ly","in what manner"},
                {"or","a person who"},
                {"th","state or quality"},
                {"ty","state, condition or quality"},

                {"y","made up of, characterized"}

        };

        // The first entry in list order that ends the word wins. "hopeless" gives {"hope", "less",
        // "without"}, and "happiness" matches "ness" before the shorter "ss"-free entries, giving
        // stem "happi".
        for(int i=0;i<eklar.length;i++) {
            String ek = eklar[i][0];
            if(kelime.endsWith(ek)) {
                kelime=kelime.substring(0,kelime.length()-ek.length()).replace("-","");
                matris[0] = kelime;
                matris[1]=ek;
                matris[2]=eklar[i][1];
                break;
            }
        }
        return matris;
    }
}
