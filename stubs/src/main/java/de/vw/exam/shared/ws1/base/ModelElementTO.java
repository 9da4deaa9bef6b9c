// Stand-in for the client's model type: the base of every model element.
package de.vw.exam.shared.ws1.base;

import de.vw.exam.shared.ws1.basetypes.DisplayName;

public class ModelElementTO
{
	private String uuid;
	/** Names of the enclosing elements and the element's own name, joined by dots. */
	private String fullname;

	public String getUuid()
	{
		return uuid;
	}

	public void setUuid(String uuid)
	{
		this.uuid = uuid;
	}

	public DisplayName getFullname()
	{
		return new DisplayName(fullname);
	}

	public void setFullname(String fullname)
	{
		this.fullname = fullname;
	}

	public DisplayName getName()
	{
		return new DisplayName(fullname.substring(fullname.lastIndexOf('.') + 1));
	}
}
