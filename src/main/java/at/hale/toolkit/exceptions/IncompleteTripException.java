package at.hale.toolkit.exceptions;

/**
 * Indicates that an attempt was made to access properties of a trip that were
 * not set.
 * 
 */
public class IncompleteTripException extends Exception
{
	/**
	 * Serial ID.
	 */
	private static final long serialVersionUID = 7561832030168122761L;

	/**
	 * Default constructor.
	 */
	public IncompleteTripException()
	{
		super();
	}

	/**
	 * Extended constructor.
	 * 
	 * @param message
	 *            Message to be returned by {@link Throwable#getMessage()}.
	 */
	public IncompleteTripException(final String message)
	{
		super(message);
	}

}
