/*
 * init must run after inflation and before setActive, because it fetches the shared cover section
 * and the stories view that update uses. Activating adds this view as an observer and redraws at
 * once, and each later setItems on the section redraws again.
 */
package flipboard.gui.toc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Observable;
import java.util.Observer;

import flipboard.app.R;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;

/**
 * Shows the cover section's stories.
 */
public class CoverPage extends LinearLayout implements Observer {

    private Section section;
    private TextView storiesView;
    private int index;

    public CoverPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        section = FlipboardManager.instance.coverSection;
        storiesView = (TextView) findViewById(R.id.cover_stories);
    }

    /** While active, shows the stories from index on, and again whenever new ones are set. */
    public void setActive(boolean active, int index) {
        this.index = index;
        if (active) {
            // Observable ignores an observer it already holds, so activating twice still gives one
            // redraw per change.
            section.addObserver(this);
            update(section, null);
        } else {
            section.deleteObserver(this);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        StringBuilder stories = new StringBuilder();
        // Clamping the start keeps subList in range: with two items, index 5 gives an empty list
        // and blank text, and index 1 gives "Second\n"; a negative index still throws.
        for (Section.Item item : section.items.subList(Math.min(index, section.items.size()), section.items.size())) {
            stories.append(item.title).append('\n');
        }
        storiesView.setText(stories);
    }
}
