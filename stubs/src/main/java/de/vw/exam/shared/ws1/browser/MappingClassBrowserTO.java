// Stand-in for the client's model type.
package de.vw.exam.shared.ws1.browser;

public class MappingClassBrowserTO extends BrowserElementTO
{
}
