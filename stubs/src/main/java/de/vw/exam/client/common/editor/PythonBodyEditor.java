// Stand-in for the client's Python body editor.
package de.vw.exam.client.common.editor;

import de.vw.exam.client.common.ui.editor.IDebugEditor;

public class PythonBodyEditor extends ModelElementEditor implements IDebugEditor
{
	public void setDebugMarker(String line)
	{
		show("debug marker at line " + line); //$NON-NLS-1$
	}
}
