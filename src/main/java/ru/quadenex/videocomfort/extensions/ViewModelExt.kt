/*
 * Gives fragments a lazy view model delegate, built by the fragment's viewModelFactory on first
 * access.
 */
package ru.quadenex.videocomfort.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import ru.quadenex.videocomfort.BaseFragment

inline fun <reified VM : ViewModel> BaseFragment.injectViewModel() = lazy {
    ViewModelProviders.of(this, viewModelFactory)[VM::class.java]
}
