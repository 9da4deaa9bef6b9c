package de.vw.exam.client.execution.exception.links;

/**
 * Thrown when the source location of a link cannot be resolved or shown.
 */
public class BadLocationException extends Exception
{
	private static final long serialVersionUID = 1L;

	public BadLocationException(String message)
	{
		super(message);
	}

	public BadLocationException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
