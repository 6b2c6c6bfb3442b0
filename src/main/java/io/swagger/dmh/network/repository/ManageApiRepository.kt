/*
 * Declares the management back-end operations the app uses as RxJava streams: login and token
 * refresh, tenants, houses and their devices, company device keys and user creation. Reads and
 * creates return Single, deletions return Completable because only success or failure matters, and
 * house lookups and tenant updates return Observable.
 */
package io.swagger.dmh.network.repository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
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

interface ManageApiRepository {
    fun login(request: LoginRequestType?): Single<LoginDataResponseType>
    fun getTenants(): Single<InlineResponse2001Type>
    /**
     * Yields the keys of one house as a list; the implementation turns a missing list into an
     * empty one.
     */
    fun getHouseKeys(houseId: String?): Single<List<DeviceKeyRemote>>
    fun getHouse(houseId: String?): Observable<HouseType>
    fun deleteKey(keyId: String?): Completable
    fun getKey(keyId: String): Single<DeviceKeyRemote>
    fun deleteTenant(companyTenantId: String?): Completable
    /**
     * The result type is nullable, so callers must handle a refresh response that carries no token
     * data.
     */
    fun refreshToken(): Single<RefreshTokenRemote?>
    fun getHouses(): Observable<HousesType>
    fun getDevices(houseId: String?): Single<InlineResponse2002Type>
    fun updateCompanyDeviceKey(id: String?, body: UpdateCompanyDeviceKeyType?): Single<DeviceKeyRemote>
    fun createCompanyDeviceKey(body: CreateCompanyDeviceKeyType?): Single<DeviceKeyRemote>
    fun createUser(body: PostManageUsersBodyRemote): Single<UserType>
    fun updateTenant(companyTenantId: String?, body: UpdateTenantType?): Observable<UpdateTenantType>
}
