/*
 * Holds the byte strings sent to the Bluetooth module and printer, each paired by name with the
 * reply that CommandSequence.processQueue expects. A RES_ value is either matched exactly or is
 * the **RESPONSE** marker. The marker's content is not compared, and its optional trailing digits
 * fix the reply length.
 */
package at.hale.toolkit;

public class Commands {

	public static final String GET_VERSION = "V\r";
	/**
	 * With no digits, processQueue reads until no byte arrives for the read timeout and accepts
	 * any reply as the result.
	 */
	public static final String RES_GET_VERSION = "**RESPONSE**";
	/**
	 * Built from raw bytes using Android's default UTF-8 charset; every byte here is below 0x80,
	 * so each becomes one char that getBytes turns back into the same byte.
	 */
	public static final String GET_BUFFER_SIZE = new String(new byte[] { 0x04, 0x14 });
	/**
	 * Exactly one character must arrive, or processQueue throws UnexpectedResponseException; a
	 * longer burst is cut off after one character by read.
	 */
	public static final String RES_GET_BUFFER_SIZE = "**RESPONSE**1";
	public static final String START_COMMAND_MODE = "$$$";
	/**
	 * Literal replies are compared with equals, so the trailing CR LF must match too.
	 */
	public static final String RES_START_COMMAND_MODE = "CMD\r\n";
	public static final String END_COMMAND_MODE = "---\r";
	public static final String RES_END_COMMAND_MODE = "END\r\n";
	public static final String FLUSH_COMMAND_MODE = "\r";
	public static final String RES_FLUSH_COMMAND_MODE = "?\r\n";
	public static final String SET_CONF_MODE_60_SECONDS = "ST,60\r";
	public static final String RES_SET_CONF_MODE_60_SECONDS = "AOK\r\n";
	public static final String GET_CONF_MODE_TIMEOUT = "GT\r";
	public static final String RES_GET_CONF_MODE_TIMEOUT = "**RESPONSE**";
	public static final String SET_UART_BAUD_RATE_TO_1200N = "U,1200,N\r";
	/**
	 * Shared expected reply for both baud-rate commands.
	 */
	public static final String RES_SET_UART_BAUD_RATE = "AOK\r\n";
	public static final String SET_UART_BAUD_RATE_TO_2400N = "U,2400,N\r";
	public static final String REBOOT = "R,1\r";
	public static final String RES_REBOOT = "Reboot!\r\n";
	public static final String GET_TAXI_STATUS_VIA_PRINTER = new String(new byte[] { 0x04, 0x15 });
	public static final String RES_GET_TAXI_STATUS_VIA_PRINTER = "**RESPONSE**";
	public static final String GET_STORED_TRIP = new String(new byte[] { 0x04, 0x0C });
	public static final String RES_GET_STORED_TRIP = "**RESPONSE**";
	public static final String GET_TAXI_STATUS = "G&\r";
	/**
	 * Needs exactly four characters; for example, three characters followed by silence end in a
	 * TimeoutException from read, not a length error.
	 */
	public static final String RES_GET_TAXI_STATUS = "**RESPONSE**4";
	public static final String CLEAR_RX_BUFFER = new String(new byte[] { 0x03 });
	public static final String RES_CLEAR_RX_BUFFER = "";
	public static final String GREET_PRINTER = new String(new byte[] { 0x01 });
	public static final String RES_GREET_PRINTER = "**RESPONSE**";
	public static final String CHECK_PAPER = new String(new byte[] { 0x06 });
	public static final String RES_CHECK_PAPER = "**RESPONSE**1";

	// Befehle für die Sendeleistung
	public static final String GET_TRANSMIT_POWER = "GY\r";
	public static final String RES_GET_TRANSMIT_POWER = "**RESPONSE**";
	/**
	 * A template: the %s must be filled in with String.format before sending, since processQueue
	 * writes keys unchanged.
	 */
	public static final String SET_TRANSMIT_POWER = "SY,%s\r";
	public static final String RES_SET_TRANSMIT_POWER = "AOK\r\n";

	public static final String TURN_OFF_ECHO = new String(new byte[] { 0x4, (byte) 0x1a });
	/**
	 * The same bytes as the command, so the expected reply is an echo of what was sent.
	 */
	public static final String RES_TURN_OFF_ECHO = TURN_OFF_ECHO;

	public final static String GET_PRINTER_VERSION = new String(new byte[] { 0x04, 0x10 });
	public static final String RES_GET_PRINTER_VERSION = "**RESPONSE**";

	/** XON-Flusskontrollzeichen */
	public static final String RES_XON = new String(new byte[] { 0x11 });
	/** XOFF-Flusskontrollzeichen */
	public static final String RES_XOFF = new String(new byte[] { 0x13 });

}
