/*
 * Holds the configuration of one report form, and in static fields the mutable state that every
 * form of a validation run shares. Each constructor delegates down to the three-argument one,
 * which stores the code, the name and the field list as passed, without copying it. Each overload
 * then fills the row limits, extension, footer flags and save positions it accepts; anything it
 * does not take stays null, false or 0. Rule lists are filled afterwards through the add methods
 * and handed back live by their getters.
 */
package id.go.dravetec.bprk.client.model.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import id.go.dravetec.bprk.client.model.config.validation.conditional.ConditionalRequired;
import id.go.dravetec.bprk.client.model.config.validation.segmen.SegmentValidation;

/**
 * One form of a report: its code, name, file extension, the fields of a data row and the rules
 * on the whole file. minRow/maxRow are the expected data-row counts (maxRow null: no upper bound);
 * fieldSavePos is "cols" or "cols&codes" (pipe lists) naming the values shared with other forms;
 * f01/f02 say whether the footer values F01/F02 are mandatory (true) or must be empty (false).
 * The static members are the values the handlers and validators of one run share across forms.
 */
public class SubmissionFormat {

	/**
	 * Static, so there is one copy per JVM: every SubmissionFormat instance and every run reads
	 * and changes the same collections and counters until some code resets them, and runs in
	 * parallel would share them too.
	 */
	public static Map<String, List<String>> mapPosValue = new HashMap<>();
	public static Map<String, List<String>> mapPosValueLBBPRK = new HashMap<>();
	public static Map<String, List<String>> mapPosValueLTBPRK = new HashMap<>();
	public static List<String> listRincianKantor = new ArrayList<>();
	public static List<String> modalInti = new ArrayList<>();
	public static List<String> noSurat = new ArrayList<>();
	public static List<String> kategori = new ArrayList<>();
	public static List<String> kategoriA = new ArrayList<>();
	public static List<String> kategoriB = new ArrayList<>();
	public static List<String> kategoriC = new ArrayList<>();
	public static List<String> StatusKomite = new ArrayList<>();
	public static List<String> officeCodeErrorChecker = new ArrayList<>();
	public static List<String> checkUniqueCustom = new ArrayList<>();
	public static List<String> tempOtherValueList = new ArrayList<>();
	/**
	 * A Boolean, so it is null until first set, unlike the primitive flags below, which start
	 * false.
	 */
	public static Boolean tempOtherCondition;
	public static String DataForm = "";
	public static String DataFormDua = "";
	/**
	 * These primitive counters start at 0 and keep the last value written; nothing in this class
	 * resets them.
	 */
	public static int totalRowFormA0110;
	public static int totalRowFormA0120;
	public static int totalRowFormA0810;
	public static int statusAudit;
	public static int totalRowForm;
	public static boolean preparationIndividuScreen;
	public static boolean preparationKonsolidasiScreen;
	public static boolean preparationMonthlyScreen;
	public static boolean preparationQuarterlyScreen;

	public int barischeck;

	private final String code;
	private final String name;
	/**
	 * Kept by reference, so the caller's list is shared, and getFields and getFieldName read it
	 * directly by index.
	 */
	private final List<SubmissionField> fields;
	private String reportCode;
	private String extention;
	private String valMIDelimiter;
	private Integer minRow;
	private Integer maxRow;
	private String fieldSavePos;
	private String savePos;
	private boolean haveOfficeCode;
	private boolean havePosCode;
	private boolean f01;
	private boolean f02;
	private final List<SegmentValidation> segmentValidations = new ArrayList<>();
	/**
	 * Unlike the two final lists, this one is created only by the first addUniqueCombineFields
	 * call, so it stays null for forms without combined keys.
	 */
	private List<UniqueCombineField> uniqueCombineFields;
	private final List<ConditionalRequired> conditionalRequireds = new ArrayList<>();
	private boolean skipValidationIfNotChange;
	private int reportFormGroupCode;
	/**
	 * Starts at 0, so getTotalRow returns 0 rather than null before setTotalRow is called.
	 */
	private Integer totalRow = 0;

	public SubmissionFormat(String code, String name, List<SubmissionField> fields) {
		this.code = code;
		this.name = name;
		this.fields = fields;
	}

	public SubmissionFormat(String code, String name, List<SubmissionField> fields, String extention) {
		this(code, name, fields);
		this.extention = extention;
	}

	/**
	 * minRow is a primitive int here and is boxed on assignment, so this overload cannot leave the
	 * lower bound null; haveOfficeCode, havePosCode, f01 and f02 stay false.
	 */
	public SubmissionFormat(String code, String name, String reportCode, List<SubmissionField> fields, String extention, int minRow,
			Integer maxRow) {
		this(code, name, fields, extention);
		this.reportCode = reportCode;
		this.minRow = minRow;
		this.maxRow = maxRow;
	}

	/**
	 * This is the only overload that sets haveOfficeCode and havePosCode; f01 and f02 stay false
	 * and valMIDelimiter stays null.
	 */
	public SubmissionFormat(String code, String name, String reportCode, List<SubmissionField> fields, String extention, Integer minRow,
			Integer maxRow, boolean haveOfficeCode, boolean havePosCode, String fieldSavePos) {
		this(code, name, fields, extention);
		this.reportCode = reportCode;
		this.minRow = minRow;
		this.maxRow = maxRow;
		this.haveOfficeCode = haveOfficeCode;
		this.havePosCode = havePosCode;
		this.fieldSavePos = fieldSavePos;
	}

	public SubmissionFormat(String code, String name, List<SubmissionField> fields, String extention, Integer minRow, Integer maxRow,
			String fieldSavePos, boolean f01, boolean f02, String reportCode) {
		// Equivalent to the eleven-argument overload below with valMIDelimiter null.
		this(code, name, fields, null, extention, minRow, maxRow, fieldSavePos, f01, f02, reportCode);
	}

	public SubmissionFormat(String code, String name, List<SubmissionField> fields, String valMIDelimiter, String extention, Integer minRow,
			Integer maxRow, String fieldSavePos, boolean f01, boolean f02) {
		// The cast makes the trailing null the reportCode argument of the eleven-argument
		// overload, so forms built this way have no report code until setReportCode is called.
		this(code, name, fields, valMIDelimiter, extention, minRow, maxRow, fieldSavePos, f01, f02, (String) null);
	}

	/**
	 * f01 and f02 sit on either side of savePos here, unlike in the neighbouring overloads;
	 * passing them in the other order still compiles because both are boolean.
	 */
	public SubmissionFormat(String code, String name, List<SubmissionField> fields, String extention, Integer minRow, Integer maxRow,
			String fieldSavePos, boolean f01, String savePos, boolean f02, String reportCode) {
		this(code, name, fields, null, extention, minRow, maxRow, fieldSavePos, f01, f02, reportCode);
		// Set after delegation because the eleven-argument constructor has no parameter for
		// savePos.
		this.savePos = savePos;
	}

	/**
	 * Every overload that takes the footer flags ends here; it does not set haveOfficeCode or
	 * havePosCode, so they stay false.
	 */
	public SubmissionFormat(String code, String name, List<SubmissionField> fields, String valMIDelimiter, String extention, Integer minRow,
			Integer maxRow, String fieldSavePos, boolean f01, boolean f02, String reportCode) {
		this(code, name, fields, extention);
		this.valMIDelimiter = valMIDelimiter;
		this.minRow = minRow;
		this.maxRow = maxRow;
		this.fieldSavePos = fieldSavePos;
		this.f01 = f01;
		this.f02 = f02;
		this.reportCode = reportCode;
	}

	/**
	 * The longer form: two year ranges, each with an amount range, and a flag. They are passed as
	 * given and read by nothing yet, so they are not kept.
	 */
	public SubmissionFormat(String code, String name, List<SubmissionField> fields, String valMIDelimiter, String extention, Integer minRow,
			Integer maxRow, String fieldSavePos, boolean f01, boolean f02, Integer fromYear1, Integer toYear1, Integer minAmount1,
			Integer maxAmount1, Integer fromYear2, Integer toYear2, Integer minAmount2, Integer maxAmount2, boolean flag) {
		this(code, name, fields, valMIDelimiter, extention, minRow, maxRow, fieldSavePos, f01, f02);
	}

	public List<SubmissionField> getFields() {
		return fields;
	}

	public String getFieldName(int index) {
		// Throws IndexOutOfBoundsException for an index outside the field list.
		return fields.get(index).getName();
	}

	public void addSegmentValidations(SegmentValidation segmentValidation) {
		segmentValidations.add(segmentValidation);
	}

	public List<SegmentValidation> getSegmentValidations() {
		// Returns the live list, so callers can add to it or clear it directly.
		return segmentValidations;
	}

	public void addUniqueCombineFields(UniqueCombineField uniqueCombineField) {
		// Creating the list here on first use is what lets getUniqueCombineFields return null for
		// a form that never calls this method.
		if (uniqueCombineFields == null) {
			uniqueCombineFields = new ArrayList<>();
		}
		uniqueCombineFields.add(uniqueCombineField);
	}

	/**
	 * Null when the form has none.
	 */
	public List<UniqueCombineField> getUniqueCombineFields() {
		return uniqueCombineFields;
	}

	/**
	 * The conditionals that SimpleValidation.confRefConditionalRequired refers to by index.
	 */
	public void addConditionalRequireds(ConditionalRequired conditionalRequired) {
		// Order matters: each rule is referred to by its position in this list, so inserting one
		// earlier shifts the index of every later rule.
		conditionalRequireds.add(conditionalRequired);
	}

	public List<ConditionalRequired> getConditionalRequireds() {
		return conditionalRequireds;
	}

	public void setSkipValidationIfNotChange(boolean skipValidationIfNotChange) {
		this.skipValidationIfNotChange = skipValidationIfNotChange;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getReportCode() {
		return reportCode;
	}

	public void setReportCode(String reportCode) {
		this.reportCode = reportCode;
	}

	/**
	 * The report code the form belongs to (the same value as getReportCode), null when none is set.
	 */
	public String getTypeReportCode() {
		return reportCode;
	}

	public int getReportFormGroupCode() {
		// Stays 0 until setReportFormGroupCode is called.
		return reportFormGroupCode;
	}

	public void setReportFormGroupCode(int reportFormGroupCode) {
		this.reportFormGroupCode = reportFormGroupCode;
	}

	public String getExtention() {
		return extention;
	}

	public String getValMIDelimiter() {
		return valMIDelimiter;
	}

	public Integer getMinRow() {
		return minRow;
	}

	public Integer getMaxRow() {
		return maxRow;
	}

	public String getFieldSavePos() {
		return fieldSavePos;
	}

	public String getSavePos() {
		return savePos;
	}

	public boolean getHaveOfficeCode() {
		return haveOfficeCode;
	}

	public boolean getHavePosCode() {
		return havePosCode;
	}

	public boolean getF01() {
		return f01;
	}

	public boolean getF02() {
		return f02;
	}

	/**
	 * Physical lines of the file last read for this form, header included.
	 */
	public Integer getTotalRow() {
		return totalRow;
	}

	public void setTotalRow(int totalRow) {
		this.totalRow = totalRow;
	}
}
