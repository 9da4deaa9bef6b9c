// Stand-in for the client's model type.
package de.vw.exam.shared.ws1.base;

public class TestSequenceTO extends TestFlowTO
{
}
