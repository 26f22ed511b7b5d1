/*
 * Starts a local HTTP server that returns whatever JSON string the test last put in answer, has
 * transit.gettrans fetch it, and checks the HTML that gettrans leaves in sonuc. The handler reads
 * answer on every request, so one test can set several answers in turn. Each test gets a fresh
 * server, which is stopped afterwards.
 */
package paket.frtr.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import paket.frtr.Genel;

/** What gettrans makes of the service's answers, fetched from where BuildConfig.s1 points. */
@RunWith(RobolectricTestRunner.class)
public class TransitTest {
    HttpServer server;
    String answer;
    transit t = new transit();

    @Before
    public void serve() throws Exception {
        Genel.AppContext = RuntimeEnvironment.getApplication();
        // The port is fixed, so a test fails if another process already holds 8765.
        server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        // Every path gets status 200 and answer as its body; the length sent is the UTF-8 byte
        // count, not the character count.
        server.createContext("/", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // With lang1 fr, an answer whose srclangs is tr gets an underlined tr heading, as the
        // second assertion of the first test shows; srclangs fr gets none.
        t.lang1 = "fr";
        t.lang2 = "tr";
    }

    @After
    public void stop() {
        // A delay of 0 closes the server at once and frees the port for the next test's server.
        server.stop(0);
    }

    /**
     * The query "x" is never looked at by the handler; only answer decides what gettrans sees.
     */
    String fetch(String json) {
        answer = json;
        assertTrue(t.gettrans("x"));
        return t.sonuc;
    }

    /**
     * The object is left open, so each test closes it with "}" or adds a dict array first.
     */
    static final String HEAD = "{\"src\":\"fr\",\"ld_result\":{\"srclangs\":[\"fr\"]},\"sentences\":[{\"trans\":\"kedi\"}]";

    @Test
    public void sentencesAloneAndADetectedLanguage() {
        assertEquals("kedi", fetch(HEAD + "}"));
        assertEquals("<small><font color='#ec655e'><b><u>tr</u></b></font></small><br>kedi",
                fetch("{\"src\":\"fr\",\"ld_result\":{\"srclangs\":[\"tr\"]},\"sentences\":[{\"trans\":\"kedi\"}]}"));
        // An answer with no src or ld_result still yields the bare sentence, with no heading.
        assertEquals("kedi", fetch("{\"sentences\":[{\"trans\":\"kedi\"}]}"));
    }

    @Test
    public void dictionaryWithAndWithoutEntries() {
        // With pos_enum 1 the word class appears as İsim, and the reverse translations follow in
        // grey, inside parentheses.
        String entries = fetch(HEAD + ",\"dict\":[{\"pos\":\"noun\",\"pos_enum\":1,\"terms\":[\"kedi\"],"
                + "\"entry\":[{\"word\":\"kedi\",\"reverse_translation\":[\"chat\",\"matou\"]}]}]}");
        assertTrue(entries.contains("<font color='#72b584'>İsim</font>"));
        assertTrue(entries.contains("<small>kedi</small><small><i><font color='#888888'> (<small><i>chat</i></small>, <small><i>matou</i></small>)"));
        // With no entry list, each term is shown separately, joined by ", ".
        String terms = fetch(HEAD + ",\"dict\":[{\"pos\":\"verb\",\"pos_enum\":2,\"terms\":[\"yemek\",\"yiyip\"]}]}");
        assertTrue(terms.endsWith("Fiil</font></i></small><br><small>yemek</small>, <small>yiyip</small>"));
    }

    @Test
    public void wordClassesOutsideTheKnownOnes() {
        // pos_enum 6 has no Turkish label here, so the pos text itself is shown.
        String own = fetch(HEAD + ",\"dict\":[{\"pos\":\"article\",\"pos_enum\":6,\"terms\":[\"bir\"]}]}");
        assertTrue(own.contains("<font color='#72b584'>article</font>"));
        // With an unrecognised pos_enum such as 42, no coloured class label appears, but the terms
        // still appear.
        String unknown = fetch(HEAD + ",\"dict\":[{\"pos\":\"x\",\"pos_enum\":42,\"terms\":[\"bir\"]}]}");
        assertFalse(unknown.contains("#72b584"));
        assertTrue(unknown.endsWith("<small>bir</small>"));
    }

    @Test
    public void malformedAnswerFailsAndKeepsItForTheFailurePage() {
        // For an answer that is not JSON, gettrans returns false and keeps the raw body, plus a
        // trailing newline, in sonuc.
        answer = "<html>not json</html>";
        assertFalse(t.gettrans("x"));
        assertEquals("<html>not json</html>\n", t.sonuc);
        // Valid JSON with an empty sentences array also counts as a failure.
        answer = "{\"sentences\":[]}";
        assertFalse(t.gettrans("x"));
    }
}
