// Stand-in for the client's mapping of diagram steps to their generated Python code.
package de.vw.exam.client.common.ui.locator;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public final class DiagramSourceLocationMapping
{
	private DiagramSourceLocationMapping()
	{
	}

	/**
	 * Returns line n (1-based) of the file, null outside the file.
	 */
	public static String getLocationString(String file, int line) throws IOException
	{
		List<String> lines = Files.readAllLines(Paths.get(file));
		return line > 0 && line <= lines.size() ? lines.get(line - 1) : null;
	}
}
