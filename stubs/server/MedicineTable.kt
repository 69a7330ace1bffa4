// Medicine table of the small in-memory replacement of the app's REST server (LekiServer), used for running
// and testing the app here because the real server can't be had. It stands in for the server's medicine
// database ("baza") behind barcode/scan, barcode/add-from-baza and the prices (cena/koszt) of medications.
// The EAN-13 codes are made up (prefix 590 = Poland) but carry valid check digits; prices are in PLN.
package stubs.server

data class MedicineInfo(
    val name: String, val dose: String, val price: Double, val ean: String,
    val producer: String, val category: String, val atc: String, val packageSize: Int
)

object MedicineTable {
    val entries: List<MedicineInfo> = listOf(
        MedicineInfo("Apap", "500 mg", 12.99, "5909991000011", "US Pharmacia", "przeciwbólowe", "N02BE01", 24),
        MedicineInfo("Ibuprom", "200 mg", 14.49, "5909991000028", "US Pharmacia", "przeciwbólowe", "M01AE01", 24),
        MedicineInfo("Polopiryna S", "300 mg", 9.99, "5909991000035", "Polpharma", "przeciwgorączkowe", "N02BA01", 20),
        MedicineInfo("Rutinoscorbin", "25 mg + 100 mg", 11.50, "5909991000042", "GlaxoSmithKline", "witaminy", "C05CA51", 90),
        MedicineInfo("Nurofen Forte", "400 mg", 19.99, "5909991000059", "Reckitt Benckiser", "przeciwbólowe", "M01AE01", 24),
        MedicineInfo("Claritine", "10 mg", 17.99, "5909991000066", "Bayer", "przeciwalergiczne", "R06AX13", 30),
        MedicineInfo("Magne B6", "48 mg + 5 mg", 24.99, "5909991000073", "Sanofi", "suplementy", "A12CC30", 50),
    )

    fun byEan(ean: String?): MedicineInfo? = ean?.trim()?.let { e -> entries.firstOrNull { it.ean == e } }
}
