/*
 * Downloads an image and stores it in user preferences as Base64. When the download yields no
 * bitmap, an empty string is saved, so the stored value is overwritten on either path.
 */
package com.alvilio.horse.rungroup.ui.login

import app.datastore.reader.UserPrefs
import imageloader.ImageDownloader
import app.util.ImageCodecHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadImage(activity: ValidateLogonActivity, url: String) {

    val bitmap = ImageDownloader.download(activity, url)

    if (bitmap == null) {

        withContext(Dispatchers.Main) {

            UserPrefs.saveImageBase64("")

        }

    } else {

        withContext(Dispatchers.Main) {

            val base64 = ImageCodecHelper.encodeBitmapToBase64(bitmap)

            UserPrefs.saveImageBase64(base64)

        }

    }

}
