/*
 * Renders text as a QR code bitmap with ZXing and can stamp a logo in the middle. createQRImage
 * encodes the text into a bit matrix of the requested size and copies it into an ARGB pixel array.
 * When a logo is given, it passes the result to addLogo, which draws the code and the scaled logo
 * onto a new bitmap.
 */
package com.nordalin.lekan.comon.ktx

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * 二维码图片生成
 */
object BitMapUtilKtx {

    /**
     * 生成二维码，logo 不为空时画在中间（约占宽度的 1/5）
     *
     * @param content   二维码内容
     * @param widthPix  宽（像素）
     * @param heightPix 高（像素）
     * @param logo      中间的 logo，可为空
     * @return 生成失败返回 null
     */
    fun createQRImage(content: String, widthPix: Int, heightPix: Int, logo: Bitmap?): Bitmap? {
        // Empty content or a size that is zero or negative returns null before ZXing is called.
        if (content.isEmpty() || widthPix <= 0 || heightPix <= 0) return null
        return try {
            val hints = HashMap<EncodeHintType, Any>()
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"
            // 有 logo 时用最高容错，中间被遮挡仍可识别
            hints[EncodeHintType.ERROR_CORRECTION] =
                if (logo != null) ErrorCorrectionLevel.H else ErrorCorrectionLevel.M
            // A margin of 1 keeps a quiet zone one module wide around the code.
            hints[EncodeHintType.MARGIN] = 1
            val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints)
            val pixels = IntArray(widthPix * heightPix)
            for (y in 0 until heightPix) {
                for (x in 0 until widthPix) {
                    // The array is filled row by row. For width 200, pixel (x=5, y=2) goes to
                    // index 2*200+5 = 405. Set bits become black and all others white.
                    pixels[y * widthPix + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            var bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)
            if (logo != null) {
                bitmap = addLogo(bitmap, logo)
            }
            bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 在二维码中间加 logo
     */
    private fun addLogo(src: Bitmap, logo: Bitmap): Bitmap {
        val srcWidth = src.width
        val srcHeight = src.height
        val logoWidth = logo.width
        val logoHeight = logo.height
        // If either bitmap has a zero size, the code is returned without a logo.
        if (srcWidth == 0 || srcHeight == 0 || logoWidth == 0 || logoHeight == 0) return src
        // logo 宽度为二维码的 1/5
        val scaleFactor = srcWidth * 1.0f / 5 / logoWidth
        val bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(src, 0f, 0f, null)
        canvas.save()
        // The scale is centered on the bitmap's middle, so the logo can be placed using its
        // unscaled size. (srcWidth-logoWidth)/2 centers it, and scaling about the midpoint keeps
        // it centered.
        canvas.scale(scaleFactor, scaleFactor, srcWidth / 2f, srcHeight / 2f)
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2f, (srcHeight - logoHeight) / 2f, null)
        canvas.restore()
        return bitmap
    }
}
