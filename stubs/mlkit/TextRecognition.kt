// ML Kit stand-in: the text recognizer behind BarcodeScanFragment's "Skanuj OCR" (ML Kit's recognition is native code
// that can't run here). It reads nothing from the frame: it answers with the text of the system property
// leki.ocr.text, or with no text.
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage

interface TextRecognizer {
    fun process(image: InputImage): Task<Text>
    fun close()
}

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptionsInterface): TextRecognizer = object : TextRecognizer {
        override fun process(image: InputImage): Task<Text> =
            Tasks.forResult(Text(System.getProperty("leki.ocr.text").orEmpty(), emptyList<Any>()))

        override fun close() {}
    }
}
