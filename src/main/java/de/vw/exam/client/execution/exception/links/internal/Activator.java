/*
 * Keeps the most recently constructed plugin instance in a static field so other code can reach it
 * through getDefault.
 */
package de.vw.exam.client.execution.exception.links.internal;

import de.vw.exam.client.utilities.util.plugin.AbstractBasicUIPlugin;

public class Activator extends AbstractBasicUIPlugin
{
	private static Activator plugin;

	public Activator()
	{
		super();
		plugin = this;
	}

	/**
	 * Returns the default plugin instance
	 */
	public static Activator getDefault()
	{
		return plugin;
	}
}
