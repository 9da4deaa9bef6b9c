// Stand-in for the client's sequence and activity diagram editors.
package de.vw.exam.client.common.editor;

public class DiagramEditor extends ModelElementEditor implements ISelectableEditorPart
{
	public void selectObjects(String[] localIds)
	{
		show("selected " + String.join(", ", localIds)); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
