// Stand-in for the unserved LoggingInterceptor library (com.ihsanbal.logging): only the members
// this app calls.
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** An OkHttp interceptor that writes each request and its response to the Android log. */
public final class LoggingInterceptor implements Interceptor {

    private static final int MAX_LOG_LENGTH = 4000;

    private final boolean loggable;
    private final Level level;
    private final int priority;
    private final String requestTag;
    private final String responseTag;

    private LoggingInterceptor(Builder builder) {
        loggable = builder.loggable;
        level = builder.level;
        priority = builder.priority;
        requestTag = builder.requestTag;
        responseTag = builder.responseTag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!loggable) {
            return chain.proceed(request);
        }
        // This stub's Level defines only BASIC, so this check always passes. In the library, Level
        // also has NONE, HEADERS and BODY, which log nothing, the headers, or the headers with the
        // bodies.
        if (level == Level.BASIC) {
            print(requestTag, "--> " + request.method() + " " + request.url() + bodySize(request.body()));
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            print(responseTag, "<-- HTTP FAILED: " + request.url() + " " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        if (level == Level.BASIC) {
            String message = response.message().isEmpty() ? "" : " " + response.message();
            print(responseTag, "<-- " + response.code() + message + " " + response.request().url()
                    + " (" + tookMs + " ms" + bodySize(response.body()) + ")");
        }
        return response;
    }

    private static String bodySize(RequestBody body) {
        if (body == null) {
            return "";
        }
        try {
            long length = body.contentLength();
            return length >= 0 ? " (" + length + "-byte body)" : " (unknown-length body)";
        } catch (IOException e) {
            return " (unknown-length body)";
        }
    }

    private static String bodySize(ResponseBody body) {
        if (body == null) {
            return "";
        }
        long length = body.contentLength();
        return length >= 0 ? ", " + length + "-byte body" : ", unknown-length body";
    }

    private void print(String tag, String message) {
        for (int i = 0; i < message.length(); i += MAX_LOG_LENGTH) {
            Log.println(priority, tag, message.substring(i, Math.min(message.length(), i + MAX_LOG_LENGTH)));
        }
    }

    public static final class Builder {

        private boolean loggable = true;
        private Level level = Level.BASIC;
        private int priority = Log.INFO;
        private String requestTag = "Request";
        private String responseTag = "Response";

        /** Whether anything is logged at all (e.g. only in debug builds). */
        public Builder loggable(boolean loggable) {
            this.loggable = loggable;
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /** @param priority an {@link Log} priority such as {@link Log#INFO} */
        public Builder log(int priority) {
            this.priority = priority;
            return this;
        }

        /** The log tag for requests. */
        public Builder request(String tag) {
            this.requestTag = tag;
            return this;
        }

        /** The log tag for responses. */
        public Builder response(String tag) {
            this.responseTag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
