// Stand-in for the client's workbench helpers.
package de.vw.exam.client.utilities.util.rcp;

import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public final class RCPTools
{
	private RCPTools()
	{
	}

	public static void showPerspective(String perspectiveId)
	{
		IWorkbench workbench = PlatformUI.getWorkbench();
		getActivePage().setPerspective(workbench.getPerspectiveRegistry().findPerspectiveWithId(perspectiveId));
	}

	public static IEditorPart openEditor(IEditorInput input, String editorId) throws PartInitException
	{
		return getActivePage().openEditor(input, editorId);
	}

	private static IWorkbenchPage getActivePage()
	{
		return PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
	}
}
