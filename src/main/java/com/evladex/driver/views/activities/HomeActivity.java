/*
 * Injects the activity's dependencies and shows HomeFragment filling the whole content area.
 */
package com.evladex.driver.views.activities;

import android.os.Bundle;

import com.evladex.driver.components.Injector;
import com.evladex.driver.views.base.ActivityBase;
import com.evladex.driver.views.fragments.HomeFragment;

/**
 * The home screen (map and jobs) on its own, without the drawer.
 */
public class HomeActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.getAppComponent().inject(this);
        // Runs only on first creation; after a recreation the fragment manager restores the
        // existing fragment, and replacing it again would discard that state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new HomeFragment())
                    .commit();
        }
    }
}
