/*
 * Drives each kind of link from its text to the editor call it ends in. setUp writes model.tsv and
 * the generated Python files into the temporary project, points the mocked default project there
 * and, by default, makes openEditor return a selectable diagram mock. activate runs the job that a
 * link schedules on the test thread, so each test can verify editor calls or logged errors right
 * after it.
 */
package de.vw.exam.client.execution.exception.links.locator;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.startsWith;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import de.vw.exam.client.common.editor.ISelectableEditorPart;
import de.vw.exam.client.common.ui.editor.IDebugEditor;
import de.vw.exam.client.execution.exception.links.BadLocationException;
import de.vw.exam.client.execution.exception.links.matcher.ExceptionLink;
import de.vw.exam.client.execution.exception.links.matcher.ExceptionLinkLocationListener;
import de.vw.exam.client.rpc.api.project.ProjectHelperExam;
import de.vw.exam.client.utilities.util.log.Log;
import de.vw.exam.client.utilities.util.rcp.RCPTools;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.text.Document;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;
import org.python.pydev.editor.PyEdit;
import org.python.pydev.shared_ui.editor_input.PydevFileEditorInput;

/**
 * Follows links from their text to the location shown, with the workbench, its editors and the
 * log mocked and a model project of the stand-in model server in a temporary directory.
 */
class LinkLocationTest
{
	/**
	 * A fresh directory for each test, used as the default project's location.
	 */
	@TempDir
	Path project;
	private final IProject openProject = mock(IProject.class);
	private final Log log = mock(Log.class);
	/**
	 * Also implements ISelectableEditorPart, so tests can cast it to verify selectObjects; tests
	 * that need another editor stub openEditor for that editor id.
	 */
	private final IEditorPart diagram = mock(IEditorPart.class, withSettings().extraInterfaces(ISelectableEditorPart.class));
	private MockedStatic<ProjectHelperExam> projects;
	private MockedStatic<RCPTools> rcp;
	private MockedStatic<Log> logs;
	private MockedStatic<PlatformUI> ui;
	private MockedConstruction<PydevFileEditorInput> fileInputs;

	@BeforeEach
	void setUp() throws Exception
	{
		// Columns are kind, uuid, full name and an optional diagram type. switchOn is a
		// ClassOperationBrowserTO and dim a PBOperationCTO, which is why their links open a
		// sequence diagram and a Python body editor.
		Files.write(project.resolve("model.tsv"), List.of("ImplementationClassBrowserTO\tc1\tM.Lamp", //
				"ClassOperationBrowserTO\tc1-on\tM.Lamp.switchOn", "PBOperationCTO\tc1-dim\tM.Lamp.dim", //
				"InterfaceTO\ti1\tM.ILamp", "TestActivityTO\tt1\tM.Activity", "TestSequenceTO\tt2\tM.Sequence", //
				"MainFlowBaseTO\tm1\tM.FlowAD\tAD", "MainFlowBaseTO\tm2\tM.Flow"));
		Files.write(project.resolve("c1.py"), List.of("class Lamp:", "    def switchOn(self):", "        on()  # localId: s1", //
				"    def dim(self):", "        a()", "        b()"));
		for (String flow : new String[] { "t1", "t2", "m1", "m2" })
		{
			Files.write(project.resolve(flow + ".py"), List.of("# localId: a1", "x()  # localId: a2", "y()", "z()"));
		}
		when(openProject.getLocation()).thenReturn(IPath.fromOSString(project.toString()));
		projects = mockStatic(ProjectHelperExam.class);
		projects.when(ProjectHelperExam::getDefaultEXAMProject).thenReturn(openProject);
		logs = mockStatic(Log.class);
		logs.when(() -> Log.logger(any())).thenReturn(log);
		rcp = mockStatic(RCPTools.class);
		rcp.when(() -> RCPTools.openEditor(any(), anyString())).thenReturn(diagram);
		Display display = mock(Display.class);
		// Runs posted work at once on the calling thread, so editor calls are done by the time the
		// job returns.
		doAnswer(call -> {
			call.<Runnable> getArgument(0).run();
			return null;
		}).when(display).asyncExec(any());
		IWorkbench workbench = mock(IWorkbench.class);
		when(workbench.getDisplay()).thenReturn(display);
		ui = mockStatic(PlatformUI.class);
		ui.when(PlatformUI::getWorkbench).thenReturn(workbench);
		fileInputs = mockConstruction(PydevFileEditorInput.class);
	}

	/**
	 * Each static mock must be closed, or the next test's mockStatic of the same class fails.
	 */
	@AfterEach
	void tearDown()
	{
		projects.close();
		logs.close();
		rcp.close();
		ui.close();
		fileInputs.close();
	}

	/**
	 * Activates a link and runs the job that it schedules on this thread.
	 */
	private static void activate(Runnable activation)
	{
		// Suspending keeps the scheduled job off worker threads, so find(null), which matches
		// every job, still finds it queued.
		Job.getJobManager().suspend();
		try
		{
			activation.run();
			for (Job job : Job.getJobManager().find(null))
			{
				// Cancelling a waiting job takes it off the queue, so resume does not start it
				// again after the direct run below; the cast expects only ShowLinkLocationJobs.
				job.cancel();
				((ShowLinkLocationJob) job).run(new NullProgressMonitor());
			}
		}
		finally
		{
			// Done in finally so that a failing activation does not leave the job manager
			// suspended.
			Job.getJobManager().resume();
		}
	}

	private static void click(String link)
	{
		activate(() -> new ExceptionLink(link).linkActivated());
	}

	@Test
	void fileLinkSelectsTheStartOfItsLine() throws Exception
	{
		PyEdit editor = mock(PyEdit.class);
		when(editor.getDocument()).thenReturn(new Document("a\nbb\nccc"));
		rcp.when(() -> RCPTools.openEditor(any(), eq("org.python.pydev.editor.PythonEditor"))).thenReturn(editor);

		click("File \"" + project.resolve("c1.py") + "\", line 3, in run");

		rcp.verify(() -> RCPTools.showPerspective("perspective.modeler.nonRestricted"));
		verify(editor).setSelection(5, 0);
	}

	@Test
	void classOperationLinkSelectsTheStepOfItsLine()
	{
		click("Uml \"M.Lamp\", line 3, in switchOn");

		rcp.verify(() -> RCPTools.openEditor(any(), eq("editor.sd.editSequenceDiagram")));
		verify((ISelectableEditorPart) diagram).selectObjects(new String[] { "s1" });
	}

	@Test
	void pythonBodyLinkMarksTheLineInTheBody()
	{
		IEditorPart body = mock(IEditorPart.class, withSettings().extraInterfaces(IDebugEditor.class));
		rcp.when(() -> RCPTools.openEditor(any(), eq("editor.editPythonBody"))).thenReturn(body);

		click("  Uml \"M.Lamp\", line 6, in dim");

		verify((IDebugEditor) body).setDebugMarker("1");
	}

	/**
	 * Activity diagrams look for the id on the line above the error first, sequence diagrams on
	 * the error line first; a main flow opens as its diagram type says.
	 */
	@ParameterizedTest
	@CsvSource({ "M.Activity, 2, editor.ad.editActivityDiagram, a1", "M.Activity, 1, editor.ad.editActivityDiagram, a1",
			"M.Sequence, 2, editor.sd.editSequenceDiagram, a2", "M.Sequence, 3, editor.sd.editSequenceDiagram, a2",
			"M.FlowAD, 2, editor.ad.editActivityDiagram, a1", "M.Flow, 2, editor.sd.editSequenceDiagram, a2" })
	void testFlowLinkSelectsTheNodeOrStep(String flow, int line, String editorId, String localId)
	{
		click("Uml \"" + flow + "\", line " + line + ", in testFlow");

		rcp.verify(() -> RCPTools.openEditor(any(), eq(editorId)));
		verify((ISelectableEditorPart) diagram).selectObjects(new String[] { localId });
	}

	@Test
	void reportManagerLinkGoesTheWayOfAConsoleLink()
	{
		activate(() -> new ExceptionLinkLocationListener().linkActivated("Uml \"M.Sequence\", line 2, in testFlow"));

		verify((ISelectableEditorPart) diagram).selectObjects(new String[] { "a2" });
	}

	@Test
	void factoryTellsFileFromUmlLinksAndRejectsOtherText() throws Exception
	{
		assertInstanceOf(FileLinkSourceLocator.class, LinkSourceLocatorFactory.createLinkSourceLocator("File \"a.py\", line 1, in f"));
		assertInstanceOf(ModelElementLinkSourceLocator.class, LinkSourceLocatorFactory.createLinkSourceLocator("Uml \"M.Lamp\", line 1, in f"));

		// Without quotes and commas this text is no link, so the click logs this exact error
		// message.
		click("Uml M.Lamp line 1");
		verify(log).error(eq("Ivalid link 'Uml M.Lamp line 1'."), any());

		projects.when(ProjectHelperExam::getDefaultEXAMProject).thenReturn(null);
		assertThrows(BadLocationException.class, () -> LinkSourceLocatorFactory.createLinkSourceLocator("Uml \"M.Lamp\", line 1, in f"));
	}

	@Test
	void failedResolutionIsLoggedAndOpensNothing()
	{
		// <string> is Python's file name for code compiled from a string, so there is no file;
		// gone.py was never written.
		click("File \"<string>\", line 1, in <module>");
		click("File \"" + project.resolve("gone.py") + "\", line 1, in run");

		verify(log).error(eq("The source of dynamic statements cannot be displayed. "), any());
		verify(log).error(startsWith("File '"), any());
		rcp.verifyNoInteractions();
	}

	@Test
	void lineBeyondTheFileIsLoggedAfterTheEditorOpened()
	{
		PyEdit editor = mock(PyEdit.class);
		when(editor.getDocument()).thenReturn(new Document("a"));
		rcp.when(() -> RCPTools.openEditor(any(), anyString())).thenReturn(editor);

		click("File \"" + project.resolve("c1.py") + "\", line 9, in run");

		verify(log).error(startsWith("Could not show source location."), any());
	}

	@Test
	void stepWithoutIdIsLoggedAfterTheDiagramOpened()
	{
		click("Uml \"M.Sequence\", line 4, in testFlow");

		rcp.verify(() -> RCPTools.openEditor(any(), eq("editor.sd.editSequenceDiagram")));
		verify(log).error(startsWith("Unable to locate the particular step/node."), any());
	}

	@ParameterizedTest
	@CsvSource({ "M.ILamp, switchOn, is an Interface Operation", "M.Gone, run, does not exist",
			"M.Lamp, blink, has no operation named 'blink'" })
	void unresolvableModelElementIsRejected(String element, String operation, String message)
	{
		// Called without a job, so the exception reaches the test: M.ILamp is an InterfaceTO,
		// M.Gone is not listed and Lamp has no blink.
		BadLocationException e = assertThrows(BadLocationException.class,
				() -> new ModelElementLinkSourceLocator(element, 1, operation).resolveLinkLocation());

		assertTrue(e.getMessage().contains(message), e.getMessage());
	}
}
