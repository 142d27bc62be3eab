package flipboard.model;

public class ConfigService {
    public String meteringInterstitialBackgroundUrl;
    public int meteringMaxArticleCountPerSession;
    /** Takes the article count so far, then the maximum. */
    public String meteringMessage;
}
