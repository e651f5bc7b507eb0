package com.galrirel.image.compress.library.callback

import com.galrirel.image.compress.library.bean.Photo

/** Stand-in for the photo compressor's callback (not served). */
interface PickerContract {
    interface PickerListener {
        /** Every photo was compressed; each has its compressPath. */
        fun onCompressSuccess(photos: ArrayList<Photo>?)

        fun onCompressFailed(photos: ArrayList<Photo>?, message: String?)
    }
}
