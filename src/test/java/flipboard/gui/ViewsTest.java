/*
 * Robolectric tests of custom views inflated from their layouts: MagazineThumbView's image,
 * shadow, shim and author states, NoContentView's messages for each loading, meta, feed-type and
 * connectivity case, GenericEducationView's injected fields, and MetricBar's appended rows.
 */
package flipboard.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flipboard.app.R;
import flipboard.model.Image;
import flipboard.service.Section;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Compares the no-content message with the given string resource.
     */
    private void assertMessage(View view, int string) {
        assertEquals(activity.getString(string), text(view, R.id.no_content_message));
    }

    @Test
    public void magazineThumbImageCasesShimAndAuthor() {
        MagazineThumbView thumb = (MagazineThumbView) View.inflate(activity, R.layout.magazine_thumb, null);
        View image = thumb.findViewById(R.id.image);
        View shadow = thumb.findViewById(R.id.drop_shadow);
        // A null image shows the placeholder background and hides the drop shadow.
        thumb.setImage((Image) null);
        assertNotNull(image.getBackground());
        assertEquals(View.GONE, shadow.getVisibility());
        // Passing false clears the background and shows the shadow.
        thumb.setImageWithPlaceholder(null, false);
        assertNull(image.getBackground());
        assertEquals(View.VISIBLE, shadow.getVisibility());
        // A URL that cannot be read still leaves the shadow visible.
        thumb.setImage(new Image("file:///nonexistent.png"));
        assertEquals(View.VISIBLE, shadow.getVisibility());

        // Selection switches the shim between visible and gone.
        thumb.setSelected(true);
        assertEquals(View.VISIBLE, thumb.findViewById(R.id.shim).getVisibility());
        thumb.setSelected(false);
        assertEquals(View.GONE, thumb.findViewById(R.id.shim).getVisibility());

        // A null author hides the author line; a name is shown with a "by " prefix.
        thumb.setAuthor(null);
        assertEquals(View.GONE, thumb.findViewById(R.id.magazine_cell_author).getVisibility());
        thumb.setAuthor("Ann");
        thumb.setTitle("Travel");
        assertEquals("by Ann", text(thumb, R.id.magazine_cell_author));
        assertEquals("Travel", text(thumb, R.id.title));
    }

    @Test
    public void noContentViewStates() {
        NoContentView view = (NoContentView) View.inflate(activity, R.layout.no_content, null);
        Section section = new Section("friends", null);
        view.setSection(section);
        // While loading and connected, the loading text and the busy spinner show.
        view.setLoading(true);
        assertMessage(view, R.string.loading_content_first_6);
        assertEquals(View.VISIBLE, view.findViewById(R.id.no_content_busy).getVisibility());

        view.setLoading(false);
        // When not loading and there is no meta text, the view falls back to the generic no-items
        // message.
        assertMessage(view, R.string.no_items_retrieved_from_server);
        section.meta.noItemsText = "Nothing here";
        // Once set, the section's meta text replaces that message; setLoading reads the section
        // again on each call.
        view.setLoading(false);
        assertEquals("Nothing here", text(view, R.id.no_content_message));

        section.feedType = "flipsByFriends";
        view.setLoading(false);
        // The flipsByFriends type gets its own message and an action that opens the section by id,
        // matching the "sid" extra of GenericFragmentActivity.createSectionIntent.
        assertMessage(view, R.string.get_started_empty_view_message_henley);
        view.findViewById(R.id.no_content_action).performClick();
        assertEquals("friends", shadowOf(activity).getNextStartedActivity().getStringExtra("sid"));

        section.feedType = "sharedWithYou";
        view.setLoading(false);
        assertMessage(view, R.string.shared_with_you_empty_message);
        // The sharedWithYou type hides the action.
        assertEquals(View.GONE, view.findViewById(R.id.no_content_action).getVisibility());

        // With no active network, the not-connected message takes precedence over loading and the
        // spinner is hidden.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        view.setLoading(true);
        assertMessage(view, R.string.you_are_not_connected_to_the_internet_refresh_line);
        assertEquals(View.GONE, view.findViewById(R.id.no_content_busy).getVisibility());
    }

    @Test
    public void educationViewInjectsAndResets() {
        GenericEducationView view = (GenericEducationView) View.inflate(activity, R.layout.generic_education, null);
        assertEquals(view.findViewById(R.id.title), view.titleTextView);
        assertEquals(view.findViewById(R.id.education_button), view.buttonView);
        assertNotNull(view.iconContainerView);
        // reset sets the injected fields back to null.
        ButterKnife.reset(view);
        assertNull(view.titleTextView);
        assertNull(view.iconContainerView);
    }

    @Test
    public void metricBarAddsMetricItems() {
        // Built in code with null attributes; each addMetric appends one row in call order.
        MetricBar bar = new MetricBar(activity, null);
        bar.addMetric("Readers", "12");
        bar.addMetric("Flips", "3");
        assertEquals(2, bar.getChildCount());
        assertEquals("Flips", text(bar.getChildAt(1), R.id.metric_name));
        assertEquals("3", text(bar.getChildAt(1), R.id.metric_value));
    }
}
