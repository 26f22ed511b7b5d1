// Stand-in for the online translation service that transit asks, which can't be had here: a small
// HTTP server on this machine that translates French and Turkish word by word from its own table.
// Start it with: java stubs/server/translate/TranslateServer.java [port]   (8765 by default,
// the port that BuildConfig.s1 names)
package translate;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Answers every request to this local server with a translation in JSON built only from the fixed
 * WORDS table: answer reads sl, tl and q from the query, and translate replaces each known word
 * with its column in tl, treating any language but tr as French and leaving unknown words as
 * typed. Only a single known word between two different languages also gets a dict entry.
 */
public class TranslateServer {
    public static final int PORT = 8765;

    /** French, Turkish, pos_enum (1 noun, 2 verb, 3 adjective, 4 adverb, 5 preposition, 7 conjunction, 8 pronoun, 9 interjection). */
    static final String[][] WORDS = {
            {"chat", "kedi", "1"}, {"maison", "ev", "1"}, {"livre", "kitap", "1"}, {"mer", "deniz", "1"},
            {"manger", "yemek", "2"}, {"parler", "konuşmak", "2"}, {"grand", "büyük", "3"},
            {"petit", "küçük", "3"}, {"bien", "iyi", "4"}, {"avec", "ile", "5"}, {"et", "ve", "7"},
            {"il", "o", "8"}, {"bonjour", "merhaba", "9"}};
    static final String[] POS = {"", "noun", "verb", "adjective", "adverb", "preposition", "article",
            "conjunction", "pronoun", "interjection"};

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("translation stand-in on http://localhost:" + (args.length > 0 ? args[0] : PORT));
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", TranslateServer::answer);
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        byte[] body = translate(query.getOrDefault("sl", ""), query.getOrDefault("tl", ""),
                query.getOrDefault("q", "")).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The answer for text in language sl: its sentence translated word by word into tl. */
    static String translate(String sl, String tl, String text) {
        int from = sl.equals("tr") ? 1 : 0;
        int to = tl.equals("tr") ? 1 : 0;
        Locale locale = new Locale(sl);
        StringBuilder trans = new StringBuilder();
        String[] known = null;
        String[] words = text.trim().split("\\s+");
        for (String word : words) {
            String[] row = find(word.toLowerCase(locale), from);
            if (trans.length() > 0) trans.append(' ');
            trans.append(row == null || from == to ? word : row[to]);
            known = row;
        }
        StringBuilder json = new StringBuilder("{\"sentences\":[{\"trans\":").append(quote(trans.toString()))
                .append(",\"orig\":").append(quote(text)).append("}],\"src\":").append(quote(sl))
                .append(",\"ld_result\":{\"srclangs\":[").append(quote(sl)).append("]}");
        if (words.length == 1 && known != null && from != to) {
            int pos = Integer.parseInt(known[2]);
            json.append(",\"dict\":[{\"pos\":").append(quote(POS[pos])).append(",\"pos_enum\":").append(pos)
                    .append(",\"terms\":[").append(quote(known[to])).append("],\"entry\":[{\"word\":")
                    .append(quote(known[to])).append(",\"reverse_translation\":[").append(quote(known[from]))
                    .append("]}]}]");
        }
        return json.append('}').toString();
    }

    static String[] find(String word, int column) {
        for (String[] row : WORDS) if (row[column].equals(word)) return row;
        return null;
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
