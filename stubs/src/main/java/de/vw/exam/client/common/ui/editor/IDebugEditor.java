// Stand-in for the client's editor type.
package de.vw.exam.client.common.ui.editor;

/**
 * An editor that can mark a line of the code that it shows.
 */
public interface IDebugEditor
{
	void setDebugMarker(String line);
}
