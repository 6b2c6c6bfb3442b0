/*
 * Deletes one bookmark on the server through the generated Retrofit API, running the call
 * synchronously.
 */
package unnamed;

import io.swagger.server.api.UsercamerasApi;

import retrofit2.Response;
import ru.quadenex.videocomfort.network.ApiRequest;

/**
 * Deletes a bookmark, DELETE v1/user/cameras/bookmarks/{bookmark_uuid}.json, named by its id.
 */
public class DeleteEventRequest extends ApiRequest<Void> {
    private final UsercamerasApi api;
    private final long id;

    public DeleteEventRequest(UsercamerasApi api, long id) {
        super(Void.class);
        this.api = api;
        this.id = id;
    }

    @Override
    public Void loadDataFromNetwork() throws Exception {
        // The id is sent as its decimal string, e.g. 42 becomes "42" in the path.
        Response<?> response = api.userBookmarksDelete(String.valueOf(id)).execute();
        checkHttpStatus(response);
        // Any non-2xx response that reaches this line is thrown as Retrofit's HttpException.
        if (!response.isSuccessful()) {
            throw new retrofit2.HttpException(response);
        }
        return null;
    }
}
