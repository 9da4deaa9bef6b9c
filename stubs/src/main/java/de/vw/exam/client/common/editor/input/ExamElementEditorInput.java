// Stand-in for the client's editor input of a model element.
package de.vw.exam.client.common.editor.input;

import de.vw.exam.shared.ws1.base.ModelElementTO;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class ExamElementEditorInput implements IEditorInput
{
	private final ModelElementTO element;

	public ExamElementEditorInput(ModelElementTO element)
	{
		this.element = element;
	}

	public boolean exists()
	{
		return false;
	}

	public ImageDescriptor getImageDescriptor()
	{
		return null;
	}

	public String getName()
	{
		return element.getFullname().getDisplayText();
	}

	public IPersistableElement getPersistable()
	{
		return null;
	}

	public String getToolTipText()
	{
		return getName();
	}

	public <T> T getAdapter(Class<T> adapter)
	{
		return null;
	}
}
