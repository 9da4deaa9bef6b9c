/*
 * Checks that a console pattern match becomes a hyperlink over exactly the matched range, with the
 * matched text as its toString.
 */
package de.vw.exam.client.execution.exception.links.matcher;

import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.eclipse.jface.text.Document;
import org.eclipse.ui.console.PatternMatchEvent;
import org.eclipse.ui.console.TextConsole;
import org.junit.jupiter.api.Test;

class ExceptionPatternMatchListenerTest
{
	@Test
	void matchBecomesALinkHoldingTheMatchedText() throws Exception
	{
		String link = "File \"a.py\", line 2, in run";
		TextConsole console = mock(TextConsole.class);
		when(console.getDocument()).thenReturn(new Document("Traceback:\n  " + link + "\n"));

		// Offset 13 is where the link starts: "Traceback:\n" takes 11 characters and the indent
		// two more.
		new ExceptionPatternMatchListener().matchFound(new PatternMatchEvent(console, 13, link.length()));

		verify(console).addHyperlink(argThat(hyperlink -> link.equals(hyperlink.toString())), eq(13), eq(link.length()));
	}
}
