/*
 * Tests a Printer against the shared mock Bluetooth adapter. Each test connects, issues one
 * command, then waits on the shared mEvents list. The base class adds statuses, errors and trips
 * to that list, and connected() adds a "finished <id>" string for each completed job. Mock state,
 * such as out-of-paper, a stored trip or the firmware charset, is set on the adapter around the
 * connection. A test ends when the expected event or exception arrives.
 */
package at.hale.toolkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import at.hale.toolkit.HaleDevice.Status;
import at.hale.toolkit.exceptions.IncompleteTripException;
import at.hale.toolkit.exceptions.PrinterOutOfPaperException;
import at.hale.toolkit.exceptions.TripNotFoundException;
import at.hale.toolkit.exceptions.UnexpectedResponseException;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

public class PrinterTest extends HaleTestCase {

	/**
	 * Waiting for FOR_HIRE makes sure the connection is up before a test sends anything. The
	 * finished listener records the job's id, so a job named job-1 shows up as the string finished
	 * job-1.
	 */
	private Printer connected() throws Exception {
		final Printer printer = connect(new Printer(context(), mAdapter, ADDRESS));
		printer.addOnFinishedListener((p, result) -> mEvents.add("finished " + result));
		await(() -> mEvents.contains(Status.FOR_HIRE));
		return printer;
	}

	private static PrintJob job() {
		return new PrintJob("job-1").appendLine("Fare 23,50 \u20ac", PrintJob.Align.RIGHT, false, true, false, false)
				.appendQr("https://example.org/r/42", 0.3, PrintJob.Align.CENTER, null)
				.appendGfx(new byte[] { (byte) 0xff, 0x0f }, 0, 0, 1).setSpacingLines(1);
	}

	@Test
	public void printsAJob() throws Exception {
		connected().print(job());
		await(() -> mEvents.contains("finished job-1"));
	}

	@Test
	public void printsTheTestPage() throws Exception {
		// The test page has no job id, so its completion is recorded as finished null.
		connected().printTest();
		await(() -> mEvents.contains("finished null"));
	}

	@Test
	public void fetchesTheFirmwareInfo() throws Exception {
		final Printer printer = connected();
		mAdapter.setPrinterCharset(ADDRESS, "CZ0");
		printer.addOnFirmwareInfoListener((p, revision, charset, releaseDate) -> mEvents.add(new Object[] { revision, charset, releaseDate }));
		printer.fetchFirmwareInfo();
		final Object[] info = awaitEvent(Object[].class);
		// The revision keeps its trailing space, so the full string is compared.
		assertEquals("CZ0TPD01 ", info[0]);
		assertEquals(Charset.forName("ISO-8859-2"), info[1]);
		assertEquals(2016, ((Calendar) info[2]).get(Calendar.YEAR));
		assertEquals(Calendar.FEBRUARY, ((Calendar) info[2]).get(Calendar.MONTH));
	}

	@Test
	public void sendsTextInThePrintersCharset() {
		// é is the one byte 0xE9 in ISO-8859-2, a printable character
		assertEquals(Arrays.asList(0xE9), new PrintJob().append("\u00e9").setSpacingLines(0).getQueue(Charset.forName("ISO-8859-2")));
	}

	@Test
	public void reportsOutOfPaper() throws Exception {
		mAdapter.getRemoteDevice(ADDRESS);
		mAdapter.setOutOfPaper(ADDRESS, true);
		connected().print(job());
		awaitEvent(PrinterOutOfPaperException.class);
		// No finished string is recorded, so the job on a printer that is out of paper never
		// reports completion.
		assertNull(first(String.class));
	}

	@Test
	public void fetchesTheStoredTrip() throws Exception {
		mAdapter.getRemoteDevice(ADDRESS);
		mAdapter.setStoredTrip(ADDRESS, RECORD);
		connected().fetchStoredTrip();
		assertEquals(RECORD_TEXT, awaitEvent(Trip.class).toString());
	}

	@Test
	public void reportsAnEmptyTripStoreAsNotFound() throws Exception {
		connected().fetchStoredTrip();
		awaitEvent(TripNotFoundException.class);
	}

	@Test
	public void reportsAnIncompleteTrip() throws Exception {
		mAdapter.getRemoteDevice(ADDRESS);
		// RECORD is 19 bytes plus its XOR check byte, 20 chars in all; keeping only the first 12
		// leaves a record too short to be read as a trip.
		mAdapter.setStoredTrip(ADDRESS, RECORD.substring(0, 12));
		connected().fetchStoredTrip();
		awaitEvent(IncompleteTripException.class);
	}

	@Test
	public void reportsAnUnexpectedResponse() throws Exception {
		final Printer printer = connected();
		// With an empty charset, the mock's firmware answer is one the printer rejects.
		mAdapter.setPrinterCharset(ADDRESS, "");
		printer.fetchFirmwareInfo();
		awaitEvent(UnexpectedResponseException.class);
	}

}
