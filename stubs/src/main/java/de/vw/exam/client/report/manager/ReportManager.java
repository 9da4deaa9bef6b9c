// Stand-in for the client's report manager: hands the text of a link clicked in a report to
// every listener registered at its extension point.
package de.vw.exam.client.report.manager;

import de.vw.exam.client.report.manager.api.links.ILinkLocationListener;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

public final class ReportManager
{
	private ReportManager()
	{
	}

	public static void linkActivated(String location) throws CoreException
	{
		for (IConfigurationElement element : Platform.getExtensionRegistry()
				.getConfigurationElementsFor("de.vw.exam.client.stubs.linkLocationListeners")) //$NON-NLS-1$
		{
			((ILinkLocationListener) element.createExecutableExtension("class")).linkActivated(location); //$NON-NLS-1$
		}
	}
}
