/*
 * Opens a model element's diagram in an editor chosen by the subclass and selects one step or node
 * in it by its local id. Any failure, including a missing id, surfaces as BadLocationException.
 * Subclasses only supply the editor id, so activity and sequence diagrams share the same sequence:
 * switch perspective, open the editor, select the element.
 */
package de.vw.exam.client.execution.exception.links.location;

import de.vw.exam.client.common.editor.ISelectableEditorPart;
import de.vw.exam.client.common.editor.input.ExamElementEditorInput;
import de.vw.exam.client.execution.exception.links.BadLocationException;
import de.vw.exam.client.execution.exception.links.ISourceLocation;
import de.vw.exam.client.utilities.util.rcp.RCPTools;
import de.vw.exam.shared.ws1.base.ModelElementTO;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;

/**
 * Represents a location within a diagram-element.
 */
public abstract class AbstractDiagramLocation implements ISourceLocation
{

	/** The modelElement that owns the diagram */
	protected final ModelElementTO diagram;
	/**
	 * Id of the step or node to select; may be null, in which case show opens the diagram and then
	 * throws.
	 */
	protected final String localId;

	public AbstractDiagramLocation(ModelElementTO dgm, String localId)
	{
		this.diagram = dgm;
		this.localId = localId;
	}

	public void show() throws BadLocationException
	{
		try
		{
			//Show Step and open edit-part on the step.
			RCPTools.showPerspective("perspective.modeler.nonRestricted");

			ExamElementEditorInput input = new ExamElementEditorInput(diagram);
			IEditorPart part = RCPTools.openEditor(input, getEditorId());

			// The editor is opened before this check, so a null id or an editor that cannot select
			// still opens the diagram before the exception explains why no step was selected.
			if (localId == null || part == null || !(part instanceof ISelectableEditorPart))
			{
				throw new BadLocationException("Unable to locate the particular step/node. This can have two reasons: \n" + //$NON-NLS-1$
						"1. The link refers to an internal infrastructure method that does not have a representation in " + //$NON-NLS-1$
						"the EXAM model. Typical examples are methods called 'main', 'testFlow' or 'activityLoop'. " + //$NON-NLS-1$
						"In this case, please click the next link to display the causing step/node.\n" + //$NON-NLS-1$
						"2. The implementation has changed. "); //$NON-NLS-1$
			}

			ISelectableEditorPart selectableEditor = (ISelectableEditorPart) part;
			selectableEditor.selectObjects(new String[]
				{ localId });

		}
		catch (RuntimeException ex)
		{
			// Runtime failures from perspective or editor handling are wrapped, so callers only
			// need to handle BadLocationException.
			throw new BadLocationException("Internal error trying to show the source location. " + ex.getMessage(), ex); //$NON-NLS-1$
		}
		catch (PartInitException e)
		{
			throw new BadLocationException("Internal error trying to show the source location. " + e.getMessage(), e); //$NON-NLS-1$
		}
	}

	/**
	 * Editor id passed to the workbench when the diagram input is opened.
	 */
	protected abstract String getEditorId();
}
