// Stand-in for the client's model server: serves the elements that model.tsv at the root of the
// default project lists, one a line: <kind> <uuid> <full name> [AD|SD], separated by tabs.
package de.vw.exam.client.rpc.api;

import de.vw.exam.client.rpc.api.exception.ExamException;
import de.vw.exam.client.rpc.api.project.ProjectHelperExam;
import de.vw.exam.shared.ws1.base.MainFlowBaseTO;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.basetypes.ImplementationDiagramType;

import java.io.IOException;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class ModelServer
{
	public ModelServer debug()
	{
		return this;
	}

	/**
	 * Returns the operation of the class with this uuid, null when the class has none.
	 */
	public ModelElementTO getEditableElement(String uuid, String operation) throws ExamException, RemoteException
	{
		List<ModelElementTO> elements = getElements();
		for (ModelElementTO element : elements)
		{
			if (element.getUuid().equals(uuid))
			{
				return find(elements, element.getFullname().getDisplayText() + "." + operation); //$NON-NLS-1$
			}
		}
		throw new ExamException("No model element has the uuid " + uuid); //$NON-NLS-1$
	}

	public ModelElementTO getElementByFullName(String fullname) throws RemoteException
	{
		return find(getElements(), fullname);
	}

	private static ModelElementTO find(List<ModelElementTO> elements, String fullname)
	{
		for (ModelElementTO element : elements)
		{
			if (element.getFullname().getDisplayText().equals(fullname))
			{
				return element;
			}
		}
		return null;
	}

	private List<ModelElementTO> getElements() throws RemoteException
	{
		List<ModelElementTO> elements = new ArrayList<>();
		try
		{
			for (String line : Files.readAllLines(ProjectHelperExam.getDefaultEXAMProject().getLocation().append("model.tsv").toFile().toPath())) //$NON-NLS-1$
			{
				String[] columns = line.split("\t"); //$NON-NLS-1$
				ModelElementTO element = (ModelElementTO) getType(columns[0]).getConstructor().newInstance();
				element.setUuid(columns[1]);
				element.setFullname(columns[2]);
				if (columns.length > 3)
				{
					((MainFlowBaseTO) element).setImplementationDiagramType(ImplementationDiagramType.valueOf(columns[3]));
				}
				elements.add(element);
			}
		}
		catch (IOException | ReflectiveOperationException e)
		{
			throw new RemoteException("Cannot read the model: " + e.getMessage(), e); //$NON-NLS-1$
		}
		return elements;
	}

	/**
	 * Finds the model type with this simple name.
	 */
	private static Class<?> getType(String kind) throws ClassNotFoundException
	{
		for (String pkg : new String[] { "base", "browser", "pythonbody" }) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		{
			try
			{
				return Class.forName("de.vw.exam.shared.ws1." + pkg + "." + kind); //$NON-NLS-1$ //$NON-NLS-2$
			}
			catch (ClassNotFoundException e)
			{
				// not in this package
			}
		}
		throw new ClassNotFoundException(kind);
	}
}
