/*
 * Subclass of CameraFilter with no members of its own.
 */
package ru.quadenex.videocomfort.events;

import ru.quadenex.videocomfort.model.CameraFilter;

public class EventItemModel extends CameraFilter {
}
