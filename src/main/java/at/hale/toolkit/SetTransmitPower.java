package at.hale.toolkit;

import at.hale.toolkit.exceptions.UnexpectedResponseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

/**
 * set the bluetooth transmition power in dBm to the lowest supported level not below the requested one, or the highest level if none is
 */
class SetTransmitPower extends TransmitPower {
	
	/* fields */
	
	protected final int mDbm;
	/**
	 * Keys are the four digit hex power level sent to the module, negative values in 16 bit two's
	 * complement, so "fffc" is -4.
	 */
	protected static final Map<String, Integer> sNewVersionTable = new HashMap<String, Integer>() {
		
		private static final long serialVersionUID = 7682384715559399757L;
		
		{
			put("0010", 16);
			put("000c", 12);
			put("0008", 8);
			put("0004", 4);
			put("0000", 0);
			put("fffc", -4);
			put("fff8", -8);
			put("fff4", -12);
		}
		
	};
	
	/* public methods */
	
	/**
	 * bluetooth module transmition power in dBm
	 * @param dbm the power in dBm
	 */
	SetTransmitPower(int dbm) {
		mDbm = dbm;
	}
	
	/* implementations */

	@Override
	String execute(InputStream in, OutputStream out, boolean repair) throws IOException, UnexpectedResponseException, TimeoutException {
		
		/* set start & end queues */
		mStartQueue.clear();
		// In repair mode the module is taken as already in command mode, so entering and leaving
		// it are skipped.
		if (!repair) {
			mStartQueue.put("$$$", "CMD\r\n");
			mStartQueue.put("\r", "?\r\n");
		}
		mStartQueue.put("V\r", "**RESPONSE**");
		
		mEndQueue.clear();
		if (!repair) {
			mEndQueue.put("---\r", "END\r\n");// only necessary if we didn't reboot
		}
		
		/* run */
		mIn = in;
		mOut = out;
		
		// The version answer decides which power table applies.
		final Map<String, Integer> table = isOldVersion(processQueue(mStartQueue)) ? sOldVersionTable : sNewVersionTable;
		
		final Integer[] steps = table.values().toArray(new Integer[table.values().size()]);
		// Sorted ascending, so the first step not below mDbm is the lowest one that reaches it;
		// above the highest step the highest is used.
		Arrays.sort(steps);
		
		Integer value = null;
		for (Integer step : steps) {
			if (step >= mDbm) {
				value = step;
				break;
			}
		}
		if (value == null) {
			value = steps[steps.length - 1];
		}
		
		String existingEntry = null;
		for (String key : table.keySet()) {
			if (table.get(key).equals(value)) {
				existingEntry = key;
				break;
			}
		}
		if (existingEntry == null) {
			Log.e("Couldn't set power level %d for an uknown reason!", mDbm);
			processQueue(mEndQueue);
		} else {
			// The new power takes effect only after the reboot, and the reboot also leaves command
			// mode, so the end queue is not needed.
			triggersReboot = true;
			final LinkedHashMap<String, String> rebootQueue = new LinkedHashMap<String, String>();
			// pad to four hex digits, store the power level and reboot
			rebootQueue.put(String.format("SY,%s\r", ("0000" + existingEntry).substring(existingEntry.length())), "AOK\r\n");
			rebootQueue.put("R,1\r", "Reboot!\r\n");
			processQueue(rebootQueue);
		}
		
		return null;
		
	}
	
}
