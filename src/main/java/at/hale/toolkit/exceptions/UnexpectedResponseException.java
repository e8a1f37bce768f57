package at.hale.toolkit.exceptions;

/**
 * Indicates that an unexpected response was received from the device.
 * 
 * 
 */
public class UnexpectedResponseException extends Exception
{
	/**
	 * Serial ID
	 */
	private static final long serialVersionUID = -152889209566895107L;

	/**
	 * Extended constructor.
	 * 
	 * @param message
	 *            Message to be returned by {@link #getMessage()}.
	 */
	public UnexpectedResponseException(final String message)
	{
		super(message);
	}
}
