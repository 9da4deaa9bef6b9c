/*
 * Diagram location that opens its model element in the activity diagram editor; selecting the step
 * is inherited from the base class.
 */
package de.vw.exam.client.execution.exception.links.location;

import de.vw.exam.shared.ws1.base.ModelElementTO;

/**
 * Represents a location within an activity-Diagram-element.
 */
public class ActivityDiagramLocation extends AbstractDiagramLocation
{
	public ActivityDiagramLocation(ModelElementTO dgm, String localId)
	{
		super(dgm, localId);
	}

	@Override
	protected String getEditorId()
	{
		return "editor.ad.editActivityDiagram"; //$NON-NLS-1$
	}
}
