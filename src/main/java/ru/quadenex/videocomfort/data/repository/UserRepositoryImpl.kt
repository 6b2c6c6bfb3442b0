/*
 * Serves roles and permissions and the user profile either from the in-memory SessionState or from
 * UserApiRepository. Each network result is written back into that state as it is emitted. Before
 * the profile is read, a cached profile whose email is not confirmed is cleared, so such a profile
 * is always fetched again.
 */
package ru.quadenex.videocomfort.data.repository

import io.reactivex.Observable
import io.swagger.server.network.UserRolesPermissionsGetResponseType
import io.swagger.server.network.models.UserProfileGetResponseType
import io.swagger.server.network.repository.UserApiRepository
import ru.quadenex.videocomfort.model.SessionState
import unnamed.ProfileCache
import javax.inject.Inject

class UserRepositoryImpl @Inject constructor(
    private val userApiRepository: UserApiRepository,
    private val cache: SessionState
) : ProfileCache {

    /**
     * With useCache true and a cached value, this emits that value once without a network call.
     * The cache is updated only in doOnNext, so an API error leaves the old value in place.
     */
    override fun fetchRolesPermissions(useCache: Boolean) : Observable<UserRolesPermissionsGetResponseType> {
        val rolesPermissions = cache.rolePermissions
        return if (useCache && rolesPermissions != null) {
            Observable.just(rolesPermissions)
        } else {
            userApiRepository.userRolesPermissionsGet()
                .doOnNext { cache.rolePermissions = it }
        }
    }

    override fun fetchProfile(useCache: Boolean): Observable<UserProfileGetResponseType> {
        // This must run before cache.userProfile is read, so an unconfirmed profile is never
        // served from cache even when useCache is true.
        refreshProfileIfNeeded()
        val userProfile = cache.userProfile
        return if(useCache && userProfile != null){
            Observable.just(userProfile)
        }else{
            userApiRepository.userProfileGet()
                .doOnNext { cache.setUserProfile(it) }
        }
    }

    // Сбрасываем сохранённый профиль, если его нет или емейл не подтверждён
    private fun refreshProfileIfNeeded(){
        val savedProfile = cache.userProfile
        if (savedProfile == null || !savedProfile.emailConfirmed){
            cache.clearUserProfile()
        }
    }

    /**
     * Reads the cache directly, without the email check and without any network call.
     */
    override fun getCachedProfile(): UserProfileGetResponseType? = cache.userProfile

}
