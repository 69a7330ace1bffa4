// Device stand-in (camera), part 2: CameraX's ProcessCameraProvider with the members BarcodeScanFragment calls. There
// is no camera here: once use cases are bound, the ImageAnalysis analyzer gets frames of the picture file (PNG or JPEG)
// named by the system property leki.camera.image, read anew for each frame (so a test may change it) and handed over
// in grey levels as an android.media.Image of format Y8, on the analyzer's executor. As CameraX does, the next frame
// comes only after the analyzer closes the last one (here 100 ms later, on the main looper), and only while the
// lifecycle owner is started; unbindAll() stops them.
package androidx.camera.lifecycle

import android.content.Context
import android.graphics.ImageFormat
import android.media.Image
import android.os.Handler
import android.os.Looper
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.UseCase
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.awt.image.BufferedImage
import java.io.File
import java.nio.ByteBuffer
import javax.imageio.ImageIO

class ProcessCameraProvider private constructor() {
    private val main = Handler(Looper.getMainLooper())
    private var analysis: ImageAnalysis? = null

    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase): Camera {
        analysis = useCases.filterIsInstance<ImageAnalysis>().firstOrNull()
        analysis?.let { frame(lifecycleOwner, it) }
        return object : Camera {}
    }

    fun unbindAll() {
        analysis = null
    }

    private fun frame(owner: LifecycleOwner, bound: ImageAnalysis) {
        val state = owner.lifecycle.currentState
        if (analysis !== bound || state == Lifecycle.State.DESTROYED) return
        val next: () -> Unit = { main.postDelayed({ frame(owner, bound) }, 100) }
        val picture = System.getProperty("leki.camera.image")?.let(::File)?.takeIf { it.isFile }?.let(ImageIO::read)
        if (picture == null || !state.isAtLeast(Lifecycle.State.STARTED)) next()
        else bound.executor!!.execute { bound.analyzer!!.analyze(PictureFrame(picture, next)) }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            ResolvableFuture.create<ProcessCameraProvider>().apply { set(ProcessCameraProvider()) }
    }
}

private class PictureFrame(picture: BufferedImage, private val onClose: () -> Unit) : ImageProxy {
    override val image: Image = GreyImage(picture)
    override val imageInfo: ImageInfo = object : ImageInfo { override val rotationDegrees = 0 }
    override fun close() = onClose()
}

/** One plane of luminance bytes, a row after another. */
private class GreyImage(picture: BufferedImage) : Image() {
    private val w = picture.width
    private val h = picture.height
    private val luma = ByteArray(w * h) { i ->
        val rgb = picture.getRGB(i % w, i / w)
        (((rgb shr 16 and 255) * 299 + (rgb shr 8 and 255) * 587 + (rgb and 255) * 114) / 1000).toByte()
    }

    override fun getFormat() = ImageFormat.Y8
    override fun getWidth() = w
    override fun getHeight() = h
    override fun getTimestamp() = 0L
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes(): Array<Image.Plane> = arrayOf(object : Image.Plane() {
        override fun getRowStride() = w
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(luma)
    })
    override fun close() {}
}
