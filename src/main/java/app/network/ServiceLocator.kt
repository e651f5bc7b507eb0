package app.network

import app.config.BuildConfig
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Hands out the Retrofit services of the app's server: one OkHttp client and one Retrofit with Gson,
 * built for BuildConfig.SERVER_URL (built again when that setting changes), each service created once
 * and kept until release/unregister.
 */
object ServiceLocator {

    /**
     * The stored login token, sent as the "token" header of every request when not empty.
     */
    @JvmStatic
    var tokenProvider: () -> String = { "" }

    private val services = ConcurrentHashMap<Class<*>, Any>()
    private var retrofit: Retrofit? = null

    @JvmStatic
    val provider: ServiceLocator get() = this

    @JvmStatic
    val instance: ServiceLocator get() = this

    @JvmStatic
    val serviceManager: ServiceLocator get() = this

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = tokenProvider()
                val request = if (token.isEmpty()) chain.request()
                else chain.request().newBuilder().header("token", token).build()
                chain.proceed(request)
            }
            .build()
    }

    @Synchronized
    private fun retrofit(): Retrofit {
        val url = BuildConfig.SERVER_URL.let { if (it.endsWith("/")) it else "$it/" }
        retrofit?.let { if (it.baseUrl().toString() == url) return it }
        services.clear()
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .also { retrofit = it }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(service: Class<T>): T {
        val r = retrofit()
        return services.getOrPut(service) { r.create(service) } as T
    }

    @JvmStatic
    fun <T> create(service: Class<T>): T = get(service)

    @JvmStatic
    fun <T> getService(service: Class<T>): T = get(service)

    @JvmStatic
    fun <T> getApi(service: Class<T>): T = get(service)

    @JvmStatic
    fun release(service: Class<*>) {
        services.remove(service)
    }

    @JvmStatic
    fun unregister(service: Class<*>) = release(service)
}
