/*
 * Robolectric tests for LatestVersion. A local HTTP server answers every request with the body
 * field, each test runs the task against it, and the dialog the task shows, if any, is checked.
 * App id 82 with last version 2 shows the update dialog with a working download button. Version 1,
 * id 81, a non-JSON answer and an answer missing app_id all show nothing.
 */
package cytetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import ir.aminb.maghzasab.R;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LatestVersionTest {

    private HttpServer server;
    private String body;
    private Activity activity;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which answer reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Reads body at request time, so each test sets it before starting the task.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // setup takes the Activity through create, start and resume so it can host dialogs and
        // start intents.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private Dialog check(String appId, String lastVersion) throws Exception {
        return answer("{\"app_id\":\"" + appId + "\",\"last_version\":\"" + lastVersion + "\","
                + "\"download_link\":\"https://dl.example/app.apk\",\"message_text\":\"new\",\"dialog_title\":\"update\"}");
    }

    private Dialog answer(String json) throws Exception {
        body = json;
        LatestVersion task = new LatestVersion(activity);
        task.execute("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Waits up to ten seconds for the background part. The main looper is then idled so the
        // task's result handling, and any dialog it shows, runs before the checks.
        task.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // Null when no dialog was shown during this test, which the negative cases assert.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionShowsTheUpdateDialogWhoseButtonOpensTheLink() throws Exception {
        Dialog dialog = check("82", "2");
        assertTrue(dialog.isShowing());
        assertEquals("update", ((TextView) dialog.findViewById(R.id.last_dialog_title)).getText().toString());
        assertEquals("new", ((TextView) dialog.findViewById(R.id.last_message_text)).getText().toString());

        // The download button must start a VIEW intent for download_link, read back as the host's
        // next started activity.
        dialog.findViewById(R.id.last_btn_download).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://dl.example/app.apk", browser.getDataString());
    }

    @Test
    public void installedVersionShowsNothing() throws Exception {
        assertNull(check("82", "1"));
    }

    @Test
    public void anotherAppShowsNothing() throws Exception {
        assertNull(check("81", "2"));
    }

    @Test
    public void anAnswerThatIsNotJsonShowsNothing() throws Exception {
        assertNull(answer("<html>down</html>"));
    }

    @Test
    public void anAnswerWithoutAppIdShowsNothing() throws Exception {
        assertNull(answer("{\"last_version\":\"2\"}"));
    }
}
