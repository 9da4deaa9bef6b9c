// Stand-in for the client's model type: a name as it is shown.
package de.vw.exam.shared.ws1.basetypes;

public class DisplayName
{
	private final String displayText;

	public DisplayName(String displayText)
	{
		this.displayText = displayText;
	}

	public String getDisplayText()
	{
		return displayText;
	}
}
