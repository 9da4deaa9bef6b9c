// Stand-in for PyDev's editor input of a file outside the workspace.
package org.python.pydev.shared_ui.editor_input;

import java.io.File;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.ui.ide.FileStoreEditorInput;

public class PydevFileEditorInput extends FileStoreEditorInput
{
	public PydevFileEditorInput(File file)
	{
		super(EFS.getLocalFileSystem().fromLocalFile(file));
	}
}
