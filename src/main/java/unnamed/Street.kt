package unnamed

/** A house in the house search list: its id and its address. */
data class Street(val id: Int, val name: CharSequence) : DiffableItem()

/** A town in the town search list. */
data class TownItem(val value: CharSequence) : DiffableItem()
