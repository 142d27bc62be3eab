/*
 * Binds the six view fields of a GenericEducationView from a source object through a Finder, and
 * clears them again. inject must run before the fields are read, and reset sets every one of them
 * back to null.
 */
package flipboard.gui;

import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;

public class GenericEducationView$$ViewInjector {
    /**
     * Fills each view field of target from source with finder.findRequiredView. The casts throw
     * ClassCastException if a found view has a different type.
     */
    public static void inject(Finder finder, GenericEducationView target, Object source) {
        target.titleTextView = (FLTextView) finder.findRequiredView(source, 2131492911, "field 'titleTextView'");
        target.bodyTextView = (FLTextView) finder.findRequiredView(source, 2131493279, "field 'bodyTextView'");
        target.backgroundImageView = (FLImageView) finder.findRequiredView(source, 2131493276, "field 'backgroundImageView'");
        target.buttonView = (FLButton) finder.findRequiredView(source, 2131493280, "field 'buttonView'");
        target.headerIconView = (ImageView) finder.findRequiredView(source, 2131493278, "field 'headerIconView'");
        target.iconContainerView = (FrameLayout) finder.findRequiredView(source, 2131493277, "field 'iconContainerView'");
    }

    /**
     * Clears the same six fields that inject sets. It reads nothing, so it can run even if inject
     * never did.
     */
    public static void reset(GenericEducationView target) {
        target.titleTextView = null;
        target.bodyTextView = null;
        target.backgroundImageView = null;
        target.buttonView = null;
        target.headerIconView = null;
        target.iconContainerView = null;
    }
}
