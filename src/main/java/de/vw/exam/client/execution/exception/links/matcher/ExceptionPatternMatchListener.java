/*
 * Receives console pattern matches, copies the matched text out of the console document and
 * attaches an ExceptionLink over the same range, so each match becomes clickable. connect and
 * disconnect keep no state, so each event is handled on its own.
 */
package de.vw.exam.client.execution.exception.links.matcher;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.ui.console.IHyperlink;
import org.eclipse.ui.console.IPatternMatchListenerDelegate;
import org.eclipse.ui.console.PatternMatchEvent;
import org.eclipse.ui.console.TextConsole;

/**
 * Provides the implementation of the Hyperlinks in the Console view
 * @class de.vw.exam.client.execution.exception.links.matcher.ExceptionPatternMatchListener
 * @see IPatternMatchListenerDelegate
 */
public class ExceptionPatternMatchListener implements IPatternMatchListenerDelegate {

    /**
     * @see org.eclipse.ui.console.IPatternMatchListenerDelegate#connect(org.eclipse.ui.console.TextConsole)
     */
    public void connect( final TextConsole console ) {
    }

    /**
     * @see org.eclipse.ui.console.IPatternMatchListenerDelegate#disconnect()
     */
    public void disconnect() {
    }

    /**
     * @see org.eclipse.ui.console.IPatternMatchListenerDelegate#matchFound(org.eclipse.ui.console.PatternMatchEvent)
     */
    public void matchFound( final PatternMatchEvent event ) {

        try {
            // The event source is cast to TextConsole, and the offset and length locate the match
            // in its document. For example, offset 120 and length 25 read the 25 characters that
            // start at 120.
            String match = ( ( TextConsole ) event.getSource( ) ).getDocument( )
                            .get( event.getOffset( ), event.getLength( ) );

            IHyperlink link = new ExceptionLink( match );

            ( ( TextConsole ) event.getSource( ) ).addHyperlink( link, event
                            .getOffset( ), event.getLength( ) );
        } catch ( BadLocationException e ) {
            // Thrown when the range lies outside the document. That match then gets no link, and
            // only a stack trace is printed.
            e.printStackTrace( );
        }
    }
}
