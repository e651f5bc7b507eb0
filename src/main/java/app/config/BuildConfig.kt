package app.config

/**
 * The build's settings (a Gradle build would generate them). SERVER_URL is the app's server; the
 * system property rungroup.server points it elsewhere (the start command and the tests set it).
 */
object BuildConfig {
    const val DEBUG: Boolean = true
    const val CHANNEL: String = "official"
    val SERVER_URL: String
        get() = System.getProperty("rungroup.server") ?: "http://127.0.0.1:8080/"
}
