/*
 * Robolectric tests for FlipboardDream: each test serves a two-item cover feed from a temporary
 * folder over a local HTTP server, points the cover section at it, attaches the dream, and checks
 * what the dream shows, starts and schedules.
 */
package flipboard.daydream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWindow;
import org.robolectric.util.ReflectionHelpers;

import flipboard.activities.GenericFragmentActivity;
import flipboard.app.R;
import flipboard.io.NetworkManager;
import flipboard.service.FlipboardManager;
import stubs.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class FlipboardDreamTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private FlipboardDream dream;

    @Before
    public void setUp() throws Exception {
        Files.writeString(folder.newFile("cover.json").toPath(), "[{\"title\":\"First\"},{\"title\":\"Second\"}]");
        // Port 0 lets the server pick a free port, which is read back below to build the feed URL.
        server = ContentServer.start(0, folder.getRoot().toPath());
        FlipboardManager.instance.coverSection.feedUrl = "http://localhost:" + server.getAddress().getPort() + "/cover.json";
        dream = Robolectric.buildService(FlipboardDream.class).create().get();
        // onAttachedToWindow is called directly, so the window field is filled by reflection
        // first.
        ReflectionHelpers.setField(dream, "mWindow", ShadowWindow.create(dream));
        dream.onAttachedToWindow();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String fetchAndShow() {
        // Runs the current task on the test thread; idling the main looper then runs the posted
        // setItems before the text is read.
        dream.feedFetchTask.run();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) dream.findViewById(R.id.cover_stories)).getText().toString();
    }

    @Test
    public void attachShowsInteractiveCoverPage() {
        assertTrue(dream.isInteractive());
        assertEquals(View.GONE, dream.findViewById(2131493420).getVisibility());
        assertTrue(dream.findViewById(2131493513).hasOnClickListeners());
    }

    @Test
    public void addPageOpensTopicPickerAndEndsDream() {
        dream.findViewById(2131493513).performClick();
        Intent intent = shadowOf(dream).getNextStartedActivity();
        assertEquals(GenericFragmentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(11, intent.getIntExtra("fragment_type", 0));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(shadowOf(dream).isStoppedBySelf());
    }

    @Test
    public void dreamingFetchesCoverFeedEveryInterval() {
        // Pausing first shows that onDreamingStarted resumes the network, since the fetch below
        // still gets both titles.
        NetworkManager.instance.pause();
        dream.onDreamingStarted();
        // 30000 is the delay in milliseconds handed to Timer.schedule.
        assertEquals(30000, dream.feedFetchInterval);
        TimerTask first = dream.feedFetchTask;
        assertEquals("First\nSecond\n", fetchAndShow());
        // run replaced the task with a fresh one for the next fetch.
        assertNotSame(first, dream.feedFetchTask);
    }

    @Test
    public void stoppingPausesNetworkAndCancelsFetch() {
        dream.onDreamingStarted();
        dream.onDreamingStopped();
        // cancel returns false here, so stopping left no pending run to prevent.
        assertFalse(dream.feedFetchTask.cancel());
        // The text is empty: with the network paused, open throws, the failure is only logged, and
        // the cover section holds no items.
        assertEquals("", fetchAndShow());
    }

    @Test
    public void stoppingInForegroundKeepsNetwork() {
        // A started GenericFragmentActivity raises the started count, so the app counts as
        // foreground and stopping leaves the network usable.
        Robolectric.buildActivity(GenericFragmentActivity.class).setup();
        dream.onDreamingStarted();
        dream.onDreamingStopped();
        assertEquals("First\nSecond\n", fetchAndShow());
    }
}
