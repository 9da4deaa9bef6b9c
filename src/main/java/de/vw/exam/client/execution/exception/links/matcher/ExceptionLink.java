/*
 * Wraps one piece of matched trace text as a console hyperlink. Activating it passes the text to
 * the locator factory and runs a job that shows the resolved location. Entering or leaving the
 * link does nothing.
 */
package de.vw.exam.client.execution.exception.links.matcher;

import de.vw.exam.client.execution.exception.links.BadLocationException;
import de.vw.exam.client.execution.exception.links.ILinkSourceLocator;
import de.vw.exam.client.execution.exception.links.locator.LinkSourceLocatorFactory;
import de.vw.exam.client.execution.exception.links.locator.ShowLinkLocationJob;
import de.vw.exam.client.utilities.util.log.Log;

import org.eclipse.ui.console.IHyperlink;

/**
 * Class provides the functionality for the line link inside an exception or
 * error trace.
 * @class de.vw.exam.client.execution.exception.links.matcher.ExceptionLink
 */
public class ExceptionLink implements IHyperlink {

    /**
     * The exact matched console text. It is the input to the locator factory and also the toString
     * result.
     */
    private final String link;

    /**
     * Constructor
     * @param link String
     */
    public ExceptionLink( String link ) {
        super( );
        this.link = link;
    }

    /**
     * @see org.eclipse.ui.console.IHyperlink#linkEntered()
     */
    public void linkEntered() {
    }

    /**
     * @see org.eclipse.ui.console.IHyperlink#linkExited()
     */
    public void linkExited() {
    }

    /**
     * @see org.eclipse.ui.console.IHyperlink#linkActivated()
     */
    public void linkActivated() {
        try {

            // The factory throws BadLocationException for text it cannot resolve. The catch below
            // only logs it, so no job is started and the click has no visible effect.
            ILinkSourceLocator locator = LinkSourceLocatorFactory
                            .createLinkSourceLocator( link );

            ShowLinkLocationJob job = new ShowLinkLocationJob( locator );
            // Flags the job as started by the user; this is set before the job is scheduled.
            job.setUser( true );
            job.schedule();

        } catch ( BadLocationException e ) {
            Log.logger( this ).error( e.getMessage( ), e );
        }
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return link;
    }

}
