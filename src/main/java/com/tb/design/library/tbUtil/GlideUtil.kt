/*
 * Loads images into ImageViews through Glide using shared placeholder and caching rules. LoadImage
 * picks request options from the runtime type of its source through getOptions and keeps the view
 * CENTER_INSIDE until the image arrives, then applies the caller's scale type. LoadLocalImage
 * turns a file path into a Uri and shows the default loading image both while loading and on
 * error.
 */
package com.tb.design.library.tbUtil

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.tb.design.library.tbConfigure.TbConstant

import java.io.File

object GlideUtil {

    private fun <T> getOptions(url: T): RequestOptions?{
        var options: RequestOptions? = null
        // Strings such as URLs are cached on disk and in memory and show the loading placeholder;
        // Int sources, taken as resource ids, bypass both caches; any other type yields null and
        // LoadImage falls back to empty options.
        if (url is String) {
            options =
                RequestOptions().placeholder(TbConstant.defaultLoading).diskCacheStrategy(
                    DiskCacheStrategy.ALL
                ).skipMemoryCache(false)
        } else if (url is Int) {
            options =
                RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
        }
        return options
    }

    fun <T> LoadImage(context: Context, url: T, imageView: ImageView, scaleType: ImageView.ScaleType) {
        // The placeholder is shown centered; the requested scaleType is set only in
        // onResourceReady, so a failed load leaves the view at CENTER_INSIDE.
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        Glide.with(context)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    imageView.scaleType = scaleType
                    imageView.setImageDrawable(resource)
                    // Returning false lets Glide still deliver the drawable to the target as
                    // usual.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ) = false

            })
            .thumbnail(1.0f)
            .apply(getOptions(url) ?: RequestOptions()) //占位图和缓存策略
            .into(imageView)
    }

    fun LoadLocalImage(
        context: Context,
        url: String,
        imageView: ImageView
    ) {
        val uri: Uri = Uri.fromFile(File(url))
        val options = RequestOptions() //占位符
            .placeholder(TbConstant.defaultLoading) //缓存策略
            .diskCacheStrategy(DiskCacheStrategy.ALL) //或加载错误的显示的图片
            .error(TbConstant.defaultLoading)
        Glide.with(context)
            .load(uri)
            .apply(options)
            .into(imageView)
    }
}
