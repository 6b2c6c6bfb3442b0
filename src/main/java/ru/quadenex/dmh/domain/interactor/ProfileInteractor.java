/*
 * Declares profile reads: an Observable of TenantKeyDomain lists for an id, a label string, and a
 * TenantFlatType for a tenant and flat pair.
 */
package ru.quadenex.dmh.domain.interactor;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.quadenex.dmh.data.repository.models.TenantFlatType;

import unnamed.TenantKeyDomain;

public interface ProfileInteractor {
	@NotNull
	io.reactivex.Observable<List<TenantKeyDomain>> observeItems(int id);

	@NotNull
	Single<String> getLabel();

	@NotNull
	Single<TenantFlatType> fetchDetails(int tenantId, int flatId);
}
