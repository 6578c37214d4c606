package com.nordalin.lekan

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.nordalin.lekan.view.home.HomeFragment
import com.nordalin.lekan.view.home.VideoListFragment
import com.nordalin.lekan.view.main.MainActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The start (README, ./start): runs the app from its launcher activity under Robolectric against the
 * stand-in server and prints what the first screen shows; also a PNG where native graphics load.
 * Not a test: surefire's default names leave it out.
 */
class StartApp : LeKanTest() {

    @Test
    fun start() {
        println("stand-in server at ${server.baseUrl()}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil {
            activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<VideoListFragment>()?.firstOrNull()
                ?.videoBeans?.isNotEmpty() == true
        }
        val decor = activity.window.decorView
        println("screen: ${activity.javaClass.simpleName}")
        texts(decor).forEach { println("  $it") }
        // the 关注/推荐 pager slides to 推荐 after its first layout; no frames are drawn here, so the clock
        // moves on and computeScroll (what a frame's draw calls) moves the pager until it has settled
        val pager = activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>()[0].mBinding.vp
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            pager.computeScroll()
            pager.currentItem == 1 && pager.scrollX == pager.width
        }
        try {
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val png = File("target/start-screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: ${png.absolutePath}")
        } catch (e: Throwable) {
            println("no picture here: ${e.message}")
        }
    }
}
