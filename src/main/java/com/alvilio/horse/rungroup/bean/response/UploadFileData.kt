/*
 * Gson matches the keys url and fullurl by property name; both default to null.
 */
package com.alvilio.horse.rungroup.bean.response

data class UploadFileData(
	val url: String? = null,
	val fullurl: String? = null
)
