package at.hale.toolkit.exceptions;

/**
 * Indicates that a document cannot be printed because the printer is out of
 * paper.
 * 
 */
public class PrinterOutOfPaperException extends Exception
{
	/**
	 * Serial ID.
	 */
	private static final long serialVersionUID = -4965744463927209300L;
}
