/*
 * On click, starts GenericFragmentActivity with fragment type 11 and no title, stops the cover
 * page from following its section, then ends the dream.
 */
package flipboard.daydream;

import android.content.Intent;
import android.view.View;

import flipboard.activities.GenericFragmentActivity;
import flipboard.gui.toc.CoverPage;

/**
 * Opens the topic picker and ends the dream.
 */
class AddPageClickListener implements View.OnClickListener {

    private final FlipboardDream dream;
    private final CoverPage coverPage;

    AddPageClickListener(FlipboardDream dream, CoverPage coverPage) {
        this.dream = dream;
        this.coverPage = coverPage;
    }

    @Override
    public void onClick(View view) {
        // The dream's context is not an activity, so starting one from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        dream.startActivity(GenericFragmentActivity.createIntent(dream, null, 11).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        coverPage.setActive(false, 0);
        dream.finish();
    }
}
