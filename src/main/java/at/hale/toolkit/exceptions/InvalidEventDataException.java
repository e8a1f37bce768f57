package at.hale.toolkit.exceptions;

/**
 * This exception is thrown if data from a response string provided in
 * {@linkplain Event} fails for various reasons, such as an incorrect format.
 * 
 * 
 */
public class InvalidEventDataException extends Exception
{

	/**
	 * Serial ID.
	 */
	private static final long serialVersionUID = -4174453388429822351L;

	public InvalidEventDataException()
	{
		super();
	}

	public InvalidEventDataException(String message)
	{
		super(message);
	}

	public InvalidEventDataException(Throwable cause)
	{
		super(cause);
	}

	public InvalidEventDataException(String message, Throwable cause)
	{
		super(message, cause);
	}

}
