/*
 * Tests publishing against the server, with the device's video library served by MediaRows.
 * MediaRows is registered under the media authority and answers queries with only the rows the
 * test inserted. The clip helper writes a real file and inserts a matching row, so the picker
 * lists real paths, sizes and durations. The first test walks the user tab, the publish screen,
 * the picker, the upload and the publish. It then checks the server copy and both lists. The
 * second test covers a rejected upload token being renewed, removing a chosen video, and the 55
 * character cap on the introduction.
 */
package com.nordalin.lekan.publish

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.nordalin.lekan.LeKanTest
import com.nordalin.lekan.R
import com.nordalin.lekan.api.HomeApi
import com.nordalin.lekan.bean.LocalVideoBean
import com.nordalin.lekan.comon.utils.SpHelper
import com.nordalin.lekan.mvvmlib.http.RetrofitClient
import com.nordalin.lekan.view.home.ItemHomePageFragment
import com.nordalin.lekan.view.home.adapter.ItemHomePageAdapter
import com.nordalin.lekan.view.main.MainActivity
import com.nordalin.lekan.view.publish.PublishActivity
import com.nordalin.lekan.view.publish.local_video.LocalVideoActivity
import com.nordalin.lekan.view.user.UserFragment
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** The device's media store: the video rows the test inserts, answered to the app's query. */
class MediaRows : ContentProvider() {
    /**
     * Rows are kept in insert order, which is the order query returns them.
     */
    private val rows = ArrayList<ContentValues>()
    override fun onCreate() = true
    /**
     * Stores the values and hands back the given uri unchanged. A null values throws through !!.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = uri.also { rows.add(values!!) }
    /**
     * Builds a cursor over the caller's projection, and the projection must not be null. Each
     * stored row becomes one cursor row, with null for any column it lacks.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
        MatrixCursor(projection).apply {
            // Only the external video URI gets rows; any other URI gets an empty cursor.
            if (uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI) rows.forEach { v -> addRow(projection!!.map { v.get(it) }) }
        }
    override fun getType(uri: Uri): String? = null
    /**
     * Neither delete nor update changes anything; both report 0 rows.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** Publish a video picked from the device's videos. */
class PublishTest : LeKanTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Writes "LeKan clip <name> " repeated id*100 times, so sizes differ per clip. sea.mp4 with id
     * 1 is 19 bytes × 100 = 1900 bytes. sunset.mp4 with id 2 is 22 × 200 = 4400 bytes.
     */
    private fun clip(name: String, id: Int): File {
        val file = File(app.cacheDir, name).apply { writeBytes("LeKan clip $name ".repeat(id * 100).toByteArray()) }
        app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Video.Media._ID, id); put(MediaStore.Video.Media.DATA, file.path)
            put(MediaStore.Video.Media.DISPLAY_NAME, name); put(MediaStore.Video.Media.SIZE, file.length())
            // The duration is in milliseconds. Id 1 gives 12500, shown as 12 seconds; id 2 gives
            // 25000, shown as 25.
            put(MediaStore.Video.Media.DURATION, 12500 * id); put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        })
        return file
    }

    @Test
    fun publishesAPickedLocalVideoToMyWorksAndTheFeed() {
        val token = logIn("13800000002")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // "media" is the MediaStore authority, so the app's queries for device videos reach
        // MediaRows.
        Robolectric.setupContentProvider(MediaRows::class.java, "media")
        val sea = clip("sea.mp4", 1)
        val sunset = clip("sunset.mp4", 2)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val tabs = main.findViewById<View>(R.id.ll_main_tab).findViewById<TabLayout>(R.id.tab)
        // Opens the works grid first and waits until it has data, so that a new item arriving at
        // position 0 can be observed later.
        tabs.getTabAt(3)!!.view.performClick()
        var works: ItemHomePageAdapter? = null
        waitUntil {
            val grid = main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<ItemHomePageFragment>()?.firstOrNull()
            works = grid?.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter as ItemHomePageAdapter?
            works?.data?.isNotEmpty() == true
        }

        tabs.getTabAt(1)!!.view.performClick()
        // Tab 1 starts PublishActivity; the test builds it from the recorded intent.
        val publish = Robolectric.buildActivity(PublishActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        publish.findViewById<View>(R.id.tv_publish).performClick()
        // Publishing with no video chosen is refused with the "please upload a video" toast.
        assertEquals("请上传视频", toast())
        publish.findViewById<View>(R.id.select_video_ll).performClick()
        val picker = Robolectric.buildActivity(LocalVideoActivity::class.java, shadowOf(publish).nextStartedActivity).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recycler)
        // One row for each inserted clip.
        waitUntil { list.childCount == 2 }
        // name, size in bytes, length in seconds
        assertEquals(listOf("sea.mp4", "${sea.length()}", "12", "sunset.mp4", "${sunset.length()}", "25"), texts(list))
        // Picks sunset.mp4, the second row, and the picker then finishes.
        list.getChildAt(1).performClick()
        assertTrue(picker.isFinishing)
        // The preview area becomes visible once the chosen video has been taken up.
        waitUntil { publish.findViewById<View>(R.id.look_video_rl).visibility == View.VISIBLE }
        publish.findViewById<EditText>(R.id.et_introduction).setText("海边日落")
        publish.findViewById<View>(R.id.tv_publish).performClick()
        waitUntil { publish.isFinishing }
        assertEquals("发布成功", toast())

        val api = RetrofitClient.instance.create(HomeApi::class.java)
        // The newest of my videos must be the one just published, with the typed introduction and
        // the exact bytes of sunset.mp4 at media_url.
        val mine = runBlocking { api.getMyVideo(token, 0, 9, 1) }.result!![0]
        assertEquals("海边日落", mine.introduction)
        assertArrayEquals(sunset.readBytes(), URL(mine.media_url).readBytes())
        assertTrue(runBlocking { api.videoList(0, 50, token) }.result!!.any { it.id == mine.id })
        // The works grid opened earlier must show the new video first, without being reopened.
        waitUntil { works!!.data[0].id == mine.id }
        controller.pause().stop().destroy()
    }

    @Test
    fun aRejectedUploadRenewsTheTokenAndTheIntroductionStopsAt55() {
        logIn("13800000002")
        // Clearing the saved upload token makes the publish screen obtain a new one. The wait on
        // the next line ends once a non-empty token is stored.
        SpHelper.saveQnToken("")
        val publish = Robolectric.buildActivity(PublishActivity::class.java).setup().get()
        waitUntil { SpHelper.qnToken.isNotEmpty() }
        // Keeps the first and third colon-separated parts and replaces the middle one. For
        // example, a:b:c becomes a:forged:c, so the upload is rejected.
        val issued = SpHelper.qnToken.split(":")
        SpHelper.saveQnToken(issued[0] + ":forged:" + issued[2])
        val file = File(app.cacheDir, "a.mp4").apply { writeText("LeKan clip a") }
        // Posting a LocalVideoBean on EventBus hands the file to the publish screen without going
        // through the picker.
        EventBus.getDefault().post(LocalVideoBean(filePath = file.path))
        waitUntil { toast() == "上传失败,请稍后再试!" }
        // getOrNull(1) is null for a token without a colon. The wait ends only when a second part
        // exists and is no longer forged, meaning a renewed token was saved.
        waitUntil { SpHelper.qnToken.split(":").getOrNull(1).let { it != null && it != "forged" } }
        val shown = publish.findViewById<View>(R.id.look_video_rl)
        // A failed upload leaves the preview hidden.
        assertEquals(View.GONE, shown.visibility)
        EventBus.getDefault().post(LocalVideoBean(filePath = file.path))
        waitUntil { shown.visibility == View.VISIBLE }
        publish.findViewById<View>(R.id.del_iv).performClick()
        // Runs the main looper's pending work so the hide after deletion is applied before the
        // check.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.GONE, shown.visibility)
        publish.findViewById<View>(R.id.tv_publish).performClick()
        assertEquals("请上传视频", toast())
        assertFalse(publish.isFinishing)

        val text = publish.findViewById<EditText>(R.id.et_introduction)
        // 56 appends leave 55 characters; the 56th is dropped.
        repeat(56) { text.text.append("好") }
        assertEquals(55, text.text.length)
        assertEquals("55/55", publish.findViewById<TextView>(R.id.tv_edit_number).text.toString())
        // a paste past the limit keeps its start, and the cursor stays after it
        text.setText("好".repeat(50))
        text.setSelection(50)
        // 50 + 10 = 60 characters, which is over 55. Only the first 5 pasted characters, 01234,
        // are kept, and the cursor ends at 55.
        text.text.insert(50, "0123456789")
        assertEquals("好".repeat(50) + "01234", text.text.toString())
        assertEquals(55, text.selectionStart)
        publish.finish()
    }
}
