/*
 * Four states: EXPANDED and COLLAPSED, plus the transition toward each.
 */
package ru.quadenex.dmh.app.wiget.keyboard.expandable

enum class ExpandableState {
    EXPANDED, COLLAPSING, COLLAPSED, EXPANDING
}
