// Stand-in for the client's model look-up.
package de.vw.exam.client.common.ui.locator;

import de.vw.exam.client.rpc.api.ExamServerRepo;
import de.vw.exam.shared.ws1.base.ModelElementTO;
import de.vw.exam.shared.ws1.browser.BrowserElementTO;

import java.rmi.RemoteException;

public final class ModelHelper
{
	private ModelHelper()
	{
	}

	/**
	 * Returns the browser element with this full name, null when there is none.
	 */
	public static BrowserElementTO getElementByFullName(String fullname) throws RemoteException
	{
		ModelElementTO element = ExamServerRepo.INSTANCE.srv().getElementByFullName(fullname);
		return element instanceof BrowserElementTO ? (BrowserElementTO) element : null;
	}
}
