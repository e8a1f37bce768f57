/*
 * Binds the application object given at construction into the graph, exposing it as DriverApp, as
 * its application Context and as the source for a PreferenceService. All three providers are
 * @Singleton.
 */
package com.evladex.driver.components.modules;

import android.content.Context;

import com.evladex.driver.DriverApp;
import com.evladex.driver.services.IPreferenceService;
import com.evladex.driver.services.impl.PreferenceService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppContextModule {
    /**
     * Fixed for the module's lifetime; every provider below reads from it.
     */
    private final DriverApp app;

    public AppContextModule(DriverApp app) {
        this.app = app;
    }

    @Singleton
    @Provides
    public DriverApp app() {
        return this.app;
    }

    @Singleton
    @Provides
    public Context appContext() {
        return app.getApplicationContext();
    }

    @Singleton
    @Provides
    public IPreferenceService providePreferenceService() {
        return new PreferenceService(app);
    }
}
