/*
 * Replaces a server reply with a canned one: the real request is still sent, then the first rule
 * whose validator accepts the full request URL gives the status code and the JSON body that take
 * its place.
 */
package ru.quadenex.videocomfort.data.network

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import ru.quadenex.core.di.scope.ApplicationScope

@ApplicationScope
class MockResponseInterceptor @Inject constructor() {

    private val mockRules = mutableListOf<FieldRule>()


    fun mockResponse(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        val requestUrl = chain.request().url().uri().toString()

        mockRules.find { it.validator(requestUrl) }?.let { rule ->
            response.body()?.close()
            response = response.newBuilder().apply {
                code(rule.maxLength)
                body(ResponseBody.create(MediaType.parse("application/json"), rule.text.toByteArray()))
            }.build()
        }
        return response
    }
}
