/*
 * Builds and shows a welcome dialog whose body text carries the terms-of-use and privacy-policy
 * URLs from the app config. The Flavor decides which layout button cancels the dialog and whether
 * the other button opens a new activity. Cancelling, by a button or the back key, shows a toast
 * whose text depends on a toast experiment. Every close path in show ends in the dismiss listener,
 * which reports to the onboarding test case.
 */
package flipboard.gui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import flipboard.abtest.testcase.BundledHomeFeedDialogExperiment;
import flipboard.abtest.testcase.BundledHomeFeedOnboarding;
import flipboard.abtest.testcase.BundledHomeFeedToastExperiment;
import flipboard.activities.FlipboardActivity;
import flipboard.activities.GenericFragmentActivity;
import flipboard.app.R;
import flipboard.service.FlipboardManager;
import flipboard.util.AndroidUtil;
import flipboard.util.Format;

/**
 * Dialog shown on the first launch of the main home feed.
 */
public class HomeFeedFirstLaunchWelcomeDialog {

    /**
     * Picks the button wiring in show, and each constant has its own case there.
     */
    public enum Flavor {
        /** Shows an action to take the user to their home feed */
        PROCEED_TO_FEED,
        /** Shows an action to proceed to the topic picker */
        PROCEED_TO_TOPICS
    }

    public static void show(final FlipboardActivity activity, Flavor flavor) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = View.inflate(activity, R.layout.main_tab_first_launch_welcome_dialog, null);
        TextView terms = (TextView) view.findViewById(R.id.main_tab_first_launch_welcome_text);
        String termsOfUse = FlipboardManager.instance.getAppConfig().TermsOfUseURLString;
        String privacyPolicy = FlipboardManager.instance.getAppConfig().PrivacyPolicyURLString;
        // The message is a format with two arguments, filled with the terms URL and then the
        // privacy URL, and set on the text view through setHtmlWithLinks.
        AndroidUtil.setHtmlWithLinks(terms, Format.format(activity.getString(R.string.home_feed_first_launch_welcome_dialog_henley_message), termsOfUse, privacyPolicy));
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                BundledHomeFeedOnboarding.onWelcomeDialogDismissed();
            }
        });
        // Runs on cancel only, not on a plain dismiss, so the topics path's dismiss() shows no
        // toast. With the experiment off, the fixed cancelled string is used.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                activity.getToastHelper().showToast(0, BundledHomeFeedToastExperiment.isEnabled() ? BundledHomeFeedToastExperiment.getToastMessage(activity, BundledHomeFeedToastExperiment.getVariant()) : activity.getString(R.string.home_feed_first_launch_cancelled));
            }
        });
        View buttonView = null; // Assigned before use below.
        // With PROCEED_TO_FEED, the next button becomes the cancel trigger and the cancel button
        // is hidden. With PROCEED_TO_TOPICS, the cancel button cancels, and the relabelled next
        // button logs the experiment result, starts GenericFragmentActivity for a result and then
        // dismisses.
        switch (flavor) {
            case PROCEED_TO_FEED:
                buttonView = view.findViewById(R.id.main_tab_first_launch_action_next);
                view.findViewById(R.id.main_tab_first_launch_action_cancel).setVisibility(View.GONE);
                break;

            case PROCEED_TO_TOPICS:
                buttonView = view.findViewById(R.id.main_tab_first_launch_action_cancel);
                FLButton nextButton = (FLButton) view.findViewById(R.id.main_tab_first_launch_action_next);
                nextButton.setText(activity.getString(R.string.home_feed_first_launch_welcome_dialog_action_next));
                nextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        BundledHomeFeedDialogExperiment.logResult(true);
                        activity.startActivityForResult(GenericFragmentActivity.createIntent(activity, null, 11), 926);
                        dialog.dismiss();
                    }
                });
                break;
        }
        // The button chosen above cancels rather than dismisses, so the toast shows and the
        // dismiss listener also runs.
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
}
