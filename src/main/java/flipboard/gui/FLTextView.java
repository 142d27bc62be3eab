/*
 * The inherited TextView.setText(CharSequence) already fulfils FLTextIntf, so nothing more is
 * needed.
 */
package flipboard.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FLTextView extends TextView implements FLTextIntf {

    public FLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
