/*
 * Loads its bitmap from a URL on a new background thread per call, decodes it there, and posts the
 * result to the UI thread; a placeholder background shows through while no bitmap is set.
 */
package flipboard.gui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import flipboard.io.NetworkManager;
import flipboard.model.Image;
import flipboard.util.Log;

public class FLImageView extends ImageView {

    public FLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the URL off the main thread; null clears the image. */
    public void setImage(final String url) {
        // Clearing first keeps an old image from lingering while the new one loads; a null URL
        // leaves only the background, if any.
        setImageDrawable(null);
        if (url != null) {
            new Thread(() -> {
                try (InputStream in = NetworkManager.instance.open(url)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // decodeStream gives null for undecodable data, which leaves the view empty.
                    post(() -> setImageBitmap(bitmap));
                } catch (IOException e) {
                    // Failures, including a paused network, are only logged under the "image" tag,
                    // and the view stays clear.
                    Log.getLog("image").warning(url + ": " + e);
                }
            }).start();
        }
    }

    public void setImage(Image image) {
        setImage(image == null ? null : image.url);
    }

    /** Shows behind the image, so it is seen while there is none. */
    public void setPlaceholder(Drawable placeholder) {
        setBackground(placeholder);
    }
}
