package de.vw.exam.client.execution.exception.links;

/**
 * Locates a hyperlink target. The {@link ISourceLocation} can refer to a file outside the EXAM workspace
 * or to a model element inside the EXAM workspace.
 */
public interface ISourceLocation
{
	/**
	 * Shows this source location in the editor.
	 */
	void show() throws BadLocationException;
}
