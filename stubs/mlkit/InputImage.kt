// ML Kit stand-in: InputImage with the one factory BarcodeScanFragment calls. The app is compiled against the real
// ML Kit; at run time this replaces it (ML Kit's vision is native code that can't run here). It keeps the camera
// frame for the stand-in barcode scanner and text recognizer.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(val mediaImage: Image, val rotationDegrees: Int) {
    companion object {
        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int) = InputImage(image, rotationDegrees)
    }
}
