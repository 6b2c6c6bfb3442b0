/*
 * handleUnauthorized is checked on two failing Observables: a 401 must end with
 * UnauthorizedException, while a 403 must pass as the very same exception object.
 */
package unnamed;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Response;

import ru.quadenex.videocomfort.network.UnauthorizedException;

/** A 401 from the server becomes UnauthorizedException; other errors pass unchanged (api.md 1.3). */
public class UnauthorizedErrorMapperTest {

    /**
     * Wraps a Retrofit error response with the given code and an empty body, as Retrofit reports a
     * failed call.
     */
    private static HttpException http(int code) {
        return new HttpException(Response.error(code, ResponseBody.create(null, "")));
    }

    @Test
    public void only401BecomesUnauthorized() {
        UnauthorizedErrorMapper.handleUnauthorized(Observable.error(http(401))).test()
                .assertError(UnauthorizedException.class);
        HttpException forbidden = http(403);
        UnauthorizedErrorMapper.handleUnauthorized(Observable.error(forbidden)).test()
                .assertError(forbidden);
    }
}
