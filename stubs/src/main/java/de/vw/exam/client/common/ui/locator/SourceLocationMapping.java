// Stand-in for the client's mapping of model elements to their generated Python code.
package de.vw.exam.client.common.ui.locator;

import de.vw.exam.client.rpc.api.project.ProjectHelperExam;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SourceLocationMapping
{
	/** A step or node carries its local id on its line as a comment. */
	private static final Pattern LOCAL_ID = Pattern.compile("# localId: (\\S+)"); //$NON-NLS-1$

	private SourceLocationMapping()
	{
	}

	/**
	 * Returns the path of the generated Python code of the element with this uuid.
	 */
	public static String resolveFileFromUUID(String uuid)
	{
		return ProjectHelperExam.getDefaultEXAMProject().getLocation().append(uuid + ".py").toOSString(); //$NON-NLS-1$
	}

	/**
	 * Returns the local id on this line of generated code, null when it has none.
	 */
	public static String getLocalIdFromLine(String line)
	{
		Matcher matcher = LOCAL_ID.matcher(line == null ? "" : line); //$NON-NLS-1$
		return matcher.find() ? matcher.group(1) : null;
	}
}
