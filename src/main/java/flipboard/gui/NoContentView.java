/*
 * Shows why a section has no items and, for some feeds, offers an action. Each setLoading call
 * finds its child views by id again; only the message view must exist, and the detail, busy and
 * action views are skipped when absent. Cases are checked in this order: no network, loading, the
 * section's feed type, the section's own no-items text, then a fixed server message. setSection
 * must come before any setLoading(false) made while connected, since those branches read the
 * section.
 */
package flipboard.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import flipboard.activities.GenericFragmentActivity;
import flipboard.app.R;
import flipboard.io.NetworkManager;
import flipboard.service.Section;

/**
 * Displayed when a section is empty.
 * <p/>
 * Can design this view in XML with views containing the same IDs below, for convenience.
 */
public class NoContentView extends LinearLayout {

    private TextView messageTextView;
    private TextView detailTextView;
    private FLBusyView busyView;
    private FLButton actionButton;
    /**
     * Read only by the not-loading branches of setLoading and by the action button's click.
     */
    private Section section;

    public NoContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSection(Section section) {
        this.section = section;
    }

    public void setLoading(boolean isLoading) {
        this.messageTextView = (TextView) findViewById(R.id.no_content_message);
        this.detailTextView = (TextView) findViewById(R.id.no_content_detail);
        this.busyView = (FLBusyView) findViewById(R.id.no_content_busy);
        this.actionButton = (FLButton) findViewById(R.id.no_content_action);
        // Being offline takes priority over isLoading. Only the message and busy view change, so
        // the detail and action views keep their earlier state.
        if (!NetworkManager.instance.isConnected()) {
            messageTextView.setText(R.string.you_are_not_connected_to_the_internet_refresh_line);
            if (busyView != null) {
                busyView.setVisibility(View.GONE);
            }
        } else if (isLoading) {
            messageTextView.setText(R.string.loading_content_first_6);

            if (detailTextView != null) {
                detailTextView.setVisibility(View.GONE);
            }

            if (busyView != null) {
                busyView.setVisibility(View.VISIBLE);
            }
        } else {
            // Shared-with-you feeds get a resized message with side margins and no action button.
            // The detail view is left as it was.
            if (this.section.feedType != null && this.section.feedType.equals("sharedWithYou")) {
                messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.page_magazine_no_content_height));
                messageTextView.setText(R.string.shared_with_you_empty_message);

                ((ViewGroup.MarginLayoutParams) messageTextView.getLayoutParams()).setMargins(
                        getResources().getDimensionPixelSize(R.dimen.no_content_side_margin),
                        0, getResources().getDimensionPixelSize(R.dimen.no_content_side_margin), 0);

                if (actionButton != null) {
                    actionButton.setVisibility(View.GONE);
                }
            } else if (this.section.feedType != null && this.section.feedType.equals("flipsByFriends")) {
                messageTextView.setText(R.string.get_started_empty_view_message_henley);
                if (detailTextView != null) {
                    detailTextView.setVisibility(View.GONE);
                }

                if (actionButton != null) {
                    actionButton.setVisibility(View.VISIBLE);
                    actionButton.setText(R.string.get_started_empty_view_button_text);
                    actionButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getContext().startActivity(GenericFragmentActivity.createSectionIntent(getContext(), section));
                        }
                    });
                }
            } else if (this.section.meta.noItemsText != null) {
                messageTextView.setText(this.section.meta.noItemsText);

                if (actionButton != null) {
                    actionButton.setVisibility(View.GONE);
                }

                if (detailTextView != null) {
                    detailTextView.setVisibility(View.GONE);
                }
            } else {
                messageTextView.setText(R.string.no_items_retrieved_from_server);

                if (actionButton != null) {
                    actionButton.setVisibility(View.GONE);
                }

                if (detailTextView != null) {
                    detailTextView.setVisibility(View.GONE);
                }
            }
            // Every not-loading branch ends by hiding the busy view.
            if (busyView != null) {
                busyView.setVisibility(View.GONE);
            }
        }
    }

}
