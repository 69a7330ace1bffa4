// ML Kit stand-in: the barcode scanner BarcodeScanFragment gets from BarcodeScanning.getClient(), with the members it
// calls (ML Kit's scanning is native code that can't run here). It hands the frame's luminance plane to ZXing
// (com.google.zxing:core), which reads the code from the pixels; the result comes back as ML Kit's Barcode list in a
// completed Task, empty when the frame holds no readable code, as ML Kit answers.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

interface BarcodeScanner {
    fun process(image: InputImage): Task<List<Barcode>>
    fun close()
}

object BarcodeScanning {
    private val formats = mapOf(BarcodeFormat.EAN_13 to Barcode.FORMAT_EAN_13, BarcodeFormat.EAN_8 to Barcode.FORMAT_EAN_8,
        BarcodeFormat.UPC_A to Barcode.FORMAT_UPC_A, BarcodeFormat.UPC_E to Barcode.FORMAT_UPC_E)

    @JvmStatic
    fun getClient(): BarcodeScanner = object : BarcodeScanner {
        override fun process(image: InputImage): Task<List<Barcode>> {
            val frame = image.mediaImage
            val plane = frame.planes[0]
            val luma = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
            val source = PlanarYUVLuminanceSource(luma, plane.rowStride, frame.height, 0, 0, frame.width, frame.height, false)
            val result = try { MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))) } catch (e: ReaderException) { null }
            return Tasks.forResult(listOfNotNull(result?.let { Barcode(it.text, formats[it.barcodeFormat] ?: Barcode.FORMAT_UNKNOWN) }))
        }

        override fun close() {}
    }
}
