/*
 * Contract for views that are told when their visibility changes.
 */
package flipboard.gui;

public interface FLViewIntf {

    void onVisibilityChangedFlag(boolean visible, int second);
}
