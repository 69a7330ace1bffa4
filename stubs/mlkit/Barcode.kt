// ML Kit stand-in: a barcode as the stand-in scanner (BarcodeScanning.kt) reports it, with the members
// BarcodeScanFragment reads: the raw value and ML Kit's format number.
package com.google.mlkit.vision.barcode.common

class Barcode(val rawValue: String?, val format: Int) {
    companion object {
        const val FORMAT_UNKNOWN = -1
        const val FORMAT_EAN_13 = 32
        const val FORMAT_EAN_8 = 64
        const val FORMAT_UPC_A = 512
        const val FORMAT_UPC_E = 1024
    }
}
