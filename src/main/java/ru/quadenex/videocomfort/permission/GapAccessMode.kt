package ru.quadenex.videocomfort.permission

/** Whether the keys screen may change keys (MANAGE) or only show them (VIEW). */
enum class GapAccessMode { MANAGE, VIEW }
