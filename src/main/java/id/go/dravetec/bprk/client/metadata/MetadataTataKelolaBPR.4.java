package id.go.dravetec.bprk.client.metadata;

import id.go.dravetec.bprk.client.model.config.DataType;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.UniqueType;
import id.go.dravetec.bprk.client.model.config.validation.conditional.ExistPosConditional;
import id.go.dravetec.bprk.client.model.config.validation.segmen.CompareColumnValidation;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ConditionReaderValidation2;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ConditionReaderValidation3;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ConditionReaderValidation4;
import id.go.dravetec.bprk.client.model.config.validation.segmen.ConditionReaderValidation5Peringkat;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidation2;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationMede;
import id.go.dravetec.bprk.client.model.config.validation.segmen.FormulaReaderValidationMede2;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeApoloCompareColumnValidationTataKelola;
import id.go.dravetec.bprk.client.model.config.validation.segmen.MedeCheckNilaiTotalPenilaianFaktor;
import id.go.dravetec.bprk.client.model.config.validation.segmen.NumericDotNegatifValidation1;
import id.go.dravetec.bprk.client.model.config.validation.segmen.NumericDotNegatifValidation3;
import id.go.dravetec.bprk.client.model.config.validation.segmen.NumericValidation;
import id.go.dravetec.bprk.client.model.constant.RequiredCondition;
import id.go.dravetec.bprk.client.model.reference.ReferenceMetadata;

import java.util.ArrayList;
import java.util.List;

public class MetadataTataKelolaBPR {

	public SubmissionFormat getB0001() {
		SubmissionFormat format = new SubmissionFormat(formCodeTataKelola[24], formNameTataKelola[24], new ArrayList(),
				"50000000",".txt",13,13, "0|1|2|3|4|5|6|7|8", false,false,"TKBPRKA");

		// Field 7 is declared as DataType.all, so its format is checked here, separately for each
		// row. Factor rows 0100–1100 use one variant, 1200 another and 1300 plain numeric. Each
		// pos code should appear in exactly one of these three lists.
		format.addSegmentValidations(new NumericDotNegatifValidation3("selectField=7&selectPosCode=0100|0200|0300|0400|0500|0600|0700|0800|0900|1000|1100"));
		format.addSegmentValidations(new NumericDotNegatifValidation1("selectField=7&selectPosCode=1200"));
		format.addSegmentValidations(new NumericValidation("selectField=7&selectPosCode=1300"));
		// Penjumlahan must equal S+P+H on the same row. For example, S=2, P=3, H=4 requires field
		// 6 = 9.
		format.addSegmentValidations(new CompareColumnValidation("&selectField=" + 6 +
		"&leftFieldFormula="+ 6 +"&rightFieldFormula="+ 3 +"+"+ 4 +"+"+ 5 +"&operator=e&msgError=Penjumlahan S+P+H | penjumlahan Struktur (S), Proses (P), Hasil (H)"));
		// Total Penilaian Faktor is the weight times S+P+H. For example, 0.200 × 9 requires 1.8,
		// within maxPrecision 0.011. Rows 1200 and 1300 are excluded because they carry no weight
		// or S/P/H.
		format.addSegmentValidations(new MedeApoloCompareColumnValidationTataKelola("&selectField=" + 7 +
				"&leftFieldFormula="+ 7 +"&rightFieldFormula=("+ 2 +")*("+ 6 +")&operator=e&exceptPos=1200|1300&maxPrecision=0.011&msgError=Total Penilaian Faktor | hasil perkalian Bobot faktor dengan Penjumlahan S+P+H "));

		// Factor 1 has a fixed weight of 0.200. Factors 2, 3, 7 and 11 get no fixed weight in
		// their blocks; their weights are checked by the conditional rules further down.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 2 + "&selectPosCode=0100"
		+"&leftFormula=0100&rightFormula=0.200&roundFull=true&leftField="+ 2 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Faktor | diisi sebesar 20%"));


		//        FORM TATA KELOLA - FAKTOR 1
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=0100"
		+"&leftFormula=0100&rightFormula=S010D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 1: Pelaksanaan tugas dan tanggung jawab Direksi | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S010D pada form B.01.00"));
		// In each factor block, S, P and H (fields 3, 4, 5) are matched against the component
		// codes S0x0D, P0x0D and H0x0D named in rightFormula. The pos code in leftFormula and
		// selectPosCode must stay the same as the block's factor.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=0100"
		+"&leftFormula=0100&rightFormula=P010D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 1: Pelaksanaan tugas dan tanggung jawab Direksi | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P010D pada form B.01.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=0100"
		+"&leftFormula=0100&rightFormula=H010D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 1: Pelaksanaan tugas dan tanggung jawab Direksi | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H010D pada form B.01.00"));

		//        FORM TATA KELOLA - FAKTOR 2
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=0200"
		+"&leftFormula=0200&rightFormula=S020D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 2: Pelaksanaan tugas dan tanggung jawab Dewan Komisaris | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S020D pada form B.02.00")); 
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=0200"
		+"&leftFormula=0200&rightFormula=P020D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 2: Pelaksanaan tugas dan tanggung jawab Dewan Komisaris | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P020D pada form B.02.00")); 
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=0200"
		+"&leftFormula=0200&rightFormula=H020D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 2: Pelaksanaan tugas dan tanggung jawab Dewan Komisaris | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H020D pada form B.02.00")); 


		//        FORM TATA KELOLA - FAKTOR 3
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=0300"
		+"&leftFormula=0300&rightFormula=S030D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 3: Kelengkapan dan pelaksanaan tugas atau fungsi Komite "
		+ " | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S030D pada form B.03.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=0300"
		+"&leftFormula=0300&rightFormula=P030D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 3: Kelengkapan dan pelaksanaan tugas atau fungsi Komite "
		+ " | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P030D pada pada form B.03.00")); 
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=0300"
		+"&leftFormula=0300&rightFormula=H030D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 3: Kelengkapan dan pelaksanaan tugas atau fungsi Komite "
		+ " | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H030D pada form B.03.00")); 


		//        FORM TATA KELOLA - FAKTOR 4
		format.addSegmentValidations(new FormulaReaderValidationMede("selectField=" + 2 + "&selectPosCode=0400"
		+"&leftFormula=0400&rightFormula=0.100&leftField==2&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Faktor| Wajib diisi sebesar 10%"));
		// This factor's fixed 0.100 weight is checked by the FormulaReaderValidationMede call just
		// above, not by the Mede2 variant used for factor 1.
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=0400"
		+"&leftFormula=0400&rightFormula=S040D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 4: Penanganan benturan kepentingan | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S040D form B.04.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=0400"
		+"&leftFormula=0400&rightFormula=P040D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 4: Penanganan benturan kepentingan | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P040D pada form B.04.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=0400"
		+"&leftFormula=0400&rightFormula=H040D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 4: Penanganan benturan kepentingan | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H040D pada form B.04.00"));


		//        FORM TATA KELOLA - FAKTOR 5
		format.addSegmentValidations(new FormulaReaderValidationMede("selectField=" + 2 + "&selectPosCode=0500"
		+"&leftFormula=0500&rightFormula=0.100&leftField==2&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Faktor| Wajib diisi sebesar 10%"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=0500"
		+"&leftFormula=0500&rightFormula=S050D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 5: Penerapan fungsi kepatuhan BPR "
		+ " | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S050D pada form B.05.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=0500"
		+"&leftFormula=0500&rightFormula=P050D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 5: Penerapan fungsi kepatuhan BPR "
		+ " | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P050D pada form B.05.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=0500"
		+"&leftFormula=0500&rightFormula=H050D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 5: Penerapan fungsi kepatuhan BPR "
		+ " | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H050D pada form B.05.00"));


		//        FORM TATA KELOLA - FAKTOR 6
		format.addSegmentValidations(new FormulaReaderValidationMede("selectField=" + 2 + "&selectPosCode=0600"
		+"&leftFormula=0600&rightFormula=0.100&leftField==2&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Faktor| Wajib diisi sebesar 10%"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=0600"
		+"&leftFormula=0600&rightFormula=S060D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 6: Penerapan fungsi audit intern "
		+ " | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S060D form B.06.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=0600"
		+"&leftFormula=0600&rightFormula=P060D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 6: Penerapan fungsi audit intern "
		+ " | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P060D pada form B.06.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=0600"
		+"&leftFormula=0600&rightFormula=H060D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 6: Penerapan fungsi audit intern "
		+ " | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H060D pada form B.06.00"));


		//        FORM TATA KELOLA - FAKTOR 7
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=0700"
		+"&leftFormula=0700&rightFormula=S070D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 7: Penerapan fungsi audit ekstern"
		+ " | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S070D pada form B.07.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=0700"
		+"&leftFormula=0700&rightFormula=P070D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 7: Penerapan fungsi audit ekstern"
		+ " | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P070D pada form B.07.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=0700"
		+"&leftFormula=0700&rightFormula=H070D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 7: Penerapan fungsi audit ekstern"
		+ " | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H070D pada  form B.07.00"));


		//        FORM TATA KELOLA - FAKTOR 8
		format.addSegmentValidations(new FormulaReaderValidationMede("selectField=" + 2 + "&selectPosCode=0800"
		+"&leftFormula=0800&rightFormula=0.100&leftField==2&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Faktor | Wajib sebesar 10%"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=0800"
		+"&leftFormula=0800&rightFormula=S080D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 8: Penerapan manajemen risiko termasuk sistem pengendalian intern*) "
		+ " | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S080D pada form B.08.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=0800"
		+"&leftFormula=0800&rightFormula=P080D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 8: Penerapan manajemen risiko termasuk sistem pengendalian intern*) "
		+ " | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P080D pada form B.08.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=0800"
		+"&leftFormula=0800&rightFormula=H080D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 8: Penerapan manajemen risiko termasuk sistem pengendalian intern*) "
		+ " | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H080D pada form B.08.00"));


		//        FORM TATA KELOLA - FAKTOR 9
		format.addSegmentValidations(new FormulaReaderValidationMede("selectField=" + 2 + "&selectPosCode=0900"
		+"&leftFormula=0900&rightFormula=0.075&leftField==2&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Faktor| Wajib diisi sebesar 7.5%"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=0900"
		+"&leftFormula=0900&rightFormula=S090D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 9: Batas maksimum pemberian kredit "
		+ " | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S090D form B.09.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=0900"
		+"&leftFormula=0900&rightFormula=P090D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 9: Batas maksimum pemberian kredit "
		+ " | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P090D pada form B.09.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=0900"
		+"&leftFormula=0900&rightFormula=H090D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 9: Batas maksimum pemberian kredit "
		+ " | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H090D pada form B.09.00"));


		//        FORM TATA KELOLA - FAKTOR 10
		format.addSegmentValidations(new FormulaReaderValidationMede("selectField=" + 2 + "&selectPosCode=1000"
		+"&leftFormula="+ 1000 +"&rightFormula=0.075&leftField==2&rightField==2&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Bobot Faktor| Wajib diisi sebesar 7.5%"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=1000"
		+"&leftFormula="+ 1000 +"&rightFormula=S100D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 10: Rencana bisnis BPR"
		+ " | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S100D form B.10.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=1000"
		+"&leftFormula="+ 1000 +"&rightFormula=P100D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 10: Rencana bisnis BPR"
		+ " | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P100D pada  form B.10.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=1000"
		+"&leftFormula="+ 1000 +"&rightFormula=H100D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 10: Rencana bisnis BPR"
		+ " | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H100D pada  form B.10.00"));


		//        FORM TATA KELOLA - FAKTOR 11
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 3 + "&selectPosCode=1100"
		+"&leftFormula="+ 1100 +"&rightFormula=S110D&leftField="+ 3 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 11: Transparansi kondisi keuangan dan non keuangan, serta pelaporan internal"
		+ " | Nilai Struktur di Kolom Skala Penerapan Pada Kode Komponen S110D form B.11.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 4 + "&selectPosCode=1100"
		+"&leftFormula="+ 1100 +"&rightFormula=P110D&leftField="+ 4 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 11: Transparansi kondisi keuangan dan non keuangan, serta pelaporan internal"
		+ " | Nilai Proses di Kolom Skala Penerapan Pada Kode Komponen P110D pada  form B.11.00"));
		format.addSegmentValidations(new FormulaReaderValidationMede2("selectField=" + 5 + "&selectPosCode=1100"
		+"&leftFormula="+ 1100 +"&rightFormula=H110D&leftField="+ 5 +"&rightField="+ 2 +"&rightOtherFormula=&operator=e&maxPrecision=0.011&msgError=Faktor 11: Transparansi kondisi keuangan dan non keuangan, serta pelaporan internal"
		+ " | Nilai Hasil di Kolom Skala Penerapan Pada Kode Komponen H110D pada form B.11.00"));


		// The composite value on row 1200 is the sum of field 7 over rows 0100–1100, rounded to
		// one decimal. For example, totals adding to 2.36 require 2.4. Adding or removing a factor
		// row means editing this list too.
		format.addSegmentValidations(new FormulaReaderValidation2("selectField=" + 7 + "&selectPosCode=1200"
		+"&leftFormula="+ 1200 +"&rightFormula=0100+0200+0300+0400+0500+0600+0700+0800+0900+1000+1100&operator=e&maxPrecision=0.01&msgError=Nilai Komposit | hasil penjumlahan M4 sd M14 dan dibulatkan 1 desimal dibelakang koma.&leftField="+7+"&StatusRound=true&rightField="+7));												
		// Factor 2's weight depends on the Bobot BPR value read through rightFormula. It is 0.125
		// when that value is D and 0.15 otherwise. Together with the other rules, the weights add
		// to 1.000. For D: 0.2+0.125+0.025+0.4+0.025+0.15+0.075. For non-D with factor 7 at 0.025:
		// 0.2+0.15+0+0.4+0.025+0.15+0.075. A change to one weight therefore shifts that total.
		format.addSegmentValidations(new ConditionReaderValidation2("selectField=" + 2 + "&selectPosCode=0200"
		+"&leftFormula=0200&rightFormula=130100000000&rightFormulaKondisi=D&KondisiTrue=0.125&KondisiFalse=0.15&operator=e&maxPrecision=0.01&leftField="+2+"&StatusRound=true&rightField=" + 7
		+"&roundFull=true&msgError=Faktor 2: Pelaksanaan tugas dan tanggung jawab Dewan Komisaris | Merujuk pada Kolom Bobot BPR pada B0000, "
		+"Apabila Bobot faktor untuk bobot BPR D maka bobot faktor 12.5%;  lainnya bobot faktor 15%"));												
		// Factor 3's weight is 0.025 when Bobot BPR is D and 0 otherwise. This pairs with factor 2
		// dropping from 0.15 to 0.125 for D, so the two together stay at 0.15.
		format.addSegmentValidations(new ConditionReaderValidation2("selectField=" + 2 + "&selectPosCode=0300"
		+"&leftFormula=0300&rightFormula=130100000000&rightFormulaKondisi=D&KondisiTrue=0.025&KondisiFalse=0&operator=e&maxPrecision=0.01&leftField="+2+"&StatusRound=true&rightField=" + 7
		+"&roundFull=true&msgError=Faktor 3: Kelengkapan dan pelaksanaan tugas atau fungsi Komite | Merujuk pada Kolom Bobot BPR pada B0000, "
		+"Apabila Bobot faktor untuk bobot BPR D maka bobot faktor 2.5%;  lainnya bobot faktor nol"));										
		// Factor 7's weight follows its own S+P+H on field 6: 0.025 when that sum is above 0, and
		// 0 when it is 0.
		format.addSegmentValidations(new ConditionReaderValidation3("selectField=" + 2 + "&selectPosCode=0700"
		+"&leftFormula=0700&rightFormula=0700&rightFormulaField="+ 6 +"&rightFormulaKondisi=D&KondisiTrue=0.025&KondisiFalse=0&operator=e&maxPrecision=0.01&leftField="+2+"&StatusRound=true&rightField=" + 6
		+"&roundFull=true&msgError=Faktor 7: Penerapan fungsi audit ekstern | Bobot faktor jika Penjumlahan S+P+H lebih dari 0 "
		+" bobot 2.5%;  jika Penjumlahan S+P+H sama dengan 0  bobot faktor 0%"));												
		// Factor 11's weight reads both Bobot BPR and row 0700. It is 0.10 only for Bobot BPR A
		// with factor 7 at 0, and 0.075 otherwise. For A with factor 7 at 0, this keeps the
		// weights at 1.000: the 0.025 lost on factor 7 moves to factor 11.
		format.addSegmentValidations(new ConditionReaderValidation4("selectField=" + 2 + "&selectPosCode=1100"
		+"&leftFormula="+ 1100 +"&rightFormula=130100000000&rightFormuladua=0700&rightFormulaField="+ 6 +"&rightFormulaKondisi=A&KondisiTrue=0.075&KondisiTrueDua=0.10&KondisiFalse=0&operator=e&maxPrecision=0.01&leftField="+2
		+"&leftFieldDua="+6 + "&StatusRound=true&rightField="+ 8 +"&roundFull=true&msgError=Faktor 11: Transparansi kondisi keuangan dan non keuangan, serta pelaporan "
		+"internal | Merujuk pada Kolom Bobot BPR pada B0000, Apabila  Bobot faktor untuk bobot BPR A dan (Total Penilaian Faktor) pada "
		+"Faktor 7: Penerapan fungsi audit ekstern  sama dengan 0 maka  bobot faktor 10%,lainnya bobot faktor 7.5%"));												
		// Peringkat Komposit on row 1300 must agree with the composite value on row 1200. As the
		// message states, any factor whose S+P+H is 5 caps the rating at 3.
		format.addSegmentValidations(new ConditionReaderValidation5Peringkat("selectField=" + 7 + "&selectPosCode=1300"
		+"&leftFormula="+ 1300 +"&rightFormula="+ 1200 +"&rightFormulaField="+ 6 +"&rightFormulaKondisi=D&KondisiTrue=0.025&KondisiFalse=0&operator=e&maxPrecision=0.01&leftField="+7
		+"&StatusRound=true&rightField="+ 7 +"&roundFull=true&msgError= Peringkat Komposit | peringkat komposit harus sesuai dengan nilai komposit "
		+"sebagaimana diatur dalam  ketentuan tata kelola BPR\r\n , apabila hasil penjumlahan S+P+H salah satu faktor bernilai 5 maka peringkat komposit "
		+ "paling tinggi 3; (hanya bisa 1, 2, 3)"));

		format.addSegmentValidations(new MedeCheckNilaiTotalPenilaianFaktor("selectField=" + 7 + "&selectPosCode=1300"));



		// Fields are added in index order 0–8, matching the selectField numbers used in the
		// validations above and the "0|1|2|3|4|5|6|7|8" list passed to the constructor.
		List fields = format.getFields();
		// Every detail line must begin with the constant D01.
		fields.add(sf(0,null,"FLAG DETAIL",sv(RequiredCondition.M,3,3,DataType.alfaNumeric).confConstant("D01")));
		// Kode Komponen comes from the reference table and is unique per submission. Each pos code
		// therefore occurs at most once, which the per-pos validations above depend on.
		fields.add(sf(1,null,"Kode Komponen",sv(RequiredCondition.M,4,4,DataType.refTable).confReference(ReferenceMetadata.R99197RBBPRHasilPenilaianSendiriPenerapanTataKelolaBPR)).confUnique(UniqueType.U));
		// Rows 1200 and 1300 are the same pos codes that the product check excludes. This
		// conditional gives them N and gives factor rows M. The same rule is repeated on fields
		// 3–6 and 8, so a change here belongs on all of them. A weight such as 0.075 is 5
		// characters, the upper length bound.
		fields.add(sf(2,null,"Bobot faktor",sv(RequiredCondition.C,1,5,DataType.numericDot3Digit).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=1200|1300"))));
		fields.add(sf(3,null,"Struktur (S)",sv(RequiredCondition.C,1,4,DataType.numericDot).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=1200|1300"))));
		fields.add(sf(4,null,"Proses (P)",sv(RequiredCondition.C,1,4,DataType.numericDot).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=1200|1300"))));
		fields.add(sf(5,null,"Hasil (H)",sv(RequiredCondition.C,1,4,DataType.numericDot).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=1200|1300"))));
		fields.add(sf(6,null,"Penjumlahan S+P+H",sv(RequiredCondition.C,1,4,DataType.numericDot).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=1200|1300"))));
		// Field 7 is the only value column that is always M, because rows 1200 and 1300 carry
		// their composite value and rating in it.
		fields.add(sf(7,null,"Total Penilaian Faktor",sv(RequiredCondition.M,1,5,DataType.all)));
		// Kesimpulan allows up to 2000 characters and, unlike the numeric fields, uses
		// DataType.allEnter.
		fields.add(sf(8,null,"Kesimpulan",sv(RequiredCondition.C,1,2000,DataType.allEnter).confConditionalRequired(new ExistPosConditional("trueCondition=N&falseCondition=M&refPosCode=1200|1300"))));

		return format;
	}

}
