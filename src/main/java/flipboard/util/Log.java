/*
 * Thin wrapper over android.util.Log: getLog makes a new instance on each call, and its name
 * becomes the tag of each message.
 */
package flipboard.util;

public class Log {

    private final String name;

    private Log(String name) {
        this.name = name;
    }

    public static Log getLog(String name) {
        return new Log(name);
    }

    public void info(String message) {
        android.util.Log.i(name, message);
    }

    public void warning(String message) {
        android.util.Log.w(name, message);
    }
}
