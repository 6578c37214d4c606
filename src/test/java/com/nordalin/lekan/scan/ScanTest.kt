/*
 * Encodes a text as a QR code PNG and publishes its path through the lekan.camera.image system
 * property. It then builds ScanActivity and checks the outcome, and the property is cleared after
 * each test. A user id must produce the auto-follow toast, open that user's page and set the
 * follow on the server. A text that is not a user id must start nothing, show no toast and leave
 * the activity open.
 */
package com.nordalin.lekan.scan

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.nordalin.lekan.LeKanTest
import com.nordalin.lekan.api.HomeApi
import com.nordalin.lekan.mvvmlib.http.RetrofitClient
import com.nordalin.lekan.view.home.HomePageActivity
import com.nordalin.lekan.view.scan.ScanActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The camera sees a QR code of a user id: the app follows that user and opens the author page. */
class ScanTest : LeKanTest() {

    /** A PNG of a QR code holding [text], the picture the camera stand-in is given. */
    private fun showCamera(text: String) {
        // A 240 by 240 module matrix of the text.
        val bits = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val img = BufferedImage(bits.width, bits.height, BufferedImage.TYPE_INT_RGB)
        // Set bits are painted black (0) and all others white.
        for (x in 0 until bits.width) for (y in 0 until bits.height) img.setRGB(x, y, if (bits.get(x, y)) 0 else 0xFFFFFF)
        // The temp file is removed when the JVM exits.
        val file = File.createTempFile("qrcode", ".png").apply { deleteOnExit() }
        ImageIO.write(img, "png", file)
        System.setProperty("lekan.camera.image", file.path)
    }

    @After
    fun noPicture() {
        // Clears the property so a later test starts with no picture.
        System.clearProperty("lekan.camera.image")
    }

    @Test
    fun scanningAUserIdFollowsThatUserAndOpensTheirPage() {
        val token = logIn("13800000004")
        val home = RetrofitClient.instance.create(HomeApi::class.java)
        runBlocking { home.attentionUser(token, 2, 2) }
        showCamera("2")
        val a = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        waitUntil { toast() == "已自动关注该用户" }
        val page = shadowOf(a).nextStartedActivity
        // Compares the target class and the id extra together as one pair.
        assertEquals(HomePageActivity::class.java.name to 2, page.component!!.className to page.getIntExtra("id", 0))
        // A positive attention_id means the server now records the follow.
        assertTrue(runBlocking { home.getOtherInfo(token, 2).result!!.attention_id > 0 })
        runBlocking { home.attentionUser(token, 2, 2) }
        // a code that is no user id: nothing happens
        showCamera("lekan")
        // Clears earlier toasts, so the null check below sees only what the second scan shows.
        ShadowToast.reset()
        val b = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        // Runs pending main looper work, so any reaction to the code would already have happened.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(b).nextStartedActivity)
        assertNull(toast())
        assertFalse(b.isFinishing)
    }
}
