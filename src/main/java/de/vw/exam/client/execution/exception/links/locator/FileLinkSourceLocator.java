/*
 * Checks that a file link points to an existing file on disk and, if so, hands its path and line
 * to a PythonFileLocation for display.
 */
package de.vw.exam.client.execution.exception.links.locator;

import de.vw.exam.client.execution.exception.links.BadLocationException;
import de.vw.exam.client.execution.exception.links.ILinkSourceLocator;
import de.vw.exam.client.execution.exception.links.ISourceLocation;
import de.vw.exam.client.execution.exception.links.location.PythonFileLocation;

import java.io.File;

/**
 * Locates a file link target in the exception texts.
 */
public class FileLinkSourceLocator implements ILinkSourceLocator
{
	private final String module;
	private final int line;

	public FileLinkSourceLocator(String module, int line)
	{
		this.module = module;
		this.line = line;
	}

	public ISourceLocation resolveLinkLocation() throws BadLocationException
	{
		// The module name "<string>" marks code run from a string, which has no file to open, so
		// it is rejected before the file check.
		if ("<string>".equals(module)) //$NON-NLS-1$
		{
			throw new BadLocationException("The source of dynamic statements cannot be displayed. "); //$NON-NLS-1$
		}
		File file = new File(module);
		if (!file.exists())
		{
			throw new BadLocationException("File '" + module + "' does not exist. "); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// The line is passed on unchanged.
		return new PythonFileLocation(module, line);

	}

}
