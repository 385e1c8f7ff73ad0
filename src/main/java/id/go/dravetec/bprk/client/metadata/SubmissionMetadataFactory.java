/*
 * Turns each report kind into a SubmissionMetadata by creating that kind's Metadata object and
 * passing the results of its form getters, as one list, to the SubmissionMetadata constructor. The
 * methods are static and independent and keep no state between calls. Java evaluates the arguments
 * left to right, so the getters run, and their results sit, in the order written; a form's place
 * is set by its position in the list, not by the code in the getter's name. Only the LTBPRK and
 * LBBPRK kinds take an input, the ljkCode handed to their Metadata constructors.
 */
package id.go.dravetec.bprk.client.metadata;

import java.util.Arrays;

import id.go.dravetec.bprk.client.model.config.SubmissionMetadata;

/**
 * Builds the SubmissionMetadata of each report kind from every public getter of its Metadata class,
 * in the order of the class's form-code array. Each call builds new formats.
 */
public final class SubmissionMetadataFactory {

	/**
	 * The private constructor keeps the class from being instantiated from outside, so it is used
	 * only through its static methods.
	 */
	private SubmissionMetadataFactory() {
	}

	public static SubmissionMetadata lsbu() {
		MetadataLSBU m = new MetadataLSBU();
		// Arrays.asList gives a fixed-size list backed by its array: set works on it, but add and
		// remove throw UnsupportedOperationException.
		return new SubmissionMetadata(Arrays.asList(m.get01(), m.get02(), m.get03()));
	}

	public static SubmissionMetadata smd() {
		MetadataSMD m = new MetadataSMD();
		return new SubmissionMetadata(Arrays.asList(m.getSMDQ01A(), m.getSMDQ01B()));
	}

	/**
	 * Form-code index 21 ("0000") has no getter.
	 */
	public static SubmissionMetadata erbbprk() {
		MetadataERBBPRK m = new MetadataERBBPRK();
		// Twenty-one getters; getR0100 sits between get1000 and get0220, and get9901 comes last,
		// so the positions follow this list rather than the numeric order of the codes.
		return new SubmissionMetadata(Arrays.asList(m.get0100(), m.get0200(), m.get0310(), m.get0320(), m.get0330(), m.get0400(),
				m.get0500(), m.get0610(), m.get0620(), m.get0630(), m.get0700(), m.get0810(), m.get0821(), m.get0822(), m.get0823(),
				m.get0900(), m.get9900(), m.get1000(), m.getR0100(), m.get0220(), m.get9901()));
	}

	public static SubmissionMetadata profilRisikoBPR() {
		MetadataProfilRisikoBPR m = new MetadataProfilRisikoBPR();
		// Twenty-one forms: 0000 and 0001, then three per group from 0100 through 0602, then 0700
		// alone.
		return new SubmissionMetadata(Arrays.asList(m.get0000(), m.get0001(), m.get0100(), m.get0101(), m.get0102(), m.get0200(),
				m.get0201(), m.get0202(), m.get0300(), m.get0301(), m.get0302(), m.get0400(), m.get0401(), m.get0402(), m.get0500(),
				m.get0501(), m.get0502(), m.get0600(), m.get0601(), m.get0602(), m.get0700()));
	}

	/**
	 * getA0100 builds the form at index 20 ("A1000").
	 */
	public static SubmissionMetadata tataKelolaBPR() {
		MetadataTataKelolaBPR m = new MetadataTataKelolaBPR();
		// Thirty-eight getters: the A forms, then B0000 through B1100, then C0000 and C0001.
		return new SubmissionMetadata(Arrays.asList(m.getA0000(), m.getA0110(), m.getA0120(), m.getA0131(), m.getA0132(), m.getA0133(),
				m.getA0210(), m.getA0220(), m.getA0310(), m.getA0320(), m.getA0410(), m.getA0420(), m.getA0510(), m.getA0520(),
				m.getA0610(), m.getA0620(), m.getA0700(), m.getA0810(), m.getA0820(), m.getA0900(), m.getA0100(), m.getA1100(),
				m.getA1200(), m.getB0000(), m.getB0001(), m.getB0100(), m.getB0200(), m.getB0300(), m.getB0400(), m.getB0500(),
				m.getB0600(), m.getB0700(), m.getB0800(), m.getB0900(), m.getB1000(), m.getB1100(), m.getC0000(), m.getC0001()));
	}

	public static SubmissionMetadata ltbprk(String ljkCode) {
		// The ljkCode is passed to the Metadata constructor as given, the same as in lbbprk.
		MetadataLTBPRK m = new MetadataLTBPRK(ljkCode);
		// Twenty-nine getters: the A forms, then C0100 and D0000, the E forms from E0100 to E1100,
		// and F0000 last.
		return new SubmissionMetadata(Arrays.asList(m.getLTBPRK_A0301(), m.getLTBPRK_A0304(), m.getLTBPRK_A0305(), m.getLTBPRK_A0400(),
				m.getLTBPRK_A0502(), m.getLTBPRK_A0503(), m.getLTBPRK_A0504(), m.getLTBPRK_A0506(), m.getLTBPRK_A05072(),
				m.getLTBPRK_C0100(), m.getLTBPRK_D0000(), m.getLTBPRK_E0100(), m.getLTBPRK_E0201(), m.getLTBPRK_E0202(),
				m.getLTBPRK_E0203(), m.getLTBPRK_E0204(), m.getLTBPRK_E0302(), m.getLTBPRK_E0303(), m.getLTBPRK_E0401(),
				m.getLTBPRK_E0402(), m.getLTBPRK_E0500(), m.getLTBPRK_E0600(), m.getLTBPRK_E0701(), m.getLTBPRK_E0702(),
				m.getLTBPRK_E0800(), m.getLTBPRK_E0900(), m.getLTBPRK_E1000(), m.getLTBPRK_E1100(), m.getLTBPRK_F0000()));
	}

	/**
	 * Form-code index 33 ("0014") has no getter.
	 */
	public static SubmissionMetadata lbbprk(String ljkCode) {
		MetadataLBBPRK m = new MetadataLBBPRK(ljkCode);
		// Forty-five getters in written, not numeric, order: 0000 to 0013, then 0100 through 1500,
		// then 0015 to 0020, 1600 to 1900, 0021, and 0602 at the very end.
		return new SubmissionMetadata(Arrays.asList(m.getLBBPRK0000(), m.getLBBPRK0001(), m.getLBBPRK0002(), m.getLBBPRK0003(),
				m.getLBBPRK0004(), m.getLBBPRK0005(), m.getLBBPRK0006(), m.getLBBPRK0007(), m.getLBBPRK0008(), m.getLBBPRK0009(),
				m.getLBBPRK0010(), m.getLBBPRK0011(), m.getLBBPRK0012(), m.getLBBPRK0013(), m.getLBBPRK0100(), m.getLBBPRK0101(),
				m.getLBBPRK0200(), m.getLBBPRK0300(), m.getLBBPRK0400(), m.getLBBPRK0500(), m.getLBBPRK0600(), m.getLBBPRK0601(),
				m.getLBBPRK0700(), m.getLBBPRK0800(), m.getLBBPRK0900(), m.getLBBPRK0901(), m.getLBBPRK1000(), m.getLBBPRK1100(),
				m.getLBBPRK1200(), m.getLBBPRK1300(), m.getLBBPRK1400(), m.getLBBPRK1401(), m.getLBBPRK1500(), m.getLBBPRK0015(),
				m.getLBBPRK0016(), m.getLBBPRK0017(), m.getLBBPRK0018(), m.getLBBPRK0019(), m.getLBBPRK0020(), m.getLBBPRK1600(),
				m.getLBBPRK1700(), m.getLBBPRK1800(), m.getLBBPRK1900(), m.getLBBPRK0021(), m.getLBBPRK0602()));
	}

	public static SubmissionMetadata rbbprk() {
		MetadataRBBPRK m = new MetadataRBBPRK();
		// Thirty-four getters, as many as rbbprs, but the two lists are not aligned: index 16 is
		// K0901A here and S0808 there, the lists stay shifted by one through index 25 (K1402 has
		// no S counterpart), and they realign at 1501.
		return new SubmissionMetadata(Arrays.asList(m.getK0101(), m.getK0102(), m.getK0103(), m.getK0201(), m.getK0301(), m.getK0401(),
				m.getK0501(), m.getK0601(), m.getK0701(), m.getK0801(), m.getK0802(), m.getK0803(), m.getK0804(), m.getK0805(),
				m.getK0806(), m.getK0807(), m.getK0901A(), m.getK0901B(), m.getK0902(), m.getK0903(), m.getK1001(), m.getK1101(),
				m.getK1201(), m.getK1301(), m.getK1401(), m.getK1402(), m.getK1501(), m.getK1601(), m.getK1701(), m.getKE0101(),
				m.getKE0201(), m.getKE0301(), m.getKE0401(), m.getKE0501()));
	}

	public static SubmissionMetadata rbbprs() {
		MetadataRBBPRS m = new MetadataRBBPRS();
		// S0808 at index 16 has no K counterpart; see rbbprk for how the positions shift.
		return new SubmissionMetadata(Arrays.asList(m.getS0101(), m.getS0102(), m.getS0103(), m.getS0201(), m.getS0301(), m.getS0401(),
				m.getS0501(), m.getS0601(), m.getS0701(), m.getS0801(), m.getS0802(), m.getS0803(), m.getS0804(), m.getS0805(),
				m.getS0806(), m.getS0807(), m.getS0808(), m.getS0901A(), m.getS0901B(), m.getS0902(), m.getS0903(), m.getS1001(),
				m.getS1101(), m.getS1201(), m.getS1301(), m.getS1401(), m.getS1501(), m.getS1601(), m.getS1701(), m.getSE0101(),
				m.getSE0201(), m.getSE0301(), m.getSE0401(), m.getSE0501()));
	}
}
