// Stand-in for the client's model type.
package de.vw.exam.shared.ws1.base;

import de.vw.exam.shared.ws1.basetypes.ImplementationDiagramType;

public class MainFlowBaseTO extends TestFlowTO
{
	private ImplementationDiagramType implementationDiagramType;

	public ImplementationDiagramType getImplementationDiagramType()
	{
		return implementationDiagramType;
	}

	public void setImplementationDiagramType(ImplementationDiagramType implementationDiagramType)
	{
		this.implementationDiagramType = implementationDiagramType;
	}
}
