package de.vw.exam.client.execution.exception.links;

/**
 * Locates the target of an exam link in the exception texts.
 */
public interface ILinkSourceLocator
{

	/**
	 * Resolves the source location that shall be displayed for this link.
	 * 
	 * @return a source location.
	 * @throws BadLocationException
	 *             if the source location cannot be resolved.
	 */
	ISourceLocation resolveLinkLocation() throws BadLocationException;
}
