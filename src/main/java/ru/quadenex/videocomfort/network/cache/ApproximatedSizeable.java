/*
 * Lets a cache report a rough size estimate for registry-wide limit checks.
 */
package ru.quadenex.videocomfort.network.cache;

public interface ApproximatedSizeable {
    long getApproximatedAmount();
}
