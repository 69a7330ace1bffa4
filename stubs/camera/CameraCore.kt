// Device stand-in (camera), part 1: the CameraX core classes BarcodeScanFragment calls, with the same names and only
// the members it uses. The app is compiled against the real CameraX; at run time (tests and the start command) these
// replace it, since a camera and its native pipeline can't be had here. ProcessCameraProvider (part 2) feeds the
// analyzer set here with frames made from a picture.
package androidx.camera.core

import android.media.Image
import java.util.concurrent.Executor

abstract class UseCase

/** The bound camera; the fragment keeps it but calls nothing on it. */
interface Camera

/** No preview is drawn: the surface provider is accepted and left unused. */
class Preview private constructor() : UseCase() {
    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {}

    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }

    class Builder {
        fun build() = Preview()
    }
}

class ImageAnalysis private constructor() : UseCase() {
    internal var executor: Executor? = null
    internal var analyzer: Analyzer? = null

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    /** Frames are always delivered one at a time, each after the previous one is closed. */
    class Builder {
        fun setBackpressureStrategy(strategy: Int) = this
        fun build() = ImageAnalysis()
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}

interface ImageProxy : AutoCloseable {
    val image: Image?
    val imageInfo: ImageInfo
    override fun close()
}

interface ImageInfo {
    val rotationDegrees: Int
}
