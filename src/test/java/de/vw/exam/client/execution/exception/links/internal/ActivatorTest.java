/*
 * Checks that starting the plug-in with a mocked bundle context makes that same instance the one
 * Activator.getDefault returns.
 */
package de.vw.exam.client.execution.exception.links.internal;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.mockito.Mockito.mock;

import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

class ActivatorTest
{
	@Test
	void startedPluginIsTheDefault() throws Exception
	{
		Activator plugin = new Activator();
		plugin.start(mock(BundleContext.class));

		assertSame(plugin, Activator.getDefault());
	}
}
