/*
 * Decides a field's required condition by testing several columns of the current row, each with
 * its own operator and allowed values, then combining the booleans through a configured AND/OR
 * expression. initialized copies the settings from the inherited parameter map.
 * analizeRequiredCondition splits the '#'-separated lists, runs getResult for each column and
 * passes the list to getFinalResult, which rewrites the expression as JavaScript and evaluates it.
 * A true outcome selects trueCondition plus customErrorMsg; false selects falseCondition and an
 * empty message.
 */
package id.go.dravetec.bprk.client.model.config.validation.conditional;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.lib.client.model.Tupple2;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

import org.apache.commons.lang3.StringUtils;

@XStreamAlias("existValueMultiConditional")
public class ExistValueMultiConditional extends MapParamConditionalRequired {
	private RequiredCondition trueCondition;
	private RequiredCondition falseCondition;
	private String fieldNumber;
	private String trueValue;
	private String operator;
	private String conditionalOperator;
	private Comparation comparation;
	private String customErrorMsg;

	public ExistValueMultiConditional() {
	}

	public ExistValueMultiConditional(String parameter) {
		setParameter(parameter);
	}

	@Override
	public ExistValueMultiConditional initialized() {
		// Reads every setting from the parameter map; comparation is not set here because
		// getComparation sets it for each condition.
		this.trueCondition = getRequiredConditionParameter("trueCondition");
		this.falseCondition = getRequiredConditionParameter("falseCondition");
		this.fieldNumber = getStringParameter("fieldNumber");
		this.trueValue = getStringParameter("trueValue");
		this.operator = getStringParameter("operator");
		this.conditionalOperator = getStringParameter("conditionalOperator");
		this.customErrorMsg = getStringParameter("customErrorMsg");
		return this;
	}

	@Override
	public Tupple2<RequiredCondition, String> analizeRequiredCondition(SubmissionFormat submissionFormat,
			ValidationResult result) {

		// The three lists align by position: fieldNumber "3#5", trueValue "A|B#10" and operator
		// "e#gt" mean column 3 equals A or B, and column 5 compared gt against 10. trueValue and
		// operator need at least as many '#' segments as fieldNumber.
		String[] fieldNumber = this.fieldNumber.split("[#]");
		String[] trueValue = this.trueValue.split("[#]");
		String[] operator = this.operator.split("[#]");

		List<Boolean> resultFetch = new ArrayList<>();
		for (int i = 0; i < fieldNumber.length; i++) {
			resultFetch.add(getResult(result, fieldNumber[i], trueValue[i], operator[i]));
		}

		boolean finalResult = getFinalResult(resultFetch);
		RequiredCondition reqCond = finalResult == true ? this.trueCondition : this.falseCondition;

		return Tupple2.<RequiredCondition, String>builder()
				.a(reqCond)
				.b(finalResult ? this.customErrorMsg : "")
				.build();
	}

	private boolean getResult(ValidationResult result, String fieldNumberx, String trueValuex, String operatorx) {

		boolean resolve = false;
		String thisFieldvalue1 = result.rowSplited[Integer.parseInt(fieldNumberx)];
		List<String> trueValueList = Stream.of(trueValuex.split("[|]")).collect(Collectors.toList());
		Comparation comp = getComparation(operatorx);

		// 'e' holds when the cell equals any '|'-separated value; 'ne' holds only when it equals
		// none of them.
		if (comp.equals(Comparation.e)) {
			resolve = trueValueList.stream().filter(x -> thisFieldvalue1.equals(x)).findAny().orElse(null) != null
					? true
					: false;

		} else if (comp.equals(Comparation.ne)) {
			resolve = trueValueList.stream().noneMatch(x -> thisFieldvalue1.equals(x));

		} else {
			// Other operators read the whole trueValuex as one number. A cell that is empty or not
			// all digits, such as "-3" or "1.5", counts as 0.
			resolve = comp.testCompareDouble(
					Double.parseDouble(
							org.apache.commons.lang3.StringUtils.isEmpty(thisFieldvalue1)
									|| !org.apache.commons.lang3.StringUtils.isNumeric(thisFieldvalue1) ? "0"
											: thisFieldvalue1),
					Double.parseDouble(trueValuex));
		}

		return resolve;

	}

	/**
	 * Numeric tokens index into result, so '|' must separate them: "(0|AND|1)|OR|2" with results
	 * [true,false,true] becomes "(true&&false)||true", because the '|' tokens are blanked. Written
	 * as "0AND1", the text stays one non-numeric token.
	 */
	private boolean getFinalResult(List<Boolean> result) {

		// split around '(', ')' and '|' while keeping them as separate tokens
		List<String> evalWithLatter = Stream
				.of(this.conditionalOperator.split("(?<=[()|])|(?=[()|])"))
				.collect(Collectors.toList());

		for (int i = 0; i < evalWithLatter.size(); i++) {

			String each = evalWithLatter.get(i);

			if (org.apache.commons.lang3.StringUtils.isNumeric(each)) {
				evalWithLatter.set(i, String.valueOf(result.get(Integer.parseInt(each))));
			}

			if (each.equals("AND"))
				evalWithLatter.set(i, "&&");

			if (each.equals("OR"))
				evalWithLatter.set(i, "||");

			if (each.equals("|"))
				evalWithLatter.set(i, "");

		}

		return engineEval(evalWithLatter.stream().map(m -> m).collect(Collectors.joining("")));
	}

	/**
	 * A script error is printed and gives false, which selects falseCondition.
	 */
	private boolean engineEval(String express) {
		ScriptEngine engine = new ScriptEngineManager().getEngineByName("JavaScript");
		boolean result = false;
		try {
			result = (boolean) engine.eval(express);
		} catch (ScriptException ex) {
			ex.printStackTrace();
		}
		return result;
	}

	private Comparation getComparation(String comp) {

		// The match is also stored in the comparation field, which each call overwrites.
		switch (comp) {
		case "e":
			this.comparation = Comparation.e;
			break;
		case "ne":
			this.comparation = Comparation.ne;
			break;
		case "lt":
			this.comparation = Comparation.lt;
			break;
		case "lte":
			this.comparation = Comparation.lte;
			break;
		case "gt":
			this.comparation = Comparation.gt;
			break;
		case "gte":
			this.comparation = Comparation.gte;
			break;
		}

		return this.comparation;

	}
}
