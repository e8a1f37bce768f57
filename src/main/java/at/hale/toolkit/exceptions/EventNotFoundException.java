/*
 * Checked exception offering the four standard Throwable constructors, each passing its message
 * and cause unchanged to Exception.
 */
package at.hale.toolkit.exceptions;

public class EventNotFoundException extends Exception
{

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -55193872462285566L;

	public EventNotFoundException()
	{
		super();
	}

	public EventNotFoundException(String message)
	{
		super(message);
	}

	public EventNotFoundException(Throwable cause)
	{
		super(cause);

	}

	public EventNotFoundException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
