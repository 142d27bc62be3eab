/*
 * The background color follows the inverted flag only when refreshColors runs; setInverted alone
 * changes nothing on screen.
 */
package flipboard.gui.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import flipboard.app.R;

public class FLActionBar extends LinearLayout {

    private boolean inverted;

    public FLActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void refreshColors() {
        setBackgroundColor(getResources().getColor(inverted ? R.color.action_bar_inverted : R.color.action_bar));
    }

    /**
     * Only asks for a new layout pass; nothing is measured here.
     */
    public void refreshLayout() {
        requestLayout();
    }
}
