/*
 * Groups a description, a type number and a list of strings.
 */
package paket.frtr;

import java.util.ArrayList;

public class sozler {
    String aciklama;
    int type;
    ArrayList<String> stringArrayList = new ArrayList<>();
}
