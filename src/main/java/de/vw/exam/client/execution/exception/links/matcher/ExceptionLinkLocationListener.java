/*
 * Handles a link location picked in a report. It resolves the location string through the same
 * factory and shows it in a user job, the same steps ExceptionLink runs on a console click.
 */
package de.vw.exam.client.execution.exception.links.matcher;

import de.vw.exam.client.execution.exception.links.BadLocationException;
import de.vw.exam.client.execution.exception.links.ILinkSourceLocator;
import de.vw.exam.client.execution.exception.links.locator.LinkSourceLocatorFactory;
import de.vw.exam.client.execution.exception.links.locator.ShowLinkLocationJob;
import de.vw.exam.client.report.manager.api.links.ILinkLocationListener;
import de.vw.exam.client.utilities.util.log.Log;

/**
 * Listener for link selection
 * @class de.vw.exam.client.execution.exception.links.matcher.ExceptionLinkLocationListener
 * @see ILinkLocationListener
 */
public class ExceptionLinkLocationListener implements ILinkLocationListener {

	/**
	 * @see de.vw.exam.client.report.manager.api.links.ILinkLocationListener#linkActivated(java.lang.String)
	 */
	@Override
	public void linkActivated(String location) {
        try {

            // A location the factory cannot resolve ends in the catch below. That catch logs the
            // message and stack trace and schedules nothing.
            ILinkSourceLocator locator = LinkSourceLocatorFactory
                            .createLinkSourceLocator( location );

            ShowLinkLocationJob job = new ShowLinkLocationJob( locator );
            job.setUser( true );
            job.schedule();

        } catch ( BadLocationException e ) {
            Log.logger( this ).error( e.getMessage( ), e );
        }
	}

}
