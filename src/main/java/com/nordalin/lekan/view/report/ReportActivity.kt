/*
 * Shows a report screen where the user picks one complaint reason from a list and attaches up to
 * five photos. On start the view model fetches system info, and its complaint strings fill the
 * reason list through a LiveData observer. A single-choice tap handler then records the chosen
 * text in selectedReason. The photo grid starts with an add tile. Tapping it asks for camera and
 * storage permission, then opens a Matisse picker whose results return in onActivityResult and are
 * inserted ahead of that tile.
 */
package com.nordalin.lekan.view.report

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.nordalin.lekan.R
import com.nordalin.lekan.bean.SelectReportBean
import com.nordalin.lekan.bean.SelectReportImgBean
import com.nordalin.lekan.databinding.ActivityReportBinding
import com.nordalin.lekan.mvvmlib.base.BaseViewModelActivity
import com.nordalin.lekan.view.report.adpater.ReportAdapter
import com.nordalin.lekan.view.report.adpater.ReportImgAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galsavex.comment.utils.GlideImageHelper
import com.yanzhenjie.permission.AndPermission
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

class ReportActivity : BaseViewModelActivity<ReportModel, ActivityReportBinding>() {
    private lateinit var imgAdapter: ReportImgAdapter
    private lateinit var strAdapter: ReportAdapter
    /**
     * Reason rows, filled from systemInfo's complaint list and flagged by the single-choice tap
     * handler.
     */
    private var strs: ArrayList<SelectReportBean> = arrayListOf()
    /**
     * Photo entries: picked images are created with 1 and their path, and the entry created with 0
     * and an empty path is the add tile.
     */
    private var imgs: ArrayList<SelectReportImgBean> = arrayListOf()
    /**
     * Read from the launching intent; it is 0 when the extra is absent, though start() in the
     * companion always supplies it.
     */
    private var id = 0
    /**
     * Stays empty until a reason row is tapped.
     */
    private var selectedReason = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_report
    }

    override fun getReplaceView(): View? {
        return null
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The fetch can start before initObserve attaches, because LiveData hands its latest value
        // to an observer added later.
        mViewModel!!.getMessage()
        id = intent.getIntExtra("id", 0)
        mBinding!!.ivBack.setOnClickListener {
            this.finish()
        }
        initObserve()
        initImgAdapter()
        initStrAdapter()
    }

    private fun initImgAdapter() {
        // The add tile is seeded first, so images later inserted at index 0 land in front of it.
        imgs.add(SelectReportImgBean(0, ""))
        imgAdapter = ReportImgAdapter(imgs)
        mBinding!!.rvReportImg.layoutManager = GridLayoutManager(this, 3)
        mBinding!!.rvReportImg.adapter = imgAdapter
        imgAdapter.addChildClickViewIds(R.id.del_iv,R.id.iv_foot_img,R.id.bg_iv )
        imgAdapter.setOnItemChildClickListener { adapter, view, position ->
            // 5 photos put the add tile at position 5, so it is refused there
            if (position >= 5) {
                ToastUtils.showShort("照片不能大于5")
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.del_iv -> {
                    // Removal uses the tapped position directly, so the grid and imgs stay aligned
                    // without a full refresh.
                    imgs.removeAt(position)
                    imgAdapter.notifyItemRemoved(position)
                }
                R.id.iv_foot_img -> {
                    openImage()
                }
            }
        }
    }

    private fun initStrAdapter() {
        strAdapter = ReportAdapter(strs)
        mBinding!!.rvReportSelect.layoutManager = LinearLayoutManager(this)
        mBinding!!.rvReportSelect.adapter = strAdapter
        strAdapter.setOnItemClickListener { adapter, view, position ->
            for (i in 0 until adapter.data.size) {
                // Single choice: only the tapped row is flagged, and selectedReason keeps its text.
                strs[i].isSelect = i == position
            }
            // Tapping the already selected row keeps it selected, so once set, the reason cannot
            // return to empty.
            selectedReason = strs[position].str
            strAdapter.notifyDataSetChanged()
        }
    }

    override fun getViewModel(): ReportModel {
        return ViewModelProviders.of(this).get(ReportModel::class.java)
    }

    private fun initObserve() {
        // Each emission appends its complaint strings as unselected rows after any rows already
        // present.
        mViewModel!!.systemInfo.observe(this, Observer {
            for (i in it.complaint) {
                strs.add(SelectReportBean(false, i))
                strAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    override fun onNetLoad(it: View) {}

    private fun openImage() {
        AndPermission.with(this).runtime().permission(
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        ).onDenied {
            // A permanent denial, which the user can only undo in settings, gets a different toast
            // from a one-time denial.
            if (AndPermission.hasAlwaysDeniedPermission(
                    this,
                    it
                )
            ) ToastUtils.showShort("请允许存储权限!") else ToastUtils.showShort("拒绝将导致功能不可用")
        }
            .onGranted {
                // Request code 1000 ties this picker to the branch in onActivityResult, and camera
                // capture writes through the FileProvider authority packageName + ".provider".
                Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .capture(true)
                    .captureStrategy(CaptureStrategy(true, packageName + ".provider"))
                    .maxSelectable(5 - (imgs.size - 1)) // 5 photos in all; imgs ends with the add tile
                    .restrictOrientation(SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(0.8f)
                    .imageEngine(GlideImageHelper())
                    .forResult(1000)
            }
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick changes nothing.
        if (resultCode != RESULT_OK) {
            return
        }
        if (requestCode == 1000) {
            val path = Matisse.obtainPathResult(data)
            for (i in path) {
                // Each path is inserted at index 0, which keeps the add tile last but reverses the
                // picked order: picking a then b onto [add] gives [b, a, add].
                imgs.add(0, SelectReportImgBean(1, i))
            }
            imgAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        fun start(mContext: Context, id: Int) {
            val intent = Intent(mContext, ReportActivity::class.java)
            intent.putExtra("id", id)
            mContext.startActivity(intent)
        }
    }
}
