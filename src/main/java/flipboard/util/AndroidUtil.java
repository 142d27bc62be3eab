/*
 * Small view helpers; setHtmlWithLinks renders HTML and sets LinkMovementMethod so that its links
 * respond to taps.
 */
package flipboard.util;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import flipboard.gui.FLTextIntf;

public class AndroidUtil {

    public static void setHtmlWithLinks(TextView textView, String html) {
        textView.setText(Html.fromHtml(html));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * The argument must also be a View, or the cast throws ClassCastException.
     */
    public static void setVisibility(FLTextIntf view, int visibility) {
        ((View) view).setVisibility(visibility);
    }
}
