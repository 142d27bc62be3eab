/*
 * Robolectric tests for HomeFeedFirstLaunchWelcomeDialog in its two flavors: which buttons show,
 * the terms and privacy links in the welcome text, and what next and cancel do, including toasts,
 * the seen preference, the request for result and the usage log.
 */
package flipboard.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import flipboard.activities.GenericFragmentActivity;
import flipboard.app.R;
import flipboard.service.FlipboardManager;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedFirstLaunchWelcomeDialogTest {

    /**
     * setup drives the activity through create, start and resume, so dialogs have a started
     * activity to attach to.
     */
    private final GenericFragmentActivity activity = Robolectric.buildActivity(GenericFragmentActivity.class).setup().get();

    private Dialog show(HomeFeedFirstLaunchWelcomeDialog.Flavor flavor) {
        HomeFeedFirstLaunchWelcomeDialog.show(activity, flavor);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Idling the main looper runs any work the click posted before the assertions.
     */
    private void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void proceedToFeedCancelsWithToastAndRecordsDismissal() {
        Dialog dialog = show(HomeFeedFirstLaunchWelcomeDialog.Flavor.PROCEED_TO_FEED);
        assertEquals(View.GONE, dialog.findViewById(R.id.main_tab_first_launch_action_cancel).getVisibility());
        Spanned message = (Spanned) ((TextView) dialog.findViewById(R.id.main_tab_first_launch_welcome_text)).getText();
        URLSpan[] links = message.getSpans(0, message.length(), URLSpan.class);
        // Links come in text order, terms first and privacy second, and both come from the shared
        // config.
        assertEquals(FlipboardManager.instance.getAppConfig().TermsOfUseURLString, links[0].getURL());
        assertEquals(FlipboardManager.instance.getAppConfig().PrivacyPolicyURLString, links[1].getURL());
        click(dialog, R.id.main_tab_first_launch_action_next);
        assertEquals(activity.getString(R.string.home_feed_first_launch_cancelled), ShadowToast.getTextOfLatestToast());
        // apply updates the in-memory preference at once, so the flag can be read without waiting
        // for the disk write.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("welcome_dialog_seen", false));
    }

    @Test
    public void proceedToTopicsOpensTopicPickerWithoutToast() {
        Dialog dialog = show(HomeFeedFirstLaunchWelcomeDialog.Flavor.PROCEED_TO_TOPICS);
        click(dialog, R.id.main_tab_first_launch_action_next);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Started for result with request code 926 and fragment type 11.
        assertEquals(926, started.requestCode);
        assertEquals(11, started.intent.getIntExtra("fragment_type", 0));
        assertFalse(dialog.isShowing());
        assertNull(ShadowToast.getLatestToast());
        // UsageEvent.submit joins the action, the category and its data map, so logResult(true)
        // logs exactly this line.
        assertEquals("experiment onboarding {success=true}", ShadowLog.getLogsForTag("usage").get(0).msg);

        // Cancel in the topics flavor still shows the cancelled toast.
        click(show(HomeFeedFirstLaunchWelcomeDialog.Flavor.PROCEED_TO_TOPICS), R.id.main_tab_first_launch_action_cancel);
        assertEquals(activity.getString(R.string.home_feed_first_launch_cancelled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void toastExperimentShowsVariantMessage() {
        // getConfig returns the live config object, so this variant reaches the dialog; 1 selects
        // the second entry of the toast message array.
        FlipboardManager.instance.getConfig().BundledHomeFeedToastVariant = 1;
        click(show(HomeFeedFirstLaunchWelcomeDialog.Flavor.PROCEED_TO_FEED), R.id.main_tab_first_launch_action_next);
        assertEquals(activity.getResources().getStringArray(R.array.home_feed_first_launch_toast_messages)[1], ShadowToast.getTextOfLatestToast());
    }
}
