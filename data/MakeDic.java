import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds the raw dictionary resources that sozluk reads from the word lists beside it:
 * dic1.txt (French to Turkish) and dic2.txt (Turkish to French), one "headword TAB entry" a line.
 * Run from the project root: java data/MakeDic.java
 *
 * dicN_i holds 40x40 records of 8 bytes, numbered PosChar(c0)*40+PosChar(c1) by the first two
 * characters of the lowercased headword (' ' after a one-letter word): the little-endian start
 * of the block in dicN, then its little-endian length, 0 for no words. A block is the Base64 text
 * of AES/CBC/PKCS5 ciphertext, key and IV the first 16 bytes of sozluk's key, of "\r\n" followed
 * by the block's sorted rows "headword\tentry\r\n".
 */
public class MakeDic {
    static final String ALFABE = " a\u00e0\u00e2bc\u00e7de\u00e9\u00ea\u00e8fgh\u0131i\u00ec\u00eejklmno\u00f6\u00f4pqrs\u015ftu\u00fcvwxyz";
    static final String KEY = "YOUR_DICTIONARY_KEY";

    public static void main(String[] args) throws Exception {
        make("dic1", new Locale("fr"));
        make("dic2", new Locale("tr"));
    }

    static int pos(char c) {
        return Math.max(ALFABE.indexOf(c), 0);
    }

    static void make(String name, Locale locale) throws Exception {
        TreeMap<Integer, List<String[]>> blocks = new TreeMap<>();
        for (String line : Files.readAllLines(Path.of("data", name + ".txt"), StandardCharsets.UTF_8)) {
            if (line.isBlank()) continue;
            String[] row = line.split("\t", 2);
            String low = (row[0].toLowerCase(locale) + " ").substring(0, 2);
            blocks.computeIfAbsent(pos(low.charAt(0)) * 40 + pos(low.charAt(1)), k -> new ArrayList<>()).add(row);
        }
        byte[] key = new byte[16];
        byte[] k = KEY.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(k, 0, key, 0, Math.min(k.length, 16));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));

        byte[] index = new byte[40 * 40 * 8];
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (var block : blocks.entrySet()) {
            block.getValue().sort((a, b) -> a[0].toLowerCase(locale).compareTo(b[0].toLowerCase(locale)));
            StringBuilder plain = new StringBuilder("\r\n");
            for (String[] row : block.getValue()) plain.append(row[0]).append('\t').append(row[1]).append("\r\n");
            byte[] text = Base64.getEncoder().encode(cipher.doFinal(plain.toString().getBytes(StandardCharsets.UTF_8)));
            int at = block.getKey() * 8;
            putInt(index, at, data.size());
            putInt(index, at + 4, text.length);
            data.write(text);
        }
        Path raw = Path.of("src", "main", "res", "raw");
        Files.createDirectories(raw);
        Files.write(raw.resolve(name), data.toByteArray());
        Files.write(raw.resolve(name + "_i"), index);
    }

    static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >>> (8 * i));
    }
}
