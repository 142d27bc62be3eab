/*
 * A magazine thumbnail cell that fills its title, optional author line and image by finding child
 * views by id on each call. Selection shows or hides an optional shim. A missing image either
 * shows a placeholder without a drop shadow, or clears the image and keeps the shadow.
 */
package flipboard.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import flipboard.app.R;
import flipboard.model.Image;
import flipboard.util.AndroidUtil;
import flipboard.util.Format;

public class MagazineThumbView extends FLRelativeLayout {

    /**
     * Last value applied; it starts false, so a first setSelected(false) changes nothing.
     */
    private boolean selected;

    public MagazineThumbView(Context context) {
        super(context);
    }

    public MagazineThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MagazineThumbView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSelected(boolean selected) {
        // Acts only on a change. The shim is optional in the layout and toggles between VISIBLE
        // and GONE.
        if (this.selected != selected) {
            this.selected = selected;
            View shim = findViewById(R.id.shim);
            if (shim != null) {
                AndroidUtil.setVisibility(shim, this.selected ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void setAuthor(String value) {
        // A null author leaves the author view as it was, including text or visibility from an
        // earlier call. Otherwise the view becomes visible with the name put into the contributor
        // format string.
        if (value != null) {
            FLTextIntf authorView = (FLTextIntf) findViewById(R.id.magazine_cell_author);
            AndroidUtil.setVisibility(authorView, View.VISIBLE);
            authorView.setText(Format.format(getResources().getString(R.string.magazine_contributor_text), value));
        }
    }

    public void setTitle(String value) {
        ((FLTextIntf) findViewById(R.id.title)).setText(value);

    }

    public void setImage(Image value) {
        // Always requests the placeholder for a null image.
        setImageWithPlaceholder(value, true);
    }

    public final void setImageWithPlaceholder(Image value, boolean showPlaceholder) {
        FLImageView image = (FLImageView) findViewById(R.id.image);
        View dropShadow = findViewById(R.id.drop_shadow);

        // An image shows with its shadow. A null image with the placeholder flag shows the
        // placeholder and hides the shadow. A null image without it clears image and placeholder
        // and shows the shadow.
        if (value != null) {
            image.setImage(value);
            dropShadow.setVisibility(View.VISIBLE);
        } else {
            if (showPlaceholder) {
                image.setPlaceholder(getResources().getDrawable(R.drawable.magazine_edit_thumb_placeholder));
                dropShadow.setVisibility(View.GONE);
            } else {
                // Just clear any old image in the UI
                image.setImage(value);
                image.setPlaceholder(null);
                dropShadow.setVisibility(View.VISIBLE);
            }
        }
    }
}
