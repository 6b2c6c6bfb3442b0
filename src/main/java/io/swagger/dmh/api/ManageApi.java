package io.swagger.dmh.api;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.swagger.dmh.model.DeviceKeyData;
import io.swagger.dmh.model.House;
import io.swagger.dmh.model.Houses;
import io.swagger.dmh.model.InlineResponse2001;
import io.swagger.dmh.model.InlineResponse2002;
import io.swagger.dmh.model.LoginDataResponse;
import io.swagger.dmh.model.LoginRequest;
import io.swagger.dmh.model.UpdateCompanyDeviceKey;
import io.swagger.dmh.model.UpdateTenant;
import io.swagger.dmh.model.key.CreateCompanyDeviceKey;
import io.swagger.dmh.model.key.DeviceKeyListRemote;
import io.swagger.dmh.model.token.RefreshTokenDataRemote;
import io.swagger.dmh.model.user.ManageUsersDataRemote;
import io.swagger.dmh.model.user.PostManageUsersBodyRemote;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Retrofit service for the manage endpoints. Paths have no leading slash, so they resolve against
 * the path of the base URL. A base URL that already ends in a version segment would double it.
 * Retrofit URL-encodes values for tenant_id, key_id and houseID into the path templates.
 * Completable methods report only success or failure and ignore any response body. Creating users
 * and refreshing tokens use the v3 prefix, and every other call uses v1. updateTenant takes the
 * path id first and the body second.
 */
public interface ManageApi {
    /**
     * Удаление арендатора
     *
     * @param tenantId ID арендатора (required)
     * @return {@link Completable}
     */
    
    
    @DELETE("v1/manage/tenants/{tenant_id}")
    Completable deleteTenant(
            @Path("tenant_id") String tenantId
    );

    /**
     * Удаление ключа
     *
     * @param keyId Id ключа (required)
     * @return {@link Completable}
     */
    
    
    @DELETE("v1/manage/intercodes/keys/{key_id}")
    Completable deleteCompanyDeviceKey(
            @Path("key_id") String keyId
    );

    /**
     * Обновление данных арендатора
     *
     * @param updateTenant  (required)
     * @param tenantId ID арендатора (required)
     * @return {@link Observable<UpdateTenant>}
     */
    
    
    @PUT("v1/manage/tenants/{tenant_id}")
    Observable<UpdateTenant> updateTenant(
            @Path("tenant_id") String tenantId, @Body UpdateTenant updateTenant
    );

    /**
     * Логин
     *
     * @param loginRequest Log in (required)
     * @return {@link Single<LoginDataResponse>}
     */
    
    
    @POST("v1/manage/auth/login")
    Single<LoginDataResponse> login(
            @Body LoginRequest loginRequest
    );

    /**
     * Обновление ключа
     *
     * @param keyId Id ключа (required)
     * @param updateCompanyDeviceKey  (required)
     * @return {@link Single<DeviceKeyData>}
     */
    
    
    @PUT("v1/manage/intercodes/keys/{key_id}")
    Single<DeviceKeyData> updateCompanyDeviceKey(
            @Path("key_id") String keyId, @Body UpdateCompanyDeviceKey updateCompanyDeviceKey
    );

    /**
     * Получение списка домов
     *
     *  @return {@link Observable<Houses>}
     */
    
    
    @GET("v1/manage/houses")
    Observable<Houses> getHouses();

    /**
     * Создание нового пользователя
     *
     * @param body  (required)
     * @return {@link Single<ManageUsersDataRemote>}
     */
    
    
    @POST("v3/manage/users")
    Single<ManageUsersDataRemote> postManageUsers(
            @Body PostManageUsersBodyRemote body
    );

    /**
     * Новый ключ
     *
     * @param createCompanyDeviceKey  (required)
     * @return {@link Single<DeviceKeyData>}
     */
    
    
    @POST("v1/manage/intercodes/keys")
    Single<DeviceKeyData> createCompanyDeviceKey(
            @Body CreateCompanyDeviceKey createCompanyDeviceKey
    );

    /**
     * Обновление токена
     *
     *  @return {@link Single<RefreshTokenDataRemote>}
     */
    
    
    @GET("v3/manage/tokens/refresh")
    Single<RefreshTokenDataRemote> refreshToken();

    /**
     * Получение информации о доме
     *
     * @param houseID ID дома (required)
     * @return {@link Observable<House>}
     */
    
    
    @GET("v1/manage/houses/{houseID}")
    Observable<House> getHouse(
            @Path("houseID") String houseID
    );

    /**
     * Получение списка арендаторов
     *
     *  @return {@link Single<InlineResponse2001>}
     */
    
    
    @GET("v1/manage/tenants")
    Single<InlineResponse2001> getTenants();

    /**
     * Получение ключа
     *
     * @param keyId Id ключа (required)
     * @return {@link Single<DeviceKeyData>}
     */
    
    
    @GET("v1/manage/intercodes/keys/{key_id}")
    Single<DeviceKeyData> getCompanyDeviceKey(
            @Path("key_id") String keyId
    );

    /**
     * Получение списка устройств дома
     *
     * @param houseID ID дома (required)
     * @return {@link Single<InlineResponse2002>}
     */
    
    
    @GET("v1/manage/houses/{houseID}/devices")
    Single<InlineResponse2002> getHouseDevices(
            @Path("houseID") String houseID
    );

    /**
     * Получение списка ключей дома
     *
     * @param houseID ID дома (required)
     * @return {@link Single<DeviceKeyListRemote>}
     */
    
    
    @GET("v1/manage/houses/{houseID}/keys")
    Single<DeviceKeyListRemote> getHouseDeviceKeys(
            @Path("houseID") String houseID
    );
}
