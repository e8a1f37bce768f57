package at.hale.toolkit.exceptions;

/**
 * Indicates that no connection to a device has been established yet.
 * 
 * 
 */
public class NotYetConnectedException extends Exception
{
	/**
	 * Serial ID.
	 */
	private static final long serialVersionUID = 1725163117254419950L;

	/**
	 * Default constructor.
	 */
	public NotYetConnectedException()
	{
		super();
	}

	/**
	 * Extended constructor.
	 * 
	 * @param message
	 *            Message to be returned by {@link Throwable#getMessage()}.
	 */
	public NotYetConnectedException(final String message)
	{
		super(message);
	}

	/**
	 * Extended constructor.
	 * 
	 * @param cause
	 *            Cause to be returned by {@link Throwable#getCause()}.
	 */
	public NotYetConnectedException(final Throwable cause)
	{
		super(cause);
	}

	/**
	 * Extended constructor.
	 *
	 * @param message
	 *            Message to be returned by {@link Throwable#getMessage()}.
	 * @param cause
	 *            Cause to be returned by {@link Throwable#getCause()}.
	 */
	public NotYetConnectedException(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
