package ru.quadenex.videocomfort.extensions;

import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class ResponseChainKt {
    /**
     * Counts the links reachable through priorResponse(), not including the receiver, and is 0
     * when receiver.priorResponse() is null.
     */
    public static final int countPriorResponses(@NotNull Response receiver) {
        Response prior;
        int result;
        prior = receiver.priorResponse();
        result = 0;
        while (prior != null) {
            ++result;
            prior = prior.priorResponse();
        }
        return result;
    }
}
