package ru.quadenex.videocomfort.base.mvi

import androidx.annotation.StringRes

/**
 * One-time message of an MVI screen: an error or success text; screens extend it with their own actions.
 */
abstract class UiMessage {
    data class ErrorMessage(@StringRes val errorMessageRes: Int) : UiMessage()
    data class SuccessMessage(@StringRes val messageRes: Int) : UiMessage()
}
