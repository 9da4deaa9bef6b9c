// Stand-in for the client's logger: hands errors on to the Eclipse log of the caller's bundle,
// outside OSGi to the Java platform logger.
package de.vw.exam.client.utilities.util.log;

import java.lang.System.Logger.Level;

import org.eclipse.core.runtime.ILog;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

public final class Log
{
	private final Class<?> owner;

	private Log(Class<?> owner)
	{
		this.owner = owner;
	}

	public static Log logger(Object owner)
	{
		return new Log(owner.getClass());
	}

	public void error(String message, Throwable cause)
	{
		Bundle bundle = FrameworkUtil.getBundle(owner);
		if (bundle != null)
		{
			ILog.of(bundle).error(message, cause);
		}
		else
		{
			System.getLogger(owner.getName()).log(Level.ERROR, message, cause);
		}
	}
}
