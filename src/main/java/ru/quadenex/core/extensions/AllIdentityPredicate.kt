/*
 * A private predicate object that returns its Boolean argument unchanged.
 */
package ru.quadenex.core.extensions

private object AllIdentityPredicate : (Boolean) -> Boolean by { it }
