package ru.quadenex.core.extensions

/** Maps each item of a list into a new list. */
fun <T, R> List<T>.mapList(transform: (T) -> R): List<R> = map(transform)

fun <T, R> List<T>.mapItems(transform: (T) -> R): List<R> = map(transform)
