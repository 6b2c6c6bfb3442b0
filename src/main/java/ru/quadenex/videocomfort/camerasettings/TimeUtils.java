package ru.quadenex.videocomfort.camerasettings;

class TimeUtils {
  /**
   * Converts {@code seconds} to whole hours, after rounding to the nearest minute.
   *
   * @param seconds the amount of seconds to be converted to hours
   * @return an integer number of hours
   */
  static int getHours(int seconds) {
    // Example: 3599 s plus 30 is 3629 s, which is 60 whole minutes, so 1 hour and getMinutes gives
    // 0.
    return (seconds + 30) / 60 / 60;
  }

  /** Minutes part of {@code seconds} (0..59), after rounding to the nearest minute. */
  static int getMinutes(int seconds) {
    return (seconds + 30) / 60 % 60;
  }

  static int toSeconds(int hours, int minutes) {
    // Reverses the getters only to whole minutes. No overflow check.
    return (hours * 60 + minutes) * 60;
  }
}
