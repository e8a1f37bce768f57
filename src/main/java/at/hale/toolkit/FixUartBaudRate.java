package at.hale.toolkit;

import at.hale.toolkit.exceptions.PrinterOutOfPaperException;
import at.hale.toolkit.exceptions.UnexpectedResponseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeoutException;

/**
 * Sets the UART baud rate of the Bluetooth module to the rate of the attached device. The change
 * lasts until the module reboots, and the module leaves command mode with it.
 */
class FixUartBaudRate extends CommandSequence {

	enum BaudRate {
		BAUD_1200N(Commands.SET_UART_BAUD_RATE_TO_1200N), BAUD_2400N(Commands.SET_UART_BAUD_RATE_TO_2400N);

		final String mCommand;

		BaudRate(String command) {
			mCommand = command;
		}
	}

	private final BaudRate mBaudRate;

	FixUartBaudRate(BaudRate baudRate) {
		mBaudRate = baudRate;
		// workCommandQueue sets mInCommandMode back to false after this command, so the next
		// command starts command mode again itself.
		this.leavesCommandMode = true;
	}

	@Override
	String execute(InputStream in, OutputStream out, boolean alreadyInCommandMode) throws IOException, UnexpectedResponseException, TimeoutException,
			PrinterOutOfPaperException {
		// LinkedHashMap sends the commands in insertion order, so start and flush go before the
		// baud rate command.
		final LinkedHashMap<String, String> queue = new LinkedHashMap<String, String>();
		if (!alreadyInCommandMode) {
			queue.put(Commands.START_COMMAND_MODE, Commands.RES_START_COMMAND_MODE);
			queue.put(Commands.FLUSH_COMMAND_MODE, Commands.RES_FLUSH_COMMAND_MODE);
		}
		queue.put(mBaudRate.mCommand, Commands.RES_SET_UART_BAUD_RATE);
		processQueue(queue, in, out);
		// There is no value to report; the RESULT goes out, but no listener type matches this
		// class.
		return null;
	}

}
