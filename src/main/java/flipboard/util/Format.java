/*
 * Delegates to String.format, which uses the default locale.
 */
package flipboard.util;

public class Format {

    public static String format(String format, Object... args) {
        return String.format(format, args);
    }
}
