/*
 * Tests of Taximeter against the mock adapter from HaleTestCase, whose status changes, trips,
 * errors and answers are gathered in the shared mEvents list. Statuses are pushed with
 * setTaxiStatus and trip data with mockData, and the steps that depend on time are driven by
 * idling the main looper for a given span. hiredThenStopped brings a connected meter through HIRED
 * to STOPPED, waiting for each event in turn, so later checks start from a known order.
 */
package at.hale.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import at.hale.toolkit.HaleDevice.Status;
import at.hale.toolkit.exceptions.CommandCurrentlyUnavailableException;
import at.hale.toolkit.exceptions.InvalidTripDataException;
import at.hale.toolkit.exceptions.NotYetConnectedException;
import at.hale.toolkit.exceptions.TripNotFoundException;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;

public class TaximeterTest extends HaleTestCase {

	private Taximeter hiredThenStopped() throws Exception {
		mAdapter.getRemoteDevice(ADDRESS);
		mAdapter.setTaxiStatus(ADDRESS, Status.HIRED);
		final Taximeter taximeter = connect(new Taximeter(context(), mAdapter, ADDRESS));
		await(() -> mEvents.contains(Status.HIRED));
		mAdapter.setTaxiStatus(ADDRESS, Status.STOPPED);
		await(() -> mEvents.contains(Status.STOPPED));
		return taximeter;
	}

	@Test
	public void followsStatusChangesAndRefusesCommandsWhileHiredOrStopped() throws Exception {
		mAdapter.getRemoteDevice(ADDRESS);
		mAdapter.setTaxiStatus(ADDRESS, Status.HIRED);
		final Taximeter taximeter = connect(new Taximeter(context(), mAdapter, ADDRESS));
		await(() -> mEvents.contains(Status.HIRED));
		try {
			// Refused while HIRED; fail() is reached only if no
			// CommandCurrentlyUnavailableException is thrown.
			taximeter.setTransmitPower(HaleDevice.Power.HIGH);
			fail();
		} catch (CommandCurrentlyUnavailableException expected) {
		}

		mAdapter.setTaxiStatus(ADDRESS, Status.STOPPED);
		await(() -> mEvents.contains(Status.STOPPED));
		try {
			taximeter.fetchBluetoothVersion();
			fail();
		} catch (CommandCurrentlyUnavailableException expected) {
		}

		// without a trip the meter falls back to FOR_HIRE after the stopped timeout
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Taximeter.STOPPED_TIMEOUT));
		// Comparing the whole list proves both the order and that no other status event came.
		assertEquals(Arrays.asList(Status.HIRED, Status.STOPPED, Status.FOR_HIRE), mEvents);
	}

	@Test
	public void readsTheTripItSendsAndFetchesItAgain() throws Exception {
		final Taximeter taximeter = hiredThenStopped();
		// A stray character before the trip header, which the reader must skip to find the header.
		mAdapter.mockData(ADDRESS, "x" + Trip.TRIP_HEADER + RECORD);
		assertEquals(RECORD_TEXT, awaitEvent(Trip.class).toString());
		// FOR_HIRE is the event just before the last one, so the meter left STOPPED once the trip
		// arrived.
		assertEquals(Status.FOR_HIRE, mEvents.get(mEvents.size() - 2));

		mEvents.clear();
		// The list is cleared first, so first(Trip.class) finds the trip fetched again and not the
		// one sent before.
		taximeter.fetchStoredTrip();
		// Ten milliseconds of looper time let the stored trip be delivered.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		assertEquals(RECORD_TEXT, first(Trip.class).toString());
	}

	@Test
	public void reportsInvalidTripData() throws Exception {
		hiredThenStopped();
		// The record is cut after 19 characters and ended with '?', which the parser rejects; the
		// status also becomes UNKNOWN.
		mAdapter.mockData(ADDRESS, Trip.TRIP_HEADER + RECORD.substring(0, 19) + "?");
		awaitEvent(InvalidTripDataException.class);
		assertTrue(mEvents.contains(Status.UNKNOWN));
	}

	@Test
	public void reportsThatNoTripIsStored() throws Exception {
		// Never connected: unlike fetchTransmitPower, fetchStoredTrip throws nothing here and
		// reports TripNotFoundException through the error listener.
		final Taximeter taximeter = new Taximeter(context(), mAdapter, ADDRESS);
		taximeter.addOnErrorListener((d, e) -> mEvents.add(e));
		taximeter.fetchStoredTrip();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		assertTrue(first(TripNotFoundException.class) != null);
	}

	@Test
	public void fetchesTheBluetoothVersion() throws Exception {
		final Taximeter taximeter = connect(new Taximeter(context(), mAdapter, ADDRESS));
		final String[] version = new String[1];
		taximeter.addOnBluetoothVersionListener((d, v) -> version[0] = v);
		// The first status marks a working connection; commands are sent only after it.
		taximeter.addOnStatusListener((d, status) -> mEvents.add("status"));
		await(() -> mEvents.contains("status"));
		taximeter.fetchBluetoothVersion();
		await(() -> version[0] != null);
		// The reply reaches the listener whole, carriage returns included.
		assertEquals("Ver 4.77 RN-42 01/05/10\r\r(c) Roving Networks", version[0]);
	}

	@Test
	public void fetchesAndSetsTheTransmitPower() throws Exception {
		final Taximeter taximeter = connect(new Taximeter(context(), mAdapter, ADDRESS));
		taximeter.addOnTransmitPowerListener((d, dbm) -> mEvents.add(dbm));
		taximeter.addOnStatusListener((d, status) -> mEvents.add("status"));
		await(() -> mEvents.contains("status"));
		taximeter.fetchTransmitPower();
		// The mock reports 12 before any change.
		await(() -> mEvents.contains(12));
		// the old firmware's lowest level
		taximeter.setTransmitPower(HaleDevice.Power.LOW);
		taximeter.fetchTransmitPower();
		// After LOW the meter reads back -20.
		await(() -> mEvents.contains(-20));
	}

	@Test(expected = NotYetConnectedException.class)
	public void refusesCommandsBeforeTheConnection() throws Exception {
		new Taximeter(context(), mAdapter, ADDRESS).fetchTransmitPower();
	}

	@Test
	public void twoDevicesAnswerOnlyTheirOwnCommands() throws Exception {
		// Two sockets on two addresses: the meter answers a write starting with 'C', while the
		// printer's input stays empty and read gives -1.
		final BluetoothSocketProvider meter = mAdapter.getRemoteDevice(ADDRESS).createRfcommSocketToServiceRecord(HaleDevice.SPP_UUID);
		final BluetoothSocketProvider printer = mAdapter.getRemoteDevice("00:06:66:00:00:02").createRfcommSocketToServiceRecord(HaleDevice.SPP_UUID);
		meter.getOutputStream().write("$$$".getBytes());
		assertEquals(-1, printer.getInputStream().read());
		assertEquals('C', meter.getInputStream().read());
	}
}
