/*
 * Runs on the shared Timer's thread: the network fetch blocks there, the items go to the main
 * thread, and a failure is only logged.
 */
package flipboard.daydream;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.TimerTask;

import flipboard.service.FlipboardManager;
import flipboard.service.Section;

/**
 * Fetches the cover section, then schedules the next fetch, since a TimerTask runs once.
 */
class TimerTaskTriggerFetch extends TimerTask {

    private final FlipboardDream dream;

    TimerTaskTriggerFetch(FlipboardDream dream) {
        this.dream = dream;
    }

    @Override
    public void run() {
        Section section = FlipboardManager.instance.coverSection;
        try {
            List<Section.Item> items = section.fetchItems();
            // Posting to the main looper makes setItems and its observers, such as CoverPage,
            // touch views on the UI thread.
            new Handler(Looper.getMainLooper()).post(() -> section.setItems(items));
        } catch (IOException e) {
            FlipboardDream.log.warning("cover feed: " + e);
        }
        // Runs after a failure too, so fetching continues; feedFetchInterval is the delay in
        // milliseconds that Timer.schedule takes.
        dream.feedFetchTask = dream.createFetchTask();
        FlipboardManager.instance.timer.schedule(dream.feedFetchTask, dream.feedFetchInterval);
    }
}
