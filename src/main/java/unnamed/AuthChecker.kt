package unnamed

import io.reactivex.Single

/**
 * Whether the user is signed in, the token of the session, and sign-in with login and password.
 */
interface AuthChecker {
    val token: String?

    fun signIn(login: String, password: String): Single<LoginResult>

    fun isAuthorized(): Boolean
}
