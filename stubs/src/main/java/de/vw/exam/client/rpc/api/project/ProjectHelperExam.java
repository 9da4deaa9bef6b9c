// Stand-in for the client's project helper.
package de.vw.exam.client.rpc.api.project;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;

public final class ProjectHelperExam
{
	private ProjectHelperExam()
	{
	}

	/**
	 * Returns the first open project of the workspace, null when none is open.
	 */
	public static IProject getDefaultEXAMProject()
	{
		for (IProject project : ResourcesPlugin.getWorkspace().getRoot().getProjects())
		{
			if (project.isOpen())
			{
				return project;
			}
		}
		return null;
	}
}
