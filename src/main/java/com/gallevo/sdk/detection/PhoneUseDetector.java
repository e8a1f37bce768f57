/*
 * Flags stretches of a trip as phone use from gyroscope and orientation data. onMotion turns each
 * reading into per-axis standard deviations over shortWindow samples and averages those over
 * longWindow. It feeds the averages to the tracker's three axis trackers and, once the newest
 * reading is more than 15 s past the end of the merged span, stores that span as a segment along
 * with orientation statistics from the quaternion samples buffered since the last segment.
 * processTripEnd closes the last span and checks the share of trip time spent in segments against
 * a threshold that depends on trip length. Only then do analyzeSegments and buildEventsFromGps
 * reread stored motion and GPS for each segment to produce the PhoneUse events that are saved and
 * sent. All of this state lives in instance fields filled by onMotion, so what processTripEnd
 * finds depends on onMotion having seen the trip's motion first.
 */
package com.gallevo.sdk.detection;

import com.gallevo.sdk.data.Event;
import com.gallevo.sdk.data.GPS;
import com.gallevo.sdk.data.Motion;
import com.gallevo.sdk.data.SensorAvailability;
import com.gallevo.sdk.data.SensorConfig;
import com.gallevo.sdk.filter.MovingAverage;
import com.gallevo.sdk.handler.BroadcastHelper;
import com.gallevo.sdk.prefs.DataPointIterator;
import com.gallevo.sdk.prefs.DataStore;
import com.gallevo.sdk.thrift.ZDREventType;
import com.gallevo.sdk.utilities.Logger;
import com.gallevo.sdk.utilities.SlidingWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

final public class PhoneUseDetector extends DetectorBase {
    /**
     * Equals SensorConfig.getSampleRate(), and longWindow is twice that. stdDev also uses
     * shortWindow as its minimum list length.
     */
    private final int shortWindow;
    private final int longWindow;

    /**
     * Per-axis windows of capacity shortWindow for raw gyroscope readings; each new standard
     * deviation is taken over the contents of one of these windows.
     */
    private SlidingWindow<Double> gyroXWindow;
    private SlidingWindow<Double> gyroYWindow;
    private SlidingWindow<Double> gyroZWindow;

    /**
     * Per-axis windows of capacity longWindow for the standard deviations; their mean is what the
     * trackers receive.
     */
    private SlidingWindow<Double> stdDevXWindow;
    private SlidingWindow<Double> stdDevYWindow;
    private SlidingWindow<Double> stdDevZWindow;

    /**
     * Segments accepted so far. They stay in time order because canAddSegment only admits a
     * segment that starts at or after the last one's end.
     */
    private List<PhoneUseSegment> phoneUseSegments;
    /**
     * Filled by buildEventsFromGps; each span becomes one PhoneUse event in processTripEnd.
     */
    private List<GpsSpan> phoneUseEvents;

    /**
     * Holds the three per-axis trackers and the latest adopted span, shared by onMotion and
     * processTripEnd.
     */
    private PhoneUseTracker tracker;

    // Orientation-based detector
    private List<OrientationSample> samples = null;

    /**
     * Constructor.
     *
     * @param tripStart the time at which trip started.
     * @param store  the {@link DataStore} from which the data is read.
     * @param broadcaster the instance of data received handler
     */
    public PhoneUseDetector(long tripStart, DataStore store, BroadcastHelper broadcaster) {
        super(store, broadcaster, tripStart);
        Logger.debug("Starting phoneuse detector");

        // For a rate r, shortWindow is r and longWindow is 2r. With r = 50, deviations start at
        // sample 50 and the first average appears at sample 50 + 100 - 1 = 149.
        shortWindow = SensorConfig.getSampleRate() * 1;
        longWindow = SensorConfig.getSampleRate() * 2;

        gyroXWindow = new SlidingWindow<Double>(shortWindow, Double.class);
        gyroYWindow = new SlidingWindow<Double>(shortWindow, Double.class);
        gyroZWindow = new SlidingWindow<Double>(shortWindow, Double.class);

        stdDevXWindow = new SlidingWindow<Double>(longWindow, Double.class);
        stdDevYWindow = new SlidingWindow<Double>(longWindow, Double.class);
        stdDevZWindow = new SlidingWindow<Double>(longWindow, Double.class);

        tracker = new PhoneUseTracker();
        phoneUseSegments = new ArrayList<PhoneUseSegment>();
        phoneUseEvents = new ArrayList<GpsSpan>();

        /* Orientation detector */
        samples = new ArrayList<OrientationSample>();
    }

    @Override
    final public synchronized void onMotion(final Motion motion) {
        // skipping bad data points
        if (motion == null || (0.0 == motion.roll && 0.0 == motion.pitch && 0.0 == motion.yaw)) {
            // A null motion, or one whose roll, pitch and yaw are all exactly zero, is skipped
            // before it touches any window.
            return;
        }

        gyroXWindow.add(motion.gyroscopeX);
        gyroYWindow.add(motion.gyroscopeY);
        gyroZWindow.add(motion.gyroscopeZ);
        // The three axis windows are always added to together, so checking X alone is enough.
        // Nothing is computed until X holds shortWindow readings.
        if (gyroXWindow.getValues().size() < shortWindow) {
            return;
        }

        double gyroXStdDev = stdDev(gyroXWindow.getValues());
        double gyroYStdDev = stdDev(gyroYWindow.getValues());
        double gyroZStdDev = stdDev(gyroZWindow.getValues());
        stdDevXWindow.add(gyroXStdDev);
        stdDevYWindow.add(gyroYStdDev);
        stdDevZWindow.add(gyroZStdDev);
        // The same guard one level up: averaging waits for a full longWindow of deviations.
        if (stdDevXWindow.getValues().size() < longWindow) {
            return;
        }

        double avgXstdDev = MovingAverage.average(stdDevXWindow.getValues());
        double avgYstdDev = MovingAverage.average(stdDevYWindow.getValues());
        double avgZstdDev = MovingAverage.average(stdDevZWindow.getValues());

        // Feed the averaged deviations to the per-axis trackers and keep a finished segment
        long timestamp = motion.timestamp;
        tracker.gyroXTracker.add(timestamp, avgXstdDev);
        tracker.gyroYTracker.add(timestamp, avgYstdDev);
        tracker.gyroZTracker.add(timestamp, avgZstdDev);
        GpsSpan merged = PhoneUseTracker.merge(tracker.gyroXTracker.getSpan(), tracker.gyroYTracker.getSpan(),
                tracker.gyroZTracker.getSpan());
        // A merged span is adopted only once the newest reading is more than 15 s past its end, so
        // a span that may still grow is not recorded. For example, an end of 100000 passes at
        // timestamp 116000 but not at 114000.
        if (merged != null && (timestamp - merged.endTime > 15000L)) {
            tracker.currentSegment = merged;
        }
        GpsSpan segment = tracker.currentSegment;
        // While the same span stays current it is not stored twice, because its start precedes the
        // stored end unless the span has zero length.
        if (canAddSegment(segment)) {
            phoneUseSegments.add(new PhoneUseSegment(segment, summarize(segment)));
            // Clearing restarts orientation collection, so samples only ever covers the time since
            // the last stored segment.
            samples.clear();
        }

        OrientationSample sample = new OrientationSample(
                new Quaternion(motion.quaternionW, motion.quaternionX, motion.quaternionY, motion.quaternionZ),
                motion.timestamp
        );

        // Collection starts only when all three averaged deviations exceed THRESHOLD. Once the
        // list holds an entry, every later sample is kept until the next clear.
        if (!samples.isEmpty() || (avgXstdDev > PhoneUseTracker.THRESHOLD && avgYstdDev > PhoneUseTracker.THRESHOLD && avgZstdDev > PhoneUseTracker.THRESHOLD)) {
            Quaternion rotation = sample.rotation;
            // A quaternion whose squared norm is below Quaternion.epsilon is dropped, since
            // rotationBetween cannot invert it.
            if (!(rotation.quatW * rotation.quatW + rotation.quatX * rotation.quatX
                    + rotation.quatY * rotation.quatY + rotation.quatZ * rotation.quatZ < Quaternion.epsilon)) {
                samples.add(sample);
            }
        }
    }

    /**
     * Computes statistics over each run of three consecutive buffered samples that lies wholly
     * inside span. meanAngle is the mean rotation angle in radians from the first sample to the
     * second. meanAbsDot is the mean absolute dot product of the two successive rotation axes.
     * turnRate is the mean absolute dot product between axes of successive rotations larger than
     * 0.175 rad. Any zero count yields 0.0.
     */
    private SegmentStats summarize(GpsSpan span) {
        double[] previousAxis = null;
        double mean = 0.0;
        double meanAbsDot = 0.0;
        double turnRate = 0.0;
        int numAxisChanges = 0;
        int k = 0;

        // With fewer than three samples the loop never runs and every statistic is 0.0.
        for (int i = 0; i < samples.size() - 2; i++) {
            OrientationSample sample0 = samples.get(i);
            OrientationSample sample1 = samples.get(i + 1);
            OrientationSample sample2 = samples.get(i + 2);

            if (sample0.timestamp >= span.startTime && sample0.timestamp <= span.endTime &&
                sample1.timestamp >= span.startTime && sample1.timestamp <= span.endTime &&
                sample2.timestamp >= span.startTime && sample2.timestamp <= span.endTime) {

                double[] axis1 = rotationBetween(sample0.rotation, sample1.rotation);
                double[] axis2 = rotationBetween(sample1.rotation, sample2.rotation);

                k++;
                mean += axis1[0];
                meanAbsDot += Math.abs(dotProduct(axis1, axis2));
                if (axis1[0] > 0.175) { // 10 degrees
                    // The first large rotation is counted but adds nothing to turnRate. So three
                    // large rotations with dot products 0.9 and 0.5 give (0.9 + 0.5) / 3 ≈ 0.47.
                    if (previousAxis == null) {
                        previousAxis = axis1;
                        numAxisChanges++;
                    } else {
                        turnRate += Math.abs(dotProduct(previousAxis, axis1));
                        previousAxis = axis1;
                        numAxisChanges++;
                    }
                }
            }
        }

        SegmentStats stats = new SegmentStats();
        stats.meanAngle = (k == 0) ? 0.0 : mean / k;
        stats.meanAbsDot = (k == 0) ? 0.0 : meanAbsDot / k;
        stats.turnRate = (numAxisChanges == 0) ? 0.0 : turnRate / numAxisChanges;
        return stats;
    }

    /**
     * Dot product of the axis parts (indices 1 to 3) of two axis-angle arrays. It is 0.0 unless
     * both angles are positive.
     */
    private static double dotProduct(double[] lhs, double[] rhs) {
        return (lhs[0] > 0.0 && rhs[0] > 0.0) ?
                lhs[1] * rhs[1] + lhs[2] * rhs[2] + lhs[3] * rhs[3] : 0.0;
    }

    /**
     * Returns {angle, x, y, z}, the rotation from lastRotation to rotation as an angle in radians
     * and an axis. The inverse is the conjugate divided by the squared norm, and delta = rotation
     * × inverse; argument order matters because quaternion multiplication is not commutative.
     */
    private static double[] rotationBetween(Quaternion lastRotation, Quaternion rotation) {
        // inverse of the last rotation, left as is when its norm is too small
        double normSq = lastRotation.quatW * lastRotation.quatW + lastRotation.quatX * lastRotation.quatX
                + lastRotation.quatY * lastRotation.quatY + lastRotation.quatZ * lastRotation.quatZ;
        Quaternion inverseLast = !(normSq < Quaternion.epsilon)
                ? new Quaternion(lastRotation.quatW / normSq, -lastRotation.quatX / normSq,
                        -lastRotation.quatY / normSq, -lastRotation.quatZ / normSq)
                : lastRotation;

        // create quaternion for rotation delta between last and current
        Quaternion delta = Quaternion.multiply(rotation, inverseLast);

        // get axis-angle representation
        double angle = 2 * Math.acos(delta.quatW);
        // For a unit delta, w = cos(angle/2), so dividing the vector part by sin(angle/2) gives
        // the unit axis. For example, w = 0 gives angle π and leaves the vector part unchanged.
        double sinA = Math.sin(angle / 2);
        return new double[] {angle, delta.quatX/sinA, delta.quatY/sinA, delta.quatZ/sinA};
    }

    /**
     * Sample standard deviation from one pass of sums: sqrt((Σx² − (Σx)²/n)/(n − 1)). For 1, 2, 3
     * that is sqrt((14 − 12)/2) = 1. Returns -1 for a null list or one shorter than shortWindow.
     */
    private double stdDev(LinkedList<Double> list) {
        if (list != null && list.size() >= shortWindow) {
            double s1 = 0;
            double s2 = 0;
            for (int i = 0; i < list.size(); i ++) {
                s2 += list.get(i)*list.get(i);
                s1 += list.get(i);
            }
            int n = list.size();
            return Math.sqrt((s2 - s1*s1/n)/(n-1));
        }
        return -1;
    }

    /**
     * Accepts a segment only if it is present, not reversed, and starts no earlier than the end of
     * the last stored segment. This keeps phoneUseSegments ordered and free of overlaps.
     */
    private boolean canAddSegment(GpsSpan segment) {
        // Validate the new segment
        if (segment == null || segment.endTime < segment.startTime) {
            return false;
        }
        // Make sure it does not overlap with older segments
        return phoneUseSegments.isEmpty() ||
                phoneUseSegments.get(phoneUseSegments.size() - 1).window.endTime <= segment.startTime;
    }

    @Override
    final public void processTripEnd(long tripEnd) {
        // Unlike onMotion, no 15 s wait is required here, so a span still open at trip end is
        // taken as it stands.
        GpsSpan merged = PhoneUseTracker.merge(tracker.gyroXTracker.getSpan(), tracker.gyroYTracker.getSpan(),
                tracker.gyroZTracker.getSpan());
        if (merged != null) {
            tracker.currentSegment = merged;
        }
        GpsSpan segment = tracker.currentSegment;
        if (canAddSegment(segment)) {
            phoneUseSegments.add(new PhoneUseSegment(segment, summarize(segment)));
        }
        // The buffer is emptied whether or not a segment was added.
        samples.clear();
        if (phoneUseSegments != null && !phoneUseSegments.isEmpty()) {
            boolean isPhoneUseTrip = false;
            // Check if this looks like a phone use trip
            if (phoneUseSegments != null && !phoneUseSegments.isEmpty()) {
                double totalTimeInPhoneUse = 0;
                for (PhoneUseSegment phoneUseSegment : phoneUseSegments) {
                    totalTimeInPhoneUse += phoneUseSegment.window.endTime - phoneUseSegment.window.startTime;
                }
                double tripDuration = tripEnd - tripStartTimestamp;
                // A zero duration gives an infinite or NaN fraction, which fails the comparison
                // below.
                double frac = totalTimeInPhoneUse / tripDuration;
                // A negative duration leaves isPhoneUseTrip false.
                if (tripDuration < 0) {
                    new IllegalStateException("tripDuration negative. start:" + tripStartTimestamp + " end:" + tripEnd);
                } else {
                    // The trip length in whole 10-minute bins picks the threshold. A 25-minute
                    // trip gives floor(1500000 / 600000) = 2 and threshold 0.416917, and trips of
                    // 170 minutes or more use 0.2067597. The trip qualifies only if the fraction
                    // of time in segments is below that value.
                    int tripBinIndex = (int) Math.floor(tripDuration / (10 * 60 * 1000L));
                    double threshold = tripBinIndex < durationThresholds.length ? durationThresholds[tripBinIndex] : 0.2067597;
                    if(frac < threshold) {
                        isPhoneUseTrip = true;
                    }
                }
            }
            if(isPhoneUseTrip) {
                // Fills phoneUseEvents; each span in it becomes one event below.
                analyzeSegments();
                for(GpsSpan phoneUseEvent : phoneUseEvents) {
                    Event detectedEvent = new Event();
                    detectedEvent.eventType = ZDREventType.PhoneUse;

                    detectedEvent.timestamp = phoneUseEvent.startTime;
                    detectedEvent.timestampEnd = phoneUseEvent.endTime;

                    detectedEvent.eventDetectorId = "sdk_phoneuse_v1";

                    detectedEvent.latitudeStart = phoneUseEvent.startGps.latitude;
                    detectedEvent.longitudeStart = phoneUseEvent.startGps.longitude;
                    detectedEvent.latitudeEnd = phoneUseEvent.endGps.latitude;
                    detectedEvent.longitudeEnd = phoneUseEvent.endGps.longitude;
                    saveAndSendEvent(detectedEvent);
                }
            }
        }
    }

    /**
     * For each stored segment, rereads motion from 2 s before its start to its end and builds
     * 10-point moving averages of roll and pitch in degrees. The segment goes on to
     * buildEventsFromGps only if the wider of the two averages' ranges is at least 28.5 degrees,
     * the stats test holds and isStationary is false.
     */
    private void analyzeSegments() {
        List<Double> rolls = new ArrayList<Double>();
        List<Double> pitches = new ArrayList<Double>();
        for (int i = 0; i < phoneUseSegments.size(); i++) {

            // Add up motion in a segment
            PhoneUseSegment segment = phoneUseSegments.get(i);

            GpsSpan window = segment.window;
            // Subtract 2s to give some time for the phone to settle after sustained motion
            DataPointIterator<Motion> iterator = new DataPointIterator<Motion>(
                    dataStore, Motion.class, window.startTime - 2000L, window.endTime
            );
            // The lists are reused for each segment and hold running sums, one entry per motion
            // point.
            rolls.clear();
            pitches.clear();
            double lastRoll = 0;
            double lastPitch = 0;

            // Running sum for moving average
            double sumRollDiff = 0;
            double sumPitchDiff = 0;
            double lastSumRollDiff = 0;
            double lastSumPitchDiff = 0;
            double maxRollAvg = Double.NEGATIVE_INFINITY;
            double minRollAvg = Double.POSITIVE_INFINITY;
            double maxPitchAvg = Double.NEGATIVE_INFINITY;
            double minPitchAvg = Double.POSITIVE_INFINITY;
            int movingAvgWindow = 10;
            int n = 0;
            while (iterator.hasNext()) {
                Motion motion = iterator.nextPoint();
                double diffRoll = motion.roll * 180.0 / Math.PI;
                double diffPitch = motion.pitch * 180.0 / Math.PI;

                // normalize to -180 to 180
                diffRoll = addWrappedAngle(diffRoll - lastRoll, lastRoll);
                // Each angle is rebuilt as the previous raw angle plus the step wrapped into ±180,
                // so raw 170 followed by −170 gives 190. The sums add these rebuilt angles, not
                // the steps, and because lastRoll keeps the raw value, the next point is measured
                // from −170.
                diffPitch = addWrappedAngle(diffPitch - lastPitch, lastPitch);
                sumRollDiff += diffRoll;
                sumPitchDiff += diffPitch;
                rolls.add(sumRollDiff);
                pitches.add(sumPitchDiff);

                // At point index n, the sum up to point n − 10 is subtracted, so the average
                // covers exactly the last 10 points. Before that, lastSum stays 0, and at n = 9
                // the first average covers points 0 to 9.
                if (n >= movingAvgWindow) {
                    lastSumRollDiff = rolls.get(n - movingAvgWindow);
                    lastSumPitchDiff = pitches.get(n - movingAvgWindow);
                }
                ++n;
                if (n >= movingAvgWindow) {
                    double rollAvg = (sumRollDiff - lastSumRollDiff) / movingAvgWindow;
                    double pitchAvg = (sumPitchDiff - lastSumPitchDiff) / movingAvgWindow;
                    maxRollAvg = Math.max(maxRollAvg, rollAvg);
                    minRollAvg = Math.min(minRollAvg, rollAvg);
                    maxPitchAvg = Math.max(maxPitchAvg, pitchAvg);
                    minPitchAvg = Math.min(minPitchAvg, pitchAvg);
                }

                lastRoll = motion.roll * 180.0 / Math.PI;
                lastPitch = motion.pitch * 180.0 / Math.PI;;
            }

            // With fewer than 10 points no average exists, the range is −∞ and the 28.5 test
            // fails.
            double maxRange = Math.max(maxRollAvg - minRollAvg, maxPitchAvg - minPitchAvg);

            SegmentStats stats = segment.stats;
            // The test holds when turnRate is below 0.94 and either meanAbsDot is below 0.69 or
            // meanAngle is at least 0.1 rad.
            boolean isWindingRoad = !(stats.turnRate >= 0.94) && ((stats.meanAbsDot < 0.69) || (stats.meanAngle >= 0.1));
            boolean isStationary = isStationary(window);

            if (maxRange >= 28.5 && isWindingRoad && !isStationary) {
                buildEventsFromGps(window);
            }
        }
    }

    /**
     * Splits one segment's GPS fixes into spans where rawSpeed exceeds 5.0. currentGpsSpan is the
     * span being extended, and lastMovingGpsSpan is one paused by a slower fix. A paused span is
     * resumed if fast fixes return within 15 s of its end; otherwise it is handed to
     * addIfLongEnough. A fast first fix starts its span at the segment start, and a span still
     * open at the end is stretched to the segment end.
     */
    private void buildEventsFromGps(GpsSpan phoneUseSegment) {
        GpsSpan currentGpsSpan = null;
        GpsSpan lastMovingGpsSpan = null;
        boolean isFirstSeg = true;
        for (GPS gps: dataStore.query(GPS.class, phoneUseSegment.startTime, phoneUseSegment.endTime, -1)) {
            if (gps.rawSpeed > 5.0) {
                if (currentGpsSpan == null && lastMovingGpsSpan == null) {
                    currentGpsSpan = new GpsSpan();
                    currentGpsSpan.initFrom(gps);
                    currentGpsSpan.startTime = isFirstSeg ? phoneUseSegment.startTime : gps.timestamp;
                }
                // Check if we had previously started a segment and stopped, or simply stopped relatively quickly.
                else if (currentGpsSpan == null && lastMovingGpsSpan != null) {
                    if (gps.timestamp - lastMovingGpsSpan.endTime > 15000) {
                        addIfLongEnough(lastMovingGpsSpan);
                        lastMovingGpsSpan = null;

                        currentGpsSpan = new GpsSpan();
                        currentGpsSpan.initFrom(gps);
                    } else {
                        currentGpsSpan = lastMovingGpsSpan;
                        lastMovingGpsSpan = null;
                    }
                }

                // Every branch above leaves currentGpsSpan non-null here: an empty state starts a
                // span, a paused span is resumed or replaced, and an open span is kept.
                currentGpsSpan.endTime = gps.timestamp;
                currentGpsSpan.endGps = gps;
            } else {
                // A slow fix pauses an open span. A paused span is closed through addIfLongEnough
                // once more than 15 s have passed since its end.
                if (currentGpsSpan == null && lastMovingGpsSpan != null) {
                    if (gps.timestamp - lastMovingGpsSpan.endTime > 15000) {
                        addIfLongEnough(lastMovingGpsSpan);
                        lastMovingGpsSpan = null;
                    }
                } else if (currentGpsSpan != null) {
                    lastMovingGpsSpan = currentGpsSpan;
                    currentGpsSpan = null;
                }
            }

            isFirstSeg = false;
        }

        if (currentGpsSpan != null) {
            currentGpsSpan.endTime = phoneUseSegment.endTime;
            lastMovingGpsSpan = currentGpsSpan;
        }

        // A null span is ignored, which covers segments with no fast fix.
        addIfLongEnough(lastMovingGpsSpan);
    }

    private void addIfLongEnough(GpsSpan span) {
        // A span must last more than 3000 ms; one of exactly 3 s is rejected.
        if (span != null && span.endTime - span.startTime > 3000) {
            phoneUseEvents.add(span);
        }
    }

    /**
     * Returns true when the window is longer than 203 s and has more than one motion point, or has
     * no motion point at all. It also returns true when the in-window gyroscope readings have a
     * standard deviation above 1.32, 1.75 or 1.36 on X, Y or Z, or a 90th percentile above 1.85 on
     * any axis. A true result stops analyzeSegments from building events for the window.
     */
    private boolean isStationary(GpsSpan window) {
        DataPointIterator<Motion> iterator = new DataPointIterator<Motion>(
            dataStore, Motion.class, window.startTime - 2000L, window.endTime
        );

        long timeSpan = window.endTime - window.startTime;
        if(timeSpan > (63+140)*1000 && (iterator.points != null ? iterator.points.size() : 0) > 1) {
            return true;
        }

        if (!iterator.hasNext()) {
            return true;
        }

        double sq_gyroX_sum = 0.0;
        double sq_gyroY_sum = 0.0;
        double sq_gyroZ_sum = 0.0;
        List<Double> gyroXApprox = new ArrayList<Double>();
        List<Double> gyroYApprox = new ArrayList<Double>();
        List<Double> gyroZApprox = new ArrayList<Double>();
        double gyroX_sum = 0.0;
        double gyroY_sum = 0.0;
        double gyroZ_sum = 0.0;
        int sample_num = 0;

        while (iterator.hasNext()) {
            Motion motion = iterator.nextPoint();
            // sample_num and the sums both count only points inside the window, so the 2 s
            // lead-in does not feed the std-dev formula.
            if ((motion.timestamp >= window.startTime) && (motion.timestamp <= window.endTime)) {
                sample_num++;
                sq_gyroX_sum += motion.gyroscopeX * motion.gyroscopeX;
                sq_gyroY_sum += motion.gyroscopeY * motion.gyroscopeY;
                sq_gyroZ_sum += motion.gyroscopeZ * motion.gyroscopeZ;

                gyroX_sum += motion.gyroscopeX;
                gyroY_sum += motion.gyroscopeY;
                gyroZ_sum += motion.gyroscopeZ;

                gyroXApprox.add(motion.gyroscopeX);
                gyroYApprox.add(motion.gyroscopeY);
                gyroZApprox.add(motion.gyroscopeZ);
            }
        }
        // The same one-pass formula as stdDev, using only the in-window count and sums.
        double stdDev_X = Math.sqrt((sq_gyroX_sum - gyroX_sum * gyroX_sum / (double) sample_num) / (double) (sample_num - 1));
        double stdDev_Y = Math.sqrt((sq_gyroY_sum - gyroY_sum * gyroY_sum / (double) sample_num) / (double) (sample_num - 1));
        double stdDev_Z = Math.sqrt((sq_gyroZ_sum - gyroZ_sum * gyroZ_sum / (double) sample_num) / (double) (sample_num - 1));

        if ((stdDev_X > 1.32) || (stdDev_Y > 1.75) || (stdDev_Z > 1.36)) {
            return true;
        }

        double gyroXPercentile90 = percentile90(gyroXApprox);
        double gyroYPercentile90 = percentile90(gyroYApprox);
        double gyroZPercentile90 = percentile90(gyroZApprox);

        if ((gyroXPercentile90 > 1.85) || (gyroYPercentile90 > 1.85) || (gyroZPercentile90 > 1.85)) {
            return true;
        }

        return false;
    }

    /**
     * Sorts the list in place and returns the element at floor(0.9 × size). That is index 9 of 10,
     * the largest, or index 18 of 20.
     */
    static private double percentile90(List<Double> values) {
        Collections.sort(values);
        return values.get((int)Math.floor((values.size()*90.0) / 100.0));
    }

    /**
     * Indexed by trip length in 10-minute bins, from under 10 minutes at index 0 to 160–170
     * minutes at index 16. Each value is the limit on the share of trip time in segments.
     */
    private static double[] durationThresholds = {
        0.5459491,
        0.4730827,
        0.416917,
        0.380797,
        0.3584156,
        0.3030378,
        0.2804689,
        0.287893,
        0.281131,
        0.2714341,
        0.255854,
        0.2269352,
        0.2171674,
        0.2248798,
        0.2038208,
        0.225576,
        0.2220471
    };

    /**
     * Orientation figures from summarize, stored with each segment and read by analyzeSegments.
     */
    private final static class SegmentStats {
        double meanAngle;
        double meanAbsDot;
        double turnRate;
    }

    /**
     * A stored segment: its time window plus the stats computed from the buffer when it was added,
     * before the buffer was cleared.
     */
    private final static class PhoneUseSegment {
        PhoneUseSegment(GpsSpan window, SegmentStats stats) {
            this.window = window;
            this.stats = stats;
        }

        GpsSpan window;
        SegmentStats stats;
    }

    @Override
    final public void onGps(final GPS gps) {}

    /**
     * Requires both a gyroscope and GPS.
     */
    public static Boolean hasRequiredSensors(final SensorAvailability sensors) {
        return sensors.isAvailable("gyroscope") &&
               sensors.isAvailable("gps");
    }

    /**
     * Shifts diff by a single 360 step when it lies outside ±180, then adds it to angle. One shift
     * suffices only for a diff within ±540.
     */
    private static double addWrappedAngle(double diff, double angle) {
        if (diff < -180) {
            diff += 360;
        } else if (diff > 180) {
            diff -= 360;
        }
        return angle + diff;
    }

    /**
     * One buffered orientation with its motion timestamp, read in triples by summarize.
     */
    private final static class OrientationSample {
        Quaternion rotation;
        long timestamp;

        OrientationSample(Quaternion quat, long ts) {
            rotation = quat;
            timestamp = ts;
        }
    }
}
