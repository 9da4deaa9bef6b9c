/*
 * Turns a Uml link into a source location by looking up the module by its full name and branching
 * on the element type. For classes, the named operation is resolved on the server, and the error
 * line is mapped either to a sequence diagram step or to a line inside a Python body. For test
 * flows, the line is mapped to a step of their activity or sequence diagram. The mapping reads
 * comment lines in the generated file, which is found from the element's uuid. Failures leave
 * resolveLinkLocation as BadLocationException.
 */
package de.vw.exam.client.execution.exception.links.locator;

import de.vw.exam.client.common.ui.locator.DiagramSourceLocationMapping;
import de.vw.exam.client.common.ui.locator.ModelHelper;
import de.vw.exam.client.common.ui.locator.PythonBodySourceLocationMapping;
import de.vw.exam.client.common.ui.locator.SourceLocationMapping;
import de.vw.exam.client.execution.exception.links.BadLocationException;
import de.vw.exam.client.execution.exception.links.ILinkSourceLocator;
import de.vw.exam.client.execution.exception.links.ISourceLocation;
import de.vw.exam.client.execution.exception.links.location.ActivityDiagramLocation;
import de.vw.exam.client.execution.exception.links.location.PythonBodyLocation;
import de.vw.exam.client.execution.exception.links.location.SequenceDiagramLocation;
import de.vw.exam.client.rpc.api.ExamServerRepo;
import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.shared.ws1.base.InterfaceTO;
import de.vw.exam.shared.ws1.base.MainFlowBaseTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.base.TestActivityTO;
import de.vw.exam.shared.ws1.base.TestFlowTO;
import de.vw.exam.shared.ws1.base.TestSequenceTO;
import de.vw.exam.shared.ws1.basetypes.ImplementationDiagramType;
import de.vw.exam.shared.ws1.browser.BrowserElementTO;
import de.vw.exam.shared.ws1.browser.ClassOperationBrowserTO;
import de.vw.exam.shared.ws1.browser.ImplementationClassBrowserTO;
import de.vw.exam.shared.ws1.browser.MappingClassBrowserTO;
import de.vw.exam.shared.ws1.browser.ParameterClassBrowserTO;
import de.vw.exam.shared.ws1.pythonbody.PBOperationCTO;

import java.io.IOException;
import java.rmi.RemoteException;

/**
 * Locates a link, that targets a model-element, in the exception texts.
 * 
 * Link-Texts have the following format:
 * 
 * <pre>
 * Uml &quot;module-name&quot;, line 1234, in Operation-Name
 * </pre>
 * 
 * The module name is the fully qualified name of a modelElement. "line" is the position of
 * the error-line in the python-file. It can be the line of a diagram-step or the line of a generated
 * method. Accordingly the locator finds the diagram-step and calculates the relative line by subtracting
 * the start-line of the method from the position of the error-line.
 */
public class ModelElementLinkSourceLocator implements ILinkSourceLocator
{
	private final String module;
	private final int line;
	/**
	 * Operation name from the link's 'in' part, used to look up the class operation.
	 */
	private final String operation;

	public ModelElementLinkSourceLocator(String module, int line, String operation)
	{
		this.module = module;
		this.line = line;
		this.operation = operation;
	}

	public ISourceLocation resolveLinkLocation() throws BadLocationException
	{
		ISourceLocation result = null;
		try
		{
			// A null result matches no instanceof test and lands in the final else.
			BrowserElementTO to = ModelHelper.getElementByFullName(module);

			if (to instanceof ImplementationClassBrowserTO)
			{
				result = handleClass(to);
			}
			else if (to instanceof ParameterClassBrowserTO)
			{
				result = handleClass(to);
			}
			else if (to instanceof MappingClassBrowserTO)
			{
				result = handleClass(to);
			}
			else if (to instanceof TestFlowTO)
			{
				result = handleTestFlow(to);
			}
			else if (to instanceof InterfaceTO)
			{
				throw new BadLocationException("Object '" + module + "' is an Interface Operation which cannot be displayed. " + //$NON-NLS-1$ //$NON-NLS-2$
						"Please click the next link to open the implementation."); //$NON-NLS-1$
			}
			else
			{
				throw new BadLocationException("Object '" + module + "' does not exist or is no ImplementationClass or TestFlow. " + //$NON-NLS-1$ //$NON-NLS-2$
						"It may have been deleted or moved. "); //$NON-NLS-1$
			}
		}
		catch (Exception e)
		{
			// Catching Exception also wraps IO, server and runtime failures from the lookup and
			// the helpers into one BadLocationException that carries their message.
			throw new BadLocationException(e.getMessage(), e);
		}

		return result;
	}

	/**
	 * Handles a class link. Looks up the operations with the given name, checks if the operation
	 * has a implementation and generates the sourceLocation.
	 */
	private ISourceLocation handleClass(BrowserElementTO clss) throws IOException, BadLocationException
	{
		String uuid = clss.getUuid();
		String fullname = clss.getFullname().getDisplayText();
		String file = SourceLocationMapping.resolveFileFromUUID(uuid);
		try
		{
			// Asks the server for the editable implementation of the operation in this class; its
			// runtime type decides how the line is mapped.
			ModelElementTO op = ExamServerRepo.INSTANCE.srv().debug().getEditableElement(uuid, operation);

			if (op instanceof ClassOperationBrowserTO)
			{
				//Implementation is a sequence diagram.
				String commentLine = DiagramSourceLocationMapping.getLocationString(file, line);
				String localId = SourceLocationMapping.getLocalIdFromLine(commentLine);

				// localId may be null here; SequenceDiagramLocation.show then reports that the
				// step cannot be located.
				return new SequenceDiagramLocation(op, localId);
			}
			else if (op instanceof PBOperationCTO)
			{
				int start = PythonBodySourceLocationMapping.resolvePythonBodyCodeStart(file, op.getName().getDisplayText());
				int lineInBody = -1;
				if (start > -1)
				{
					lineInBody = line - start;
				}

				return new PythonBodyLocation((PBOperationCTO) op, lineInBody);
			}
			else if (op == null)
			{
				// A null result means the class has no such operation; any other unhandled type
				// falls through to the final throw.
				throw new BadLocationException("Class '" + fullname + "' has no operation named '" + operation //
						+ "'. Operation has no implementation.");
			}
		}
		catch (ExamException e)
		{
			throw new BadLocationException("Could not resolve link location: " + e.getMessage(), e); //$NON-NLS-1$
		}
		catch (RemoteException e)
		{
			throw new BadLocationException("Could not resolve link location: " + e.getMessage(), e); //$NON-NLS-1$
		}

		// Reached for operation types other than the two handled above.
		throw new BadLocationException("Operation '" + operation + "' of class '" + fullname //$NON-NLS-1$ //$NON-NLS-2$
				+ "' has an implementation which cannot be displayed. "); //$NON-NLS-1$
	}

	/**
	 * Test activities and test sequences map directly. Other main flows choose by their declared
	 * diagram type, where anything other than AD is treated as a sequence diagram.
	 */
	private ISourceLocation handleTestFlow(BrowserElementTO tf) throws IOException, BadLocationException
	{
		String uuid = tf.getUuid();
		String file = SourceLocationMapping.resolveFileFromUUID(uuid);

		// Checked first, so these types return before the main flow branch is reached.
		if (tf instanceof TestActivityTO)
		{
			return createActivityDiagramLocation(file, (TestActivityTO) tf);
		}
		else if (tf instanceof TestSequenceTO)
		{
			return createSequenceDiagramLocation(file, (TestSequenceTO) tf);
		}

		if (tf instanceof MainFlowBaseTO)
		{
			MainFlowBaseTO mf = (MainFlowBaseTO) tf;
			if (mf.getImplementationDiagramType() == ImplementationDiagramType.AD)
			{
				return createActivityDiagramLocation(file, mf);
			}
			else
			{
				return createSequenceDiagramLocation(file, mf);
			}
		}

		throw new BadLocationException("TestFlow '" + tf.getFullname().getDisplayText() + "' has no implementing diagram. ");
	}

	private SequenceDiagramLocation createSequenceDiagramLocation(String file, TestFlowTO tf) throws IOException
	{
		String commentLine = DiagramSourceLocationMapping.getLocationString(file, line);
		String localId = SourceLocationMapping.getLocalIdFromLine(commentLine);
		if (localId == null)
		{
			commentLine = DiagramSourceLocationMapping.getLocationString(file, line - 1);
			localId = SourceLocationMapping.getLocalIdFromLine(commentLine);
		}
		return new SequenceDiagramLocation(tf, localId);
	}

	private ActivityDiagramLocation createActivityDiagramLocation(String file, TestFlowTO tf) throws IOException
	{
		String commentLine = DiagramSourceLocationMapping.getLocationString(file, line - 1);
		String localId = SourceLocationMapping.getLocalIdFromLine(commentLine);
		if (localId == null)
		{
			commentLine = DiagramSourceLocationMapping.getLocationString(file, line);
			localId = SourceLocationMapping.getLocalIdFromLine(commentLine);
		}

		return new ActivityDiagramLocation(tf, localId);
	}

}
