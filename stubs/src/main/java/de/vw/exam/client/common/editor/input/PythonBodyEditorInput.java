// Stand-in for the client's editor input of a Python body.
package de.vw.exam.client.common.editor.input;

import de.vw.exam.shared.ws1.pythonbody.PBOperationCTO;

public class PythonBodyEditorInput extends ExamElementEditorInput
{
	public PythonBodyEditorInput(PBOperationCTO operation)
	{
		super(operation);
	}
}
