package unnamed

/**
 * The tokens and session id of the signed-in user; null when there is none.
 */
interface AppSettings {
    fun getDmhToken(): String?
    fun setDmhToken(token: String?)
    fun getVcToken(): String?
    fun setVcToken(token: String?)
    fun setSessionId(sessionId: Int?)
}
