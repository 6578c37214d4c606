/*
 * Drives the video more dialog through Robolectric. Each test opens a feed or player screen, taps
 * the more icon, waits for the dialog fragment by its tag, then checks the dialog's entries and
 * what each entry does. Report is checked through the started intent. Download is checked by
 * comparing the saved file with the bytes the server returns. Delete is checked in the player
 * list, in the works grid and in the server's list of my videos. Every asynchronous result is
 * awaited with waitUntil before it is asserted.
 */
package com.nordalin.lekan.more

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.nordalin.lekan.LeKanTest
import com.nordalin.lekan.R
import com.nordalin.lekan.comment.button
import com.nordalin.lekan.comment.publishPrivate
import com.nordalin.lekan.comment.rowAt
import com.nordalin.lekan.comment.videoList
import com.nordalin.lekan.enum_.VideoType
import com.nordalin.lekan.view.home.HomePageActivity
import com.nordalin.lekan.view.home.ItemHomePageFragment
import com.nordalin.lekan.view.home.adapter.ItemHomePageAdapter
import com.nordalin.lekan.view.main.MainActivity
import com.nordalin.lekan.view.report.ReportActivity
import com.nordalin.lekan.view.user.UserFragment
import com.nordalin.lekan.view.video.ShowVideoActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The more dialog of a video (report, download), and deleting my own video from my works. */
class MoreTest : LeKanTest() {

    /**
     * Waits until the fragment manager holds a fragment under tag, then casts it. A lookup right
     * after the click could still find nothing, which is why the wait comes first. The cast throws
     * if the tag belongs to something that is not a DialogFragment.
     */
    private fun dialog(activity: FragmentActivity, tag: String): DialogFragment {
        waitUntil { activity.supportFragmentManager.findFragmentByTag(tag) != null }
        return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /**
     * Grants write access to external storage on the Robolectric application. The download tests
     * call it before any activity is built.
     */
    private fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Test
    fun reportAndDownloadFromTheFeed() {
        grantStorage()
        // setup() takes the activity through create, start, resume and visible, so the feed exists
        // before videoList looks it up.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val feed = videoList(controller.get())
        // The video at mCurPos is the one the dialog acts on, so its id and download_url are what
        // the later checks expect.
        val video = feed.videoBeans[feed.mCurPos]
        feed.button(R.id.more_iv).performClick()
        dialog(controller.get(), "MoreDialog")
        // recreated while it shows (as after a process restore): the dialog comes back for the same video
        val activity = controller.recreate().get()
        // recreate() gives a new activity instance, so the dialog is looked up again on the new
        // activity's fragment manager rather than through the old reference.
        val more = dialog(activity, "MoreDialog").dialog!!
        // Report, save to album and cancel, in this order.
        assertEquals(listOf("举报", "保存至相册", "取消"), texts(more.window!!.decorView))

        more.findViewById<View>(R.id.iv_report).performClick()
        // Takes the intent the shadow recorded when the report entry was tapped.
        val report = shadowOf(activity).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, report.component!!.className)
        // Reading with -1 as the default makes a missing id extra show up as -1 in the failure
        // message.
        assertEquals(video.id, report.getIntExtra("id", -1))

        more.findViewById<View>(R.id.iv_download).performClick()
        waitUntil { toast() != null }
        assertEquals("视频已保存到相册", toast())
        val served = OkHttpClient().newCall(Request.Builder().url(video.download_url).build()).execute().body()!!.bytes()
        // The saved file is named after the last path segment of download_url, inside the app's
        // external Downloads directory. For example, a URL ending in files/x.mp4 gives x.mp4.
        val saved = File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            video.download_url.substringAfterLast('/'))
        // The download must match the served body byte for byte.
        assertArrayEquals(served, saved.readBytes())

        more.findViewById<View>(R.id.tv_cancel).performClick()
        // Dismissal is awaited rather than asserted at once.
        waitUntil { !more.isShowing }
    }

    @Test
    fun downloadOfAFileTheServerLacksSaysItFailed() {
        grantStorage()
        // Fetches the first page of ten feed videos straight from the API, with an empty token.
        val beans = api { videoList(0, 10, "").result!! }
        // Points the first video's download at files/gone.mp4 under the base URL, a path the
        // server is expected not to have.
        beans[0].download_url = System.getProperty("lekan.base.url") + "files/gone.mp4"
        val from = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // start records its launch intent on from. The next line builds ShowVideoActivity from
        // that intent, so the player receives the altered list.
        ShowVideoActivity.start(from, beans[0].uid, 0, beans, VideoType.FOLLOW)
        val activity = Robolectric.buildActivity(ShowVideoActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        videoList(activity).button(R.id.more_iv).performClick()
        dialog(activity, "MoreDialog").dialog!!.findViewById<View>(R.id.iv_download).performClick()
        waitUntil { toast() != null }
        // The failure toast asks the user to download again.
        assertEquals("视频下载失败，请重新下载！", toast())
    }

    @Test
    fun deleteMyVideoFromMyWorks() {
        val token = logIn("13712340901")
        // The works grid below is expected to reach exactly ten items.
        publishPrivate(token, 10)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab index 3 leads to UserFragment, which the wait below looks for.
        main.findViewById<View>(R.id.ll_main_tab).findViewById<TabLayout>(R.id.tab).getTabAt(3)!!.select()
        var works: RecyclerView? = null
        // Walks UserFragment, then its child ItemHomePageFragment, then the recycler. Any step
        // still missing yields null, and polling continues until the adapter counts ten items.
        waitUntil {
            works = main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().firstOrNull()?.childFragmentManager
                ?.fragments?.filterIsInstance<ItemHomePageFragment>()?.firstOrNull()?.view?.findViewById(R.id.recycler)
            works?.adapter?.itemCount == 10
        }
        val grid = works!!.adapter as ItemHomePageAdapter
        // Remembers the second item's id. The player must open on that same video.
        val gone = grid.data[1].id
        rowAt(works!!, 1).performClick()
        val activity = Robolectric.buildActivity(ShowVideoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val player = videoList(activity)
        assertEquals(gone, player.videoBeans[player.mCurPos].id)

        player.button(R.id.more_iv).performClick()
        val more = dialog(activity, "MyMoreDialog").dialog!!
        // For one's own video, delete appears between save and cancel.
        assertEquals(listOf("举报", "保存至相册", "删除", "取消"), texts(more.window!!.decorView))
        more.findViewById<View>(R.id.iv_delete).performClick()
        // Deletion is checked in three places: the player's list and adapter, the works grid
        // dropping to 9, and the server's list.
        waitUntil { player.videoBeans.size == 8 }
        assertFalse(player.videoBeans.any { it.id == gone })
        assertEquals(8, player.mAdapter.itemCount)
        waitUntil { grid.data.size == 9 && grid.data.none { it.id == gone } }
        // A page of 20 covers all ten published videos, so a remaining copy of the id could not
        // hide on a later page.
        api { assertFalse(getMyVideo(token, 0, 20, 1).result!!.any { it.id == gone }) }
    }

    @Test
    fun othersWorksOfferNoDelete() {
        logIn("13800000002")
        // Opens the author page of user 3 directly through the id extra.
        val author = Robolectric.buildActivity(HomePageActivity::class.java, Intent().putExtra("id", 3)).setup().get()
        var works: RecyclerView? = null
        // Polls until the works grid has more than one item, so row 0 exists.
        waitUntil {
            works = author.supportFragmentManager.fragments.filterIsInstance<ItemHomePageFragment>().firstOrNull()?.view?.findViewById(R.id.recycler)
            (works?.adapter?.itemCount ?: 0) > 1
        }
        rowAt(works!!, 0).performClick()
        val activity = Robolectric.buildActivity(ShowVideoActivity::class.java, shadowOf(author).nextStartedActivity).setup().get()
        videoList(activity).button(R.id.more_iv).performClick()
        dialog(activity, "MoreDialog")
        // Only the plain MoreDialog is shown; nothing is registered under MyMoreDialog.
        assertNull(activity.supportFragmentManager.findFragmentByTag("MyMoreDialog"))
    }
}
