/*
 * Drives ReportValidationService end to end over folders built by the shared ReportFolder. Each
 * test first sets the folder's flags, rows, cells and lines; write then creates the data and
 * reference files, and run validates them with a fresh ApplicationContext and model. The run
 * writes a ".valerr" file per data file into the folder named by a system property, which setUp
 * sets and tearDown clears. errorFile reads these files afterwards, and the model's process log
 * gives the totals of the last run.
 */
package id.go.dravetec.bprk.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import id.go.dravetec.bprk.client.metadata.SubmissionMetadataFactory;
import id.go.dravetec.bprk.client.model.config.SubmissionFormat;
import id.go.dravetec.bprk.client.model.config.SubmissionMetadata;
import id.go.dravetec.bprk.client.model.constant.DisplayScene;
import id.go.dravetec.bprk.client.model.validation.ValidationError;
import id.go.dravetec.bprk.client.model.validation.ValidationErrorCode;
import id.go.dravetec.bprk.client.service.context.ApplicationContext;
import id.go.dravetec.bprk.client.service.security.SecurityService;
import id.go.dravetec.bprk.client.vc.ReadSubmissionDirController.ReadSubmissionDirModel;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each report kind through the run as the program calls it: a folder of correct files runs clean; the error paths
 * of the readers and handlers give exactly their errors.
 */
public class ReportValidationServiceTest {

	/**
	 * The bank code used by run and in every header and file name below.
	 */
	private static final String BANK = "600001";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File dir;
	private File ref;
	private File errorDir;
	private ReadSubmissionDirModel model;
	private final ReportFolder folder = new ReportFolder();

	@Before
	public void setUp() throws IOException {
		dir = tmp.newFolder("data");
		ref = tmp.newFolder("reference");
		// Not created here: the run makes it, and monthlyReaderErrors expects it to stay absent
		// when the reader fails.
		errorDir = new File(tmp.getRoot(), "validation-error");
		System.setProperty("bprk.validationError.dir", errorDir.getPath());
	}

	@After
	public void tearDown() {
		System.clearProperty("bprk.validationError.dir");
	}

	/**
	 * Each call builds a fresh context and model, so the process log read afterwards belongs to
	 * the latest run. ReferenceService reads the tables that write put in ref.
	 */
	private List<ValidationError> run(DisplayScene scene) {
		ApplicationContext appCtx = new ApplicationContext();
		appCtx.register(SecurityService.class, new SecurityService());
		appCtx.register(ReferenceService.class, new ReferenceService(ref));
		model = new ReadSubmissionDirModel(false);
		return new ReportValidationService(appCtx).run(scene, dir, BANK, true, false, false, true, model);
	}

	private String errorFile(String dataFile) throws IOException {
		// Line ends are normalized to "\n" so the expected texts hold on any platform.
		return new String(Files.readAllBytes(new File(errorDir, dataFile + ".valerr").toPath()), StandardCharsets.UTF_8)
				.replace(System.lineSeparator(), "\n");
	}

	/** Writes the folder and runs the check: the reader finds no error in the folder and file names. */
	private void runFolder(DisplayScene scene, SubmissionMetadata metadata, String type, String name, String header)
			throws IOException {
		folder.write(metadata, type, dir, ref, name, header);
		// The returned list holds only reader errors; errors in file content go to the error
		// files.
		assertEquals("[]", run(scene).toString());
	}

	/** Every data file has its error file, and none has an error. */
	private void assertClean(DisplayScene scene, SubmissionMetadata metadata, String type, String name, String header)
			throws IOException {
		runFolder(scene, metadata, type, name, header);
		StringBuilder errors = new StringBuilder();
		// Every file in the folder, PDF forms included, must have an error file, or reading it
		// throws. Files with zero errors add nothing, and any other file's text is appended whole
		// so a failure shows it.
		for (String file : dir.list()) {
			String text = errorFile(file);
			errors.append(text.contains("jumlah kesalahan : 0") ? "" : text);
		}
		assertEquals("", errors.toString());
	}

	@Test
	public void lsbu() throws IOException {
		// These formats are written here without F01 or F02 lines.
		folder.footers = false;
		assertClean(DisplayScene.pelaporanPreparationLSBU, SubmissionMetadataFactory.lsbu(), "SPL",
				"SPLM-%s-R-M-20240131-600001-01", "H01|010201|600001|2024-01-31|SPLM|%s");
	}

	@Test
	public void smd() throws IOException {
		folder.footers = false;
		assertClean(DisplayScene.pelaporanPreparationSMD, SubmissionMetadataFactory.smd(), "SMD",
				"SMDQ-%s-R-Q-20240331-600001-01", "H01|010201|600001|2024-03-31|SMDQ|%s");
	}

	@Test
	public void businessPlan() throws IOException {
		// 0620 and 0630 take two rows more than their minimum (company totals)
		folder.rows.put("0620", 4);
		folder.rows.put("0630", 4);
		// the rows are made before any header is read, so the columns that a modal inti >= 50 M asks for are filled
		SubmissionFormat.modalInti.clear();
		assertClean(DisplayScene.pelaporanPreparationERBBRK, SubmissionMetadataFactory.erbbprk(), "RBBPRKA",
				"RBBPRKA-%s-R-A-20241231-600001-01", "H01|010201|600001|2024-12-31|RBBPRKA|%s|60000000|");
	}

	@Test
	public void businessPlanRealisation() throws IOException {
		assertClean(DisplayScene.realisasiPreparationERBBRK, SubmissionMetadataFactory.erbbprk(), "REBPRKS",
				"REBPRKS-%s-R-S-20240630-600001-01", "H01|010201|600001|2024-06-30|REBPRKS|%s|1000|");
	}

	private void riskProfileFolder() {
		// Numeric fields start at 1 rather than 0.
		folder.number = "1";
		folder.cells.put("0000/7", "1");
		// the composite worksheet: weights, factor = rating x weight / 100, ratings from the ratios
		folder.lines.put("0700", "D01|7100||1|25.00|0.25||1|25.00|0.25\r\nD01|7200||1|30.00|0.30||1|30.00|0.30\r\nD01|7300||1|15.00|0.15||1|15.00|0.15\r\n"
				+ "D01|7310|2.00|1|||2.00|1||\r\nD01|7311|80|1|||80|1||\r\nD01|7312|10|1|||10|1||\r\n"
				+ "D01|7400||1|30.00|0.30||1|30.00|0.30\r\nD01|7410|15|1|||15|1||\r\nD01|7411|200|1|||200|1||\r\n"
				+ "D01|7500||||1.00||||1.00\r\nD01|7600||||1||||1\r\n"
				+ "F01|x\r\nF02|x\r\nF03|x\r\nF04|x\r\nF05|x");
	}

	@Test
	public void riskProfile() throws IOException {
		// Category A in the header; the same setup under category B is expected to fail below.
		riskProfileFolder();
		assertClean(DisplayScene.pelaporanPreparationProfilRisikoBPR, SubmissionMetadataFactory.profilRisikoBPR(), "PRBPRKS",
				"PRBPRKS-%s-R-S-20241231-600001-01", "H01|010201|600001|2024-12-31|PRBPRKS|%s|1000|1000|0|1|A||");
	}

	/** A category-B folder: a form with a row too few or too many; a value below its worksheet's. */
	@Test
	public void riskProfileRowCountAndLowerValue() throws IOException {
		riskProfileFolder();
		// Forms 0000 and 0101 get 8 and 12 rows, which the asserted messages report as one more
		// and one fewer than category B allows. Form 0201's column 2 of 3 leaves 0200's generated
		// 1.0 below it.
		folder.rows.put("0000", 8);
		folder.rows.put("0101", 12);
		folder.cells.put("0201/2", "3");
		runFolder(DisplayScene.pelaporanPreparationProfilRisikoBPR, SubmissionMetadataFactory.profilRisikoBPR(), "PRBPRKS",
				"PRBPRKS-%s-R-S-20241231-600001-01", "H01|010201|600001|2024-12-31|PRBPRKS|%s|1000|1000|0|1|B||");
		assertEquals("File : PRBPRKS-0000-R-S-20241231-600001-01.txt\nJumlah baris data : 9, jumlah kesalahan : 1\n"
				+ "Baris 0 : Jumlah baris data 9 tidak sesuai, seharusnya 8\nSelesai\n", errorFile("PRBPRKS-0000-R-S-20241231-600001-01.txt"));
		assertEquals("File : PRBPRKS-0101-R-S-20241231-600001-01.txt\nJumlah baris data : 12, jumlah kesalahan : 1\n"
				+ "Baris 0 : Jumlah baris data 12 tidak sesuai, seharusnya 13\nSelesai\n", errorFile("PRBPRKS-0101-R-S-20241231-600001-01.txt"));
		assertEquals("File : PRBPRKS-0200-R-S-20241231-600001-01.txt\nJumlah baris data : 3, jumlah kesalahan : 1\n"
				+ "Baris 1 : Kolom 2 (Nilai Parameter): Tingkat Risiko Inheren = Tingkat Risiko Inheren Operasional Form 0201 (1.0==3.0)"
				+ "\nSelesai\n", errorFile("PRBPRKS-0200-R-S-20241231-600001-01.txt"));
		// One error in each of three files gives a total of 3 in the completion line.
		assertEquals(1, model.getProcessLog().filtered(l -> l.startsWith("Validasi selesai, Total kesalahan : 3,")).size());
	}

	private void governanceFolder(String row0400) {
		// Numeric fields start at 2.
		folder.number = "2";
		folder.cells.put("A0700/2", "1");
		folder.cells.put("A0700/3", "1");
		// a bank of weight B (modal inti < 50 M, assets >= 10 M): factor 3 weighs nothing and is rated 0, factor 1 is
		// rated 3, the others 2: composite 2.2, rating 2
		folder.cells.put("B0000/5", "1000");
		folder.cells.put("B0000/6", "10000000000");
		folder.cells.put("B0000/7", "B");
		folder.cells.put("B0000/8", "1");
		folder.cells.put("B0000/9", "2.2");
		folder.cells.put("B0000/10", "2");
		folder.cells.put("B0100/2", "3");
		folder.cells.put("B0300/2", "0");
		// Each factor row holds a weight, three parts that sum to the rating, and the weight times
		// the rating. For 0100 that is 1.5+1.2+0.3 = 3.0 and 0.200 x 3.0 = 0.6. The weights sum to
		// 1.000 and the products to 2.2, the composite on 1200.
		folder.lines.put("B0001", "D01|0100|0.200|1.5|1.2|0.3|3.0|0.6|x\r\nD01|0200|0.150|1.0|0.8|0.2|2.0|0.3|x\r\n"
				+ "D01|0300|0|0|0|0|0|0|x\r\n" + row0400 + "\r\n"
				+ "D01|0500|0.100|1.0|0.8|0.2|2.0|0.2|x\r\nD01|0600|0.100|1.0|0.8|0.2|2.0|0.2|x\r\n"
				+ "D01|0700|0.025|1.0|0.8|0.2|2.0|0.05|x\r\nD01|0800|0.100|1.0|0.8|0.2|2.0|0.2|x\r\n"
				+ "D01|0900|0.075|1.0|0.8|0.2|2.0|0.15|x\r\nD01|1000|0.075|1.0|0.8|0.2|2.0|0.15|x\r\n"
				+ "D01|1100|0.075|1.0|0.8|0.2|2.0|0.15|x\r\nD01|1200||||||2.2|\r\nD01|1300||||||2|");
	}

	@Test
	public void governance() throws IOException {
		// Factor 4 as valid: parts 1.0, 0.8 and 0.2, rating 2.0, product 0.2.
		governanceFolder("D01|0400|0.100|1.0|0.8|0.2|2.0|0.2|x");
		assertClean(DisplayScene.pelaporanPreparationTataKelolaBPR, SubmissionMetadataFactory.tataKelolaBPR(), "TKBPRKA",
				"TKBPRKA-%s-R-A-20241231-600001-01", "H01|010201|600001|2024-12-31|TKBPRKA|%s|");
	}

	/** Modal inti and total assets written with decimals are read as the amounts they are. */
	@Test
	public void governanceDecimalAmounts() throws IOException {
		governanceFolder("D01|0400|0.100|1.0|0.8|0.2|2.0|0.2|x");
		// The same amounts as 1000 and 10000000000, written with two decimals.
		folder.cells.put("B0000/5", "1000.00");
		folder.cells.put("B0000/6", "10000000000.00");
		assertClean(DisplayScene.pelaporanPreparationTataKelolaBPR, SubmissionMetadataFactory.tataKelolaBPR(), "TKBPRKA",
				"TKBPRKA-%s-R-A-20241231-600001-01", "H01|010201|600001|2024-12-31|TKBPRKA|%s|");
	}

	/** Factor 4's S below and P above their B.04.00 values (1.0 and 0.8): each is flagged. */
	@Test
	public void governanceValueBelowAndAbove() throws IOException {
		// 0.5 + 1.3 + 0.2 still sums to the rating 2.0, so only the S and P comparisons fail.
		governanceFolder("D01|0400|0.100|0.5|1.3|0.2|2.0|0.2|x");
		runFolder(DisplayScene.pelaporanPreparationTataKelolaBPR, SubmissionMetadataFactory.tataKelolaBPR(), "TKBPRKA",
				"TKBPRKA-%s-R-A-20241231-600001-01", "H01|010201|600001|2024-12-31|TKBPRKA|%s|");
		assertEquals("File : TKBPRKA-B0001-R-A-20241231-600001-01.txt\nJumlah baris data : 13, jumlah kesalahan : 2\n"
				+ "Baris 4 : Kolom 3 (Struktur (S)): Faktor 4: Penanganan benturan kepentingan = Nilai Struktur di Kolom Skala"
				+ " Penerapan Pada Kode Komponen S040D form B.04.00 (0.5==1.0)\n"
				+ "Baris 4 : Kolom 4 (Proses (P)): Faktor 4: Penanganan benturan kepentingan = Nilai Proses di Kolom Skala"
				+ " Penerapan Pada Kode Komponen P040D pada form B.04.00 (1.3==0.8)\nSelesai\n",
				errorFile("TKBPRKA-B0001-R-A-20241231-600001-01.txt"));
		// Both errors come from the single B0001 file.
		assertEquals(1, model.getProcessLog().filtered(l -> l.startsWith("Validasi selesai, Total kesalahan : 2,")).size());
	}

	private void annualReportFolder() {
		// Footers are not counted in minRow, row counts come from maxRow, and every file ends with
		// a line end.
		folder.footersInMinRow = false;
		folder.rowsFromMaxRow = true;
		folder.lastLineEnd = "\r\n";
		folder.lines.put("E0900", "D01|1001|1|1\r\nD01|1002|1|1\r\nD01|1003|2|2\r\nF01|x");
	}

	@Test
	public void annualReport() throws IOException {
		annualReportFolder();
		assertClean(DisplayScene.pelaporanPreparationLTBPRK, SubmissionMetadataFactory.ltbprk(BANK), "LTBPRK",
				"LTBPRK-%s-R-A-20241231-600001-01", "H01|010201|600001|2024-12-31|LTBPRK|%s|0|");
	}

	/** Under a locale whose decimal separator is a comma, E0702's average is still read back. */
	@Test
	public void annualReportUnderIndonesianLocale() throws IOException {
		Locale locale = Locale.getDefault();
		// The locale is restored in finally so the changed default cannot reach later tests in the
		// same JVM.
		Locale.setDefault(new Locale("id", "ID"));
		try {
			annualReport();
		} finally {
			Locale.setDefault(locale);
		}
	}

	/** An empty cell that a row rule reads (E0303's percentage total) gives its own error and ends its file. */
	@Test
	public void annualReportEmptyPercentage() throws IOException {
		annualReportFolder();
		// Emptying this cell yields exactly one error in E0303's file and none elsewhere.
		folder.cells.put("E0303/6", "");
		runFolder(DisplayScene.pelaporanPreparationLTBPRK, SubmissionMetadataFactory.ltbprk(BANK), "LTBPRK",
				"LTBPRK-%s-R-A-20241231-600001-01", "H01|010201|600001|2024-12-31|LTBPRK|%s|0|");
		assertEquals("File : LTBPRK-E0303-R-A-20241231-600001-01.txt\nJumlah baris data : 2, jumlah kesalahan : 1\n"
				+ "Baris 1 : Kolom 6 (Persentase Kepemilikan (%)): Kolom wajib diisi\nSelesai\n",
				errorFile("LTBPRK-E0303-R-A-20241231-600001-01.txt"));
		assertEquals(1, model.getProcessLog().filtered(l -> l.startsWith("Validasi selesai, Total kesalahan : 1,")).size());
	}

	@Test
	public void monthlyReport() throws IOException {
		folder.footersInMinRow = false;
		folder.lastLineEnd = "\r\n";
		// quarterly and December forms are header only in January
		folder.rows.put("0008", 0);
		folder.rows.put("0017", 0);
		folder.rows.put("0018", 0);
		// the office forms take their minimum once for the head office and once per office of form 0004
		folder.rows.put("0100", 108);
		folder.rows.put("0101", 30);
		folder.rows.put("0200", 190);
		folder.cells.put("0000/24", "2");
		folder.cells.put("0000/27", "1");
		folder.cells.put("0001/7", "100");
		assertClean(DisplayScene.pelaporanPreparationLBBPRK, SubmissionMetadataFactory.lbbprk(BANK), "LBBPRK",
				"LBBPRK-%s-R-M-20240131-600001-01", "H01|010201|600001|2024-01-31|LBBPRK|%s|0|");
	}

	/** LBBPRK's reader: an empty folder, a period that is not a month's last day, a missing form. */
	@Test
	public void monthlyReaderErrors() throws IOException {
		DisplayScene scene = DisplayScene.pelaporanPreparationLBBPRK;
		// An empty folder gives exactly one reader error.
		List<ValidationError> empty = run(scene);
		assertEquals(1, empty.size());
		assertEquals(ValidationErrorCode.E01_04_DIR_EMPTY, empty.get(0).getCode());

		folder.write(SubmissionMetadataFactory.lbbprk(BANK), "LBBPRK", dir, ref, "LBBPRK-%s-R-M-20240131-600001-01",
				"H01|010201|600001|2024-01-31|LBBPRK|%s|0|");
		File form = new File(dir, "LBBPRK-0001-R-M-20240131-600001-01.txt");
		// Day 30 is not the month's last day. Since the renamed file no longer counts, form 0001
		// is also reported missing within the same error.
		assertTrue(form.renameTo(new File(dir, "LBBPRK-0001-R-M-20240130-600001-01.txt")));
		assertEquals("[Nama File 'LBBPRK-0001-R-M-20240130-600001-01.txt', kesalahan : \n\tPeriode Laporan '20240130' tidak valid."
				+ " Gunakan posisi tanggal terakhir bulan laporan, Form '0001' tidak ditemukan / tidak sesuai format]",
				run(scene).toString());

		// With the file gone, only the missing form is reported, and the log ends with the read
		// failure.
		assertTrue(new File(dir, "LBBPRK-0001-R-M-20240130-600001-01.txt").delete());
		assertEquals("[Form '0001' tidak ditemukan / tidak sesuai format]", run(scene).toString());
		assertEquals("[Baca direktori " + dir.getAbsolutePath() + ", Baca direktori Gagal, detail cek tab Error]",
				model.getProcessLog().toString());
		// The reader's failure ends the run before any error file is written, so the folder is
		// never made.
		assertFalse(errorDir.exists());
	}

	/** A wrong header and a wrong row end in their files' error files, each with exactly its error. */
	@Test
	public void handlerErrors() throws IOException {
		folder.footers = false;
		// The correct line is given so that write records its reference codes. The file is then
		// overwritten with 7 in column 12, where columns 6, 8 and 10 sum to 1 + 2 + 3 = 6.
		folder.lines.put("01A", "D01|0101010000|0100|0191|1|2|1|10|2|20|3|30|6|60|0|0");
		folder.write(SubmissionMetadataFactory.lsbu(), "SPL", dir, ref, "SPLM-%s-R-M-20240131-600001-01",
				"H01|010201|600001|2024-01-31|SPLM|%s");
		Files.write(new File(dir, "SPLM-01A-R-M-20240131-600001-01.txt").toPath(),
				"H01|010201|600001|2024-01-31|SPLM|01A\r\nD01|0101010000|0100|0191|1|2|1|10|2|20|3|30|7|60|0|0".getBytes());
		// A header naming form 03A inside the file of form 02A, with no data rows.
		Files.write(new File(dir, "SPLM-02A-R-M-20240131-600001-01.txt").toPath(),
				"H01|010201|600001|2024-01-31|SPLM|03A".getBytes());
		// Both file names are valid, so the reader reports nothing.
		assertEquals("[]", run(DisplayScene.pelaporanPreparationLSBU).toString());
		assertEquals("File : SPLM-01A-R-M-20240131-600001-01.txt\nJumlah baris data : 1, jumlah kesalahan : 1\n"
				+ "Baris 1 : Kolom 12 (Total Jumlah Rekening): Nilai Total Jumlah Rekening = Jumlah rekening kolom Reguler Jumlah"
				+ " Rekening + PIP Jumlah Rekening + BSP Jumlah Rekening (=)\nSelesai\n",
				errorFile("SPLM-01A-R-M-20240131-600001-01.txt"));
		assertEquals("File : SPLM-02A-R-M-20240131-600001-01.txt\nJumlah baris data : 0, jumlah kesalahan : 1\n"
				+ "Baris 0 : Kode form 03A tidak sesuai, seharusnya 02A\nSelesai\n", errorFile("SPLM-02A-R-M-20240131-600001-01.txt"));
		// One error in each of the two files.
		assertEquals(1, model.getProcessLog().filtered(l -> l.startsWith("Validasi selesai, Total kesalahan : 2,")).size());
	}
}
