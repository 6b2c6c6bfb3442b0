package unnamed

import ru.quadenex.dmh.data.repository.models.ItemModel

/**
 * A key row of a flat (FlatKeyStatsMapper): green counts devices that have the key loaded, red
 * those still waiting for it, grey those that do not support it.
 */
object KeyMapper {
    fun map(item: ItemModel): TenantKeyDomain =
        TenantKeyDomain(item.id, item.subtitle.orEmpty(), item.title.orEmpty(), item.sortOrder, item.count, item.status)
}
