package id.go.dravetec.bprk.client.model.config.validation.segmen;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import id.go.dravetec.bprk.client.model.bind.ProgressPreparationAndSending;
import id.go.dravetec.bprk.client.model.config.SubmissionField;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.constant.Comparation;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.model.validation.ValidationResult;
import id.go.dravetec.bprk.client.service.ReferenceService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

/**
 * Compares the value in column selectField with rightFormula. Each pos code in the formula becomes
 * the sum of its values for the same office in SubmissionFormat.mapPosValueLBBPRK.
 */
@XStreamAlias("modalDisetorValidation")
public class ModalDisetorValidation extends MapParamSegmentValidation {
	
private String selectField;									//column yang akan dinilai
	
	private String selectPosCode;								//posCode untuk menentukan parent code
	
	private String leftFormula;									//formula sisi kiri
	
	private String rightFormula;								//formula sisi kanan yang nantinya dikomparasikan dengan formula kiri
	
	private String rightFieldCondition;							//kondisi sisi kanan, tidak digunakan
	
	private String rightFieldValue;								//value sisi kanan, tidak digunakan
	
	private String operator;									//operator, contoh : e, lt dll
	
	private Comparation comparation;							//initialisasi variable comparation dari interface
	
	private Boolean roundFull;									//TRUE: menggunakan rumus pembulatan scale 0, FALSE: menggunakan rumus pembulatan scale 2, dari lib java.math.BigDecimal
	
	private Boolean officeCodeErrorChecker;						
	
	private Boolean joinOfficeOnly;
	
	private String msgError;
	
	@XStreamOmitField
	private ReferenceService referenceService = null;			//referensi untuk model

	public ModalDisetorValidation() {					//constructor function
		super();
	}

	public  ModalDisetorValidation(String paramStr) {					//constructor to add parameters
		super(paramStr);
	}

	@Override
	public  ModalDisetorValidation initialized() {				//method to input value from parameter string to selected component
		leftFormula = getStringParameter("leftFormula");									//get value from parameters
		rightFormula = getStringParameter("rightFormula");
		rightFieldCondition = getStringParameter("rightFieldCondition");
		rightFieldValue = getStringParameter("rightFieldValue");
		operator = getStringParameter("operator");
		selectField = getStringParameter("selectField");
		selectPosCode = getStringParameter("selectPosCode");
		msgError = getStringParameter("msgError");
		
		// The operator must be one of the six codes below. Any other value leaves comparation
		// null.
		switch (operator) {				//switch to determine operator type
		case "e":
			comparation = Comparation.e;					//operator equal
			break;
		case "ne":
			comparation = Comparation.ne;					//operator not equal
			break;
		case "lt":
			comparation = Comparation.lt;					//operator less than
			break;	
		case "lte":
			comparation = Comparation.lte;					//operator less than equal
			break;
		case "gt":
			comparation = Comparation.gt;					//operator greater than
			break;
		case "gte":
			comparation = Comparation.gte;					//operator greater than equal
			break;	
		}
		
		// Missing flags default to false, so rounding uses scale 2 unless roundFull is set.
		roundFull = getBooleanParameter("roundFull");
		if(roundFull == null) {
			roundFull = false;
		}
		
		officeCodeErrorChecker = getBooleanParameter("officeCodeErrorChecker");
		if(officeCodeErrorChecker == null) {
			officeCodeErrorChecker = false;
		}
		
		joinOfficeOnly =  getBooleanParameter("joinOfficeOnly");
		if(joinOfficeOnly == null) {
			joinOfficeOnly = false;
		}
		
		return this;
	}

	@Override
	public void validate(ProgressPreparationAndSending.SubmissionData submissionData,
			SubmissionFormat submissionFormat, ValidationResult validationResult) {	//validate method based on its parameter
		List<SubmissionField> submissionFields = submissionFormat.getFields();		//get field from submission format and store it in submissionFields variable
		String officeCode = validationResult.rowSplited[1];
		// msgError must contain a pipe. Its two parts frame the operator code, e.g. "A|B" with
		// office 001 gives "A <code> B Sandi Kantor 001".
		String msgErrorPar[] = msgError.split("[|]");
		String msgErrorFinal = msgErrorPar[0] + " " + comparation.getCode() + " " + msgErrorPar[1] + " Sandi Kantor " + officeCode;
		
		// A blank selected column is left to the required check; any other value must parse as a double.
		String selectedValue = validationResult.rowSplited[Integer.parseInt(selectField)];
		if (selectedValue.trim().isEmpty()) {
			return;
		}
		Double parameter1 = Double.parseDouble(selectedValue);
		String parameter2;
		Double parameter2Convert = null;
				parameter2 = readFormula(rightFormula,validationResult,submissionFormat);
				parameter2Convert = Double.parseDouble(parameter2);
				if (!comparation.testCompareDouble(parameter1, parameter2Convert)) {
					validationResult.errors.add(new ValidationError(submissionFields.get((Integer.parseInt(selectField))), ValidationErrorCode.E50_10_FORMULA2, msgErrorFinal));														
				}
	}

	/**
	 * Replaces every numeric pos code token with its summed value, then evaluates the formula when
	 * it has more than one token.
	 */
	private String readFormula(String formulaToConvert, ValidationResult result, SubmissionFormat submissionFormat) {
		// "000" is used as the office prefix when the format has no office code column.
		String officeCode = "000";										//asumsi sandi_kantor dimulai dari field ke-2 (index ke-1), dimana pada validationResult.rowSplited 
		if(submissionFormat.getHaveOfficeCode()){											//nilai sandi_kantor pada value field ke-2 = rowSplited[1]
			officeCode = result.rowSplited[1];
		}
		String finalize = "";												//final hasil konversi
		String[] arraySelectPos = formulaToConvert.split("(?<=[-+*/()@])|(?=[-+*/()])");		//memecah formula menjadi array of string, berdasarkan operator aritmatika
		Map<Integer, String> posIndexFormula =  new HashMap<>();			//variable untuk initialisasi HashMap
		
		// Keys are the token positions 0..n-1, and the entry set is rejoined in that order.
		for (int i = 0; i < arraySelectPos.length; i++) 					//setiap potongan formula disimpan berdasarkan index-nya
		{
			posIndexFormula.put(i, arraySelectPos[i]);
		}
		for(Map.Entry<Integer, String> entry : posIndexFormula.entrySet()) 
		{
			// Only the text before ":" is the pos code. "123:x" is looked up as "123".
			String posCode = entry.getValue().split("[:]")[0];					//ambil bagian code sebelum pemisah ":"
			// Each map entry's list holds the summed value at index 3.
			String valueIndex = "3";
			String posCodeWithOffice = officeCode + "-" + posCode;
			if(posCode.matches("-?\\d+")){
				Double CalculateRowMapSum = 0.0d;
				for (Map.Entry<String, List<String>> entry2 : SubmissionFormat.mapPosValueLBBPRK.entrySet()) 
				{
					// Keys match by substring, but the pos code must not continue with a digit, so "001-10" does not match "001-100".
					if(containsPosCode(entry2.getKey(), posCodeWithOffice)) {
						// Values that are unparsable or null are skipped, and the rest still add
						// to the sum.
						try {
							CalculateRowMapSum += Double.parseDouble(entry2.getValue().get(Integer.parseInt(valueIndex)));									//menjumlahkan value dengan poscode yg sudah didapat
						}
						catch(NumberFormatException ne) {
							continue;
						}
						catch(NullPointerException npe) {
							continue;
						}
					}
				}
				// The token is replaced in place, e.g. "10" becomes "2500.0", so the rejoined text
				// is pure arithmetic.
				entry.setValue(Double.toString(CalculateRowMapSum));																		//mengganti pos code dengan jumlah value-nya
			}
			finalize = finalize.concat(entry.getValue());													//menggabungkan potongan formula ke hasil akhir
		}
		
		// A single-token formula is returned unevaluated and unrounded, e.g. the plain sum
		// "2500.0".
		if (arraySelectPos.length > 1) {
			finalize = convertValue(finalize);
		}
		
		return finalize;
	}

	/**
	 * Evaluates the arithmetic with the JavaScript script engine. NaN or infinite results become
	 * 0. The result is then rounded HALF_UP to scale 0 or 2, e.g. 2.345 gives 2.35, or 2.0 with
	 * roundFull.
	 */
	private String convertValue(String value) {
		ScriptEngine engine = null;
		ScriptEngineManager asd = new ScriptEngineManager(); 
		engine = asd.getEngineByName("JavaScript"); 
		Double cekExe = null;
		
		try { 		
			cekExe = ((Number) engine.eval(value)).doubleValue();
			if(cekExe.isNaN() || cekExe.isInfinite())
			{
				cekExe = 0d;
			}
			if (roundFull) {
				cekExe = BigDecimal.valueOf((double) cekExe).setScale(0, RoundingMode.HALF_UP).doubleValue();
			}
			else {
				cekExe = BigDecimal.valueOf((double) cekExe).setScale(2, RoundingMode.HALF_UP).doubleValue();
			}
						
		} 	catch (ScriptException e) {
			System.out.println("FAILED_CONVERT");
			e.printStackTrace();
			cekExe = 0d;
		}
		return cekExe.toString();
	}

	private static boolean containsPosCode(String key, String posCodeWithOffice) {
		int from = key.indexOf(posCodeWithOffice);
		while (from >= 0) {
			int end = from + posCodeWithOffice.length();
			if (end == key.length() || !Character.isDigit(key.charAt(end))) {
				return true;
			}
			from = key.indexOf(posCodeWithOffice, from + 1);
		}
		return false;
	}
}
