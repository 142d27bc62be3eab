/*
 * Keeps AppStateHelper's started count in step with the lifecycle: each onStart adds one and each
 * onStop removes one, so isForeground is true while any such activity is started.
 */
package flipboard.activities;

import android.app.Activity;
import android.widget.Toast;

import flipboard.util.AppStateHelper;

public class FlipboardActivity extends Activity {

    @Override
    protected void onStart() {
        super.onStart();
        AppStateHelper.getInstance().startedActivities++;
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppStateHelper.getInstance().startedActivities--;
    }

    /**
     * Returns a new helper on each call; its toasts use this activity as context.
     */
    public ToastHelper getToastHelper() {
        return new ToastHelper();
    }

    public class ToastHelper {
        public void showToast(int duration, String message) {
            Toast.makeText(FlipboardActivity.this, message, duration).show();
        }
    }
}
