package at.hale.toolkit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import at.hale.toolkit.test.MockBluetoothAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Runs a device against the toolkit's mock Bluetooth classes. The device's threads sleep for real
 * (Robolectric's SystemClock.sleep only moves its clock), so the main looper's clock moves only
 * when a test moves it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = HaleTestCase.RealSleepSystemClock.class)
public abstract class HaleTestCase {

	static final String ADDRESS = "00:06:66:00:00:01";

	static {
		// shorter than the defaults, so the tests wait less
		Settings.set(Settings.POLLING_INTERVAL, 300);
		// Runs once when the class loads, before any test builds a device.
		Settings.set(Settings.READ_COMMAND_TIMEOUT, 200);
	}

	/** A stored trip: number 42, 01:00:00 to 01:20:00, 1000 to 1012 km, fare 23.50, extras 1.00, flags 10000 */
	static final String RECORD = record(0, 42, 0, 0, 0x0e, 0x10, 0x04, 0xb0, 0, 0x03, 0xe8, 0, 12, 0, 0x09, 0x2e, 0, 100, 1);
	static final String RECORD_TEXT = "Trip 42 from 2000-01-01 01:00:00 to 2000-01-01 01:20:00, 1000 km to 1012 km: fare 23.50 + extras 1.00 + tip 0.00, flags 10000";

	final MockBluetoothAdapter mAdapter = new MockBluetoothAdapter();
	/**
	 * Listeners add from the device's threads while the test reads, so every read takes this
	 * list's lock.
	 */
	final List<Object> mEvents = Collections.synchronizedList(new ArrayList<Object>());
	HaleDevice mDevice;

	/** Registers the listeners every test reads, and connects. */
	<T extends HaleDevice> T connect(T device) {
		mDevice = device;
		// Listeners go in before connect(), so the first status change is not missed.
		device.addOnStatusChangeListener((d, status) -> mEvents.add(status));
		device.addOnErrorListener((d, e) -> mEvents.add(e));
		device.addOnTripListener((d, trip) -> mEvents.add(trip));
		device.connect(false);
		return device;
	}

	Application context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper until the condition holds. */
	static void await(Callable<Boolean> condition) throws Exception {
		// A 20 s wall-clock limit; each pass sleeps 10 ms for the device threads, then idles the
		// main looper so posted callbacks run.
		final long end = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Waits for the first event of the type and returns it. */
	<T> T awaitEvent(Class<T> type) throws Exception {
		await(() -> first(type) != null);
		// Returns the earliest matching event, not necessarily the one that ended the wait.
		return first(type);
	}

	<T> T first(Class<T> type) {
		// Iterating a synchronizedList needs its lock held by hand, or a concurrent add can break
		// the loop.
		synchronized (mEvents) {
			for (Object event : mEvents) {
				if (type.isInstance(event)) {
					return type.cast(event);
				}
			}
		}
		return null;
	}

	@After
	public void closeDevice() throws InterruptedException {
		if (mDevice != null) {
			mDevice.close();
		}
		// the mock streams ignore close(), so wait until the connection threads have ended
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Up to 10 s per connection thread; only threads whose names start with the prefix are
			// joined.
			if (thread.getName().startsWith("HaleDevice")) {
				thread.join(10000);
			}
		}
	}

	/**
	 * Each int is cast to one char, and the XOR of all of them is appended as a check char; e.g.
	 * record(1, 2) yields the chars 1, 2, 3.
	 */
	static String record(int... bytes) {
		final char[] record = new char[bytes.length + 1];
		int lrc = 0;
		for (int i = 0; i < bytes.length; i++) {
			record[i] = (char) bytes[i];
			lrc ^= bytes[i];
		}
		record[bytes.length] = (char) lrc;
		return new String(record);
	}

	@Implements(SystemClock.class)
	public static class RealSleepSystemClock extends ShadowPausedSystemClock {

		@Implementation
		protected static void sleep(long ms) {
			try {
				Thread.sleep(ms);
			} catch (InterruptedException e) {
				// Restores the interrupt flag so the sleeping thread can still see it.
				Thread.currentThread().interrupt();
			}
		}

	}

}
