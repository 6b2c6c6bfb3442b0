/*
 * Empty interface; implementing it requires no methods.
 */
package ru.quadenex.videocomfort;

public interface ErrorReporter {
}
