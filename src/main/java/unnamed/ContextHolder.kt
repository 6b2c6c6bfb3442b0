/*
 * Implements ContextProvider with an injectable constructor taking a Context.
 */
package unnamed

import android.content.Context
import javax.inject.Inject

class ContextHolder @Inject constructor(context: Context) : ContextProvider
