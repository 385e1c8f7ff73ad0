package id.go.dravetec.bprk.client.model.config.validation.conditional;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * ExistValueConditional under the name form 00.01 uses: the owner's data are required when
 * column fieldNumber compares with trueValue through operator (e.g. Persentase Kepemilikan gte 2).
 */
@XStreamAlias("existValueByJenisConditional")
public class ExistValueByJenisConditional extends ExistValueConditional
{
	public ExistValueByJenisConditional()
	{
	}

	public ExistValueByJenisConditional(String params)
	{
		super(params);
	}
}
