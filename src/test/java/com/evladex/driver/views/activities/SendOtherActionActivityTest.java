package com.evladex.driver.views.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.driver.data.models.Request;
import com.evladex.driver.data.models.action.OtherAction;
import com.evladex.driver.views.fragments.EditRequestFragment;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The "edit ride" action of a request opens the stops editor with the stops after the pick-up.
 */
@RunWith(RobolectricTestRunner.class)
public class SendOtherActionActivityTest {

    @Test
    public void editRideOpensTheStopsEditor() throws Exception {
        MainActivityTest.logInAndOpenMain();
        // the hub's activity update stores the driver's requests
        Request request = null;
        for (int i = 0; i < 200 && request == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            request = Realm.getDefaultInstance().where(Request.class).findFirst();
            Thread.sleep(50);
        }
        assertNotNull(request);

        Intent intent = SendOtherActionActivity.addExtra(new Intent(RuntimeEnvironment.getApplication(), SendOtherActionActivity.class),
                0, request.getId(), OtherAction.EDIT_RIDE);
        SendOtherActionActivity activity = Robolectric.buildActivity(SendOtherActionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        EditRequestFragment editor = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EditRequestFragment) {
                editor = (EditRequestFragment) fragment;
            }
        }
        assertNotNull(editor);
        RecyclerView stops = editor.getView().findViewById(R.id.stops_recyclerview);
        assertTrue(stops.getAdapter().getItemCount() > 0);
    }
}
