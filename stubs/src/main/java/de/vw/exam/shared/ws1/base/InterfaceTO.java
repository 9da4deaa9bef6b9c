// Stand-in for the client's model type.
package de.vw.exam.shared.ws1.base;

public class InterfaceTO extends de.vw.exam.shared.ws1.browser.BrowserElementTO
{
}
