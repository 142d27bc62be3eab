/*
 * Supplies metering text and per-service article counts; getArticleCount reads the int preference
 * named after the service plus "_article_count", so service "abc" reads "abc_article_count", and
 * it gives 0 when the preference is unset.
 */
package flipboard.util;

import android.content.Context;
import android.preference.PreferenceManager;

import flipboard.model.ConfigService;

public class MeteringHelper {

    public enum ExitPath {
        cancel
    }

    public enum MeteringViewUsageType {
        interstitialPage
    }

    public static String getMeteringMessage(ConfigService service) {
        return service.meteringMessage;
    }

    public static int getArticleCount(Context context, String service) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(service + "_article_count", 0);
    }
}
