/*
 * Text-setting contract, so callers can set text without knowing the view class.
 */
package flipboard.gui;

public interface FLTextIntf {

    void setText(CharSequence text);
}
