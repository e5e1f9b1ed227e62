/*
 * Compresses a list of images off the main thread with Luban. Then, on the main thread, it packs
 * the resulting files plus optional text fields into a multipart part map and passes that map to
 * the listener once.
 */
package com.tb.design.library.tbUpLoadFileUtil

import com.tb.design.library.tbBase.TbApplication
import com.tb.design.library.tbInterface.PictureZipListener

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import okhttp3.MediaType
import okhttp3.RequestBody

import top.zibin.luban.Luban

object UploadFileUtil {


    /**
     * 压缩图片，生成请求参数后回调
     */
    fun uploadFiles(filePaths: List<String>, key: Array<String>?, value: Array<String>?, zipListener: PictureZipListener) {
        // If compression throws, the error is only printed and the listener is never called.
        Flowable.just(filePaths)
                .observeOn(Schedulers.io())
                .map(object : Function<List<String>, List<File>> {
                    @Throws(IOException::class)
                    override fun apply(filepath: List<String>): List<File> {
                        // Compresses the outer filePaths, the same list the flowable emitted; 100
                        // is the threshold given to ignoreBy.
                        return Luban.with(TbApplication.context)
                                .load(filePaths)
                                .ignoreBy(100)
                                .get()
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { files ->
                    val partMap = HashMap<String, RequestBody>()
                    for (i in 0 until files.size) {
                        if (files[i].exists()) {
                            val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), files[i])
                            // The key carries the filename into the part header: file 0 named
                            // a.jpg gives the key file0"; filename="a.jpg". A missing file is
                            // skipped, but later files keep their original index.
                            partMap["file$i\"; filename=\"${files[i].name}\""] = requestBody
                        }
                    }

                    if (key != null && value != null) {
                        // Pairs key[i] with value[i], so value must be at least as long as key; if
                        // either array is null, no text parts are added.
                        for (i in key.indices) {
                            val requestBody = RequestBody.create(MediaType.parse("text/plain"), value[i])
                            partMap[key[i]] = requestBody
                        }
                        zipListener.zipListener(partMap)
                        return@Consumer
                    }
                    zipListener.zipListener(partMap)
                }, Consumer<Throwable> { throwable ->
                    throwable.printStackTrace()
                })
    }

}
