package ru.quadenex.videocomfort.navigation

/** The screen that opened the town/house search, so the search knows where to return. */
enum class ScreenRefer { PROFILE, TENANT, KEYS_FRAGMENT }
