/*
 * Diagram location that opens its model element in the sequence diagram editor; selecting the step
 * is inherited from the base class.
 */
package de.vw.exam.client.execution.exception.links.location;

import de.vw.exam.shared.ws1.base.ModelElementTO;

/**
 * Represents a location within a sequenceDiagram-element.
 */
public class SequenceDiagramLocation extends AbstractDiagramLocation
{
	public SequenceDiagramLocation(ModelElementTO dgm, String localId)
	{
		super(dgm, localId);
	}

	@Override
	protected String getEditorId()
	{
		return "editor.sd.editSequenceDiagram"; //$NON-NLS-1$
	}
}
