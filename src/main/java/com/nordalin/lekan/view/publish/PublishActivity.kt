/*
 * Runs the video publishing screen, where the user picks a local video, lets PublishModel upload
 * it, previews it, writes an introduction and publishes it. Clicks go through onClick into the
 * view model. Event bus messages also reach it: a LocalVideoBean starts an upload, and a
 * LoginEvent fetches a new upload token. The activity registers with the bus in onCreate and
 * unregisters in finish, so it only gets events while it is open. When the model fires
 * publishSuccess, the activity posts UpdateUserPageEvent and closes.
 */
package com.nordalin.lekan.view.publish

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.nordalin.lekan.R
import com.nordalin.lekan.bean.LocalVideoBean
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick
import com.nordalin.lekan.comon.ktx.createModel
import com.nordalin.lekan.comon.utils.EventBusManager
import com.nordalin.lekan.databinding.ActivityPublishBinding
import com.nordalin.lekan.event.LoginEvent
import com.nordalin.lekan.event.UpdateUserPageEvent
import com.nordalin.lekan.mvvmlib.base.BaseViewModelActivity
import com.nordalin.lekan.view.publish.local_video.LocalVideoActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PublishActivity : BaseViewModelActivity<PublishModel, ActivityPublishBinding>(),
    OnBindingOnClick {

    override fun getLayoutId(): Int = R.layout.activity_publish

    override fun getReplaceView(): View = mBinding.llPublishReplace

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.model = mViewModel
        mBinding.click = this
        // Requests the upload token at once, so that SpHelper.qnToken already holds one when a
        // video is chosen.
        mViewModel.getQnToken()
        observer()
        mBinding.tvEditNumber.text = resources.getString(R.string.publish_edit_number)
        // Caps the introduction at 55 characters; after every edit the counter shows the current
        // length over 55.
        showCharNumber(55)
    }

    private fun observer() {
        // publishSuccess fires once per successful publish, so the user page is told to refresh
        // and the screen closes only after the server has accepted the video.
        mViewModel.publishSuccess.observe(this, Observer {
            EventBusManager.postEvent(UpdateUserPageEvent(0, 1))
            finish()
        })
    }

    override fun onNetLoad(it: View) {
    }

    companion object {
        fun start(mContext: Context) {
            val intent = Intent(mContext, PublishActivity::class.java)
            mContext.startActivity(intent)
        }
    }

    override fun getViewModel(): PublishModel = createModel(this, PublishModel::class.java)

    override fun getSmartRefreshLayout(): SmartRefreshLayout? = null


    /**
     * Runs on the main thread for each LocalVideoBean posted on the bus and uploads that bean's
     * file.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectVideo(videoBean: LocalVideoBean) {
        mViewModel.upLoadVideo(videoBean.filePath)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun login(event: LoginEvent) {
        // The token request sends SpHelper.userToken, so after a login it is repeated to get a
        // token for the new user.
        mViewModel.getQnToken()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_slient, R.anim.activity_close)
        // Undoes the registration made in onCreate, so bus events stop arriving once the screen is
        // finishing.
        EventBusManager.unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the entry animation applies to this activity's opening
        // transition.
        overridePendingTransition(R.anim.activity_open, R.anim.activity_slient);
        super.onCreate(savedInstanceState)
        EventBusManager.register(this)
    }

    private fun showCharNumber(maxNumber: Int) {
        mBinding.etIntroduction.addTextChangedListener(object : TextWatcher {

            private var temp: CharSequence? = null
            private var selectionStart: Int = 0
            private var selectionEnd: Int = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                temp = s
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                val number = s.length
                mBinding.tvEditNumber.text = "$number/$maxNumber"
                selectionStart = mBinding.etIntroduction.selectionStart
                selectionEnd = mBinding.etIntroduction.selectionEnd
                // temp holds the same Editable as s, so its length is the new length; typing or
                // pasting past maxNumber removes the surplus just before the cursor, rewrites the
                // text and puts the cursor back where the removal left it.
                if (temp!!.length > maxNumber) {
                    // Example with maxNumber 55: pasting 10 characters with the cursor ending at
                    // 40 gives length 60, so tempSelection is 40 - 5 = 35, and delete(35, 40)
                    // drops the last 5 pasted characters.
                    val tempSelection = selectionStart - (temp!!.length - maxNumber)
                    s.delete(tempSelection, selectionEnd)
                    // setText fires this watcher again with the trimmed text, which is now at most
                    // 55 long, so the counter is corrected and no further trimming happens.
                    mBinding.etIntroduction.setText(s)
                    mBinding.etIntroduction.setSelection(tempSelection)
                }
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.select_video_ll -> LocalVideoActivity.start(this)
            R.id.iv_publish_back -> finish()
            R.id.del_iv -> {
                // Putting the same bean back into the LiveData notifies observers, which hides the
                // preview; with videoShortPath empty, a later publish is refused by checkValue.
                mViewModel.data.value = mViewModel.data.value?.apply {
                    videoFilePath = ""
                    videoShortPath = ""
                    videoRlVisibility = false
                }
            }
            R.id.look_video_rl -> {
                val path = mViewModel.data.value?.videoFilePath
                // A path that starts with "http" is given straight to an external player as a web
                // URI, while any other path is treated as a local file.
                if (path!!.startsWith("http")) {
                    //这里使用第三方播放器播放网络视频
                    val openVideo = Intent(Intent.ACTION_VIEW)
                    openVideo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    openVideo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    openVideo.setDataAndType(Uri.parse(path), "video/*")
                    startActivity(openVideo)

                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    val file = File(path)
                    /**
                     * 对于android7.0以上,要使用FileProvider获取"content://"路径的uri
                     */

                    val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // FileProvider throws IllegalArgumentException if the file is outside the
                        // paths configured for this authority.
                        FileProvider.getUriForFile(
                            this,
                            "com.nordalin.lekan.provider",
                            file
                        )
                    } else {
                        Uri.fromFile(file)
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    // The read grant lets the receiving player open the content URI produced
                    // above.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.setDataAndType(uri, "video/*")
                    startActivity(intent)
                }
            }
            R.id.tv_publish -> {
                // publish sends nothing unless a video has been uploaded first.
                mViewModel.publish()
            }
        }
    }
}
