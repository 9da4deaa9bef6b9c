/*
 * Opens a Python file from disk in the PyDev editor and puts the caret at the start of the given
 * line. Failures to open the editor or to resolve the line are turned into BadLocationException.
 */
package de.vw.exam.client.execution.exception.links.location;

import de.vw.exam.client.execution.exception.links.BadLocationException;
import de.vw.exam.client.execution.exception.links.ISourceLocation;
import de.vw.exam.client.utilities.util.rcp.RCPTools;

import java.io.File;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.python.pydev.editor.PyEdit;
import org.python.pydev.shared_ui.editor_input.PydevFileEditorInput;

/**
 * Represents a location within a File outside the EXAM Modeler.
 */
public class PythonFileLocation implements ISourceLocation
{

	private final String filename;
	/**
	 * One-based line number taken from the link text.
	 */
	private final int line;

	public PythonFileLocation(String filename, int line)
	{
		this.filename = filename;
		this.line = line;
	}

	@SuppressWarnings("deprecation")
	public void show() throws BadLocationException
	{
		File file = new File(filename);
		RCPTools.showPerspective("perspective.modeler.nonRestricted"); //$NON-NLS-1$
		try
		{
			PydevFileEditorInput input = new PydevFileEditorInput(file);
			IEditorPart part = RCPTools.openEditor(input, "org.python.pydev.editor.PythonEditor"); //$NON-NLS-1$
			// Any other editor type is left open without moving the caret.
			if (part != null && part instanceof PyEdit)
			{
				PyEdit editor = (PyEdit) part;
				editor.setSelection(editor.getDocument().getLineOffset(line - 1), 0);
			}

		}
		catch (PartInitException e)
		{
			throw new BadLocationException("Could not show source location. " + e.getMessage(), e); //$NON-NLS-1$
		}
		catch (org.eclipse.jface.text.BadLocationException e)
		{
			throw new BadLocationException("Could not show source location. " + e.getMessage(), e); //$NON-NLS-1$
		}
		catch (RuntimeException ex)
		{
			throw new BadLocationException("Internal error trying to show the source location. " + ex.getMessage(), ex); //$NON-NLS-1$
		}
	}
}
