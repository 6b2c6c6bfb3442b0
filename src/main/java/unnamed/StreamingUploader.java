/*
 * Streams frames from an AacRecorder to a URL as a chunked HTTP PUT, running all network work on
 * its own handler thread and reporting to the callback on the main thread. setCameraUid takes the
 * URL string, marks streaming, builds the recorder and queues BEGIN_STREAM. The recorder's
 * callbacks then queue START_CONNECTION, DATA_BUFFER and STOP_CONNECTION, so connect, writeChunk
 * and closeConnection run in that order on one thread. onStopped clears the state on the main
 * thread. The getters return the recorder's codec name, sample rate, bitrate and channel count,
 * and reset queues FINISH_WORK.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;

public class StreamingUploader implements PtzView {

    /**
     * Set by connect and cleared by closeConnection, both on the worker thread.
     */
    private HttpURLConnection connection;

    // Listener callbacks are delivered on the main thread
    private Handler mainHandler;

    @Nullable
    private OutputStream output;
    /**
     * Guards setCameraUid against a second start; cleared by resetState or by a failed openStream.
     */
    private boolean streaming;
    /**
     * The current recorder: created in openStream, started on the worker thread by BEGIN_STREAM,
     * and nulled by resetState.
     */
    private AacRecorder worker;

    private HandlerThread workerThread;
    private WorkerHandler workerHandler;
    /**
     * Read when results are posted, so a callback set later still receives pending results.
     */
    @Nullable
    private PtzView.PtzCallback listener;

    /**
     * Reset to 0 on each start and raised by each chunk that is written.
     */
    private long bytesWritten;

    @Inject
    public StreamingUploader() {
        mainHandler = new Handler(Looper.getMainLooper());
        workerThread = new HandlerThread("PTT");
        // The thread must be started before its looper is fetched; HandlerThread.getLooper waits
        // until the looper exists.
        workerThread.start();
        workerHandler = new WorkerHandler(workerThread.getLooper());
    }

    private class WorkerHandler extends Handler {

        WorkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message inputMessage) {
            // Messages run one at a time in queue order on the worker thread, so chunks queued
            // after START_CONNECTION are written only after connect has returned.
            switch (inputMessage.what) {
                case MessageType.START_CONNECTION:
                    URL url = (URL) inputMessage.obj;
                    connect(url);
                    break;
                case MessageType.DATA_BUFFER:
                    byte[] buffer = (byte[]) inputMessage.obj;
                    writeChunk(buffer);
                    break;
                case MessageType.STOP_CONNECTION:
                    closeConnection();
                    break;
                case MessageType.BEGIN_STREAM:
                    worker.start();
                    break;
                case MessageType.FINISH_WORK:
                    // FINISH_WORK is the last case, so no break is needed.
                    finishWorker();
            }
        }
    }

    /**
     * The body must be flushed and closed before getResponseCode, which completes the request. The
     * connection is always disconnected and the fields cleared. onError is posted when one of these
     * steps throws or the server returns an error status, otherwise onSuccess is posted.
     */
    private void closeConnection() {
        Exception failure = null;
        try {
            if (output != null) {
                output.flush();
                output.close();
            }
            if (connection != null) {
                int code = connection.getResponseCode();
                // Any status of 400 or more counts as a failure, e.g. 404 becomes IOException
                // "HTTP 404".
                if (code >= 400) {
                    failure = new IOException("HTTP " + code);
                }
            }
        } catch (Exception e) {
            failure = e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            // Clearing output makes writeChunk drop any DATA_BUFFER messages that arrive after the
            // close.
            output = null;
            connection = null;
            if (listener != null) {
                final Exception error = failure;
                mainHandler.post(() -> {
                    // Read again when the post runs, so the callback current at that time gets the
                    // result.
                    if (listener != null) {
                        if (error != null) {
                            listener.onError(error);
                        } else {
                            listener.onSuccess();
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs on the main thread after the recorder stops, letting the next setCameraUid start a new
     * stream.
     */
    private void resetState() {
        streaming = false;
        worker = null;
    }

    private void finishWorker() {
        // Does nothing when no recorder exists, e.g. reset before any start or after resetState.
        AacRecorder current = worker;
        if (current != null) {
            current.stop();
        }
    }

    @NonNull
    @Override
    public String getCameraUid() {
        // Static recorder values, available whether or not a stream is running.
        return AacRecorder.getCodecName();
    }

    @Override
    public int getPositionCount() {
        return AacRecorder.getSampleRate();
    }

    @Override
    public void reset() {
        // Queued behind any pending messages, so the recorder is stopped only after earlier chunks
        // are handled.
        workerHandler.obtainMessage(MessageType.FINISH_WORK).sendToTarget();
    }

    @Override
    public int getSpeed() {
        return AacRecorder.getBitrate();
    }

    /**
     * Recorder callbacks map to messages: onStart queues START_CONNECTION, frames queue
     * DATA_BUFFER and onStopping queues STOP_CONNECTION. onStopped clears state on the main
     * thread. A malformed URL throws before the recorder is created; the error is posted to the
     * listener and streaming is cleared.
     */
    private void openStream(String cameraId) {
        try {
            URL url = new URL(cameraId);
            // Начало стрима
            worker = new AacRecorder(new AacRecorder.Listener() {
                @Override
                public void onFrame(byte[] buffer) {
                    workerHandler.obtainMessage(MessageType.DATA_BUFFER, buffer).sendToTarget();
                }

                @Override
                public void onStopping() {
                    workerHandler.obtainMessage(MessageType.STOP_CONNECTION).sendToTarget();
                }

                @Override
                public void onStart() {
                    // The parsed URL is captured here and handed to connect on the worker thread.
                    workerHandler.obtainMessage(MessageType.START_CONNECTION, url).sendToTarget();
                }

                @Override
                public void onStopped() {
                    mainHandler.post(StreamingUploader.this::resetState);
                }
            });

            // The recorder is started only on the worker thread, behind any messages already
            // queued.
            workerHandler.obtainMessage(MessageType.BEGIN_STREAM).sendToTarget();

        } catch (Exception e) {
            String msg = "Error while starting stream worker: " + e;
            // Cleared so that a later setCameraUid can try again.
            streaming = false;
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onError(e);
                }
            });
        }
    }
    /**
     * Message codes for WorkerHandler; each value picks one branch of its switch.
     */
    private static class MessageType {
        static final int START_CONNECTION = 1;
        static final int DATA_BUFFER = 2;
        static final int STOP_CONNECTION = 3;
        static final int BEGIN_STREAM = 4;
        static final int FINISH_WORK = 5;

        private MessageType() {
        }
    }

    @Override
    public int getPositionId() {
        return AacRecorder.getChannelCount();
    }

    @Override
    public void execute(PtzView.PtzCallback onPerform) {
        // Replacing the callback redirects results that are still to be posted.
        listener = onPerform;
    }

    @Override
    public void setCameraUid(String cameraUid) {
        // Ignored while a stream is active. streaming is cleared through onStopped, or when the
        // stream fails to start.
        if (!streaming) {
            // Подключение
            bytesWritten = 0;
            // Set before openStream so a second call during start-up is ignored.
            streaming = true;
            openStream(cameraUid);
        }
    }

    private void connect(@NonNull URL url) {
        // Only the listener that was set when connecting gets notified
        final PtzView.PtzCallback listenerCopy = listener;

        try {
            // Firebase Performance wraps the connection so the request is measured; the cast
            // assumes an HTTP or HTTPS URL.
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setDoOutput(true);
            // Input stays on, so closeConnection can read the response code.
            connection.setDoInput(true);
            // Chunked mode with 1024-byte chunks means no Content-Length is needed and the body is
            // sent as it is written.
            connection.setChunkedStreamingMode(1024);
            connection.setRequestMethod("PUT");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // Both timeouts are 5 seconds.
            connection.setConnectTimeout(5000 /*milliseconds*/);
            connection.setReadTimeout(5000 /*milliseconds*/);
            // Getting the output stream opens the connection; the 4096-byte buffer gathers small
            // frames before chunks are sent.
            output = new BufferedOutputStream(connection.getOutputStream(), 4096);
            output.flush();

            // onComplete is posted only when the callback has not changed since connect began.
            if (listenerCopy != null && listenerCopy == listener) {
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onComplete();
                    }
                });
            }
        } catch (Exception e) {
            // On failure output stays null, so later chunks are dropped, and closeConnection still
            // disconnects any connection that was created.
            if (listenerCopy != null && listenerCopy == listener) {
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onError(e);
                    }
                });
            }
        }
    }


    /**
     * Chunks are dropped while output is null, before a successful connect or after the close;
     * write errors are ignored here, and only connect and closeConnection report errors.
     */
    private void writeChunk(byte[] buffer) {
        try {
            if (output != null) {
                output.write(buffer, 0, buffer.length);
                // Counted only after the write returns without throwing.
                bytesWritten += buffer.length;
            }
        } catch (Exception ignored) {
        }
    }
}
