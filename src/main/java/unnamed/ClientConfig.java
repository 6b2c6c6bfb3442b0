/*
 * Contract for a house's keys: mostly one-shot Single and Completable calls, with getAllKeys as an
 * Observable whose type allows more than one emission.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.swagger.dmh.network.models.DeviceKeyType;
import io.swagger.dmh.network.models.order.RegisterOrderKeyData;
import java.util.List;
import ru.quadenex.dmh.data.persistence.entities.KeyWithDevices;
import ru.quadenex.dmh.data.repository.models.ItemModel;
import ru.quadenex.dmh.data.repository.models.KeyType;

/**
 * Keys of the current house: the server's list and the local copy.
 */
public interface ClientConfig {
    Completable deleteKey(int idKey);

    /**
     * Keys of one flat as list items, unlike the KeyType list of getAllKeys.
     */
    Single<List<ItemModel>> getKeysByFlat(int flatId);

    Observable<List<KeyType>> getAllKeys();

    Single<KeyWithDevices> getKeyWithDevices(int keyId);

    /**
     * Changes only the key's description; ClientImpl.editKey uses it to rename a key.
     */
    Single<DeviceKeyType> updateKey(int keyId, String description);

    Single<DeviceKeyType> createKey(int flatId, int ownerType, String code, String description);

    Single<List<DeviceKeyType>> loadHouseKeys();

    Single<DeviceKeyType> registerOrderKey(String orderId, RegisterOrderKeyData data);
}
