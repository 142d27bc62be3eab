/*
 * Lays out a full-screen metering interstitial by hand and reports its display as a usage event.
 * onFinishInflate finds the children, sets up an inverted action bar, and fills the background
 * image and metering message from the config service of a fixed target id. onMeasure and onLayout
 * then place everything around the vertical centre. The title and close button share the centre
 * line, the subtitle (tablets only), upsell box, logo and message stack upward above it, the body
 * sits below it, and the footer and its link sit at the bottom. As a MeterView it stores the exit
 * path and turns a visibility callback into an impression logged on detach.
 */
package flipboard.gui;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import flipboard.app.R;
import flipboard.gui.actionbar.FLActionBar;
import flipboard.model.ConfigService;
import flipboard.service.FlipboardManager;
import flipboard.usage.UsageEvent;
import flipboard.util.Format;
import flipboard.util.MeterView;
import flipboard.util.MeteringHelper;
import flipboard.util.MeteringHelper.ExitPath;
import flipboard.util.MeteringHelper.MeteringViewUsageType;

public class Interstitial extends ViewGroup implements FLViewIntf, MeterView {

    /**
     * Article count for the target, read when the metering message is formatted; it stays 0 if the
     * config gives no message.
     */
    public int meteredArticleCount;
    public FLStaticTextView subtitleTextView;
    public FLStaticTextView titleTextView;
    public FLStaticTextView bodyTextView;
    private View closeButton;
    private View upsellContainer;
    private FLActionBar actionBar;
    private int margin;
    private FLImageView backgroundImageView;
    private FLStaticTextView messageTextView;
    private View logoView;
    private View footerView;
    private View footerLinkView;
    private ExitPath exitPath;
    /**
     * Set by onVisibilityChangedFlag and cleared by onDetachedFromWindow, so each time it is set,
     * at most one event follows.
     */
    private boolean impressionLogged;
    private String meteringTargetId;

    /**
     * Each constructor sets the same defaults, exit path cancel and the fixed target id, and
     * onFinishInflate needs that id before it looks up the config.
     */
    public Interstitial(Context context) {
        super(context);
        this.exitPath = ExitPath.cancel;
        this.meteringTargetId = "nytimes";
    }

    public Interstitial(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.exitPath = ExitPath.cancel;
        this.meteringTargetId = "nytimes";
    }

    public Interstitial(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.exitPath = ExitPath.cancel;
        this.meteringTargetId = "nytimes";
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        actionBar = (FLActionBar) findViewById(R.id.action_bar);
        actionBar.setInverted(true);
        actionBar.refreshColors();
        actionBar.refreshLayout();

        // Config for meteringTargetId; the article count below passes the same id as a literal.
        ConfigService metering = FlipboardManager.instance.getConfigService(this.meteringTargetId);

        this.backgroundImageView = (FLImageView) findViewById(R.id.background);
        this.backgroundImageView.setImage(metering.meteringInterstitialBackgroundUrl);

        this.messageTextView = (FLStaticTextView) findViewById(R.id.message);
        String meteringMessage = MeteringHelper.getMeteringMessage(metering);
        // With no message, the inflated text and meteredArticleCount stay as they are. Otherwise
        // the format gets the count and the per-session maximum, for example 3 and 10.
        if (meteringMessage != null) {
            this.meteredArticleCount = MeteringHelper.getArticleCount(getContext(), "nytimes");
            this.messageTextView.setText(Format.format(meteringMessage, this.meteredArticleCount, metering.meteringMaxArticleCountPerSession));
        }

        FLTextView privacyLinkTextView = (FLTextView) findViewById(R.id.privacy_link);
        // ORs the underline flag into the existing paint flags instead of replacing them. Both
        // links also carry this view as their tag.
        privacyLinkTextView.setPaintFlags(privacyLinkTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacyLinkTextView.setTag(this);
        FLTextView termsLinkTextView = (FLTextView) findViewById(R.id.tou_link);
        termsLinkTextView.setPaintFlags(termsLinkTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        termsLinkTextView.setTag(this);

        if (FlipboardManager.alternateUiEnabled) {
            termsLinkTextView.setText(R.string.metering_sign_in_or_subscribe_henley);
        }

        subtitleTextView = (FLStaticTextView) findViewById(R.id.subtitle);
        titleTextView = (FLStaticTextView) findViewById(R.id.title);
        bodyTextView = (FLStaticTextView) findViewById(R.id.body);
        closeButton = findViewById(R.id.close_button);
        upsellContainer = findViewById(R.id.upsell_container);
        footerView = findViewById(R.id.footer);
        // Same view as termsLinkTextView; onMeasure and onLayout size and place it as the footer
        // link.
        footerLinkView = findViewById(R.id.tou_link);

        // One and a half page margins, truncated to int: a 10 px page margin gives 15.
        margin = (int) (getResources().getDimensionPixelSize(R.dimen.page_margin) * 1.5);

        logoView = findViewById(R.id.logo);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Content children may use at most the width less one margin on each side, and at most the
        // full height.
        int contentWidthSpec = MeasureSpec.makeMeasureSpec(width - margin * 2, MeasureSpec.AT_MOST);
        int contentHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);

        // Measure the children whose size depend on the screen size
        closeButton.measure(contentWidthSpec, contentHeightSpec);

        // Measured after the close button because the title gets the width left beside it. Width
        // 1080, margin 15 and a 100 px button leave 1080 - 45 - 100 = 935. Its height is capped at
        // half the view.
        int titleMaxWidth = width - margin * 3 - closeButton.getMeasuredWidth();
        titleTextView.measure(MeasureSpec.makeMeasureSpec(titleMaxWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height / 2, MeasureSpec.AT_MOST));
        // Off tablets the subtitle is not measured in this pass.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            subtitleTextView.measure(contentWidthSpec, contentHeightSpec);
        }
        bodyTextView.measure(contentWidthSpec, contentHeightSpec);
        upsellContainer.measure(contentWidthSpec, contentHeightSpec);
        actionBar.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), contentHeightSpec);
        footerView.measure(contentWidthSpec, contentHeightSpec);
        footerLinkView.measure(contentWidthSpec, contentHeightSpec);
        messageTextView.measure(contentWidthSpec, contentHeightSpec);
        // The logo is exactly as wide as the measured message, so the message must be measured
        // first. Its height comes exactly from its layout params.
        logoView.measure(MeasureSpec.makeMeasureSpec(messageTextView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(logoView.getLayoutParams().height, MeasureSpec.EXACTLY));
        // The background is forced to the full size, and setMeasuredDimension takes the spec sizes
        // as they are, so the view fills whatever the parent offers.
        backgroundImageView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;

        // Layout
        backgroundImageView.layout(0, 0, width, height);
        actionBar.layout(0, 0, actionBar.getMeasuredWidth(), actionBar.getMeasuredHeight());

        // The close button is right-aligned with no margin and centred vertically: height 1920 and
        // a 100 px button give a top of 910.
        int closeButtonTop = height / 2 - closeButton.getMeasuredHeight() / 2;
        closeButton.layout(width - closeButton.getMeasuredWidth(), closeButtonTop, width, closeButtonTop + closeButton.getMeasuredHeight());

        // The title is centred vertically at the left margin; a 100 px title in 1920 runs from 910
        // to 1010. The other views are placed from these two edges.
        int titleT = height / 2 - titleTextView.getMeasuredHeight() / 2;
        int titleB = titleT + titleTextView.getMeasuredHeight();
        titleTextView.layout(margin, titleT, margin + titleTextView.getMeasuredWidth(), titleB);

        // From here the views stack upward, each bottom one margin above the previous top. On
        // tablets the subtitle ends one margin above the title and the upsell box one margin above
        // the subtitle. Elsewhere the subtitle is not placed, and the upsell box ends at subtitleB
        // minus the subtitle's measured height, with no extra margin.
        int subtitleB = titleT - margin;
        int subtitleT = subtitleB - subtitleTextView.getMeasuredHeight();
        if (getResources().getBoolean(R.bool.is_tablet)) {
            subtitleTextView.layout(margin, subtitleT, margin + subtitleTextView.getMeasuredWidth(), subtitleB);
            subtitleT -= margin;
        }

        int upsellT = subtitleT - upsellContainer.getMeasuredHeight();
        upsellContainer.layout(margin, upsellT, margin + upsellContainer.getMeasuredWidth(), subtitleT);

        int logoB = upsellT - margin;
        int logoT = logoB - logoView.getMeasuredHeight();
        logoView.layout(margin, logoT, margin + logoView.getMeasuredWidth(), logoB);

        int messageB = logoT - margin;
        int messageT = messageB - messageTextView.getMeasuredHeight();
        messageTextView.layout(margin, messageT, margin + messageTextView.getMeasuredWidth(), messageB);

        // The body starts one margin below the title's bottom edge.
        int bodyT = titleB + margin;
        bodyTextView.layout(margin, bodyT, margin + bodyTextView.getMeasuredWidth(), bodyT + bodyTextView.getMeasuredHeight());

        // The footer is centred horizontally with its bottom one margin above the view's bottom.
        // The footer link is centred one margin above the footer.
        int footerL = (width - footerView.getMeasuredWidth()) / 2;
        int footerB = height - margin;
        int footerT = footerB - footerView.getMeasuredHeight();
        footerView.layout(footerL, footerT, footerL + footerView.getMeasuredWidth(), footerB);

        int footerLinkL = (width - footerLinkView.getMeasuredWidth()) / 2;
        int footerLinkB = footerT - margin;
        int footerLinkT = footerLinkB - footerLinkView.getMeasuredHeight();
        footerLinkView.layout(footerLinkL, footerLinkT, footerLinkL + footerLinkView.getMeasuredWidth(), footerLinkB);
    }

    @Override
    public void setExitPath(ExitPath exitPath) {
        this.exitPath = exitPath;
    }

    /**
     * The same interstitial page type that the detach event records as its display style.
     */
    @Override
    public MeteringViewUsageType getViewType() {
        return MeteringViewUsageType.interstitialPage;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Logs only after a visible callback with second 0, once for each such callback.
        if (this.impressionLogged) {
            this.impressionLogged = false;
            UsageEvent logEvent = new UsageEvent(UsageEvent.EventAction.display_page, UsageEvent.EventCategory.partner);
            logEvent.set(UsageEvent.CommonEventData.target_id, this.meteringTargetId);
            logEvent.set(UsageEvent.CommonEventData.display_style, MeteringViewUsageType.interstitialPage);
            logEvent.submit();
        }
    }

    /**
     * Only sets the flag, and only for second 0 while visible. A later hide leaves it set, so the
     * event still fires on detach.
     */
    @Override
    public final void onVisibilityChangedFlag(boolean visible, int second) {
        if (visible && second == 0) {
            this.impressionLogged = true;
        }
    }
}
