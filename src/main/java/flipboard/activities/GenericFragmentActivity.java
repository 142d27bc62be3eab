/*
 * Builds intents that open this activity: one carries a title and a fragment type, the other only
 * the section id under "sid", so a null section throws NullPointerException.
 */
package flipboard.activities;

import android.content.Context;
import android.content.Intent;

import flipboard.service.Section;

public class GenericFragmentActivity extends FlipboardActivity {

    public static Intent createIntent(Context context, String title, int fragmentType) {
        return new Intent(context, GenericFragmentActivity.class).putExtra("title", title).putExtra("fragment_type", fragmentType);
    }

    public static Intent createSectionIntent(Context context, Section section) {
        return new Intent(context, GenericFragmentActivity.class).putExtra("sid", section.sectionId);
    }
}
