/*
 * Contract for metering views: take an exit path and report a usage type.
 */
package flipboard.util;

public interface MeterView {

    void setExitPath(MeteringHelper.ExitPath exitPath);

    MeteringHelper.MeteringViewUsageType getViewType();
}
