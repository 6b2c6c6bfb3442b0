package unnamed

import okhttp3.a0
import okhttp3.e
import okhttp3.y

// Tags every request with the simple name of the service class before handing it to the client
internal class ServiceTagInterceptor(
    private val serviceClass: Class<*>,
    private val client: y
) : e.a {

    /**
     * simpleName omits the package, so same-named service classes in different packages get the
     * same tag.
     */
    override fun a(chain: a0): e {
        return client.a(
            chain.f()
                .a(String::class.java, serviceClass.simpleName)
                .a()
        )
    }
}
