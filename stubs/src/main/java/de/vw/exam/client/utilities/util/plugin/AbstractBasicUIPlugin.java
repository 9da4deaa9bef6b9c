// Stand-in for the client's plug-in base class.
package de.vw.exam.client.utilities.util.plugin;

import org.eclipse.ui.plugin.AbstractUIPlugin;

public abstract class AbstractBasicUIPlugin extends AbstractUIPlugin
{
}
