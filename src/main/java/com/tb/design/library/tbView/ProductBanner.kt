package com.tb.design.library.tbView

/**
 * One banner page: an image, or (isVideo) a video whose cover is the image.
 */
class ProductBanner(var ivUrl: String, var isVideo: Boolean, var videoUrl: String?)
