/*
 * Adapts ManageApi to the repository interface. Each method makes exactly one api call. When there
 * is a request body, it is first converted to the api's type. Except for deletions, the reply is
 * mapped back to repository types, often by unwrapping its data field.
 */
package io.swagger.dmh.network.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.swagger.dmh.api.ManageApi
import io.swagger.dmh.model.key.DeviceKeyRemote
import io.swagger.dmh.model.token.RefreshTokenRemote
import io.swagger.dmh.model.user.PostManageUsersBodyRemote
import io.swagger.dmh.network.models.HouseType
import io.swagger.dmh.network.models.HousesType
import io.swagger.dmh.network.models.InlineResponse2001Type
import io.swagger.dmh.network.models.InlineResponse2002Type
import io.swagger.dmh.network.models.LoginDataResponseType
import io.swagger.dmh.network.models.UserType
import io.swagger.dmh.network.models.body.CreateCompanyDeviceKeyType
import io.swagger.dmh.network.models.body.LoginRequestType
import io.swagger.dmh.network.models.body.UpdateCompanyDeviceKeyType
import io.swagger.dmh.network.models.body.UpdateTenantType
import io.swagger.dmh.network.models.body.toCreateCompanyDeviceKey
import io.swagger.dmh.network.models.body.toLoginRequest
import io.swagger.dmh.network.models.body.toUpdateCompanyDeviceKey
import io.swagger.dmh.network.models.body.toUpdateTenant
import io.swagger.dmh.network.models.body.toUpdateTenantType
import io.swagger.dmh.network.models.toHouseType
import io.swagger.dmh.network.models.toHousesType
import io.swagger.dmh.network.models.toInlineResponse2001Type
import io.swagger.dmh.network.models.toInlineResponse2002Type
import io.swagger.dmh.network.models.toLoginDataResponseType

import javax.inject.Inject

/**
 * Keeps no state besides the injected api, and every method builds its stream from one api call
 * plus at most one map step.
 */
class ManageApiRepositoryImpl @Inject constructor(
  private val api: ManageApi
) : ManageApiRepository {
  override fun login(request: LoginRequestType?): Single<LoginDataResponseType> {
    // A null request reaches the api as null, because the safe call skips the conversion instead
    // of failing.
    return api.login(request?.toLoginRequest()).map {
      it.toLoginDataResponseType()
    }
  }

  override fun getTenants(): Single<InlineResponse2001Type> {
    return api.tenants.map {
      toInlineResponse2001Type(it)
    }
  }

  override fun getHouseKeys(houseId: String?): Single<List<DeviceKeyRemote>> {
    return api.getHouseDeviceKeys(houseId).map {
      // A response whose deviceKeyList is null yields an empty list, so subscribers get an empty
      // list rather than null; for example, a house with no keys emits [].
      it.deviceKeyList ?: emptyList()
    }
  }

  override fun getHouse(houseId: String?): Observable<HouseType> {
    return api.getHouse(houseId).map { it.toHouseType() }
  }

  override fun deleteKey(keyId: String?): Completable {
    // The api's Completable is returned unchanged, so it only signals completion or error.
    return api.deleteCompanyDeviceKey(keyId)
  }

  override fun getKey(keyId: String): Single<DeviceKeyRemote> {
    // Only the data field of the response envelope is emitted, and the envelope's other fields are
    // dropped.
    return api.getCompanyDeviceKey(keyId).map { it.data }
  }

  override fun deleteTenant(companyTenantId: String?): Completable {
    return api.deleteTenant(companyTenantId)
  }

  override fun refreshToken(): Single<RefreshTokenRemote?> {
    return api.refreshToken().map { it.data }
  }

  override fun getHouses(): Observable<HousesType> {
    return api.getHouses().map { toHousesType(it) }
  }

  override fun getDevices(houseId: String?): Single<InlineResponse2002Type> {
    return api.getHouseDevices(houseId).map { toInlineResponse2002Type(it) }
  }

  override fun updateCompanyDeviceKey(id: String?, body: UpdateCompanyDeviceKeyType?): Single<DeviceKeyRemote> {
    // The id and the converted body both go to the api, and a null body stays null rather than
    // being converted.
    return api.updateCompanyDeviceKey(id, body?.toUpdateCompanyDeviceKey()).map { it.data }
  }

  override fun createCompanyDeviceKey(body: CreateCompanyDeviceKeyType?): Single<DeviceKeyRemote> {
    return api.createCompanyDeviceKey(body?.toCreateCompanyDeviceKey()).map { it.data }
  }

  override fun createUser(body: PostManageUsersBodyRemote): Single<UserType> {
    // Unlike the key creation, the user body is sent as given without conversion, and only the
    // reply is mapped.
    return api.postManageUsers(body).map { it.toUserType() }
  }

  override fun updateTenant(companyTenantId: String?, body: UpdateTenantType?): Observable<UpdateTenantType> {
    // The tenant body makes a round trip: it is converted to the api type before sending, and the
    // api's reply is converted back to UpdateTenantType.
    return api.updateTenant(companyTenantId, body?.toUpdateTenant()).map { it.toUpdateTenantType() }
  }
}
