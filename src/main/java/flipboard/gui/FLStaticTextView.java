/*
 * FLTextView subclass with no added behavior, inflatable from XML layouts.
 */
package flipboard.gui;

import android.content.Context;
import android.util.AttributeSet;

public class FLStaticTextView extends FLTextView {

    public FLStaticTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
