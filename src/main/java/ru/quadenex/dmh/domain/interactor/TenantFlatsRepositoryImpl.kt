/*
 * Turns tenant records from TenantRepository into TenantItemViewState rows for a searchable list.
 * observeHistory maps each emission of the tenant stream into rows with plain contact and email
 * text and the boolean argument false. search loads tenants matching a query, passes contact and
 * email through highlightWords with the trimmed query, and sorts the rows by flat number.
 * clearHistory goes straight to the repository. Both mappings build the contact line and the key
 * caption the same way.
 */
package ru.quadenex.dmh.domain.interactor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.quadenex.core.extensions.highlightWords
import ru.quadenex.dmh.data.repository.models.TenantFlatType
import ru.quadenex.dmh.data.repository.models.TenantItemViewState
import unnamed.ColorRes2
import unnamed.PluralRes2
import unnamed.ResourceProvider
import unnamed.StringRes2
import unnamed.TenantRepository
import javax.inject.Inject

class TenantFlatsRepositoryImpl @Inject constructor(
        private val tenantsRepository: TenantRepository,
        private val resources: ResourceProvider
) : SearchInteractor {

    override fun observeHistory(): Observable<List<TenantItemViewState>> {
        return tenantsRepository.observeTenants()
                .map { tenants ->
                    tenants.map { tenant ->
                        val phoneValue = if (tenant.phone.isNullOrEmpty()) "" else ", ${tenant.phone}"
                        val contact = resources.getFormattedString(StringRes2.tenant_contact, tenant.flatNumber, phoneValue)
                        // A positive count picks the plural form and also fills it in, so 3 gives
                        // the keys plural for 3; zero or a negative count falls back to
                        // keys_empty.
                        val keysCaption = when {
                            tenant.keyCount > 0 -> resources.getQuantityString(PluralRes2.keys, tenant.keyCount, tenant.keyCount)
                            else -> resources.getString(StringRes2.keys_empty)
                        }
                        TenantItemViewState(
                                tenant.idTenant,
                                tenant.idFlat,
                                tenant.flatNumber,
                                contact,
                                tenant.email.orEmpty(),
                                false,
                                tenant.keyCount,
                                keysCaption
                        )
                    }
                }
    }

    override fun search(query: String?): Single<List<TenantItemViewState>> {
        return tenantsRepository.getTenants(query)
                .map {
                    it.toFlats(query)
                            .sortedBy { flat -> flat.flatNumber }
                }
    }

    override fun clearHistory(): Completable {
        return tenantsRepository.clearHistory()
    }

    private fun List<TenantFlatType>.toFlats(query: String?): List<TenantItemViewState> {
        // Trimming makes " 925 " match as "925"; a null query stays null and makes the boolean
        // argument below false.
        val formattedQuery = query?.trim()
        return map { tenant ->
            val phoneValue = if (tenant.phone.isNullOrEmpty()) "" else ", ${tenant.phone}"
            val contact = resources.getFormattedString(StringRes2.tenant_contact, tenant.flatNumber, phoneValue)
            val keysCaption = when {
                tenant.keyCount > 0 -> resources.getQuantityString(PluralRes2.keys, tenant.keyCount, tenant.keyCount)
                else -> resources.getString(StringRes2.keys_empty)
            }

            TenantItemViewState(
                    tenant.idTenant,
                    tenant.idFlat,
                    tenant.flatNumber,
                    highlightWords(
                        contact,
                        resources.getColor(ColorRes2.white),
                        resources.getColor(ColorRes2.gray1),
                        "[,]".toRegex(),
                        formattedQuery, if (formattedQuery.isNullOrEmpty()) null else "+$formattedQuery"
                    ),
                    highlightWords(tenant.email.orEmpty(), resources.getColor(ColorRes2.white), resources.getColor(ColorRes2.gray1), wordsToHighlight = *arrayOf(formattedQuery)),
                    formattedQuery.isNullOrEmpty().not(),
                    tenant.keyCount,
                    keysCaption
            )
        }
    }
}
