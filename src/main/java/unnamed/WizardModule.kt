/*
 * Provides the ApiDescription, preferring the file-stored copy only when it compares greater than
 * the asset copy. Any failure while loading or comparing the file copy falls back to the asset
 * copy.
 */
package unnamed

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.wizard.ApiDescription
import ru.quadenex.videocomfort.wizard.AssetStorage
import ru.quadenex.videocomfort.wizard.FileStorage
import ru.quadenex.videocomfort.wizard.WizardSession

@Module
class WizardModule {

    @Provides
    @ApplicationScope
    fun provideWizard(context: Context): ApiDescription {
        // The asset load sits outside the try, so if it fails, the provider fails.
        val staticWizard =  ApiDescription.load(AssetStorage(context))

        var reuse: ApiDescription
        try {
            reuse = ApiDescription.load(FileStorage(context))
            // Ties go to the asset copy.
            if (staticWizard >= reuse) {
                reuse = staticWizard
            }
        } catch (e: Throwable) {
            reuse = staticWizard
        }

        return reuse
    }

    @Provides
    @ApplicationScope
    fun provideWizardHolder() = WizardSession()
}
