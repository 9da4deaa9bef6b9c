/*
 * Parses one exception link line and picks a locator for it: Uml links go to
 * ModelElementLinkSourceLocator and File links go to FileLinkSourceLocator. Text that does not
 * match the pattern, or a Uml link with no open EXAM project, ends in BadLocationException.
 */
package de.vw.exam.client.execution.exception.links.locator;

import de.vw.exam.client.execution.exception.links.BadLocationException;
import de.vw.exam.client.execution.exception.links.ILinkSourceLocator;
import de.vw.exam.client.rpc.api.project.ProjectHelperExam;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IProject;

public final class LinkSourceLocatorFactory
{
	private final static String PATTERN = ".*(Uml|File) \"(.*)\", line ([0-9]*), in (.*)"; //$NON-NLS-1$
	private final static String UML = "Uml"; //$NON-NLS-1$
	private final static String FILE = "File"; //$NON-NLS-1$

	private LinkSourceLocatorFactory()
	{
		super();
	}

	public static ILinkSourceLocator createLinkSourceLocator(final String link) throws BadLocationException
	{

		Matcher m = Pattern.compile(PATTERN).matcher(link);

		if (m.matches())
		{
			String type = m.group(1);
			String module = m.group(2);
			String lineStr = m.group(3);
			String operation = m.group(4);

			// An empty digit group, as in 'line , in x', makes parseInt throw
			// NumberFormatException rather than BadLocationException.
			int line = Integer.parseInt(lineStr);

			if (UML.equals(type))
			{
				//Link to Uml-model.
				IProject proj = ProjectHelperExam.getDefaultEXAMProject();
				if (proj == null)
				{
					throw new BadLocationException(
							"Cannot determine link location. No EXAM project is open to resolve the link target. "); //$NON-NLS-1$
				}
				return new ModelElementLinkSourceLocator(module, line, operation);
			}
			else if (FILE.equals(type))
			{
				return new FileLinkSourceLocator(module, line);
			}

		}

		throw new BadLocationException("Ivalid link '" + link + "'."); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
