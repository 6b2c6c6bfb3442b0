/*
 * Answers whether a shared size cap has been exceeded.
 */
package ru.quadenex.videocomfort.network.cache;

public interface LimitChecker {
    boolean isLimitExceeded();
}
