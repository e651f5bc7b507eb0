package option

/**
 * The download client's settings: read timeout in seconds.
 */
class DownloadOption(private val timeoutSeconds: Long = 30) {
    fun timeout(): Long = timeoutSeconds
}
