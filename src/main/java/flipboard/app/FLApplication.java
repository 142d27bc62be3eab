/*
 * Android runs onCreate before it creates any activity or service, so all three static instances
 * exist before FlipboardActivity's counting or the dream's fetching reads them.
 */
package flipboard.app;

import android.app.Application;

import flipboard.io.NetworkManager;
import flipboard.service.FlipboardManager;
import flipboard.util.AppStateHelper;

/**
 * Creates the app's singletons when Android starts the app.
 */
public class FLApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FlipboardManager.instance = new FlipboardManager(this);
        NetworkManager.instance = new NetworkManager(this);
        AppStateHelper.instance = new AppStateHelper();
    }
}
