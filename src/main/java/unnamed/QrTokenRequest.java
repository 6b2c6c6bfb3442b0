package unnamed;

import io.swagger.server.api.UserApi;
import io.swagger.server.model.UserRegHashGetResponse;

import retrofit2.Response;

import ru.quadenex.videocomfort.network.ApiRequest;

/**
 * Gets a one-time registration token (reg_hash) from the server. The wizard shows it to the camera
 * in the QR code and then attaches the camera with it.
 */
public class QrTokenRequest extends ApiRequest<String> {
    private final UserApi userApi;

    public QrTokenRequest(UserApi userApi) {
        super(String.class);
        this.userApi = userApi;
    }

    @Override
    public String loadDataFromNetwork() throws Exception {
        Response<UserRegHashGetResponse> response = userApi.userRegHashGet().execute();
        checkHttpStatus(response);
        UserRegHashGetResponse body = response.body();
        return validateResult(body != null ? body.getRegHash() : null);
    }
}
