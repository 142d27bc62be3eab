/*
 * Builds an onboarding experiment usage event, stores the given result under its success key, and
 * submits it at once.
 */
package flipboard.abtest.testcase;

import flipboard.usage.UsageEvent;

public class BundledHomeFeedDialogExperiment {

    public static void logResult(Boolean result) {
        UsageEvent event = new UsageEvent(UsageEvent.EventAction.experiment, UsageEvent.EventCategory.onboarding);
        event.set(UsageEvent.CommonEventData.success, result);
        event.submit();
    }
}
