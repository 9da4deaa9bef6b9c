// Stand-in for the client's mapping of Python bodies to their generated Python code.
package de.vw.exam.client.common.ui.locator;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public final class PythonBodySourceLocationMapping
{
	private PythonBodySourceLocationMapping()
	{
	}

	/**
	 * Returns the line (1-based) on which the body of the operation starts: the line after its
	 * def. -1 when the file does not define the operation.
	 */
	public static int resolvePythonBodyCodeStart(String file, String operation) throws IOException
	{
		List<String> lines = Files.readAllLines(Paths.get(file));
		for (int i = 0; i < lines.size(); i++)
		{
			if (lines.get(i).contains("def " + operation + "(")) //$NON-NLS-1$ //$NON-NLS-2$
			{
				return i + 2;
			}
		}
		return -1;
	}
}
