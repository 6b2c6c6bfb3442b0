/*
 * Empty final class with no fields or methods, only the implicit default constructor.
 */
package ru.quadenex.videocomfort.screens.rating.positive;

public final class RatingPositiveHolder {}
