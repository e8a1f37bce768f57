package at.hale.toolkit.exceptions;

/**
 * The exception is thrown if data provided to a {@link Trip} instance fails for
 * various reasons, such as an incorrext format.
 * 
 * 
 */
public class InvalidTripDataException extends Exception
{
	/**
	 * Serial ID.
	 */
	private static final long serialVersionUID = 3298004634202820182L;

	/**
	 * Default constructor.
	 */
	public InvalidTripDataException()
	{
		super();
	}

	/**
	 * Extended constructor.
	 *
	 * @param message
	 *            Message to be returned by {@link Throwable#getMessage()}.
	 */
	public InvalidTripDataException(final String message)
	{
		super(message);
	}

}
