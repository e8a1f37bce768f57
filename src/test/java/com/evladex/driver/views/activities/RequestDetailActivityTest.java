/*
 * Opens a request's detail screen the way a tap on its card in the home jobs list does, and checks
 * what that screen offers. One helper polls the jobs list until the request's card exists and is
 * laid out. The other clicks that card, checks the intent the tap started and builds
 * RequestDetailActivity from it. The test then works through the screen in order: header text,
 * then the package list, then the actions grid with its footer step, then a message whose text is
 * looked for on the stub server. Logging in comes from MainActivityTest and server data from
 * SendActionActivityTest.
 */
package com.evladex.driver.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.driver.data.models.AgendaJobItem;
import com.evladex.driver.data.models.RequestItem;
import com.evladex.driver.views.adapters.RequestAdapter;
import com.evladex.driver.views.adapters.RequestAdapterDelegate;
import com.evladex.driver.views.fragments.AddMessageFragment;
import com.evladex.driver.views.fragments.AvailableActionsFragment;
import com.evladex.driver.views.fragments.HomeFragment;
import com.evladex.driver.views.fragments.PackageListFragment;
import com.evladex.driver.views.fragments.RequestDetailFragment;
import com.evladex.testing.Wait;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A request opened from the jobs list: its details and packages, the actions it offers, a message to the office.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestDetailActivityTest {

    /** The card of a request in the home screen's jobs list, once the list shows it. */
    public static RequestAdapterDelegate.RequestViewHolder card(MainActivity main, long requestId) throws Exception {
        // The home fragment sits in content_frame. The jobs RecyclerView belongs to the jobs
        // fragment that the home adapter holds.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        RecyclerView jobs = home.getAdapter().getJobsFragment().getView().findViewById(R.id.jobs);
        // A one-element array lets the polling lambda record the match. A value of -1 means the
        // request is not found yet.
        int[] position = {-1};
        // The list fills asynchronously, so it is polled until a RequestItem with this id appears.
        // If several items match, the last one wins. If none ever appears, the assert fails.
        assertTrue(Wait.until(() -> {
            List<AgendaJobItem> items = ((RequestAdapter) jobs.getAdapter()).getItems();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof RequestItem && ((RequestItem) items.get(i)).getRequest().getId() == requestId) {
                    position[0] = i;
                }
            }
            return position[0] >= 0;
        }));
        // Layout is forced into a 1080x1920 box after scrolling. RecyclerView only creates view
        // holders for positions it has laid out, and without this the lookup below would return
        // null.
        jobs.scrollToPosition(position[0]);
        jobs.measure(0, 0);
        jobs.layout(0, 0, 1080, 1920);
        return (RequestAdapterDelegate.RequestViewHolder) jobs.findViewHolderForAdapterPosition(position[0]);
    }

    /** Opens a request from the home screen's jobs list, as a tap on its card does. */
    public static RequestDetailActivity openFromList(MainActivity main, long requestId) throws Exception {
        // The tap goes to the card's foreground layout, which is the view that starts the detail
        // screen.
        card(main, requestId).getForegroundLayout().performClick();
        // Robolectric records started activities rather than running them. The test therefore
        // checks the target class and then builds the activity from that same intent, and setup
        // takes it through to resumed.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RequestDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RequestDetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailsPackagesActionsAndMessage() throws Exception {
        MainActivity main = MainActivityTest.logInAndOpenMain();
        RequestDetailActivity detail = openFromList(main, 504);
        RequestDetailFragment fragment = (RequestDetailFragment) detail.getSupportFragmentManager()
                .findFragmentByTag(RequestDetailFragment.TAG);
        // The booking id is shown with a leading '#' before the reservation code.
        assertEquals("#RC-504", ((TextView) fragment.getView().findViewById(R.id.booking_id_textview)).getText().toString());
        // With a single package type, the quantity is shown as a prefix such as x2 in front of the
        // type name.
        assertEquals("x2 Box", ((TextView) fragment.getView().findViewById(R.id.onePackageType)).getText().toString());

        fragment.getView().findViewById(R.id.button_view).performClick();
        Wait.until(() -> true);
        PackageListFragment packages = null;
        // The package list is found by scanning every fragment the activity manages. If there are
        // several, the last match is kept.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof PackageListFragment) {
                packages = (PackageListFragment) f;
            }
        }
        assertNotNull(packages);
        // The request holds one package line, the x2 Box shown above, so the adapter counts one
        // item.
        assertEquals(1, ((RecyclerView) packages.getView().findViewById(R.id.items)).getAdapter().getItemCount());

        fragment.getView().findViewById(R.id.buttonActions).performClick();
        Wait.until(() -> true);
        // The actions fragment is a child of the detail fragment and sits in its actionsContainer,
        // not in the activity's manager.
        Fragment actions = fragment.getChildFragmentManager().findFragmentById(R.id.actionsContainer);
        assertTrue(actions instanceof AvailableActionsFragment);
        RecyclerView grid = actions.getView().findViewById(R.id.actionsView);
        // The grid needs the same forced layout before its holders can be read by position.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            names.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.actionName)).getText().toString());
        }
        // the next step (on the way) is the footer's; the grid holds the rest, and the picture the pick-up needs
        assertEquals(List.of("Informations légales", "Modifier les colis", "Prendre une photo"), names);
        assertEquals("En approche", ((TextView) detail.findViewById(R.id.action)).getText().toString());

        fragment.getView().findViewById(R.id.buttonMessage).performClick();
        Wait.until(() -> true);
        AddMessageFragment message = (AddMessageFragment) detail.getSupportFragmentManager().findFragmentByTag(AddMessageFragment.TAG);
        ((EditText) message.getView().findViewById(R.id.message)).setText("Gate code 4512");
        message.getView().findViewById(R.id.submit).performClick();
        // The message goes to the server asynchronously. The test polls the stub's JSON for the
        // request until the typed text shows up anywhere in it.
        assertTrue(Wait.until(() -> SendActionActivityTest.server(504).toString().contains("Gate code 4512")));

        // a request with a flight shows its number
        View flight = openFromList(main, 502).getSupportFragmentManager().findFragmentByTag(RequestDetailFragment.TAG).getView();
        assertEquals(View.VISIBLE, flight.findViewById(R.id.flight_container).getVisibility());
        assertEquals("AF7512", ((TextView) flight.findViewById(R.id.flight_number_textview)).getText().toString());
    }
}
