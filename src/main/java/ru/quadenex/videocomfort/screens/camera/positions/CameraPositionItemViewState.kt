/*
 * One saved camera position row: id, title, formatted save date and preview image URL.
 */
package ru.quadenex.videocomfort.screens.camera.positions

import unnamed.DiffableItem

data class CameraPositionItemViewState(
    val id: Int,
    val title: String,
    val savedData: String,
    val preview: String
) : DiffableItem()
