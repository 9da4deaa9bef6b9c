// Stand-in for the client's model type.
package de.vw.exam.shared.ws1.basetypes;

public enum ImplementationDiagramType
{
	AD, SD
}
