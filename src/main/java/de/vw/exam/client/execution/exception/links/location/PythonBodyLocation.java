/*
 * Opens the Python body editor for an operation and, when a line is known, places the debug marker
 * on that line. Failures from opening the editor or from the editor itself are wrapped in
 * BadLocationException.
 */
package de.vw.exam.client.execution.exception.links.location;

import de.vw.exam.client.common.editor.input.PythonBodyEditorInput;
import de.vw.exam.client.common.ui.editor.IDebugEditor;
import de.vw.exam.client.execution.exception.links.BadLocationException;
import de.vw.exam.client.execution.exception.links.ISourceLocation;
import de.vw.exam.client.utilities.util.rcp.RCPTools;
import de.vw.exam.shared.ws1.pythonbody.PBOperationCTO;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;

/**
 * Represents a location within a Python Body.
 */
public class PythonBodyLocation implements ISourceLocation
{

	private final PBOperationCTO operation;
	/**
	 * Line relative to the start of the body's code, or negative when that start could not be
	 * resolved.
	 */
	private final int line;

	public PythonBodyLocation(PBOperationCTO operation, int line)
	{
		this.operation = operation;
		this.line = line;
	}

	public void show() throws BadLocationException
	{
		RCPTools.showPerspective("perspective.modeler.nonRestricted"); //$NON-NLS-1$
		try
		{
			IEditorPart part = RCPTools.openEditor(new PythonBodyEditorInput(operation), "editor.editPythonBody"); //$NON-NLS-1$
			// A negative line, such as the -1 passed by the model locator when the body start is
			// unknown, only opens the editor and sets no marker.
			if (line >= 0)
			{
				if (part instanceof IDebugEditor)
				{
					IDebugEditor editor = (IDebugEditor) part;
					editor.setDebugMarker(String.valueOf(line));
				}
			}

		}
		catch (PartInitException e)
		{
			throw new BadLocationException("Could not show source location. " + e.getMessage(), e); //$NON-NLS-1$
		}
		catch (RuntimeException ex)
		{
			throw new BadLocationException("Internal error trying to show the source location. " + ex.getMessage(), ex); //$NON-NLS-1$
		}
	}
}
