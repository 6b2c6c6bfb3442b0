/*
 * Marker checked by BaseFragment.replaceContent, which clears the whole back stack first.
 */
package ru.quadenex.videocomfort;

public interface RootScreen {}
