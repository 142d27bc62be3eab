/*
 * Runs an interactive daydream that shows a cover page and resumes networking while dreaming.
 * Starting the dream schedules a fetch task on the shared timer, and stopping cancels it, pausing
 * networking unless the app is in the foreground.
 */
package flipboard.daydream;

import android.annotation.TargetApi;
import android.service.dreams.DreamService;
import android.view.View;

import flipboard.gui.toc.CoverPage;
import flipboard.io.NetworkManager;
import flipboard.service.FlipboardManager;
import flipboard.util.AppStateHelper;
import flipboard.util.Log;

import java.util.TimerTask;

@TargetApi(17)
public class FlipboardDream extends DreamService {

    public static Log log = Log.getLog("daydream");

    TimerTask feedFetchTask;
    long feedFetchInterval;

    @TargetApi(17)
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lets touches reach the cover page's views instead of ending the dream.
        setInteractive(true);
        CoverPage coverPage = (CoverPage) View.inflate(this, 2130903332, null);
        coverPage.init();
        coverPage.setActive(true, 0);
        setContentView(coverPage);
        // These lookups must follow setContentView, because the ids are resolved inside the
        // inflated cover page.
        findViewById(2131493420).setVisibility(View.GONE);
        findViewById(2131493513).setOnClickListener(new AddPageClickListener(this, coverPage));
    }

    @TargetApi(17)
    @Override
    public void onDreamingStarted() {
        super.onDreamingStarted();
        NetworkManager.instance.resume();

        // Interval is configured in seconds
        feedFetchTask = createFetchTask();
        // The long literal makes the product long, so a setting of 60 becomes 60000 milliseconds.
        feedFetchInterval = FlipboardManager.instance.getConfig().DaydreamFeedFetchInterval * 1000L;
        FlipboardManager.instance.timer.schedule(feedFetchTask, feedFetchInterval);
    }

    final TimerTask createFetchTask() {
        return new TimerTaskTriggerFetch(this);
    }

    @TargetApi(17)
    @Override
    public void onDreamingStopped() {
        super.onDreamingStopped();
        // The network is left running when the app itself is in the foreground.
        if (!AppStateHelper.getInstance().isForeground()) {
            NetworkManager.instance.pause();
        }
        // Relies on onDreamingStarted having set feedFetchTask.
        feedFetchTask.cancel();
    }
}
