package at.hale.toolkit.exceptions;

/**
 * This exception is thrown if a {@link Trip} was requested that does not exist.
 * 
 * 
 */
public class TripNotFoundException extends Exception
{
	/**
	 * Serial ID.
	 */
	private static final long serialVersionUID = 5548721638241598156L;

	/**
	 * Default constructor.
	 */
	public TripNotFoundException()
	{
		super();
	}

	/**
	 * Extended constructor.
	 * 
	 * @param message
	 *            Message to be returned by {@link Throwable#getMessage()}.
	 */
	public TripNotFoundException(final String message)
	{
		super(message);
	}

	/**
	 * Extended constructor.
	 * 
	 * @param cause
	 *            Cause to be returned by {@link Throwable#getCause()}.
	 */
	public TripNotFoundException(final Throwable cause)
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
	public TripNotFoundException(final String message, final Throwable cause)
	{
		super(message, cause);
	}
}
