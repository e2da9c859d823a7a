// Starts the stand-in server in each Robolectric sandbox before the application is made, so that BuildConfig,
// whenever the app loads it, already points at the stand-in (registered in META-INF/services of the test resources).
package com.telrivel.standin;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class StartStandIn implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        StandInServer.start();
    }
}
