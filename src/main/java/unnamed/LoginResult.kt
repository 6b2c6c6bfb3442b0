package unnamed

/**
 * The outcome of a sign-in: the VC token, and the session id when the server sends one.
 */
class LoginResult(val token: String, val sessionId: Int? = null)
