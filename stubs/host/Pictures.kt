// Host helper: pictures to show the camera stand-in (stubs/camera, system property leki.camera.image). ean13(code)
// draws an EAN-13 code with ZXing's encoder and writes it to a temporary PNG file.
package stubs.host

import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

object Pictures {
    fun ean13(code: String): File {
        val bits = EAN13Writer().encode(code, BarcodeFormat.EAN_13, 400, 200)
        val image = BufferedImage(bits.width, bits.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until bits.width) for (y in 0 until bits.height) image.setRGB(x, y, if (bits[x, y]) 0 else 0xFFFFFF)
        return File.createTempFile("ean-$code-", ".png").also { ImageIO.write(image, "png", it); it.deleteOnExit() }
    }
}
