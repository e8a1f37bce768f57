/*
 * Exercises HomeMapFragment after a login with a simulated GPS fix. openMap plants the fix, logs
 * in and waits until the map holds two polygons and some markers. The first test checks the
 * camera, one marker per incoming job in order, the circle and polygon colours, and the surge
 * coefficient marker a tap shows for two seconds. The second posts job actions as another device
 * would, waits for the route polylines, and walks the navigation button through missing and
 * installed apps and a change of app in the settings. The third checks the driver into a zone and
 * out again by tapping it.
 */
package com.evladex.driver.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evladex.chauffeur.R;
import com.evladex.chauffeur.activities.MainActivity;
import com.evladex.chauffeur.activities.MainActivityTest;
import com.evladex.chauffeur.utils.UiUtils;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.services.impl.PreferenceService;
import com.evladex.stubserver.StubServer;
import com.evladex.testing.Wait;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.navigation.NavigationView;
import com.google.maps.android.PolyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/**
 * The home map after login, with the driver located beside Gare de Lyon: what it draws from the server's activity,
 * zones and surge zones, the route to a job on its way and the hand-off to a navigation app.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMapLayersTest {

    /**
     * The simulated fix: the camera target and the start of every route polyline are expected to
     * equal it exactly.
     */
    private static final LatLng DRIVER = new LatLng(48.8440, 2.3740);
    private static final LatLng GARE_DU_NORD = new LatLng(48.8809, 2.3553);
    private static final LatLng TOUR_EIFFEL = new LatLng(48.8584, 2.2945);

    private MainActivity main;

    /** Logs in with the driver's position in LocationManager and waits for the map's layers. */
    private HomeMapFragment openMap() throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(DRIVER.latitude);
        here.setLongitude(DRIVER.longitude);
        here.setTime(System.currentTimeMillis());
        // The provider is enabled and the fix simulated before login, so the position is already
        // known when the map starts.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(here);
        main = MainActivityTest.logInAndOpenMain();
        // Page 0 of the home adapter is the map.
        HomeMapFragment map = (HomeMapFragment) ((HomeFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame)).getAdapter().getItem(0);
        // Two polygons, the GeoJSON zone and the surge zone, plus at least one marker show that
        // the server's data has been drawn; the limit is 10.
        assertTrue(Wait.until(() -> map.getMap() != null && map.getMap().getPolygons().size() == 2
                && map.getMap().getMarkers().size() > 0, 10));
        return map;
    }

    /** Centres the map on a point and taps the middle of the view. */
    private static void tapAt(HomeMapFragment map, LatLng point) {
        // At zoom 16 with the camera centred on the point, a tap at the view's middle falls on
        // that point.
        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(point, 16));
        View view = map.getMapView();
        // A lone ACTION_UP at the view's centre is dispatched with downTime 0; the assertions
        // after each tapAt rely on it registering as a tap on the centred point.
        MotionEvent up = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Resolves against main, so it can only be used after openMap has set that field.
     */
    private int color(int res) {
        return ContextCompat.getColor(main, res);
    }

    @Test
    public void drawsTheDriverTheJobsTheZonesAndTheSurgeZones() throws Exception {
        HomeMapFragment map = openMap();
        GoogleMap g = map.getMap();

        // the first fix brings the camera to the driver
        assertEquals(DRIVER, g.getCameraPosition().target);
        // The first fix sets zoom 17; the delta of 0 makes it an exact match.
        assertEquals(17f, g.getCameraPosition().zoom, 0);

        // one pin per incoming job, in their order, the job under way first; no other driver (the driver's switch is off)
        List<Job> jobs = map.jobRepository.getJobs("isIncoming");
        assertEquals(11, jobs.size());
        List<Marker> markers = g.getMarkers();
        assertEquals(jobs.size(), markers.size());
        assertEquals(GARE_DU_NORD, markers.get(0).getPosition());
        for (int i = 0; i < jobs.size(); i++) {
            assertEquals(jobs.get(i).getLocation(), markers.get(i).getPosition());
        }

        // zones: the driver is inside Gare de Lyon (not checked in), outside Gare du Nord; Orly is a GeoJSON polygon
        List<Circle> circles = g.getCircles();
        assertEquals(2, circles.size());
        for (Circle circle : circles) {
            // The circles are told apart by radius. The one of 400 contains the driver and must
            // use the check-out colour, since the driver is inside but not checked in; the other
            // must use the outside colour.
            boolean gareDeLyon = circle.getRadius() == 400;
            assertEquals(color(gareDeLyon ? R.color.zone_stroke_check_out : R.color.zone_stroke_outside), circle.getStrokeColor());
        }
        // polygonFrom matches on the first vertex only, so these coordinates have to be the
        // polygons' first points exactly.
        Polygon orly = polygonFrom(g, new LatLng(48.72, 2.355));
        assertEquals(color(R.color.zone_filter_outside), orly.getFillColor());
        // the surge zone of the driver's vehicle type, shaded for its coefficient 1.5
        Polygon surge = polygonFrom(g, new LatLng(48.849, 2.362));
        // The expected fill is the surge colour with its alpha scaled by 0.4 through
        // UiUtils.adjustAlpha.
        assertEquals(UiUtils.adjustAlpha(color(R.color.surge_price_zone_fill), 0.4f), surge.getFillColor());

        // a tap inside it shows its coefficient for two seconds
        LatLng inSurgeZone = new LatLng(48.8565, 2.3735);
        tapAt(map, inSurgeZone);
        // The coefficient marker is appended after the job markers, so it sits at index
        // jobs.size().
        assertEquals(jobs.size() + 1, g.getMarkers().size());
        Marker coefficient = g.getMarkers().get(jobs.size());
        assertTrue(PolyUtil.containsLocation(coefficient.getPosition(), surge.getPoints(), false));
        // 2100 ms of looper time runs past the two-second display, after which only the job
        // markers remain.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(jobs.size(), g.getMarkers().size());
    }

    @Test
    public void routesToTheJobOnItsWayAndHandsItToTheNavigationApp() throws Exception {
        HomeMapFragment map = openMap();
        // the driver drops the passenger waiting at Gare du Nord off and sets out for the next stop
        String jwt = new PreferenceService(main).getJwt();
        // Finishes job 5031 and starts job 5032 on the server directly; update() then makes the
        // activity service fetch the change instead of waiting for a poll.
        post("drivers/11/jobs/5031/actions?name=done", jwt, "delay_fee_confirmed=false");
        post("drivers/11/jobs/5032/actions?name=way_to", jwt, "");
        map.activityService.update();
        GoogleMap g = map.getMap();
        assertTrue(Wait.until(() -> g.getPolylines().size() == 2, 10));
        // the route is drawn once its animation has run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        for (Polyline line : g.getPolylines()) {
            List<LatLng> route = line.getPoints();
            assertEquals(DRIVER, route.get(0));
            assertEquals(TOUR_EIFFEL, route.get(route.size() - 1));
        }
        // The job under way becomes the first marker, at its destination.
        assertEquals(TOUR_EIFFEL, g.getMarkers().get(0).getPosition());

        // navigation: neither Waze nor the store installed, then the store, then Waze; Google Maps once chosen
        assertEquals(View.VISIBLE, map.buttonWaze.getVisibility());
        // With activity checking on, an intent no installed activity resolves is not recorded, so
        // the first click leaves getNextStartedActivity null.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(map.buttonWaze);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // Each install registers an activity with a VIEW filter for one scheme. With only the
        // store present, the button opens the store page for the missing app; once the app is
        // installed, it opens the app's own scheme.
        install("com.android.vending", "market");
        click(map.buttonWaze);
        assertEquals("market://details?id=com.waze", shadowOf(main).getNextStartedActivity().getDataString());
        install("com.waze", "waze");
        click(map.buttonWaze);
        // The destination is TOUR_EIFFEL's coordinates, 48.8584,2.2945, with navigation requested.
        assertEquals("waze://?ll=48.8584,2.2945&navigate=yes", shadowOf(main).getNextStartedActivity().getDataString());
        // Google Maps, chosen in the settings
        open(R.id.nav_settings).getView().findViewById(R.id.navigation_app_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((Fragment) open(R.id.nav_settings).getChildFragmentManager().findFragmentByTag(NavigationAppSelectionFragment.TAG))
                .getView().findViewById(R.id.container_google_maps_application).performClick();
        // Back on home, the button's icon follows the chosen app; this is checked through the
        // drawable's source resource id.
        open(R.id.nav_home);
        assertEquals(R.drawable.icon_google_maps_80dp, shadowOf(map.buttonWaze.getDrawable()).getCreatedFromResId());
        click(map.buttonWaze);
        assertEquals("market://details?id=com.google.android.apps.maps", shadowOf(main).getNextStartedActivity().getDataString());
        install("com.google.android.apps.maps", "google.navigation");
        click(map.buttonWaze);
        Intent maps = shadowOf(main).getNextStartedActivity();
        assertEquals("google.navigation:q=48.8584,2.2945&directionsmode=driving", maps.getDataString());
        // The maps intent names its package explicitly as well as the scheme.
        assertEquals("com.google.android.apps.maps", maps.getPackage());
    }

    @Test
    public void aTapOnAZoneChecksTheAvailableDriverInAndOut() throws Exception {
        HomeMapFragment map = openMap();
        // Becoming available is asynchronous; driver status 1 in the preferences marks it done.
        main.setToAvailable();
        assertTrue(Wait.until(() -> new PreferenceService(main).getDriverStatus() == 1, 10));
        Circle gareDeLyon = null;
        // Keeps the circle of radius 400; if several had that radius, the last one would win.
        for (Circle circle : map.getMap().getCircles()) {
            gareDeLyon = circle.getRadius() == 400 ? circle : gareDeLyon;
        }
        LatLng inGareDeLyon = new LatLng(48.8458, 2.3744);

        tapAt(map, inGareDeLyon);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // Outside the zone's queue the positive button offers zone_enter; after check-in the same
        // tap offers zone_exit.
        assertEquals(main.getString(R.string.zone_enter), offer.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // two drivers queue there already
        assertTrue(Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != offer, 10));
        // The expected figure 3 is one more than the two drivers already queued.
        assertEquals(main.getString(R.string.check_in_result_message, "Gare de Lyon", "3"),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(color(R.color.zone_stroke_check_in), gareDeLyon.getStrokeColor());

        tapAt(map, inGareDeLyon);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.zone_exit), exit.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A final copy lets the lambda read the circle; gareDeLyon is reassigned in the loop, so
        // it is not effectively final.
        Circle checkedOut = gareDeLyon;
        assertTrue(Wait.until(() -> checkedOut.getStrokeColor() == color(R.color.zone_stroke_check_out), 10));
    }

    /**
     * Selects the drawer item and idles so the transaction commits, then returns whatever fragment
     * is in content_frame.
     */
    private Fragment open(int item) {
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** A click, then the main looper's turn (ButterKnife takes one click per turn). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An app that opens the links of a scheme. */
    private static void install(String packageName, String scheme) {
        // The component is packageName + ".Main"; addActivityIfNotPresent keeps a repeated install
        // from adding it twice.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        try {
            // The checked exception is rethrown as AssertionError, so the helper needs no throws
            // clause and any failure fails the test.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** What another device of the driver would send: an action on a job. */
    private static void post(String path, String jwt, String form) throws Exception {
        // The URL joins the shared stub server's base, its API prefix and the relative path; the
        // JWT is sent as the raw Authorization value.
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.shared().url() + StubServer.API + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", jwt);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setDoOutput(true);
        // try-with-resources closes the body stream before the response code is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code completes the exchange; anything but 200 fails the test.
        assertEquals(200, c.getResponseCode());
    }

    /** The polygon drawn from that corner. */
    private static Polygon polygonFrom(GoogleMap map, LatLng corner) {
        // Compares the first vertex for exact equality and returns the first polygon that matches;
        // when none matches, an AssertionError names the corner.
        for (Polygon polygon : map.getPolygons()) {
            if (polygon.getPoints().get(0).equals(corner)) {
                return polygon;
            }
        }
        throw new AssertionError("no polygon from " + corner);
    }
}
