// Stand-in for the client's connection to its model server.
package de.vw.exam.client.rpc.api;

public enum ExamServerRepo
{
	INSTANCE;

	public ModelServer srv()
	{
		return new ModelServer();
	}
}
