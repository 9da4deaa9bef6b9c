// Stand-in for the client's report manager type.
package de.vw.exam.client.report.manager.api.links;

/**
 * Is handed the text of a link that was clicked in a report.
 */
public interface ILinkLocationListener
{
	void linkActivated(String location);
}
