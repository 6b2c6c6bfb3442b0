/*
 * Tenant key model holding its name, code and three colour counts.
 */
package unnamed

data class TenantKeyDomain(
    val id: Int,
    val name: String,
    val code: String,
    val greenCount: Int,
    val redCount: Int,
    val greyCount: Int
)
