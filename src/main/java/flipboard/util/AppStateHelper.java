/*
 * FlipboardActivity raises and lowers startedActivities; isForeground is true while the count is
 * above zero.
 */
package flipboard.util;

/**
 * Counts the app's started activities.
 */
public class AppStateHelper {

    public static AppStateHelper instance;

    public int startedActivities;

    public static AppStateHelper getInstance() {
        return instance;
    }

    public boolean isForeground() {
        return startedActivities > 0;
    }
}
