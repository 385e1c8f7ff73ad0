/*
 * Describes, without running them, the checks on a single field. The constructor fixes the
 * required condition, the length bounds and the data type, and each conf method sets one optional
 * rule by overwriting its field, so a second call of the same method replaces the first. The
 * nested RegexPattern pairs a regex with its message text and records itself in a shared static
 * list as it is built; confRegex(String) searches that list to attach a message to regex text
 * given without one. Several public pattern constants share the same regex text through the
 * private text constants.
 */
package id.go.dravetec.bprk.client.model.config;

import java.util.ArrayList;
import java.util.List;

import id.go.dravetec.bprk.client.model.config.validation.conditional.ConditionalRequired;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

/**
 * The checks of one field value that need no other row: required condition, length bounds (in
 * characters), data type, and optionally a regex, a constant, reference tables and a conditional
 * required rule. The conf methods return this, so they chain on what the Metadata sv helpers return.
 */
public class SimpleValidation {

	/**
	 * A named regex (matched against the whole value with String.matches) with the Indonesian
	 * description used in error messages.
	 */
	public static class RegexPattern {

		private final String pattern;
		private final String desc;

		RegexPattern(String pattern, String desc) {
			this.pattern = pattern;
			this.desc = desc;
			// Each instance, including any other one created in this package, joins PATTERNS and
			// becomes a match candidate for confRegex(String).
			PATTERNS.add(this);
		}

		/** The pattern itself, for confRegex. */
		public RegexPattern c() {
			// Returns the same instance, so confRegex(p.c()) and confRegex(p) set the same regex
			// and message.
			return this;
		}

		/** The regex text. */
		public String regex() {
			// Same value as getPattern().
			return pattern;
		}

		public String getPattern() {
			return pattern;
		}

		public String getDesc() {
			return desc;
		}
	}

	/**
	 * Must stay declared above the pattern constants: static fields initialize in textual order,
	 * and a RegexPattern built while PATTERNS is still null would throw NullPointerException
	 * during class initialization. Declaration order is also the search order of
	 * confRegex(String).
	 */
	private static final List<RegexPattern> PATTERNS = new ArrayList<>();

	/**
	 * These texts are shared by several named patterns, so editing one changes all that use it;
	 * NAME_GENERAL, for instance, backs patternName, patternBankName, patternKAP and others.
	 * Inside the brackets \- is a literal hyphen, not a range.
	 */
	private static final String NAME_GENERAL = "[A-Za-z0-9 .,'\\-&()/]+";
	private static final String NAME_PERSON = "[A-Za-z .,'\\-]+";
	private static final String ADDRESS = "[A-Za-z0-9 .,/\\-#()':;&]+";
	private static final String PLACE = "[A-Za-z .,'\\-()]+";
	private static final String DOCUMENT_NUMBER = "[A-Za-z0-9 ./\\-]+";

	public static final RegexPattern patternNumeric = new RegexPattern("[0-9]+", "angka (0-9)");
	public static final RegexPattern patternNumericNegatif = new RegexPattern("-?[0-9]+", "angka (0-9), boleh diawali tanda minus");
	public static final RegexPattern patternNumericDot = new RegexPattern("[0-9]+(\\.[0-9]+)?", "angka (0-9) dengan titik sebagai pemisah desimal");
	public static final RegexPattern patternNumericDotNegatif = new RegexPattern("-?[0-9]+(\\.[0-9]+)?",
			"angka (0-9) dengan titik sebagai pemisah desimal, boleh diawali tanda minus");
	/**
	 * patternNumericDotOpt and patternNumericDotOptNegatif have the same texts as
	 * patternNumericDot and patternNumericDotNegatif, which come first in PATTERNS, so confRegex
	 * with that text takes the earlier messages; these two messages are reached only through
	 * confRegex(RegexPattern).
	 */
	public static final RegexPattern patternNumericDotOpt = new RegexPattern("[0-9]+(\\.[0-9]+)?", "angka (0-9), desimal opsional dengan titik");
	public static final RegexPattern patternNumericDotOptNegatif = new RegexPattern("-?[0-9]+(\\.[0-9]+)?",
			"angka (0-9), desimal opsional dengan titik, boleh diawali tanda minus");
	/**
	 * Leading zeros are allowed, but at least one digit must be non-zero: "007" passes and "000"
	 * fails.
	 */
	public static final RegexPattern patternNumericNotZero = new RegexPattern("0*[1-9][0-9]*", "angka (0-9) lebih dari nol");
	/**
	 * The lookahead rejects a value made only of zeros, with or without zero decimals: "0" and
	 * "0.00" fail, while "0.5" passes because \.0+ cannot match ".5" and $ then does not hold
	 * after the first "0".
	 */
	public static final RegexPattern patternNumericDotNotZero = new RegexPattern("(?!0+(\\.0+)?$)[0-9]+(\\.[0-9]+)?",
			"angka (0-9) lebih dari nol dengan titik sebagai pemisah desimal");
	/**
	 * Exactly one digit on each side of the point: "2.5" passes, "12.5" and "2" fail.
	 */
	public static final RegexPattern patternNumericDot1Digit = new RegexPattern("[0-9]\\.[0-9]", "angka dengan satu digit desimal (contoh 2.5)");
	/**
	 * The decimal part is optional: "5" and "0.075" pass, "0.0755" fails.
	 */
	public static final RegexPattern patternNumericDot3Digit = new RegexPattern("[0-9]+(\\.[0-9]{1,3})?",
			"angka dengan paling banyak tiga digit desimal (contoh 0.075)");
	public static final RegexPattern patternAlfa = new RegexPattern("[A-Za-z]+", "huruf (A-Z)");
	public static final RegexPattern patternAlfaNumeric = new RegexPattern("[A-Za-z0-9]+", "huruf (A-Z) dan angka (0-9)");
	public static final RegexPattern patternAlfaNumColonPlusMin = new RegexPattern("[A-Za-z0-9:+\\-]+", "huruf, angka, titik dua, tanda plus dan minus");
	public static final RegexPattern patternName = new RegexPattern(NAME_GENERAL, "huruf, angka, spasi dan tanda baca nama (. , ' - & ( ) /)");
	public static final RegexPattern patternNamePerson = new RegexPattern(NAME_PERSON, "huruf, spasi dan tanda baca nama (. , ' -)");
	public static final RegexPattern patternNameCollateral = new RegexPattern(NAME_GENERAL, "huruf, angka, spasi dan tanda baca nama (. , ' - & ( ) /)");
	public static final RegexPattern patternNameGuaranteed = new RegexPattern(NAME_GENERAL, "huruf, angka, spasi dan tanda baca nama (. , ' - & ( ) /)");
	public static final RegexPattern patternManagementName = new RegexPattern(NAME_PERSON, "huruf, spasi dan tanda baca nama (. , ' -)");
	public static final RegexPattern patternGroupDebitur = new RegexPattern(NAME_GENERAL, "huruf, angka, spasi dan tanda baca nama (. , ' - & ( ) /)");
	public static final RegexPattern patternBankName = new RegexPattern(NAME_GENERAL, "huruf, angka, spasi dan tanda baca nama (. , ' - & ( ) /)");
	public static final RegexPattern patternCompanyName = new RegexPattern(NAME_GENERAL, "huruf, angka, spasi dan tanda baca nama (. , ' - & ( ) /)");
	public static final RegexPattern patternLJKName = new RegexPattern(NAME_GENERAL, "huruf, angka, spasi dan tanda baca nama (. , ' - & ( ) /)");
	public static final RegexPattern patternKAP = new RegexPattern(NAME_GENERAL, "huruf, angka, spasi dan tanda baca nama (. , ' - & ( ) /)");
	public static final RegexPattern patternAddress = new RegexPattern(ADDRESS, "huruf, angka, spasi dan tanda baca alamat (. , / - # ( ) ' : ; &)");
	public static final RegexPattern patternGuarantorAddress = new RegexPattern(ADDRESS, "huruf, angka, spasi dan tanda baca alamat (. , / - # ( ) ' : ; &)");
	public static final RegexPattern patternLJKAddress = new RegexPattern(ADDRESS, "huruf, angka, spasi dan tanda baca alamat (. , / - # ( ) ' : ; &)");
	public static final RegexPattern patternBirthPlace = new RegexPattern(PLACE, "huruf, spasi dan tanda baca nama tempat (. , ' - ( ))");
	public static final RegexPattern patternCompanyPlace = new RegexPattern(PLACE, "huruf, spasi dan tanda baca nama tempat (. , ' - ( ))");
	public static final RegexPattern patternWorkPlace = new RegexPattern(PLACE, "huruf, spasi dan tanda baca nama tempat (. , ' - ( ))");
	public static final RegexPattern patternDistrict = new RegexPattern(PLACE, "huruf, spasi dan tanda baca nama tempat (. , ' - ( ))");
	public static final RegexPattern patternSubDistrict = new RegexPattern(PLACE, "huruf, spasi dan tanda baca nama tempat (. , ' - ( ))");
	public static final RegexPattern patternKecamatan = new RegexPattern(PLACE, "huruf, spasi dan tanda baca nama tempat (. , ' - ( ))");
	public static final RegexPattern patternPhoneNumber = new RegexPattern("[0-9+\\-() ]+", "angka, spasi dan tanda + - ( )");
	public static final RegexPattern patternNPWP = new RegexPattern("[0-9.\\-]+", "angka, titik dan tanda minus");
	/**
	 * Latitude and longitude separated by a comma and at most one space; each may be negative and
	 * may have decimals.
	 */
	public static final RegexPattern patternCoordinate = new RegexPattern("-?[0-9]+(\\.[0-9]+)?, ?-?[0-9]+(\\.[0-9]+)?",
			"koordinat lintang,bujur dalam angka desimal (contoh -6.175,106.827)");
	public static final RegexPattern patternDate = new RegexPattern("[0-9]{8}", "tanggal dengan format yyyyMMdd");
	public static final RegexPattern patternSKNumber = new RegexPattern(DOCUMENT_NUMBER, "huruf, angka, spasi, titik, garis miring dan tanda minus");
	public static final RegexPattern patternDeedIncoporation = new RegexPattern(DOCUMENT_NUMBER, "huruf, angka, spasi, titik, garis miring dan tanda minus");
	public static final RegexPattern patternAkadNumber = new RegexPattern(DOCUMENT_NUMBER, "huruf, angka, spasi, titik, garis miring dan tanda minus");
	/**
	 * Same characters as DOCUMENT_NUMBER, but without the space.
	 */
	public static final RegexPattern patternAccountNumber = new RegexPattern("[A-Za-z0-9./\\-]+", "huruf, angka, titik, garis miring dan tanda minus");
	public static final RegexPattern patternProofOwnership = new RegexPattern(DOCUMENT_NUMBER, "huruf, angka, spasi, titik, garis miring dan tanda minus");
	public static final RegexPattern patternNameNosurat = new RegexPattern(DOCUMENT_NUMBER, "huruf, angka, spasi, titik, garis miring dan tanda minus");
	public static final RegexPattern patternSandiKantor = new RegexPattern("[A-Za-z0-9]+", "huruf (A-Z) dan angka (0-9)");
	public static final RegexPattern patternRating = new RegexPattern("[A-Za-z0-9+\\-]+", "huruf, angka, tanda plus dan minus");
	public static final RegexPattern patternCollateralRating = new RegexPattern("[A-Za-z0-9+\\-]+", "huruf, angka, tanda plus dan minus");
	public static final RegexPattern patternRatingAgency2 = new RegexPattern("[A-Za-z0-9]+", "huruf (A-Z) dan angka (0-9)");
	/**
	 * Any character except the pipe and control characters, so a tab or a line break inside the
	 * value fails.
	 */
	public static final RegexPattern patternDescription = new RegexPattern("[^|\\p{Cntrl}]+", "teks tanpa karakter kontrol dan tanpa tanda |");
	public static final RegexPattern patternFreeTextSpecific = new RegexPattern(DOCUMENT_NUMBER, "huruf, angka, spasi, titik, garis miring dan tanda minus");

	private final RequiredCondition requiredCondition;
	private final int minLength;
	private final int maxLength;
	private final DataType dataType;
	/**
	 * regex and regexDesc stay null until a confRegex call; regexDesc is also null after
	 * confRegex(String) with text that no named pattern has.
	 */
	private String regex;
	private String regexDesc;
	private String constant;
	/**
	 * Starts empty rather than null, so callers can loop over getReferences() without a null
	 * check.
	 */
	private ReferenceMetadata[] references = new ReferenceMetadata[0];
	private ConditionalRequired conditionalRequired;
	/**
	 * An Integer, so that null means no index was given, distinct from index 0.
	 */
	private Integer refConditionalRequired;

	public SimpleValidation(RequiredCondition requiredCondition, int minLength, int maxLength, DataType dataType) {
		this.requiredCondition = requiredCondition;
		this.minLength = minLength;
		this.maxLength = maxLength;
		this.dataType = dataType;
	}

	public SimpleValidation confRegex(RegexPattern pattern) {
		// Takes both the regex and its message from the pattern; a null pattern throws
		// NullPointerException here.
		this.regex = pattern.getPattern();
		this.regexDesc = pattern.getDesc();
		return this;
	}

	/**
	 * A regex given as text takes the description of the named pattern with the same text, if any.
	 */
	public SimpleValidation confRegex(String regex) {
		this.regex = regex;
		// Cleared first, so a message from an earlier confRegex call does not remain when the new
		// text matches no named pattern.
		this.regexDesc = null;
		// Exact String.equals on the text, searched in declaration order with the first match
		// winning: "[0-9]*" matches nothing and leaves regexDesc null, though patternNumeric
		// differs by one character.
		for (RegexPattern pattern : PATTERNS) {
			if (pattern.getPattern().equals(regex)) {
				this.regexDesc = pattern.getDesc();
				break;
			}
		}
		return this;
	}

	/**
	 * The value must equal this text.
	 */
	public SimpleValidation confConstant(String constant) {
		this.constant = constant;
		return this;
	}

	/**
	 * The value must be a code of one of these reference tables.
	 */
	public SimpleValidation confReference(ReferenceMetadata... references) {
		// A call with no arguments stores an empty varargs array, and an explicit null is also
		// replaced by an empty array; any other array is kept as passed, not copied.
		this.references = references == null ? new ReferenceMetadata[0] : references;
		return this;
	}

	/**
	 * The required condition (for fields declared C) follows from this rule.
	 */
	public SimpleValidation confConditionalRequired(ConditionalRequired conditionalRequired) {
		this.conditionalRequired = conditionalRequired;
		return this;
	}

	/**
	 * The required condition follows from the format's conditional required at this index
	 * (SubmissionFormat.addConditionalRequireds).
	 */
	public SimpleValidation confRefConditionalRequired(int index) {
		// The int is boxed; it is not checked here against the format's list.
		this.refConditionalRequired = index;
		return this;
	}

	public RequiredCondition getRequiredCondition() {
		return requiredCondition;
	}

	public int getMinLength() {
		return minLength;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public DataType getDataType() {
		return dataType;
	}

	public String getRegex() {
		return regex;
	}

	public String getRegexDesc() {
		return regexDesc;
	}

	public String getConstant() {
		return constant;
	}

	public ReferenceMetadata[] getReferences() {
		return references;
	}

	public ConditionalRequired getConditionalRequired() {
		return conditionalRequired;
	}

	public Integer getRefConditionalRequired() {
		return refConditionalRequired;
	}
}
