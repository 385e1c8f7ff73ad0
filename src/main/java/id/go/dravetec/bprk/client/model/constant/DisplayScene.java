/*
 * Enumerates the application's screens, each paired with a display label read through getName.
 */
package id.go.dravetec.bprk.client.model.constant;

public enum DisplayScene {

    homeNotLogin(""),
    home(""),
    other(""),
    preparationAndSending("Validasi Laporan"),
    sending("Kirim Data"),
    summaryData("Pelaporan Inisial"),
    openErrorFile("Buka File Error"),
    openMasterData("Buka Data Master"),
    pelaporanPreparationLSBU("Laporan SimPel"),
    pelaporanPreparationSMD("Laporan SiMUDA"),
    pelaporanPreparationRBB("Penyampaian Rencana Bisnis"),
    perubahanPreparationRBB("Perubahan Rencana Bisnis"),
    penyesuaianPreparationRBB("Penyesuaian Rencana Bisnis"),
    realisasiPreparationRBB("Realisasi Rencana Bisnis"),
    userOfflineManagement("Pengaturan Akses Offline"),
    pelaporanPreparationLBBPRK("Laporan Bulanan"),
    pelaporanPreparationLTBPRK("Laporan Tahunan"),
    perubahanPreparationLBBPRK("Koreksi Inisiatif BPR"),
    /**
     * This label repeats on the next constant, so labels cannot identify a scene uniquely; match
     * on the constant itself.
     */
    penyesuaianPreparationLBBPRK("Koreksi Pengawas"),
    penyesuaianPreparationLTBPRK("Koreksi Pengawas"),
    penyesuaianKAPPreparationLBBPRK("Koreksi KAP"),
    pelaporanPreparationERBBRK("Laporan Rencana Bisnis BPR"),
    realisasiPreparationERBBRK("Laporan Pelaksanaan dan Pengawasan Rencana Bisnis BPR"),
    pelaporanPreparationProfilRisikoBPR("Laporan Profil Risiko BPR"),
    pelaporanPreparationTataKelolaBPR("Laporan Tata Kelola BPR"),
    ;

    /**
     * Label text, separate from Enum.name(): sending.getName() returns "Kirim Data" while
     * sending.name() returns "sending".
     */
    private String name;

    /**
     * Each constant passes its label here once, at enum initialization; nothing reassigns it
     * afterwards.
     */
    private DisplayScene(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
