/*
 * Robolectric tests of the Interstitial metering page laid out at 720 by 1280: the message built
 * from the stored article count and the config, phone and tablet spacing, fallbacks when no
 * message is configured, and impression logging on detach.
 */
package flipboard.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import flipboard.app.R;
import flipboard.service.FlipboardManager;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Interstitial inflate() {
        Interstitial page = (Interstitial) View.inflate(activity, R.layout.interstitial, null);
        // Exact specs pin the size, so the pixel positions below are fixed.
        page.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 720, 1280);
        return page;
    }

    @Test
    public void phoneLayoutAndMessageFromConfig() {
        // commit writes synchronously, so the count is in place before inflation reads it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("nytimes_article_count", 3).commit();
        Interstitial page = inflate();
        // 3 is the stored article count and 10 the configured maximum.
        assertEquals("You have read 3 of 10 free articles.", ((FLStaticTextView) page.findViewById(R.id.message)).getText().toString());
        // The title is centered vertically: its midpoint is 1280 / 2 = 640, with one pixel allowed
        // for rounding.
        assertEquals(640, (page.titleTextView.getTop() + page.titleTextView.getBottom()) / 2, 1);
        assertEquals(page.titleTextView.getBottom() + 30, page.bodyTextView.getTop());
        assertEquals(720, page.findViewById(R.id.close_button).getRight());
        // On a phone the subtitle ends at 0 and takes no space above the title.
        assertEquals(0, page.subtitleTextView.getBottom());
        View footer = page.findViewById(R.id.footer);
        // The footer ends 30 pixels above the bottom edge, at 1280 - 30 = 1250.
        assertEquals(1250, footer.getBottom());
        assertEquals(footer.getTop() - 30, page.findViewById(R.id.tou_link).getBottom());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletLaysOutSubtitleAboveTitle() {
        Interstitial page = inflate();
        // The sw600dp qualifier selects the tablet layout, where the subtitle sits 30 pixels above
        // the title.
        assertEquals(page.titleTextView.getTop() - 30, page.subtitleTextView.getBottom());
        assertTrue(page.subtitleTextView.getHeight() > 0);
    }

    @Test
    public void noMessageKeepsLayoutTextAndAlternateUiSetsTermsLink() {
        FlipboardManager.instance.getConfigService("nytimes").meteringMessage = null;
        // The static flag is set only for the inflation and cleared at once so it does not leak
        // into other tests.
        FlipboardManager.alternateUiEnabled = true;
        Interstitial page = inflate();
        FlipboardManager.alternateUiEnabled = false;
        assertEquals(0, page.meteredArticleCount);
        assertEquals("You have reached your free articles.", ((FLStaticTextView) page.findViewById(R.id.message)).getText().toString());
        assertEquals(activity.getString(R.string.metering_sign_in_or_subscribe_henley), ((FLTextView) page.findViewById(R.id.tou_link)).getText().toString());
    }

    @Test
    public void detachLogsImpressionOnlyAfterVisible() {
        Interstitial page = inflate();
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(page);
        content.removeView(page);
        assertTrue(ShadowLog.getLogsForTag("usage").isEmpty());
        page.onVisibilityChangedFlag(true, 0);
        content.addView(page);
        content.removeView(page);
        // Logged only once the page was visible; data entries keep insertion order, so target id
        // comes before display style.
        assertEquals("display_page partner {target_id=nytimes, display_style=interstitialPage}", ShadowLog.getLogsForTag("usage").get(0).msg);
    }
}
