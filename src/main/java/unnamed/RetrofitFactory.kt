/*
 * Builds Retrofit instances that share one Gson, with RxJava2 call adapters and Gson, scalar and
 * PlainDoubleConverterFactory converters, for a given client, base URL and call factory.
 */
package unnamed

import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.Call
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.network.PlainDoubleConverterFactory

@ApplicationScope
class RetrofitFactory @Inject constructor(private val gson: Gson) {

    fun createRetrofit(client: OkHttpClient, baseUrl: String, callFactory: Call.Factory): Retrofit {
        return Retrofit.Builder().apply {
            client(client)
            baseUrl(baseUrl.withTrailingSlash())
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // Retrofit asks converter factories in the order added, so this order decides which
            // converter handles a type several could take.
            addConverterFactory(GsonConverterFactory.create(gson))
            addConverterFactory(ScalarsConverterFactory.create())
            addConverterFactory(PlainDoubleConverterFactory())
            callFactory(callFactory)
        }.build()
    }

    /**
     * Retrofit rejects a base URL whose path lacks a trailing slash; a base ending in "/api"
     * becomes "/api/", and one already ending in "/" is left alone.
     */
    private fun String.withTrailingSlash(): String {
        return if (this.endsWith("/")) this else this + "/"
    }
}
