/*
 * Reports a video in two stages. MainActivity's feed more dialog yields the report intent, then
 * ReportActivity runs from that intent after MainActivity is torn down. The reasons must match the
 * complaint list fetched from systemInfo, and only one can be ticked at a time. Photos enter
 * through pickPhotos, which answers the Matisse launch with a result. shown reads the adapter
 * data, whose last entry is empty where the add tile sits.
 */
package com.nordalin.lekan.report

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.nordalin.lekan.LeKanTest
import com.nordalin.lekan.R
import com.nordalin.lekan.api.UserApi
import com.nordalin.lekan.bean.SelectReportImgBean
import com.nordalin.lekan.mvvmlib.http.RetrofitClient
import com.nordalin.lekan.view.home.HomeFragment
import com.nordalin.lekan.view.home.VideoListFragment
import com.nordalin.lekan.view.main.MainActivity
import com.nordalin.lekan.view.report.ReportActivity
import com.nordalin.lekan.view.report.adpater.ReportImgAdapter
import com.zhihu.matisse.ui.MatisseActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Report a video from the more dialog: a reason from systemInfo, photos picked through Matisse. */
class ReportTest : LeKanTest() {

    /** Taps the add tile and answers Matisse's activity as Matisse does (the picked paths in its result). */
    private fun pickPhotos(report: ReportActivity, vararg paths: String) {
        // The add tile is the last child of the photo list.
        val photos = report.findViewById<RecyclerView>(R.id.rv_report_img)
        photos.getChildAt(photos.childCount - 1).findViewById<View>(R.id.iv_foot_img).performClick()
        var pick: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        // Keeps taking recorded for-result intents until one targets MatisseActivity; any other
        // intents taken along the way are dropped.
        waitUntil { pick = shadowOf(report).nextStartedActivityForResult; pick?.intent?.component?.className == MatisseActivity::class.java.name }
        // Delivers RESULT_OK carrying the paths under Matisse's selection extra, as a real pick
        // would return them.
        shadowOf(report).receiveResult(pick!!.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, arrayListOf(*paths)))
    }

    private fun shown(report: ReportActivity) =
        (report.findViewById<RecyclerView>(R.id.rv_report_img).adapter as ReportImgAdapter).data.map(SelectReportImgBean::str)

    @Test
    fun reportsAVideoFromTheMoreDialog() {
        logIn("13800000003")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainController.get()
        var feed: VideoListFragment? = null
        waitUntil {
            // The feed fragment is a child of HomeFragment. Polling ends once it has a view with
            // the more icon.
            feed = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>()[0].childFragmentManager.fragments
                .filterIsInstance<VideoListFragment>().firstOrNull()
            feed?.view?.findViewById<View>(R.id.more_iv) != null
        }
        feed!!.view!!.findViewById<View>(R.id.more_iv).performClick()
        waitUntil { (main.supportFragmentManager.findFragmentByTag("MoreDialog") as DialogFragment?)?.view != null }
        main.supportFragmentManager.findFragmentByTag("MoreDialog")!!.requireView().findViewById<View>(R.id.iv_report).performClick()
        val start = shadowOf(main).nextStartedActivity
        // The report must carry the id of the first video in the feed.
        assertEquals(feed!!.videoBeans[0].id, start.getIntExtra("id", 0))
        // Tears MainActivity down before ReportActivity is built.
        mainController.pause().stop().destroy()

        val controller = Robolectric.buildActivity(ReportActivity::class.java, start).setup()
        val report = controller.get()
        val reasons = report.findViewById<RecyclerView>(R.id.rv_report_select)
        // Fetches the complaint list straight from the API to compare with the rows shown.
        val complaints = runBlocking { RetrofitClient.instance.create(UserApi::class.java).systemInfo() }.result!!.complaint
        waitUntil { reasons.childCount == complaints.size }
        assertEquals(complaints, texts(reasons))
        // Indices of the rows whose selector is selected.
        val ticks = { (0 until reasons.childCount).filter { reasons.getChildAt(it).findViewById<View>(R.id.iv_selector).isSelected } }
        assertEquals(listOf<Int>(), ticks())
        reasons.getChildAt(1).performClick()
        waitUntil { ticks() == listOf(1) }
        reasons.getChildAt(3).performClick()
        // Ticking row 3 clears row 1: one reason at a time.
        waitUntil { ticks() == listOf(3) }

        pickPhotos(report, "/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg")
        // Two picks are listed with b before a, followed by the empty add tile entry.
        assertEquals(listOf("/sdcard/DCIM/b.jpg", "/sdcard/DCIM/a.jpg", ""), shown(report))
        val photos = report.findViewById<RecyclerView>(R.id.rv_report_img)
        waitUntil { photos.childCount == 3 }
        // Deleting the first tile removes b.jpg.
        photos.getChildAt(0).findViewById<View>(R.id.del_iv).performClick()
        assertEquals(listOf("/sdcard/DCIM/a.jpg", ""), shown(report))
        // at most 5: with 5 photos the add tile refuses
        pickPhotos(report, "/sdcard/DCIM/c.jpg", "/sdcard/DCIM/d.jpg", "/sdcard/DCIM/e.jpg", "/sdcard/DCIM/f.jpg")
        // a.jpg plus four new photos makes 5, and the add tile makes 6 entries.
        assertEquals(6, shown(report).size)
        waitUntil { photos.childCount == 6 }
        photos.getChildAt(5).findViewById<View>(R.id.iv_foot_img).performClick()
        // The toast says photos cannot exceed 5.
        assertEquals("照片不能大于5", toast())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Drains every remaining for-result intent; none of them may target MatisseActivity.
        assertNull(generateSequence { shadowOf(report).nextStartedActivityForResult }
            .firstOrNull { it.intent.component?.className == MatisseActivity::class.java.name })
        controller.pause().stop().destroy()
    }
}
