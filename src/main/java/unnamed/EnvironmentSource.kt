package unnamed

import android.content.Context
import javax.inject.Inject
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.data.room.entities.Environment

/**
 * The built-in environments, read from resources. The list starts with a blank entry without id,
 * which stands for a new environment; the built-in ones get negative ids, so they never clash with
 * the rows Room numbers from 1 and are never deleted.
 */
class EnvironmentSource @Inject constructor(private val context: Context) {

    fun all(): List<Environment> {
        val resources = context.resources
        val names = resources.getStringArray(R.array.environment_names)
        val baseUrls = resources.getStringArray(R.array.environment_base_urls)
        val dmhUrls = resources.getStringArray(R.array.environment_dmh_urls)
        val keyPaymentUrls = resources.getStringArray(R.array.environment_key_payment_urls)
        val newEnvironment = Environment(
            name = resources.getString(R.string.environment_new), baseUrl = "", dmhUrl = "", keyPaymentUrl = ""
        )
        return listOf(newEnvironment) + names.indices.map {
            Environment(-(it + 1), names[it], baseUrls[it], dmhUrls[it], keyPaymentUrls[it])
        }
    }
}
