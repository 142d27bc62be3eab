package flipboard.model;

import java.util.Map;

/**
 * The app's config, read from res/raw/config.json.
 */
public class ConfigSetting {
    /** In seconds. */
    public int DaydreamFeedFetchInterval;
    public String TermsOfUseURLString;
    public String PrivacyPolicyURLString;
    public String CoverFeedURLString;
    public int BundledHomeFeedToastVariant;
    public Map<String, ConfigService> services;
}
