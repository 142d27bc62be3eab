/*
 * Holds a pause switch that open checks before every request, and reports whether the active
 * network is connected.
 */
package flipboard.io;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class NetworkManager {

    public static NetworkManager instance;

    private final Context context;
    /**
     * Volatile because pause and resume may run on one thread while open runs on background
     * threads, such as image loads and feed fetches.
     */
    private volatile boolean paused;

    public NetworkManager(Context context) {
        this.context = context;
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public boolean isConnected() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the info is null, which counts as not connected.
        return info != null && info.isConnected();
    }

    /** Opens a request, refused while the network is paused. */
    public InputStream open(String url) throws IOException {
        if (paused) {
            throw new IOException("network paused: " + url);
        }
        return new URL(url).openStream();
    }
}
