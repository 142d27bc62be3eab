/*
 * Reads the toast variant from the shared config on every call, so config edits take effect at
 * once; 0 means off, and any other value indexes the message array, which must hold that index.
 */
package flipboard.abtest.testcase;

import android.content.Context;

import flipboard.app.R;
import flipboard.service.FlipboardManager;

public class BundledHomeFeedToastExperiment {

    public static int getVariant() {
        return FlipboardManager.instance.getConfig().BundledHomeFeedToastVariant;
    }

    public static boolean isEnabled() {
        return getVariant() != 0;
    }

    public static String getToastMessage(Context context, int variant) {
        return context.getResources().getStringArray(R.array.home_feed_first_launch_toast_messages)[variant];
    }
}
