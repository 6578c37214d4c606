/*
 * Data-binding adapters that read an image address from a layout attribute and load it into an
 * image view with Glide. Most adapters pass the path straight to Glide, while glideFile picks
 * remote or local loading and glideVideo builds a thumbnail address first. All of them except
 * roundImg return early on a null or empty path, so Glide is never started and the view keeps
 * whatever it already showed.
 */
package com.nordalin.lekan.comon.ktx

import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.nordalin.lekan.comon.utils.Constant
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File

object GlideBindingAdapterKtx {

    @JvmStatic
    @BindingAdapter(value = ["circleImg"], requireAll = false)
    fun circleImg(circleImg: CircleImageView, path: String?) {
        // A null or empty path is skipped, so the view keeps its current image.
        if (!TextUtils.isEmpty(path))
            Glide.with(circleImg.context).load(path).into(circleImg)

    }

    @JvmStatic
    @BindingAdapter(value = ["loadUrl", "loadError"], requireAll = false)
    fun load(view: AppCompatImageView, url: String?, imgError: Drawable?) {
        // With requireAll = false either attribute may be set alone; a missing loadError arrives
        // as null, so no error drawable is shown on failure.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view.context).load(url).error(imgError).into(view)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["glide"], requireAll = false)
    fun glide(imageView: AppCompatImageView, path: String?) {
        if (!TextUtils.isEmpty(path)) {
                Glide.with(imageView.context)
                    .load(path)
                    .into(imageView)
            }
        }

    @JvmStatic
    @BindingAdapter(value = ["glideFile"], requireAll = false)
    fun glideFile(imageView: AppCompatImageView, path: String?) {
        if (!TextUtils.isEmpty(path)) {
            // A path starting with "http" is loaded as a remote video, and frame(1000000) asks
            // Glide for the frame at 1,000,000 microseconds (1 second), centre-cropped. Any other
            // path is treated as a local file path and wrapped in a file Uri.
            if (path!!.startsWith("http")){
                Glide.with(imageView.context)
                    .load(path)
                    .apply(RequestOptions().frame(1000000).centerCrop())
                    .into(imageView)
            } else {
                Glide.with(imageView.context)
                    .load(Uri.fromFile(File(path)))
                    .into(imageView)
            }

        }
    }


    @JvmStatic
    @BindingAdapter(value = ["glideVideo"], requireAll = false)
    fun glideVideo(imageView: AppCompatImageView, path: String?) {
        if (!TextUtils.isEmpty(path)) {
            // The thumbnail address is the given path with Constant.VIDEO_THUMP appended as a
            // suffix.
            var stringBuilder = StringBuilder(path!!)
            stringBuilder!!.append(Constant.VIDEO_THUMP)
            Glide.with(imageView.context)
                .load(stringBuilder.toString())
                .into(imageView)
        }
    }


    /**
     * When a layout sets roundImg without corners, data binding passes 0, which takes the
     * CenterCrop-only branch below.
     */
    @JvmStatic
    @BindingAdapter(value = ["roundImg", "corners"], requireAll = false)
    fun roundImg(imageView: AppCompatImageView, path: String?, corners: Int = 0) {
        // CenterCrop runs before RoundedCorners so the rounding applies to the cropped bitmap;
        // corners is in dp, e.g. 8 dp at density 2 gives 16 px. Without corners (0) only CenterCrop
        // applies: RoundedCorners takes a radius above 0.
        val options = if (corners <= 0) RequestOptions().transform(CenterCrop()) else RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCorners(SizeUtils.dp2px(corners.toFloat()))
            )
        // Unlike the other adapters, this one hands the path to Glide even when it is null or
        // empty. dontAnimate shows the result without a transition.
        Glide.with(imageView.context).load(path)
            .apply(options)
            .dontAnimate()
            .into(imageView)
    }
}
