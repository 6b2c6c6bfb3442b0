/*
 * Marker interface for screens; it declares no methods at all.
 */
package ru.quadenex.videocomfort;

public interface LoadingScreen {}
