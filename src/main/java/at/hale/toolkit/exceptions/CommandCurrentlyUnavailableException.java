package at.hale.toolkit.exceptions;

/**
 * Indicates that an attempted communication action via Bluetooth cannot
 * currently be performed, for instance because the command is not supported by
 * the device.
 * 
 * 
 */
public class CommandCurrentlyUnavailableException extends Exception
{
	/**
	 * Serial ID
	 */
	private static final long serialVersionUID = -5864528770496268183L;
}
