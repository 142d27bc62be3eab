/*
 * Education layout whose child views ButterKnife binds once inflation finishes; until
 * onFinishInflate runs, every field is null.
 */
package flipboard.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class GenericEducationView extends RelativeLayout {

    /**
     * Not private because ButterKnife assigns these fields directly; ButterKnife.reset sets them
     * back to null.
     */
    FLTextView titleTextView;
    FLTextView bodyTextView;
    FLImageView backgroundImageView;
    FLButton buttonView;
    ImageView headerIconView;
    FrameLayout iconContainerView;

    public GenericEducationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
    }
}
