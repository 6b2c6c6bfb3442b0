/*
 * Applies JSON text messages to the in-memory camera session. handleMessage parses the text,
 * branches on its "type" field, reads the "data" object and usually resolves the camera through
 * CameraHelper against sessionState before changing it. Outcomes are reported by sending a
 * CameraUpdated or CheckRtsp broadcast, by asking cameraListener to reload a camera, or by
 * updating lowTrafficModeHandler. Unknown types, missing fields and unknown cameras end the call
 * silently.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.swagger.server.model.CameraMemoryCardState;
import io.swagger.server.network.models.CameraMemoryCardStateType;
import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.TariffRemainderStructType;

import org.json.JSONObject;

import ru.quadenex.videocomfort.broadcast.CameraUpdated;
import ru.quadenex.videocomfort.broadcast.CheckRtsp;
import ru.quadenex.videocomfort.model.CameraHelper;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.utility.LowTrafficModeHandler;

class SocketMessageHandler {

    static void handleMessage(
            @NonNull CameraListener cameraListener,
            @NonNull String message,
            @NonNull SessionState sessionState,
            @NonNull LowTrafficModeHandler lowTrafficModeHandler
    ) {
        // Any exception below, including malformed JSON, is caught and discarded; changes already
        // made to a camera before the failure are kept.
        try {
            JSONObject json = new JSONObject(message);
            // With a null fallback, optString gives null when the key is absent, so a message
            // without a type matches no branch and is ignored.
            String messageType = json.optString("type", null);

            JSONObject data;
            String cameraUid;
            CameraType camera;

            if ("state".equals(messageType)) {
                data = json.optJSONObject("data");
                if (data == null) {
                    return;
                }

                cameraUid = data.optString("camera_uid", null);
                camera = CameraHelper.findCameraByUid(sessionState, cameraUid);
                if (camera == null) {
                    return;
                }

                JSONObject cameraState = data.optJSONObject("state");
                if (cameraState == null) {
                    return;
                }

                // Tri-state flag: null means neither field was present and nothing is sent; false
                // sends only a CameraUpdated broadcast; true also reloads the camera.
                Boolean isCameraTransmittingImage = null;

                String cameraMode = cameraState.optString("camera_mode", null);
                if (cameraMode != null) {
                    if (CameraType.ModeEnum.ALWAYS_ON.toString().equals(cameraMode)) {
                        camera.setMode(CameraType.ModeEnum.ALWAYS_ON);
                    } else if (CameraType.ModeEnum.ALWAYS_OFF.toString().equals(cameraMode)) {
                        camera.setMode(CameraType.ModeEnum.ALWAYS_OFF);
                    } else if (CameraType.ModeEnum.SCHEDULE.toString().equals(cameraMode)) {
                        camera.setMode(CameraType.ModeEnum.SCHEDULE);
                    }

                    // Set even when the mode string matches none of the three values, so an
                    // unrecognised mode leaves the mode unchanged but still triggers the
                    // broadcast.
                    isCameraTransmittingImage = false;
                }

                // Processed after the mode, so it overrides the flag: with camera_mode present and
                // is_online false, the flag ends true and the camera is broadcast and then
                // reloaded. Coming online also resets offlineSince to 0.
                if (cameraState.has("is_online")) {
                    camera.setOnline(cameraState.optBoolean("is_online"));
                    if (camera.isOnline()) {
                        camera.setOfflineSince(0D);
                        isCameraTransmittingImage = false;
                    } else {
                        isCameraTransmittingImage = true;
                    }
                }

                if (isCameraTransmittingImage != null) {
                    new CameraUpdated()
                            .setCameraUid(cameraUid)
                            .send();
                    if (isCameraTransmittingImage) {
                        cameraListener.reloadCamera(cameraUid);
                    }
                }

            } else if ("statef".equals(messageType)) {
                data = json.optJSONObject("data");
                if (data == null) {
                    return;
                }

                // This branch needs only a uid; the camera need not be in the session, as an
                // attach reloads it and a detach removes it.
                cameraUid = data.optString("camera_uid", null);
                if (cameraUid == null) {
                    return;
                }

                JSONObject cameraState = data.optJSONObject("state");
                if (cameraState == null) {
                    return;
                }

                if (cameraState.has("is_attached")) {
                    if (cameraState.optBoolean("is_attached")) {
                        cameraListener.reloadCamera(cameraUid);
                    } else {
                        CameraHelper.removeCameraByUid(sessionState, cameraUid);
                    }
                }

            } else if ("bookmark_remainder".equals(messageType)) {
                data = json.optJSONObject("data");
                if (data == null) {
                    return;
                }

                cameraUid = data.optString("camera_uid", null);
                camera = CameraHelper.findCameraByUid(sessionState, cameraUid);
                if (camera == null) {
                    return;
                }

                // optDouble yields NaN both for a missing key and for a non-numeric value, so the
                // NaN check below also rejects values that are not numbers.
                if (!data.has("remainder")) {
                    return;
                }

                double remainder = data.optDouble("remainder");
                if (!Double.isNaN(remainder)) {
                    // The remainder struct is created on first use so the bookmark seconds always
                    // have a holder.
                    if (camera.getTariffRemainder() == null) {
                        camera.setTariffRemainder(new TariffRemainderStructType());
                    }

                    camera.getTariffRemainder().setBookmarkSeconds(remainder);

                    new CameraUpdated()
                            .setCameraUid(cameraUid)
                            .send();
                }

            } else if ("low_traffic_live_state".equals(messageType)) {
                data = json.optJSONObject("data");
                if (data == null) {
                    return;
                }

                cameraUid = data.optString("camera_uid", null);
                if (!TextUtils.isEmpty(cameraUid)) {
                    // optBoolean falls back to false, so a missing or unreadable state turns low
                    // traffic mode off for that camera.
                    boolean lowTrafficModeState = data.optBoolean("state");
                    lowTrafficModeHandler.setLowTrafficMode(cameraUid, lowTrafficModeState);
                }

            } else if ("tariff_change".equals(messageType)) {
                data = json.optJSONObject("data");
                if (data == null) {
                    return;
                }

                cameraUid = data.optString("camera_uid", null);
                camera = CameraHelper.findCameraByUid(sessionState, cameraUid);

                if (camera == null) {
                    return;
                }

                // No camera field is changed here; the reload is left to cameraListener, and only
                // for cameras already in the session.
                cameraListener.reloadCamera(cameraUid);

            } else if ("rtsp_check_finished".equals(messageType)) {
                data = json.optJSONObject("data");
                if (data == null) {
                    return;
                }

                String url = data.optString("url", null);
                if (!TextUtils.isEmpty(url)) {
                    // Status is true only for "ok" in any letter case; a missing status gives
                    // null, which equalsIgnoreCase treats as false.
                    boolean status = "ok".equalsIgnoreCase(data.optString("status", null));
                    new CheckRtsp()
                            .setComment(data.optString("comment", null))
                            .setStatus(status)
                            .setUrl(url)
                            .send();
                }

            } else if ("violet_camera_event".equals(messageType)) {
                data = json.optJSONObject("data");
                if (data == null) {
                    return;
                }

                cameraUid = data.optString("camera_uid", null);
                if (!TextUtils.isEmpty(cameraUid)) {
                    camera = CameraHelper.findCameraByUid(sessionState, cameraUid);
                    if (camera == null) {
                        return;
                    }

                    String eventKind = data.optString("kind", null);
                    // Only these three kinds are handled; any other kind changes nothing and sends
                    // nothing.
                    if ("MEMORY_CARD_FORMAT_FINISHED_EVENT".equals(eventKind)) {
                        // do nothing
                    } else if ("MEMORY_CARD_RECORDING_DISABLED_EVENT".equals(eventKind)) {
                        // The flag goes to the session's camera tracker keyed by uid, not onto the
                        // CameraType object.
                        sessionState.getCameraTracker().putBoolean(cameraUid, "recording_mode", false);

                        new CameraUpdated()
                                .setCameraUid(cameraUid)
                                .send();
                    } else if ("MEMORY_CARD_STATE_CHANGED_EVENT".equals(eventKind)) {
                        JSONObject properties = data.optJSONObject("properties");
                        if (properties == null) {
                            return;
                        }

                        // The existing state object is updated in place; if the camera has none,
                        // the event is dropped rather than one being created.
                        CameraMemoryCardStateType cameraMemoryCardState = camera.getMemoryCardState();
                        if (cameraMemoryCardState == null) {
                            return;
                        }

                        // Without a fallback, optString returns an empty string for a missing key,
                        // hence the isEmpty test rather than a null test.
                        String oldStyleState = properties.optString("old_style_state");
                        if (TextUtils.isEmpty(oldStyleState)) {
                            return;
                        }

                        // Matches old_style_state case-insensitively against each enum's toString;
                        // if nothing matches, no field is updated and no broadcast is sent.
                        for (CameraMemoryCardState.StateEnum state : CameraMemoryCardState.StateEnum.values()) {
                            if (oldStyleState.equalsIgnoreCase(state.toString())) {
                                cameraMemoryCardState.setState(state);

                                JSONObject memoryCardState = properties.optJSONObject("state");
                                if (memoryCardState != null) {
                                    // Long.MIN_VALUE marks an absent field so that a real 0 is
                                    // still applied; fields missing from the object keep their
                                    // previous values.
                                    long capacity = memoryCardState.optLong("capacity", Long.MIN_VALUE);
                                    if (capacity != Long.MIN_VALUE) {
                                        cameraMemoryCardState.setCapacity(capacity);
                                    }

                                    long junk = memoryCardState.optLong("junk", Long.MIN_VALUE);
                                    if (junk != Long.MIN_VALUE) {
                                        cameraMemoryCardState.setJunk(junk);
                                    }

                                    long used = memoryCardState.optLong("used", Long.MIN_VALUE);
                                    if (used != Long.MIN_VALUE) {
                                        cameraMemoryCardState.setUsed(used);
                                    }
                                }

                                String occurredAt = data.optString("occurred_at", null);
                                if (!TextUtils.isEmpty(occurredAt)) {
                                    cameraMemoryCardState.setUpdatedAt(occurredAt);
                                }

                                new CameraUpdated()
                                        .setCameraUid(cameraUid)
                                        .send();

                                // Stops after the first matching enum so the update and the
                                // broadcast happen only once.
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // nothing to do
        }
    }
}
