/*
 * Builds map visuals for jobs: numbered pin bitmaps, polyline styles with a route-drawing
 * animation, and camera updates that fit the driver position together with job or address points.
 * A pin's background depends on the job type and its size on whether it is the first pin. Route
 * points come from the first leg of the first route in a direction response and can then feed
 * zoomDirection or animatePolyLine. Pin building must finish measure and layout before the view is
 * drawn into a bitmap, because the bitmap takes the measured size.
 */
package com.evladex.driver.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.googledirection.model.Direction;
import com.akexorcist.googledirection.model.Route;
import com.evladex.chauffeur.R;
import com.evladex.driver.api.dto.AddressDto;
import com.evladex.driver.data.models.Job;
import com.evladex.driver.data.models.JobType;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.JointType;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.SquareCap;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Common method used by maps
 */

public final class MapUtils {

    private MapUtils() {
    }

    /**
     * The first pin is 40 by 60 dp and later pins are 27 by 37 dp; getTextSize applies the same
     * first-pin rule to the number.
     */
    @Nonnull
    private static RelativeLayout.LayoutParams getLayoutParams(int jobOrderNumber) {
        int markerHeight;
        int markerWidth;
        if (jobOrderNumber == 1) {
            markerHeight = ViewUtils.dpToPx(60);
            markerWidth = ViewUtils.dpToPx(40);
        } else {
            markerHeight = ViewUtils.dpToPx(37);
            markerWidth = ViewUtils.dpToPx(27);
        }
        return new RelativeLayout.LayoutParams(markerWidth, markerHeight);
    }

    /**
     * Gets marker icon based on the job type
     *
     * @param jobType type of job
     * @return marker icon, or the default marker if the pin view could not be built
     */

    public static BitmapDescriptor getMarkerIcon(final Context context, int jobOrderNumber, JobType jobType) {
        // If the layout cannot be inflated, the default Maps marker is used instead of a custom
        // bitmap.
        View view = buildMarkerView(context, jobOrderNumber, jobType);

        return view == null ? BitmapDescriptorFactory.defaultMarker() : BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromView(view));
    }

    private static Bitmap getMarkerBitmapFromView(@Nonnull View view) {
        // Uses the measured size, so the view must already be measured and laid out as
        // buildMarkerView does; a zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Inflates the pin layout without a parent, writes the order number, chooses the background
     * for the job type, then measures and lays out the view so it can be drawn off-screen.
     */
    public static View buildMarkerView(@Nonnull final Context context, int jobOrderNumber, JobType jobType) {

        final LayoutInflater inflater = LayoutInflater.from(context);
        View mapPin = inflater.inflate(R.layout.layout_pin_map, null);
        if (mapPin == null) {
            return null;
        }
        final TextView text = mapPin.findViewById(R.id.jobIndex);
        text.setText(String.valueOf(jobOrderNumber));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTextSize(jobOrderNumber));

        ImageView background = mapPin.findViewById(R.id.background);
        background.setImageResource(getMapPinIconBackground(jobType));
        background.setLayoutParams(getLayoutParams(jobOrderNumber));
        // With no parent, the view is measured unconstrained and placed at its own size; without
        // this step getMeasuredWidth and getMeasuredHeight stay 0.
        mapPin.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mapPin.layout(0, 0, mapPin.getMeasuredWidth(), mapPin.getMeasuredHeight());
        mapPin.buildDrawingCache();

        return mapPin;
    }

    /**
     * A null or unlisted job type falls back to the empty pin.
     */
    public static int getMapPinIconBackground (JobType jobType) {
        if (jobType == null) {
            return R.drawable.ic_pin_empty;
        }
        switch (jobType) {
            case PICK_UP_JOB:
                return R.drawable.ic_map_pin_pu;
            case DROP_OFF_JOB:
                return R.drawable.ic_map_pin_do;
            case ADDITIONAL_STOP_JOB:
                return R.drawable.pin_intermediate;
            default:
                return R.drawable.ic_pin_empty;
        }
    }

    /**
     * Takes only the first leg of the first route; a missing route, leg or point list gives a new
     * empty list. The response itself must not be null, and when points are present the list
     * returned is the one held by the response.
     */
    public static List<LatLng> extractPoints(Direction response) {
        List<Route> routeList = response.getRouteList();
        if (routeList != null && !routeList.isEmpty() && routeList.get(0) != null && routeList.get(0).getLegList() != null && !routeList.get(0).getLegList().isEmpty()) {
            final ArrayList<LatLng> directionPoint = routeList.get(0).getLegList().get(0).getDirectionPoint();
            if (directionPoint != null) {
                return directionPoint;
            }
        }
        return new ArrayList<>();
    }

    /**
     * Width 10 is in screen pixels; square caps and round joints shape the line ends and bends.
     */
    public static PolylineOptions getPolylineOptions(int color) {
        final SquareCap startCap = new SquareCap();
        final SquareCap endCap = new SquareCap();

        return new PolylineOptions() //
                .width(10) //
                .color(color) //
                .startCap(startCap) //
                .endCap(endCap) //
                .jointType(JointType.ROUND);
    }

    /**
     * Draws the route progressively on real, then copies it onto similar and replays the growth
     * once more on top.
     */
    public static void animatePolyLine(final Polyline real, final Polyline similar, final List<LatLng> points) {
        ValueAnimator polylineAnimator = ValueAnimator.ofInt(0, 100);
        polylineAnimator.setDuration(2000);
        polylineAnimator.setInterpolator(new LinearInterpolator());
        polylineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                List<LatLng> realPoints = real.getPoints();
                int realSize = realPoints.size();
                // Multiplies before dividing so that small fractions are not lost; for example,
                // 250 points at value 40 gives 40*250/100 = 100 points drawn. Only the missing
                // tail from realSize to newPoints is appended, so frames that repeat a value add
                // nothing.
                int newPoints = (int) valueAnimator.getAnimatedValue() * points.size() / 100;
                if (realSize < newPoints) {
                    realPoints.addAll(points.subList(realSize, newPoints));
                    // setPoints is needed for the map to pick up the changed list.
                    real.setPoints(realPoints);
                }
            }
        });
        polylineAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                // The Handler binds to the looper of the thread that runs this callback.
                Handler handler = new Handler();

                final Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        final List<LatLng> realPoints = real.getPoints();
                        final List<LatLng> similarPoints = similar.getPoints();
                        // Moves the full route to similar and empties real; real's z-index is then
                        // raised to 2 so its next growth is drawn above the copy.
                        similarPoints.clear();
                        similarPoints.addAll(realPoints);
                        realPoints.clear();

                        real.setPoints(realPoints);
                        similar.setPoints(similarPoints);
                        real.setZIndex(2);
                        // Removing the listeners first drops this end listener, so the restarted
                        // run grows real again without scheduling another swap. Update listeners
                        // are kept separately and still drive the drawing.
                        animation.removeAllListeners();
                        animation.start();
                    }
                };

                // Waits one second after the first run before swapping and replaying.
                handler.postDelayed(r, 1000);
            }
        });
        polylineAnimator.start();
    }

    /**
     * Generate camera update object for all present jobs
     *
     * @param areAllJobsVisible specifies whether all jobs or only first present job will be visible.
     */
    public static CameraUpdate buildCameraUpdate(List<Job> jobs, Location location, boolean areAllJobsVisible) {
        // With no jobs but a known position, centers on the driver at zoom 17. Otherwise it fits a
        // rectangle with no padding, or returns null when there is nothing to fit.
        LatLng latLng = LocationUtils.getLatLng(location);
        if ((jobs == null || jobs.isEmpty()) && latLng != null) {
            return CameraUpdateFactory.newLatLngZoom(latLng, 17.0F);
        }
        LatLngBounds bounds = buildLatLngBounds(jobs, location, areAllJobsVisible);
        if (bounds != null) {
            return CameraUpdateFactory.newLatLngBounds(bounds, 0);
        }
        return null;
    }

    /**
     * Generates Latng bounds object, containing jobs location points + driver current location.
     *
     * @param areAllJobsVisible specifies whether jobs of all type will be visible
     */
    public static LatLngBounds buildLatLngBounds(List<Job> jobs, Location location, boolean areAllJobsVisible) {
        // Includes the driver position when known, then either all job locations or only the first
        // one. With nothing included, build throws IllegalStateException, which is caught here and
        // returned as null.
        LatLng latLng = LocationUtils.getLatLng(location);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (latLng != null) {
            builder.include(latLng);
        }
        List<LatLng> points = JobUtils.getJobLocations(jobs);
        if (areAllJobsVisible) {
            for (LatLng point : points) {
                builder.include(point);
            }
        } else if (!points.isEmpty() && points.get(0) != null) {
            builder.include(points.get(0));
        }
        try {
            return builder.build();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /**
     * Generates camera update object, containing addresses location points + driver current location.
     *
     * @param areAllAddressesVisible specifies whether point of all addresses will be visible
     */
    public static CameraUpdate buildCameraUpdateByAddress(Context context, List<AddressDto> addressDtos, Location location, boolean areAllAddressesVisible) {
        // Works like buildCameraUpdate with buildLatLngBounds but for addresses. The empty case is
        // detected before build is called instead of by catching the builder's exception.
        LatLng latLng = LocationUtils.getLatLng(location);
        if ((addressDtos == null || addressDtos.isEmpty()) && latLng != null) {
            return CameraUpdateFactory.newLatLngZoom(latLng, 17.0F);
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (latLng != null) {
            builder.include(latLng);
        }
        List<LatLng> points = JobUtils.getAddressLocations(addressDtos);
        if (areAllAddressesVisible) {
            for (LatLng point : points) {
                builder.include(point);
            }
        } else if (!points.isEmpty() && points.get(0) != null) {
            builder.include(points.get(0));
        }
        if (points.isEmpty() && latLng == null) {
            return null;
        }

        return CameraUpdateFactory.newLatLngBounds(builder.build(), 0);
    }

    /**
     * Pads the radius by half and picks the zoom whose view spans it, starting from zoom 16 for a
     * span of 500 and halving the span per level. Example: radius 1000 becomes 1500, scale 3,
     * log2(3) is about 1.58, and 16 - 1.58 truncates to 14. Without a circle the zoom is 11.
     */
    public static int getZoomLevel(Circle circle) {
        int zoomLevel = 11;
        if (circle != null) {
            double radius = circle.getRadius();
            radius = radius + radius / 2;
            double scale = radius / 500;
            zoomLevel = (int) (16 - Math.log(scale) / Math.log(2));
        }
        return zoomLevel;
    }

    /**
     * Gets first job from job list in case job is not past one.
     *
     * @param jobs list of jobs
     * @return job of null if the job's state is not future one
     */
    public static Job getNextJob(List<Job> jobs) {
        // Only the first job is considered; later jobs in a future state are not searched.
        if (jobs == null || jobs.isEmpty()) {
            return null;
        }
        Job job = jobs.get(0);
        if (job == null || !JobUtils.isFutureState(job.getState())) {
            return null;
        }
        return job;
    }

    /**
     * Zoom to whole path after getting directions
     *
     * @param googleMap used map
     * @param points    point list used to zoom (route or address list)
     */
    public static void zoomDirection(GoogleMap googleMap, List<LatLng> points) {
        // Fits all points with no padding and animates the camera; nothing happens for a missing
        // map or an empty list.
        if (googleMap == null || points == null || points.isEmpty()) {
            return;
        }
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
    }

    /**
     * Calculates text size based on the order number. Map pin size is different for the first order.
     *
     * @param jobOrderNumber order number of the pin icon (sequential number of the pins on the map)
     * @return text size in {@link TypedValue#COMPLEX_UNIT_SP}
     */
    public static float getTextSize(int jobOrderNumber) {
        return jobOrderNumber == 1 ? 22f : 16f;
    }
}
