/*
 * A one-method callback interface that delivers a string key together with a float value.
 */
package paket.frtr;

public interface Listener {
    void callback(String key, float val);
}
