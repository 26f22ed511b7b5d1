/*
 * Holds one looked-up row: its id and its description.
 */
package paket.frtr;

public class detay {
 
    String desc;
    int id;
 
}
