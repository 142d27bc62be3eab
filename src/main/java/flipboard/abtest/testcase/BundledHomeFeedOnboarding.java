/*
 * Sets welcome_dialog_seen to true in the default preferences; apply changes the in-memory value
 * at once and writes to disk later.
 */
package flipboard.abtest.testcase;

import android.preference.PreferenceManager;

import flipboard.service.FlipboardManager;

public class BundledHomeFeedOnboarding {

    public static void onWelcomeDialogDismissed() {
        PreferenceManager.getDefaultSharedPreferences(FlipboardManager.instance.context).edit().putBoolean("welcome_dialog_seen", true).apply();
    }
}
