/*
 * Lists the device's videos from the media store, lets the user tap one, posts the tapped bean on
 * EventBus and closes. initView builds the adapter over the empty localBeans list, then asks for
 * storage permission. Only when permission is granted does initData scan the media store on the IO
 * dispatcher. The scan reads a thumbnail path for each video with a second query, then appends the
 * results to localBeans on the main thread and refreshes the adapter.
 */
package com.nordalin.lekan.view.publish.local_video

import android.Manifest
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.nordalin.lekan.R
import com.nordalin.lekan.bean.LocalVideoBean
import com.nordalin.lekan.databinding.ActivityLocalVideoBinding
import com.nordalin.lekan.mvvmlib.base.BaseViewModelActivity
import com.nordalin.lekan.view.publish.adpter.LocalVideoAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yanzhenjie.permission.AndPermission

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

class LocalVideoActivity : BaseViewModelActivity<LocalVideoModel, ActivityLocalVideoBinding>() {

    companion object{
        /**
         * Opens the picker with a plain intent. No extras are passed and no result is expected.
         */
        fun start(context: Context){
            var intent= Intent(context,LocalVideoActivity::class.java)
            context.startActivity(intent)
        }

    }

    /**
     * Assigned in initAdapter. initView calls initAdapter before it starts the permission request,
     * so both initData and the click handler find the adapter set.
     */
    private lateinit var mAdapter:LocalVideoAdapter

    /**
     * The adapter is built over this list. initData fills it, and it stays empty if permission is
     * denied.
     */
    private var localBeans:ArrayList<LocalVideoBean> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_local_video
    }

    /**
     * Returning null means the base activity gets no refresh layout from this screen.
     */
    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    override fun getReplaceView(): View {
        return  findViewById(R.id.recycler)
    }

    /**
     * initAdapter must run before the permission request, because onGranted calls initData and
     * initData writes to mAdapter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initAdapter()
        // On denial initData never runs. The list stays empty and the empty view shows. The toast
        // differs depending on whether AndPermission reports the permission as always denied.
        AndPermission.with(this).runtime().permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).onDenied {
            if (AndPermission.hasAlwaysDeniedPermission(this@LocalVideoActivity, it)) {
                ToastUtils.showShort("请允许权限!")
            }else{
                ToastUtils.showShort("拒绝将导致功能不可用!")
            }
        }.onGranted {
            initData()
        }.start()
        findViewById<ImageView>(R.id.back_iv).setOnClickListener {  this@LocalVideoActivity.finish() }
    }

    private fun initAdapter() {
        mAdapter = LocalVideoAdapter(localBeans)
        findViewById<RecyclerView>(R.id.recycler).layoutManager=LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = mAdapter
        // The empty layout shows whenever the list has no rows. That covers the time before the
        // scan finishes, a denied permission and a device with no videos.
        mAdapter.setEmptyView(R.layout.empty_video)
        mAdapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,

                view: View,

                position: Int
            ) {
                // The chosen bean is handed back through an EventBus post rather than a result
                // intent, and the screen closes right after.
                EventBus.getDefault().post(mAdapter.data[position])
                this@LocalVideoActivity.finish()
            }
        })
    }

    /**
     * The projection for the main query. Every column read by getColumnIndex in initData must be
     * listed here, since getColumnIndex returns -1 for a column missing from the projection.
     */
    private val sLocalVideoColumns = arrayOf(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DATA,
        MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.TITLE,
        MediaStore.MediaColumns.DATE_ADDED,
        MediaStore.MediaColumns.DATE_MODIFIED,
        MediaStore.MediaColumns.MIME_TYPE,
        MediaStore.Video.VideoColumns.DURATION,
        MediaStore.Video.VideoColumns.ARTIST,
        MediaStore.Video.VideoColumns.ALBUM,
        MediaStore.Video.VideoColumns.RESOLUTION,
        MediaStore.Video.VideoColumns.DESCRIPTION,
        MediaStore.Video.VideoColumns.IS_PRIVATE,
        MediaStore.Video.VideoColumns.TAGS,
        MediaStore.Video.VideoColumns.CATEGORY,
        MediaStore.Video.VideoColumns.LANGUAGE,
        MediaStore.Video.VideoColumns.LATITUDE,
        MediaStore.Video.VideoColumns.LONGITUDE,
        MediaStore.Video.VideoColumns.DATE_TAKEN,
        MediaStore.Video.VideoColumns.MINI_THUMB_MAGIC,
        MediaStore.Video.VideoColumns.BUCKET_ID,
        MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
        MediaStore.Video.VideoColumns.BOOKMARK
    )
    /**
     * The projection for the per-video thumbnail query. Only DATA is read from it.
     */
    private val sLocalVideoThumbnailColumns = arrayOf(
        MediaStore.Video.Thumbnails.DATA,
        MediaStore.Video.Thumbnails.VIDEO_ID,
        MediaStore.Video.Thumbnails.KIND,
        MediaStore.Video.Thumbnails.WIDTH,
        MediaStore.Video.Thumbnails.HEIGHT
    )
    /**
     * Launched in viewModelScope, so the scan is cancelled together with the activity's view
     * model.
     */
    private fun initData() {
        // The query runs on IO. The code after withContext resumes on the main dispatcher of
        // viewModelScope, so the adapter's list is filled on the UI thread.
        mViewModel.viewModelScope.launch {
            // Rows collect in this local list on the IO thread. localBeans is touched only after
            // withContext returns.
            val found = arrayListOf<LocalVideoBean>()
            withContext(Dispatchers.IO){
                // The query has no selection, arguments or sort order, so it returns every
                // external video in the provider's default order.
                val cursor: Cursor? = this@LocalVideoActivity.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    sLocalVideoColumns,
                    null,
                    null,
                    null
                )
                try {
                    if (cursor != null) {
                        cursor.moveToFirst();
                    }
                    // Reads one row per iteration, then moveToNext at the end of the body advances
                    // until the cursor passes the last row.
                    while (!cursor!!.isAfterLast) {
                        var info = LocalVideoBean()
                        // The row id is used to select this video's thumbnails in the query below.
                        val id: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                        val url = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA))
                        val size: Long = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE))
                        val name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                        val title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TITLE))
                        val date_added: Long = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED))
                        val date_modified: Long = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED))
                        val mimetype = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
                        val duration: Long = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION))
                        val artist = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.ARTIST))
                        val album =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.ALBUM))
                        val resolution =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.RESOLUTION))
                        val description =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DESCRIPTION))
                        val isprivate: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.IS_PRIVATE))
                        val tags = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.TAGS))
                        val category = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.CATEGORY))
                        val latitude: Double = cursor.getDouble(cursor.getColumnIndex(MediaStore.Video.Media.LATITUDE))
                        val longitude: Double =
                            cursor.getDouble(cursor.getColumnIndex(MediaStore.Video.Media.LONGITUDE))
                        val datetaken: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN))
                        val mini_thumb_magic: Int =
                            cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.MINI_THUMB_MAGIC))
                        val bucket_id =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_ID))
                        val bucket_name =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME))
                        val bookmark: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.BOOKMARK))
                        // One extra query runs per video, filtered by video_id. For a list of N
                        // videos this makes N + 1 queries in all.
                        val cu_thumbnail: Cursor? = this@LocalVideoActivity.contentResolver.query(
                            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                            sLocalVideoThumbnailColumns, "video_id=$id", null, null
                        )
                        // When several thumbnail rows match, each one overwrites fileThump. For
                        // two rows, the path from the second row is the one kept.
                        if (cu_thumbnail != null && cu_thumbnail.moveToFirst()) {
                            do {
                                info.fileThump = cu_thumbnail.getString(cu_thumbnail.getColumnIndex(MediaStore.Video.Thumbnails.DATA))
                            } while (cu_thumbnail.moveToNext())
                        }
                        // Closed on each pass, so only one thumbnail cursor is open at any time.
                        cu_thumbnail?.close()
                        // Only five values reach the bean. title takes DISPLAY_NAME, not the TITLE
                        // column. For size 1048576 and duration 125400, size becomes "1048576" and
                        // time becomes "125", since integer division drops the 400 ms.
                        info.apply {
                            filePath = url
                            this.mimeType = mimetype
                            this.size = size.toString()
                            // duration is in milliseconds, stored as seconds
                            this.time = (duration / 1000).toString()
                            this.title = name
                        }
                        found.add(info)
                        // Without this advance the loop would never reach isAfterLast.
                        cursor.moveToNext()
                    }
                } catch (e: Exception) {
                    // Any failure ends the scan. Rows already found still go to the list and are
                    // shown.
                    e.printStackTrace()
                } finally {
                    // Closes the main cursor whether the loop ended normally or by an exception.
                    cursor?.close()
                }
            }
            // This line runs on the main thread. The adapter was created over localBeans, so
            // appending here and notifying is how the rows appear.
            localBeans.addAll(found)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Left empty, so this screen does nothing when the base class calls onNetLoad.
     */
    override fun onNetLoad(it: View) {
    }

    override fun getViewModel(): LocalVideoModel {
        // ViewModelProviders scopes the model to this activity, so the same instance survives
        // configuration changes.
        return ViewModelProviders.of(this)[LocalVideoModel::class.java]
    }


}
