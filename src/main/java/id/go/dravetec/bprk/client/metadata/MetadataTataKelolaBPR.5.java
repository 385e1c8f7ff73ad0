package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistPosConditional;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationMede;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationTakolModalIntiSkalaPenerapanDiisiAngka2;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeCheckNilaiSkala;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeNumericDotValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.NumericValidation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method builds the SubmissionFormat for one form. Every detail row has four fields: a
 * constant flag, a component code, a scale value and a remark. Each of the S, P and H groups has
 * component rows followed by derived rows ending in A (total), B (average), C (weight) and D
 * (value).
 */
public class MetadataTataKelolaBPR {

	public SubmissionFormat getB0100(){
		SubmissionFormat result = new SubmissionFormat(formCodeTataKelola[25], formNameTataKelola[25], new ArrayList(),"50000000", ".txt",31,31,"0|1|2|3", false, false,"TKBPRKA");
		
		// The component rows and the A totals get the plain numeric check. The B, C and D rows
		// instead get the dot-numeric check below, since they carry decimals.
		result.addSegmentValidations(new  NumericValidation("selectField=2&selectPosCode=H010A|P010A|S010A|S0101|S0102|S0103|S0104|S0105|S0106|P0101|P0102|P0103|P0104|P0105|P0106|H0101|H0102|H0103|H0104|H0105"));
		// The scale check covers only the entered component rows, not the derived A to D rows.
		result.addSegmentValidations(new  MedeCheckNilaiSkala("selectField=2&selectPosCode=S0101|S0102|S0103|S0104|S0105|S0106|P0101|P0102|P0103|P0104|P0105|P0106|H0101|H0102|H0103|H0104|H0105"));
		result.addSegmentValidations(new  MedeNumericDotValidation("selectField=2&selectPosCode=S010B|S010C|S010D|P010B|P010C|P010D|H010B|H010C|H010D"));
		// S010A must equal the sum of S0101 to S0106. For example, scale values 2, 3, 2, 1, 3 and
		// 2 make S010A = 13.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=S010A&leftFormula=S010A&rightFormula=S0106+S0101+S0102+S0103+S0104+S0105&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen S010A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen S0101 s.d. S0106"));
		// The divisor 6 matches the six S components. With S010A = 13, S010B = 13/6 = 2.1667. Only
		// this average sets roundFull=true.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=S010B&leftFormula=S010B&rightFormula=S010A/6&roundFull=true&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen S010B |kolom skala penerapan Kode Komponen S010A/6"));
		// The group weights 0.50, 0.40 and 0.10 add up to 1.00. The same weights appear in
		// getB0200.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=S010C&leftFormula=S010C&rightFormula=0.50&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen S010C | Wajib diisi 0.50"));
		// With S010B = 2.17 and weight 0.50, S010D = 1.085.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=S010D&leftFormula=S010D&rightFormula=S010B*S010C&roundFull=true&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011 &msgError=Nilai struktur Pada Kode Komponen S010D | kolom skala penerapan Kode Komponen S010B dikali kolom skala penerapan Kode Komponen S010C"));
		// The P total sums eight codes, P0101 to P0108, and the average divides by 8. Changing the
		// component count means editing the sum, the divisor and the code lists above together.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=P010A&leftFormula=P010A&rightFormula=P0101+P0102+P0103+P0104+P0105+P0106+P0107+P0108&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen P010A |Hasil penjumlahan kolom skala penerapan untuk Kode Komponen P0101 s.d. P0108"));
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=P010B&leftFormula=P010B&rightFormula=P010A/8&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen P010B | kolom skala penerapan Kode Komponen P010A/8"));
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=P010C&leftFormula=P010C&rightFormula=0.40&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen P010C | Wajib diisi 0.40"));
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=P010D&leftFormula=P010D&rightFormula=P010B*P010C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Pada Kode Komponen P010D | kolom skala penerapan Kode Komponen P010B dikali kolom skala penerapan Kode Komponen P010C"));
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=H010A&leftFormula=H010A&rightFormula=H0101+H0102+H0103+H0104+H0105&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen H010A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen H0101 s.d. H0105"));
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=H010B&leftFormula=H010B&rightFormula=H010A/5&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen H010B | kolom skala penerapan Kode Komponen H010A/5"));
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=H010C&leftFormula=H010C&rightFormula=0.10&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen H010C | Wajib diisi 0.10"));
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=H010D&leftFormula=H010D&rightFormula=H010B*H010C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Hasil Pada Kode Komponen H010D | kolom skala penerapan Kode Komponen H010B dikali kolom skala penerapan Kode Komponen H010C"));
		
		
		// Fields are added in position order 0 to 3, matching the four indexes in the "0|1|2|3"
		// string passed to the constructor.
		List fields = result.getFields();
		
		// Every detail row must carry exactly the three characters D01.
		fields.add(sf( 0, null, "FLAG DETAIL", sv(  RequiredCondition.M,  3,  3,  DataType.alfaNumeric ).confConstant("D01")));
		
		// The code comes from the reference table and is marked unique, so each component and
		// derived row can appear only once. The formulas pick rows by this code.
		fields.add(sf( 1, null, "Kode Komponen", 
						sv( RequiredCondition.M,  5,  5,  DataType.refTable )
							.confReference(ReferenceMetadata.R99199SandiFaktor1PelaksanaanTugasdanTanggungJawabDireksi)
							)
					.confUnique(UniqueType.U));
		
		// DataType.all with length 1 to 4 leaves the numeric format to the segment validations. A
		// two-decimal value such as 2.17 fits in the 4 characters.
		fields.add(sf( 2, null, "Skala Penerapan*)", 
				sv(
						RequiredCondition.M,  1,  4,  DataType.all )
						)
			);
		// Keterangan is not required on the total, average, weight and value rows
		fields.add(sf( 3, null, "Keterangan",
					sv(RequiredCondition.C,  1,  2000,  DataType.alamat ).confConditionalRequired(new  ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=S010A|S010B|S010C|S010D|P010A|P010B|P010C|P010D|H010A|H010B|H010C|H010D"))
					));
		
		
		return result;
	}
	
	public SubmissionFormat getB0200(){
		SubmissionFormat result = new SubmissionFormat(formCodeTataKelola[26], formNameTataKelola[26], new ArrayList(),"50000000", ".txt",30,30,"0|1|2|3", false, false,"TKBPRKA");
		
		// The numeric check list must keep every component code summed below, or a non-numeric
		// entry would reach the formulas.
		result.addSegmentValidations(new  NumericValidation("selectField=2&selectPosCode=S020A|P020A|H020A|S0201|S0202|S0203|S0204|S0205|S0206|S0207|S0208|S0209|P0201|P0202|P0203|P0204|P0205|P0206|P0207|P0208|H0201"));
		result.addSegmentValidations(new  MedeCheckNilaiSkala("selectField=2&selectPosCode=S0201|S0202|S0203|S0204|S0205|S0206|S0207|S0208|S0209|P0201|P0202|P0203|P0204|P0205|P0206|P0207|P0208|H0201"));
		result.addSegmentValidations(new  MedeNumericDotValidation("selectField=2&selectPosCode=S020B|S020C|S020D|P020B|P020C|P020D|H020B|H020C|H020D"));
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=S020A&leftFormula=S020A&rightFormula=S0201+S0202+S0203+S0204+S0205+S0206+S0207+S0208+S0209&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen S020A | Hasil penjumlahan kolom skala penerapan untuk Kode Komponen S0201 s.d S0209"));
		// The divisor 9 matches S0201 to S0209. A total of 20 gives 20/9 = 2.2222.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=S020B&leftFormula=S020B&rightFormula=S020A/9&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen S020B | Kolom skala penerapan Kode Komponen S020A/9"));
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=S020C&leftFormula=S020C&rightFormula=0.50&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen S020C | Wajib diisi 0.50"));
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=S020D&leftFormula=S020D&rightFormula=S020B*S020C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai struktur Pada Kode Komponen S020D | Kolom skala penerapan Kode Komponen S020B * kolom skala penerapan Kode Komponen S020C"));
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=P020A&leftFormula=P020A&rightFormula=P0201+P0202+P0203+P0204+P0205+P0206+P0207+P0208&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen P020A |Hasil penjumlahan kolom skala penerapan untuk Kode Komponen P0201 s.d P0208"));
		// The divisor 8 matches P0201 to P0208.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=P020B&leftFormula=P020B&rightFormula=P020A/8&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen P020B | Kolom skala penerapan Kode Komponen P020A/8"));
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=P020C&leftFormula=P020C&rightFormula=0.40&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen P020C | Wajib diisi 0.40"));
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=P020D&leftFormula=P020D&rightFormula=P020B*P020C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Proses Pada Kode Komponen P020D | Kolom skala penerapan Kode Komponen P020B * kolom skala penerapan Kode Komponen P020C"));
		// The H group has a single component, so its total is just H0201.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=H020A&leftFormula=H020A&rightFormula=H0201&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Total nilai skala penerapan Pada Kode Komponen H020A | value Kode Komponen H0201"));
		// With one component the average equals the total. If H0201 = 3, then H020A = H020B = 3
		// and H020D = 3 * 0.10 = 0.30.
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=H020B&leftFormula=H020B&rightFormula=H020A&leftField=1&rightField=2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Rata-rata Pada Kode Komponen H020B | value Kode Komponen H020A"));
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=H020C&leftFormula=H020C&rightFormula=0.10&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Pada Kode Komponen H020C | Wajib diisi 0.10"));
		result.addSegmentValidations(new  FormulaReaderValidationMede("selectField=2&selectPosCode=H020D&leftFormula=H020D&rightFormula=H020B*H020C&leftField==1&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Nilai Hasil Pada Kode Komponen H020D |  Kolom skala penerapan Kode Komponen H020B * kolom skala penerapan Kode Komponen H020C"));
		// Unlike the other checks, this one reads rightField=5. Its message ties S0205 to the
		// Modal Inti value on form B.00.00: below that bound, S0205 may only be 2.
		result.addSegmentValidations(new  FormulaReaderValidationTakolModalIntiSkalaPenerapanDiisiAngka2("selectField=2&selectPosCode=S0205&leftFormula=S0205&rightFormula=130100000000&leftField=2&rightField=5&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Skala Penerapan Pada Kode Komponen S0205 | dalam hal form B.00.00 kolom Modal Inti BPR < 50 Miliar, maka Skala Penerapan Pada Kode Komponen S0205 hanya dapat diisi 2."));
		
		
		List fields = result.getFields();
		
		fields.add(sf( 0, null, "FLAG DETAIL", sv(  RequiredCondition.M,  3,  3,  DataType.alfaNumeric ).confConstant("D01")));
		
		fields.add(sf( 1, null, "Kode Komponen", 
						sv( RequiredCondition.M,  5,  5,  DataType.refTable )
							.confReference(ReferenceMetadata.R99201SandiFaktor2PelaksanaanTugasdanTanggungJawabDewanKomisaris)
							)
					.confUnique(UniqueType.U));
		
		fields.add(sf( 2, null, "Skala Penerapan*)", 
				sv(
						RequiredCondition.M,  1,  4,  DataType.all )
						)
			);
		// Keterangan is not required on the total, average, weight and value rows
		fields.add(sf( 3, null, "Keterangan",
					sv(RequiredCondition.C,  1,  2000,  DataType.alamat ).confConditionalRequired(new  ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=S020A|S020B|S020C|S020D|P020A|P020B|P020C|P020D|H020A|H020B|H020C|H020D"))
					));
		
		
		return result;
	}
	
}
