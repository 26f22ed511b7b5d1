/*
 * Decrypts Base64 text encrypted with AES in CBC mode with PKCS5 padding, returning either a UTF-8
 * string or the raw bytes.
 */
package paket.frtr;

import android.util.Base64;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class kripto {

    public static String Decrypt(String strToDecrypt, String secret) throws Exception
    {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        final byte[] iv = new byte[16];
        byte[] s = secret.getBytes("UTF-8");
        int len = s.length;
        // Up to 16 bytes of the UTF-8 secret are copied and the rest stay zero. The same 16 bytes
        // serve as both key and IV, so a 20-byte secret uses only its first 16.
        System.arraycopy(s, 0, iv, 0, (len<= 16 ? len : 16)  );

        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(iv, "AES"),new IvParameterSpec(iv));

        byte[] decryptedData= new byte[strToDecrypt.length()];

        try {
            // On failure the error is logged, and the zero-filled buffer sized to the input's
            // length is decoded instead.
            decryptedData = cipher.doFinal(Base64.decode(strToDecrypt, Base64.DEFAULT));
        } catch( Exception e) {
            Log.i("Erron in Decryption", e.toString() );
        }

        return new String(decryptedData, "UTF-8");
    }

    public static byte[] Decrypt(byte[] s_inputdata, String secret) throws Exception
    {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        final byte[] iv = new byte[16];
        byte[] s = secret.getBytes("UTF-8");
        int len = s.length;
        System.arraycopy(s, 0, iv, 0, (len<= 16 ? len : 16)  );

        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(iv, "AES"),new IvParameterSpec(iv));

        byte[] decryptedData= new byte[s_inputdata.length];


        try {
            decryptedData = cipher.doFinal(Base64.decode(s_inputdata, Base64.DEFAULT));
        } catch( Exception e) {
            Log.i("Erron in Decryption", e.toString() );
        }

        return decryptedData;
    }

}
