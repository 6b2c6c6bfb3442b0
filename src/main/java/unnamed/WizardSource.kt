package unnamed

import io.reactivex.Observable

/**
 * Refreshes the wizard's description (and the files it names) from the server.
 */
interface WizardSource {
    fun loadWizard(): Observable<Unit>
}
