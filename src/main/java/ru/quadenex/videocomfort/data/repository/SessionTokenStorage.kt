/*
 * Keeps the DMH token, the VC token and the session id in a key-value store under fixed keys, with
 * the tokens read and written as nullable strings.
 */
package ru.quadenex.videocomfort.data.repository

import javax.inject.Inject

import unnamed.AppSettings
import unnamed.KeyValueStore

class SessionTokenStorage @Inject constructor(
    private val preferences: KeyValueStore
) : AppSettings {

    override fun getDmhToken(): String? = preferences.getString(KEY_DMH_TOKEN)

    override fun setDmhToken(token: String?) = preferences.putString(KEY_DMH_TOKEN, token)

    override fun setVcToken(token: String?) = preferences.putString(KEY_VC_TOKEN, token)

    override fun getVcToken(): String? = preferences.getString(KEY_VC_TOKEN)

    /**
     * A null session id is stored as 0, so it can't be told apart from a real id of 0.
     */
    override fun setSessionId(sessionId: Int?) = preferences.putInt(KEY_SESSION_ID, sessionId ?: 0)

    companion object {

        private const val KEY_DMH_TOKEN = "dmh_token"
        private const val KEY_VC_TOKEN = "vc_token"
        private const val KEY_SESSION_ID = "session_id"

    }

}
