package nz.co.alvorio.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;

import stubserver.StubServer;

/** Starts the stub server on its port before each test and stops it after. */
public abstract class StubServerTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    /**
     * Lets what the test's screens still load arrive before the server stops (for at most five
     * seconds, until the server has been quiet for half a second), so that no late answer reaches
     * the screens of the next test.
     */
    @After
    public void stopServer() throws InterruptedException {
        for (int i = 0; i < 100 && System.nanoTime() - server.lastServed() < 500_000_000L; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** What the stub server answers a browser that opens the URL: the status and the page. */
    static String browse(String url) throws java.io.IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        int status = connection.getResponseCode();
        try (java.io.InputStream page = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return status + " " + new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Restarts the server on a copy of the seed that the given step changes. */
    void restartWithSeed(Consumer<JsonObject> change) throws Exception {
        server.stop();
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).getAsJsonObject();
        change.accept(seed);
        Path data = Files.createTempFile("data", ".json");
        data.toFile().deleteOnExit();
        Files.writeString(data, seed.toString());
        server = StubServer.start(StubServer.DEFAULT_PORT, data, LocalDate.now());
    }
}
