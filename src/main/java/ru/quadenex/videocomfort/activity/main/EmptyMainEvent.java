/*
 * Field-less marker that MainActivity receives as the main view model's state and does nothing
 * with.
 */
package ru.quadenex.videocomfort.activity.main;

public final class EmptyMainEvent {
}
