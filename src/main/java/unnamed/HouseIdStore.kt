/*
 * Stores the current house id as an int in default shared preferences through PreferencesStore,
 * with -1 meaning no house.
 */
package unnamed

import android.content.Context

class HouseIdStore(context: Context) : PreferencesStore(context) {

    fun resetHouseId() {
        // -1 is also what getInt returns for a missing key, so a reset id reads the same as one
        // that was never set.
        setHouseId(-1)
    }

    fun getHouseId() : Int {
        return getInt(KEY_CURRENT_HOUSE_ID)
    }

    fun setHouseId(houseId: Int) {
        putInt(KEY_CURRENT_HOUSE_ID, houseId)
    }

    companion object {
        private val KEY_CURRENT_HOUSE_ID = "house_id"
    }
}
