package callback

/**
 * The two answers of a prompt: the primary and the secondary button.
 */
interface EventCallback {
    fun onPrimary()

    fun onSecondary()
}
