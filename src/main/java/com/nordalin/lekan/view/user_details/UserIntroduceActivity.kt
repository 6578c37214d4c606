/*
 * Screen for editing the user's introduction, started for a result through start. Save returns the
 * field's text as the "introduce" extra with RESULT_OK. The back button finishes without setting a
 * result, so the caller receives RESULT_CANCELED. A text watcher limits the field to 300
 * characters and shows a count such as 12/300.
 */
package com.nordalin.lekan.view.user_details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.nordalin.lekan.R
import com.nordalin.lekan.comon.interfaces.OnBindingOnClick
import com.nordalin.lekan.comon.ktx.createModel
import com.nordalin.lekan.databinding.ActivityUserIntroduceBinding
import com.nordalin.lekan.mvvmlib.base.BaseViewModelActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class UserIntroduceActivity :
    BaseViewModelActivity<UserIntroduceModel, ActivityUserIntroduceBinding>(),
    OnBindingOnClick {

    companion object {
        /**
         * The caller gets the text in onActivityResult under this request code.
         */
        fun start(context: Activity, request: Int) {
            Intent(context, UserIntroduceActivity::class.java).apply {
                context.startActivityForResult(this, request)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_user_introduce

    override fun getReplaceView(): View? = null

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.model = mViewModel
        mBinding.click = this
        initObserver()
        showCharNumber(300)
        // Back leaves without a result, so nothing typed is returned.
        findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            finish()
        }
    }

    private fun initObserver() {

    }

    override fun onNetLoad(view: View) {

    }

    override fun getViewModel(): UserIntroduceModel {
        return createModel(this, UserIntroduceModel::class.java)
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return null
    }

    /**
     * Only the save view is handled, and other ids do nothing.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.tv_save) {
            val intent = Intent()
            intent.putExtra("introduce", mBinding.etIntroduction.text.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun showCharNumber(maxNumber: Int) {
        // These hold values shared across watcher callbacks, which run on each edit.
        var temp: CharSequence? = null
        var selectionStart = 0
        var selectionEnd = 0
        mBinding.etIntroduction.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                temp = s
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val number = s.length
                // The count is set before any trimming, and the setText below runs the watcher
                // again, which shows the trimmed length.
                mBinding.tvEditNumber.text = "$number/$maxNumber"
                selectionStart = mBinding.etIntroduction.selectionStart
                selectionEnd = mBinding.etIntroduction.selectionEnd
                // temp is the text seen in beforeTextChanged. Past maxNumber, the characters over
                // it before the cursor (the end of what was typed or pasted) and any selected range
                // are removed in one go, and the cursor is kept where they began.
                if (temp!!.length > maxNumber) {
                    // With a limit of 300, 305 characters and the cursor at 305, this gives 300,
                    // so characters 300 to 305 are deleted.
                    val tempSelection = selectionStart - (temp!!.length - maxNumber)
                    s.delete(tempSelection, selectionEnd)
                    // This runs the watcher again, but the length is then at most 300, so it does
                    // not trim a second time.
                    mBinding.etIntroduction.setText(s)
                    // setText moves the cursor, so it is put back where the deleted characters
                    // began.
                    mBinding.etIntroduction.setSelection(tempSelection)
                }
            }

        })
    }
}
