// Stand-in for the client's application. Arguments: <project dir> <execution output file> [click|report].
// Opens the project and writes the file into the execution console; click activates each console link,
// report hands each traceback line of the file to the report manager, printing what each showed.
package de.vw.exam.client.app;

import de.vw.exam.client.report.manager.ReportManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart2;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IHyperlink;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.texteditor.ITextEditor;

public class ClientApplication implements IApplication
{
	/** Type of the console that executions are written to. */
	public static final String CONSOLE_TYPE = "de.vw.exam.client.execution.console"; //$NON-NLS-1$

	public Object start(IApplicationContext context) throws Exception
	{
		String[] args = (String[]) context.getArguments().get(IApplicationContext.APPLICATION_ARGS);
		File dir = new File(args[0]).getAbsoluteFile();
		IWorkspace workspace = ResourcesPlugin.getWorkspace();
		IProjectDescription description = workspace.newProjectDescription(dir.getName());
		description.setLocation(new Path(dir.getPath()));
		IProject project = workspace.getRoot().getProject(dir.getName());
		project.create(description, null);
		project.open(null);
		Display display = PlatformUI.createDisplay();
		try
		{
			PlatformUI.createAndRunWorkbench(display, new Advisor(Files.readString(Paths.get(args[1])), args.length > 2 ? args[2] : null));
			return EXIT_OK;
		}
		finally
		{
			display.dispose();
			workspace.save(true, null);
		}
	}

	public void stop()
	{
	}

	private static class Advisor extends WorkbenchAdvisor
	{
		private final String output;
		private final String mode;
		private final List<String> errors = new Vector<>();

		Advisor(String output, String mode)
		{
			this.output = output;
			this.mode = mode;
		}

		@Override
		public String getInitialWindowPerspectiveId()
		{
			return "perspective.modeler.nonRestricted"; //$NON-NLS-1$
		}

		@Override
		public void postStartup()
		{
			MessageConsole console = new MessageConsole("Execution", CONSOLE_TYPE, null, true); //$NON-NLS-1$
			ConsolePlugin.getDefault().getConsoleManager().addConsoles(new IConsole[] { console });
			ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
			console.newMessageStream().print(output);
			if (mode != null)
			{
				Platform.addLogListener((status, plugin) -> errors.add(status.getMessage()));
				new Thread(() -> activateLinks(console)).start();
			}
		}

		private void activateLinks(MessageConsole console)
		{
			Display display = getWorkbenchConfigurer().getWorkbench().getDisplay();
			try
			{
				Thread.sleep(3000);
				List<Entry<String, Runnable>> links = new ArrayList<>();
				if ("click".equals(mode)) //$NON-NLS-1$
				{
					for (IHyperlink link : console.getHyperlinks())
					{
						IRegion region = console.getRegion(link);
						links.add(new SimpleEntry<>(console.getDocument().get(region.getOffset(), region.getLength()), link::linkActivated));
					}
				}
				else
				{
					for (String line : output.split("\n")) //$NON-NLS-1$
					{
						String link = line.trim();
						if (link.contains("\", line ")) //$NON-NLS-1$
						{
							links.add(new SimpleEntry<>(link, () -> report(link)));
						}
					}
				}
				for (Entry<String, Runnable> link : links)
				{
					display.syncExec(() -> getPage().closeAllEditors(false));
					errors.clear();
					display.syncExec(link.getValue());
					Thread.sleep(1500);
					display.syncExec(() -> System.out.println(describe(link.getKey())));
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				display.syncExec(() -> getWorkbenchConfigurer().getWorkbench().close());
			}
		}

		private void report(String link)
		{
			try
			{
				ReportManager.linkActivated(link);
			}
			catch (Exception e)
			{
				errors.add(e.toString());
			}
		}

		private IWorkbenchPage getPage()
		{
			return getWorkbenchConfigurer().getWorkbench().getActiveWorkbenchWindow().getActivePage();
		}

		private String describe(String link)
		{
			StringBuilder line = new StringBuilder("LINK ").append(link).append(" ->"); //$NON-NLS-1$ //$NON-NLS-2$
			IEditorPart editor = getPage().getActiveEditor();
			if (editor != null)
			{
				line.append(' ').append(editor.getSite().getId()).append(" \"").append(editor.getTitle()).append("\" ") //$NON-NLS-1$ //$NON-NLS-2$
						.append(((IWorkbenchPart2) editor).getContentDescription());
			}
			if (editor instanceof ITextEditor)
			{
				ITextEditor textEditor = (ITextEditor) editor;
				int number = ((ITextSelection) textEditor.getSelectionProvider().getSelection()).getStartLine();
				IDocument document = textEditor.getDocumentProvider().getDocument(editor.getEditorInput());
				try
				{
					IRegion region = document.getLineInformation(number);
					line.append("line ").append(number + 1).append(": ").append(document.get(region.getOffset(), region.getLength()).trim()); //$NON-NLS-1$ //$NON-NLS-2$
				}
				catch (org.eclipse.jface.text.BadLocationException e)
				{
					line.append(e);
				}
			}
			for (String error : errors)
			{
				line.append(" | error: ").append(error.split("\n")[0]); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return line.toString();
		}
	}
}
