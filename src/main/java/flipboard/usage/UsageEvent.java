package flipboard.usage;

import java.util.LinkedHashMap;
import java.util.Map;

import flipboard.util.Log;

/**
 * Stand-in: the usage server cannot be had here, so submit() writes the event as one line to the
 * "usage" log.
 */
public class UsageEvent {

    public enum EventAction {
        display_page, experiment
    }

    public enum EventCategory {
        partner, onboarding
    }

    public enum CommonEventData {
        target_id, display_style, success
    }

    private final EventAction action;
    private final EventCategory category;
    private final Map<CommonEventData, Object> data = new LinkedHashMap<>();

    public UsageEvent(EventAction action, EventCategory category) {
        this.action = action;
        this.category = category;
    }

    public void set(CommonEventData key, Object value) {
        data.put(key, value);
    }

    public void submit() {
        Log.getLog("usage").info(action + " " + category + " " + data);
    }
}
