/*
 * Process-wide holder, set by FLApplication, for the parsed config, a daemon Timer and the cover
 * section. Gson fills ConfigSetting by matching JSON keys to field names. getConfig and
 * getAppConfig return the same live object, so an edit through either one is seen everywhere.
 */
package flipboard.service;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.Timer;

import flipboard.app.R;
import flipboard.model.ConfigService;
import flipboard.model.ConfigSetting;

public class FlipboardManager {

    public static FlipboardManager instance;
    public static boolean alternateUiEnabled;

    public final Context context;
    /**
     * Daemon thread shared by scheduled work such as the cover fetch.
     */
    public final Timer timer = new Timer(true);
    public final Section coverSection;
    private final ConfigSetting config;

    /**
     * Reads the bundled config once; the cover section fetches the feed it names.
     */
    public FlipboardManager(Context context) {
        this.context = context;
        config = new Gson().fromJson(new InputStreamReader(context.getResources().openRawResource(R.raw.config)), ConfigSetting.class);
        // Must come after the config read, since the feed URL comes from it.
        coverSection = new Section("cover", config.CoverFeedURLString);
    }

    public ConfigSetting getConfig() {
        return config;
    }

    public ConfigSetting getAppConfig() {
        return config;
    }

    public ConfigService getConfigService(String id) {
        // Returns null for an unknown id.
        return config.services.get(id);
    }
}
