// Stand-in for the client's model type.
package de.vw.exam.shared.ws1.browser;

public class BrowserElementTO extends de.vw.exam.shared.ws1.base.ModelElementTO
{
}
