package id.go.dravetec.bprk.client.model.config.validation.conditional;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * ExistValueConditional on the row's code in column 1 (Sandi / Kode Komponen): trueCondition when
 * that code is one of the '|'-separated refPosCode, else falseCondition.
 */
@XStreamAlias("existPosConditional")
public class ExistPosConditional extends ExistValueConditional
{
	public ExistPosConditional()
	{
	}

	public ExistPosConditional(String params)
	{
		super(params);
	}

	@Override
	public ExistPosConditional initialized()
	{
		super.initialized();
		this.fieldNumber = 1;
		this.trueValue = getStringParameter("refPosCode");
		return this;
	}
}
