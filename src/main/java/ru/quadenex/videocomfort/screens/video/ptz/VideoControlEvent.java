package ru.quadenex.videocomfort.screens.video.ptz;

/**
 * Общий интерфейс событий обновления контроллов видео.
 */
public interface VideoControlEvent {
}
