/*
 * Base for the Robolectric classes. Before each test it makes sure the HTTP stub from stubs.Server
 * listens on the port in R.string.server, then starts the host activity and runs its first
 * requests. The helpers drive views by id and wait on Volley replies by polling while running the
 * main looper. They also post entries straight over HTTP and read back the newest entry of a
 * section.
 */
package galrotor.elnoor.com.galrotor;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.Server;

/**
 * What the tests share: the stand-in of stubs/ on the port of the app's setting (kept for the
 * whole JVM, so each test tells its entries apart by a unique name), the app started in its host,
 * and a wait that runs Volley's replies on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class App {
    instgram activity;
    String server;

    @Before
    public void start() throws IOException {
        server = RuntimeEnvironment.getApplication().getString(R.string.server);
        try {
            // The port comes from the app's own server address, so the app and the stub always
            // agree.
            Server.start(Uri.parse(server).getPort());
        } catch (BindException e) {
            // the stand-in runs already
        }
        // setup takes the activity through create, start and resume, so onCreate has already
        // queued the first list's requests.
        activity = Robolectric.buildActivity(instgram.class).setup().get();
        // Runs what the start posted to the main looper.
        idle();
    }

    void idle() {
        // Robolectric holds main-looper work until it is idled, and Volley delivers its replies
        // there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, 20 ms apart (about 10 seconds), idling between checks so that
        // replies can land.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue("no reply in time", done.getAsBoolean());
    }

    static String unique(String s) {
        // The nanoTime suffix keeps this name apart from entries that earlier tests left on the
        // same running stub.
        return s + System.nanoTime();
    }

    int id(String name) {
        // Looks an id up by its name, for form ids built from a prefix; an unknown name gives 0.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    void click(int id) {
        view(id).performClick();
        // Idling afterwards lets fragment transactions and posted work finish.
        idle();
    }

    void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    void select(int id, int choice) {
        ((Spinner) view(id)).setSelection(choice);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Row i of a list, built by the list's adapter; waits until the row of that name comes. */
    View row(int list, int i, int nameView, String name) throws InterruptedException {
        ListView listView = view(list);
        // A fresh row view is built for each check. Waiting for the name skips an older response
        // that may still show at index i.
        await(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > i
                && text(listView.getAdapter().getView(i, null, listView), nameView).equals(name));
        return listView.getAdapter().getView(i, null, listView);
    }

    /** Posts an entry to the stand-in, as another user of the app would have. */
    void post(String... fields) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            // Form-encodes the pairs: values go through URLEncoder, and names are written as
            // given.
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], UTF_8));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "add").openConnection();
        // Enabling output makes the connection send a POST.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(UTF_8));
        }
        // Reading the reply makes the request complete, and an error status throws here.
        connection.getInputStream().close();
    }

    byte[] fetch(String address) throws IOException {
        try (InputStream in = new URL(address).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Checks the newest entry that the stand-in holds in section. */
    JSONObject assertNewest(String section, String... fields) throws Exception {
        // Index 0 of the unpaged list is taken as the newest entry.
        JSONObject entry = new JSONArray(new String(fetch(server + "list?section=" + section), UTF_8)).getJSONObject(0);
        for (int i = 0; i < fields.length; i += 2) {
            assertEquals(fields[i + 1], entry.getString(fields[i]));
        }
        return entry;
    }

    /** Sends a form with its button and waits for the thanks screen. */
    void sendAndThank(int button) throws InterruptedException {
        click(button);
        await(() -> shown() instanceof thanks_frag);
        // textView5 is the thanks screen's text, which send_than fills.
        assertEquals(activity.getString(R.string.thanks), ((TextView) view(R.id.textView5)).getText().toString());
    }
}
