/*
 * Checks that the adapter, not just the row's view, keeps a count picked in the number-picker
 * dialog. After 3 is picked for the single package type and the same row is bound again, it must
 * still show "3", which a count held only in the TextView would lose.
 */
package com.evladex.chauffeur.fragments.adapters;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.evladex.chauffeur.model.PackageType;
import com.evladex.chauffeur.model.Ride;
import com.evladex.chauffeur.model.VehicleType;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModifyPackagesListAdapterTest {

    @Test
    public void aPickedCountStaysWhenItsRowIsBoundAgain() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PackageType suitcase = new PackageType();
        suitcase.id = 7;
        suitcase.name = "Valise";
        Ride ride = new Ride();
        ride.vehicle_type = new VehicleType();
        ride.vehicle_type.package_types = new ArrayList<>();
        ride.vehicle_type.package_types.add(suitcase);
        ModifyPackagesListAdapter adapter = new ModifyPackagesListAdapter(activity, ride);
        // The FrameLayout only serves as the parent to inflate into; view type 0.
        ModifyPackagesListAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);

        row.txtCount.performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(0)).setValue(3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the posted work after the positive click before the row is bound again.
        shadowOf(Looper.getMainLooper()).idle();
        // the row scrolls off and back
        adapter.onBindViewHolder(row, 0);

        // Binding again reads the count from the adapter's state, so "3" proves it was stored
        // there.
        assertEquals("3", row.txtCount.getText().toString());
    }
}
