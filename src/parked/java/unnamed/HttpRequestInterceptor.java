package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Writes the request to the HTTP stream and reads the response from it.
 */
public final class HttpRequestInterceptor implements Interceptor {
    /**
     * When true, a 101 response gets an empty body instead of one read from the stream.
     */
    private final boolean allowUpgrade;

    public HttpRequestInterceptor(boolean allowUpgrade) {
        this.allowUpgrade = allowUpgrade;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
        HttpStream httpStream = realInterceptorChain.httpStream();
        okhttp3.internal.connection.f streamAllocation = realInterceptorChain.streamAllocation();
        okhttp3.internal.connection.c realConnection = (okhttp3.internal.connection.c) realInterceptorChain.connection();
        Request request = realInterceptorChain.request();

        // Taken before the headers are written, and recorded as the response's sent time.
        long sentRequestMillis = System.currentTimeMillis();

        realInterceptorChain.eventListener().d(realInterceptorChain.call());
        httpStream.writeRequestHeaders(request);

        realInterceptorChain.eventListener().a(realInterceptorChain.call(), request);

        Response.Builder responseBuilder = null;
        // Only methods that permit a body and requests that carry one take this path; all others
        // go straight to finishRequest.
        if (HttpMethod.permitsRequestBody(request.method()) && request.body() != null) {
            // If there's a "Expect: 100-continue" header on the request, wait for a "HTTP/1.1 100
            // Continue" response before transmitting the request body. If we don't get that, return
            // what we did get (such as a 4xx response) without ever transmitting the request body.
            if ("100-continue".equalsIgnoreCase(request.header("Expect"))) {
                // The headers must reach the server before waiting for its 100 Continue.
                httpStream.flushRequest();
                realInterceptorChain.eventListener().f(realInterceptorChain.call());
                // A null builder means the wait ended in 100 Continue, so the body is written
                // below; non-null means a final response arrived instead.
                responseBuilder = httpStream.readResponseHeaders(true);
            }

            if (responseBuilder == null) {
                // Write the request body if the "Expect: 100-continue" expectation was met.
                realInterceptorChain.eventListener().c(realInterceptorChain.call());
                long contentLength = request.body().contentLength();
                CountingSink requestBodyOut =
                        new CountingSink(httpStream.createRequestBody(request, contentLength));
                BufferedSink bufferedRequestBody = Okio.buffer(requestBodyOut);

                request.body().writeTo(bufferedRequestBody);
                // Closing flushes the buffered bytes into requestBodyOut, so bytesWritten is
                // complete only after this call.
                bufferedRequestBody.close();
                realInterceptorChain.eventListener()
                        .a(realInterceptorChain.call(), requestBodyOut.bytesWritten);
            } else if (!realConnection.c()) {
                // If the "Expect: 100-continue" expectation wasn't met, prevent the connection
                // from being reused.
                streamAllocation.e();
            }
        }

        // Runs whether or not a body was sent.
        httpStream.finishRequest();

        // Skipped when the 100-continue wait already produced the final response.
        if (responseBuilder == null) {
            realInterceptorChain.eventListener().f(realInterceptorChain.call());
            responseBuilder = httpStream.readResponseHeaders(false);
        }

        responseBuilder.request(request);
        responseBuilder.a(streamAllocation.c().b());
        // The sent time is the one captured before the headers; the received time is taken now.
        responseBuilder.b(sentRequestMillis);
        responseBuilder.a(System.currentTimeMillis());

        Response response = responseBuilder.build();
        int code = response.code();
        // Only one unexpected 100 is skipped; a second 100 is returned as the response.
        if (code == 100) {
            // server sent a 100-continue even though we did not request one.
            // try again to read the actual response
            responseBuilder = httpStream.readResponseHeaders(false);

            responseBuilder.request(request);
            responseBuilder.a(streamAllocation.c().b());
            responseBuilder.b(sentRequestMillis);
            responseBuilder.a(System.currentTimeMillis());

            response = responseBuilder.build();
            code = response.code();
        }

        realInterceptorChain.eventListener().a(realInterceptorChain.call(), response);

        // With upgrade off, a 101 falls to the else branch and gets a body read from the stream
        // like any other code.
        if (allowUpgrade && code == 101) {
            // Connection is upgrading, but we need to ensure interceptors see a non-null response body.
            Response.Builder builder = response.newBuilder();
            builder.a(EmptyBodies.EMPTY_BODY);
            response = builder.build();
        } else {
            Response.Builder builder = response.newBuilder();
            builder.a(httpStream.openResponseBody(response));
            response = builder.build();
        }

        // A "close" value in either Connection header leads to the same call as the unmet
        // 100-continue path.
        if ("close".equalsIgnoreCase(response.x().a("Connection"))
                || "close".equalsIgnoreCase(response.header("Connection"))) {
            streamAllocation.e();
        }

        // 204 and 205 carry no body, so a positive length is a protocol error, e.g. a 204 with
        // length 12 throws.
        if ((code == 204 || code == 205) && response.a().c() > 0) {
            throw new ProtocolException(
                    "HTTP " + code + " had non-zero Content-Length: " + response.a().c());
        }

        return response;
    }

    /**
     * Counts bytes for the event listener. The count rises only after the delegate write returns,
     * so a failed write is not counted.
     */
    static final class CountingSink extends ForwardingSink {
        long bytesWritten;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
        }
    }
}
