/*
 * Turns any 4xx or 5xx response into a thrown VcApiException with a readable message, and lets
 * other responses pass unchanged. Under Espresso the response comes from MockResponseInterceptor.
 * The error body is parsed in turn as three formats, with later results overriding or filling the
 * message, and parse failures are logged and skipped.
 */
package ru.quadenex.videocomfort.data.network

import android.content.Context
import com.google.gson.Gson
import io.swagger.server.ApiException
import okhttp3.Interceptor
import okhttp3.Response
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponseReason
import ru.quadenex.videocomfort.data.network.response.error.SimpleErrorResponse
import ru.quadenex.videocomfort.data.network.response.error.SimpleErrorResponseWrapper
import ru.quadenex.videocomfort.utility.ErrorLogger

class NetworkErrorInterceptor(
    private val context: Context,
    private val gson: Gson,
    private val mockResponder: MockResponseInterceptor,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = if (isRunningTest) mockResponder.mockResponse(chain) 
            else chain.proceed(chain.request())

        val responseCode = response.code()
        if (responseCode in 400..599) {
            var errorResponse: ErrorResponse? = null
            var simpleErrorResponse: SimpleErrorResponse? = null
            val responseHeaders = response.headers().toMultimap()
            var errorReason: String = context.getString(R.string.error_default_message)

            // OkHttp lets a body be read only once, so it is kept as a string and reused for every
            // parse and for ApiException.
            val bodyString = response.body()?.string().orEmpty()

            try {
                errorResponse = gson.fromJson(bodyString, ErrorResponse::class.java)
                // Joins every message from every key in order, e.g. lists ["x"] and ["y"] give
                // "x.\ny". Null messages give an empty reason, which later steps fill.
                errorReason = errorResponse.messages?.values?.flatten()?.joinToString(separator = ".\n") ?: ""
            } catch (e: Exception) {
                ErrorLogger.logException(this, e)
            }

            try {
                simpleErrorResponse = gson.fromJson(bodyString, SimpleErrorResponseWrapper::class.java).error
                // A non-null error object overrides the first result, even with an empty
                // description.
                if (simpleErrorResponse != null) {
                    errorReason = simpleErrorResponse.description.orEmpty()
                }
            } catch (e: Exception) {
                ErrorLogger.logException(this, e)
            }

            // The nested reason list is tried only when both earlier formats gave nothing, and it
            // takes the first detail of the first reason.
            if (errorReason.isEmpty()) {
                try {
                    errorReason = gson.fromJson(bodyString, ErrorResponseReason::class.java)?.responseReason?.reasonList
                        ?.firstOrNull()?.detailList
                        ?.firstOrNull()?.detail ?: ""
                } catch (e: Exception) {
                    ErrorLogger.logException(this, e)
                }
                if (errorReason.isEmpty()) {
                    errorReason = context.getString(R.string.error_default_message)
                }
            }

            // The cause keeps the raw code, headers and body. Each parsed object stays null if its
            // format did not parse.
            throw VcApiException(
                errorReason, ApiException(responseCode, responseHeaders, bodyString),
                errorResponse,
                simpleErrorResponse
            )
        }
        return response
    }

    companion object {
        /** Признак запуска под Espresso-тестами. */
        val isRunningTest by lazy {
            // This is computed once, on first use, and is true only when the Espresso class is on
            // the classpath.
            try {
                Class.forName("androidx.test.espresso.Espresso")
                true
            } catch (ignored: ClassNotFoundException) {
                false
            }
        }
    }
}
