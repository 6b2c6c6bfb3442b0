/*
 * Static helpers that read error details from a failed request: when the cause is the generated
 * client's ApiException, its response body is parsed as JSON and its "messages" object read,
 * either into ServerMessages or into one newline-joined string; getErrorCode gives the HTTP code,
 * or 0 without an ApiException.
 */
package ru.quadenex.videocomfort.network;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.ApiException;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorUtils {

    private static ApiException getApiException(SpiceException exception) {
        ApiException result = null;

        if (exception != null && exception.getCause() instanceof ApiException) {
            result = (ApiException) exception.getCause();
        }

        return result;
    }

    private static JSONObject parseErrorBody(Throwable throwable) {
        JSONObject result = null;
        // Any failure reading or parsing the body, including a body that is not a JSON object,
        // yields null instead of an exception.
        if (throwable != null && throwable.getCause() instanceof ApiException) {
            ApiException apiException = (ApiException) throwable.getCause();
            try {
                String responseBody = apiException.getResponseBody();
                result = new JSONObject(responseBody);
            } catch (Exception e) { }
        }
        return result;
    }

    public static ServerMessages getServerMessages(Throwable throwable) {
        JSONObject json = parseErrorBody(throwable);
        if (json == null) {
            return null;
        }

        try {
            // A missing or non-object "messages" value, or any entry in it that is not an array,
            // throws JSONException and so returns null.
            return ServerMessages.parse(json.getJSONObject("messages"));
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getErrorMessage(@Nullable Throwable throwable) {
        JSONObject result = parseErrorBody(throwable);

        if (result != null) {
            JSONObject messages = result.optJSONObject("messages");
            if (messages != null) {
                // Messages under "base" win outright: {"base":["A"],"email":["B"]} returns just
                // "A".
                String baseMsg = getMessagesFor(messages, "base");
                if (!TextUtils.isEmpty(baseMsg)) {
                    return baseMsg;
                }

                StringBuilder sbResult = new StringBuilder();

                // Otherwise the messages of every key are joined by newlines in the order keys()
                // yields them, so {"email":["B","C"]} gives B and C on two lines.
                for (Iterator<String> it = messages.keys(); it.hasNext(); ) {
                    String key = it.next();
                    String msg = getMessagesFor(messages, key);
                    if (!TextUtils.isEmpty(msg)) {
                        if (sbResult.length() > 0) {
                            sbResult.append("\n");
                        }
                        sbResult.append(msg);
                    }
                }

                if (sbResult.length() > 0) {
                    return sbResult.toString();
                }
            }
        }

        // Falls back to the text of an ErrorMessageException cause, such as the null-result error
        // from ApiRequest, when the body gave no message.
        if (throwable != null && throwable.getCause() instanceof ErrorMessageException) {
            return throwable.getCause().getMessage();
        }

        return null;
    }

    public static int getErrorCode(SpiceException exception) {
        ApiException apiException = getApiException(exception);

        if (apiException != null) {
            return apiException.getCode();
        }

        return 0;
    }

    private static String getMessagesFor(JSONObject messages, String key) {
        // A key may hold an array of strings or a single string; empty strings are skipped, and an
        // array with no non-empty entry gives null rather than an empty string.
        JSONArray messagesArray = messages.optJSONArray(key);

        if (messagesArray != null) {
            StringBuilder sbResult = new StringBuilder();

            for (int i = 0; i < messagesArray.length(); i++) {
                String message = messagesArray.optString(i);
                if (!TextUtils.isEmpty(message)) {
                    if (sbResult.length() > 0) {
                        sbResult.append("\n");
                    }
                    sbResult.append(message);
                }
            }

            if (sbResult.length() > 0) {
                return sbResult.toString();
            }
            return null;
        }

        String singleMessage = messages.optString(key);
        if (!TextUtils.isEmpty(singleMessage)) {
            return singleMessage;
        }

        return null;
    }

}
