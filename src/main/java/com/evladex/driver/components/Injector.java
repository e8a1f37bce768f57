/*
 * Holds the app-wide AppComponent in a static field. The app calls initializeAppComponent with its
 * DriverApp, and other code reads the component through getAppComponent.
 */
package com.evladex.driver.components;

import com.evladex.driver.DriverApp;
import com.evladex.driver.components.modules.ApiModule;
import com.evladex.driver.components.modules.AppContextModule;
import com.evladex.driver.components.modules.RepositoryModule;
import com.evladex.driver.components.modules.ServiceModule;

public final class Injector {

    /**
     * Null until initializeAppComponent runs.
     */
    private static AppComponent  applicationComponent;

    private Injector() {

    }

    public static void initializeAppComponent(DriverApp driverApp) {
        // DaggerAppComponent is the implementation Dagger generates; calling this again replaces
        // the component and every singleton it holds.
        applicationComponent = DaggerAppComponent.builder()
                .appContextModule(new AppContextModule(driverApp))
                .repositoryModule(new RepositoryModule())
                .serviceModule(new ServiceModule())
                .apiModule(new ApiModule())
                .build();
    }

    public static AppComponent getAppComponent() {
        return applicationComponent;
    }
}
