// Stand-in for the client's model type.
package de.vw.exam.shared.ws1.pythonbody;

public class PBOperationCTO extends de.vw.exam.shared.ws1.base.ModelElementTO
{
}
