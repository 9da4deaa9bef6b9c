// Stand-in for the client's model editors: shows the element's full name, and above it what the
// editor was asked to show in it.
package de.vw.exam.client.common.editor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.part.EditorPart;

public abstract class ModelElementEditor extends EditorPart
{
	private Label label;

	@Override
	public void init(IEditorSite site, IEditorInput input)
	{
		setSite(site);
		setInput(input);
		setPartName(input.getName());
	}

	@Override
	public void createPartControl(Composite parent)
	{
		label = new Label(parent, SWT.NONE);
		label.setText(getPartName());
	}

	protected void show(String text)
	{
		setContentDescription(text);
	}

	@Override
	public void setFocus()
	{
		label.setFocus();
	}

	@Override
	public void doSave(IProgressMonitor monitor)
	{
	}

	@Override
	public void doSaveAs()
	{
	}

	@Override
	public boolean isDirty()
	{
		return false;
	}

	@Override
	public boolean isSaveAsAllowed()
	{
		return false;
	}
}
