package de.vw.exam.client.execution.exception.links.locator;

import de.vw.exam.client.execution.exception.links.BadLocationException;
import de.vw.exam.client.execution.exception.links.ILinkSourceLocator;
import de.vw.exam.client.execution.exception.links.ISourceLocation;
import de.vw.exam.client.utilities.util.log.Log;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.ui.PlatformUI;

/**
 * Job that determines a source location for an exception link and displays the location in an editor.
 * The link location is calculated in the job, outside the UI thread; only the editor is opened on the UI thread.
 */
public class ShowLinkLocationJob extends Job
{
	private final ILinkSourceLocator locator;

	public ShowLinkLocationJob(ILinkSourceLocator locator)
	{
		super("Calculate link target"); //$NON-NLS-1$
		this.locator = locator;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor)
	{
		try
		{
			// Five units in total: 1 for starting, 2 for resolving and 2 for dispatching the
			// editor.
			monitor.beginTask("Processing link...", 5); //$NON-NLS-1$
			monitor.worked(1);

			if (monitor.isCanceled())
			{
				return Status.CANCEL_STATUS;
			}

			ISourceLocation target;

			monitor.subTask("Calculating link location..."); //$NON-NLS-1$
			try
			{
				target = locator.resolveLinkLocation();
			}
			catch (BadLocationException ex)
			{
				Log.logger(this).error(ex.getMessage(), ex);
				// Resolution failures are only logged, and the job does not finish with an error
				// status.
				return Status.OK_STATUS;
			}

			monitor.worked(2);

			// A cancel after resolution drops the result, so no editor is opened.
			if (monitor.isCanceled())
			{
				return Status.CANCEL_STATUS;
			}

			monitor.subTask("Open editor to show result location..."); //$NON-NLS-1$
			// Editors must be opened on the UI thread. asyncExec queues the work, and the job
			// finishes without waiting for it.
			PlatformUI.getWorkbench().getDisplay().asyncExec(new ShowLinkRunnable(target));
			monitor.worked(2);

			return Status.OK_STATUS;
		}
		finally
		{
			monitor.done();
		}
	}

	private class ShowLinkRunnable implements Runnable
	{
		private final ISourceLocation loc;

		public ShowLinkRunnable(ISourceLocation loc)
		{
			this.loc = loc;
		}

		public void run()
		{
			try
			{
				loc.show();
			}
			catch (BadLocationException e)
			{
				// Display failures happen on the UI thread after the job has already returned, so
				// they can only be logged.
				Log.logger(this).error(e.getMessage(), e);
			}
		}
	}
}
