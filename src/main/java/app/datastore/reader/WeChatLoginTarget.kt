package app.datastore.reader

/**
 * Names the activity that WXEntryActivity hands the WeChat authorisation code to; WXEntryActivity
 * reads it from UserPrefs.deviceModel.
 */
object WeChatLoginTarget {
    fun setActivityName(name: String) {
        UserPrefs.deviceModel = name
    }
}
