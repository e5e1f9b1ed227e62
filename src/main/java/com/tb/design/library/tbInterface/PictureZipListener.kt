/*
 * Callback that receives the multipart request parts built after image compression.
 */
package com.tb.design.library.tbInterface

import okhttp3.RequestBody

interface PictureZipListener {
    fun zipListener(partMap: Map<String, RequestBody>)
}
