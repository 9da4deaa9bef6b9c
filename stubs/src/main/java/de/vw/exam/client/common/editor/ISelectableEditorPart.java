// Stand-in for the client's editor type.
package de.vw.exam.client.common.editor;

/**
 * An editor that can select the diagram objects with the given local ids.
 */
public interface ISelectableEditorPart
{
	void selectObjects(String[] localIds);
}
