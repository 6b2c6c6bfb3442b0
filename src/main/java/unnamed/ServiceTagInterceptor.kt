package unnamed

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

// Tags every request with the simple name of the service class before handing it to the client
internal class ServiceTagInterceptor(
    private val serviceClass: Class<*>,
    private val client: OkHttpClient
) : Call.Factory {

    /**
     * simpleName omits the package, so same-named service classes in different packages get the
     * same tag.
     */
    override fun newCall(chain: Request): Call {
        return client.newCall(
            chain.newBuilder()
                .tag(String::class.java, serviceClass.simpleName)
                .build()
        )
    }
}
