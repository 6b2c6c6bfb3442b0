/*
 * Drives a VideoPlayer found in a given view: play, pause and stop requests go to the player, and
 * outcomes go to a ControllerListener. The controller registers as the player's event listener.
 * Those events set the playing flag and start or cancel a stream watchdog: a LogcatReader thread
 * plus a delayed MSG_STREAM_TIMEOUT message on a main-looper Handler. If that message fires before
 * stopStream removes it, the reader's log goes to onUtokenChanged. While playback runs, a
 * self-rescheduling DelayedAction turns the player's timestamp into position and reports it; the
 * suspended flag turns play and pause requests into onBlocked.
 */
package ru.quadenex.videocomfort.screens.video;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.network.models.CameraType;

import java.lang.ref.WeakReference;

import org.joda.time.DateTime;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.model.CameraHelper;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.utility.DelayedAction;
import ru.quadenex.videocomfort.utility.LogcatReader;
import ru.quadenex.videocomfort.utility.TimeUtils2;

public class VideoScreenController implements VideoPlayer.OnPlayerEventListener {

    private VideoPlayer player;

    /**
     * Run each time the player reports event code 1, just before the watchdog starts.
     */
    @NonNull
    final Runnable readyCallback;

    private ControllerListener listener;

    /**
     * Posted through the player view on event code 5 so onUiUpdate runs on that view's UI thread.
     */
    private final Runnable notifyTask = () -> listener.onUiUpdate();

    /**
     * Started by startPlayback and cancelled by the pause paths and onStop; each run schedules the
     * next, so it keeps polling until cancelled.
     */
    private final DelayedAction positionTimer = new DelayedAction(1000, new Runnable() {

        // Divides the timestamp by the timebase to get seconds and stores them in position; e.g.
        // timestamp 180000 with timebase 90000 gives 2.0 and a DateTime 2000 ms after the epoch. A
        // timebase of zero or less, or a timestamp of exactly 0, yields null and leaves position
        // unchanged.
        DateTime currentTime() {
            int timescale = player.getVideoTimebase();
            double timestamp = player.getVideoTimestamp();
            if (timescale > 0 && timestamp != 0) {
                position = timestamp / timescale;
                return new DateTime(Math.round(1000 * position));
            } else {
                return null;
            }
        }

        @Override
        public void run() {
            DateTime time = currentTime();
            if (time != null) {
                listener.onTimeUpdate(time, player.hasNoStart());
            }
            // Rescheduled even when no time was available, so polling goes on until a valid
            // timestamp appears.
            positionTimer.scheduleDelayed();
        }
    });

    /**
     * Seconds from the last valid timestamp; null until the timer has computed one.
     */
    Double position;

    /**
     * Changed only by player events (true on 5, false on 9 and 10); selects the togglePlay branch
     * and gates setSpeed2.
     */
    private boolean playing;

    private boolean suspended = false;

    LogcatReader streamThread;

    /**
     * Watchdog delay in milliseconds for the handler message; zero or less disables the watchdog.
     */
    private long startDelay;

    final PlayerHandler handler = new PlayerHandler(this);

    VideoScreenController(View playerView, ControllerListener listener,
                          @NonNull SessionState config, @NonNull Runnable readyCallback) {
        player = playerView.findViewById(R.id.player);
        player.config = config;
        player.start();
        player.setOnEventListener(this);
        this.listener = listener;
        this.readyCallback = readyCallback;
    }

    public boolean isLoaded() {
        return player.hasNoStart();
    }

    public boolean isStarted() {
        return player.isPlaying();
    }

    public boolean isEnded() {
        return player.isWaiting();
    }

    /**
     * Reached from the handler when the timeout was not removed; stopStream interrupts the reader
     * and hands it back, so its log is read after interruption, and nothing is reported if no
     * reader was running.
     */
    public void onStreamTimeout() {
        LogcatReader thread = stopStream();
        if (thread != null) {
            listener.onUtokenChanged(thread.getLog());
        }
    }

    /**
     * Does not change playing itself. The watchdog is cancelled in both outcomes of the playing
     * branch.
     */
    public void togglePlay() {
        if (playing) {
            listener.onStreamStart();
            stopStream();
            // Suspended, or a player that is not playing, only reports onBlocked and leaves player
            // and timer untouched.
            if (suspended || !player.isPlaying()) {
                listener.onBlocked();
            } else {
                positionTimer.cancel();
                player.pause();
                listener.onPlaying();
            }
        } else {
            startPlayback();
        }
    }

    public void onStart() {
        player.prepare();
    }

    /**
     * The timer is cancelled before release so no later tick reads the released player.
     */
    public void onStop() {
        positionTimer.cancel();
        stopStream();
        player.releasePlayer();
        player.detach();
    }

    public void reset() {
        player.resetZoom();
    }

    /**
     * onStartRequested is always sent first; when suspended nothing plays and the timer is not
     * started.
     */
    void startPlayback() {
        listener.onStartRequested();
        if (suspended) {
            listener.onBlocked();
        } else {
            player.play();
            positionTimer.scheduleDelayed();
            listener.onPlay();
        }
    }

    /**
     * Cancels any previous watchdog first, so at most one reader and one pending timeout exist.
     * With startDelay 5000, onStreamTimeout runs 5000 ms later unless stopStream runs first.
     */
    public void startStream() {
        stopStream();
        if (startDelay > 0) {
            streamThread = new LogcatReader(player.getChannel());
            streamThread.start();
            handler.sendEmptyMessageDelayed(PlayerHandler.MSG_STREAM_TIMEOUT, startDelay);
        }
    }

    /**
     * Same shape as the pause branch of togglePlay, but checks isStopped and calls stop.
     */
    void pause() {
        listener.onPause2();
        stopStream();
        if (suspended || player.isStopped()) {
            listener.onBlocked();
        } else {
            positionTimer.cancel();
            player.stop();
            listener.onStopped();
        }
    }

    /**
     * The pending timeout is removed first so onStreamTimeout cannot fire afterwards; the field is
     * cleared before interrupting, and the old reader or null is returned.
     */
    public LogcatReader stopStream() {
        handler.removeMessages(PlayerHandler.MSG_STREAM_TIMEOUT);
        LogcatReader streamThread = this.streamThread;
        if (streamThread != null) {
            this.streamThread = null;
            streamThread.interrupt();
        }
        return streamThread;
    }

    /**
     * Video stays hidden while zoom, channel, URL and tokens change; keyframe emission is on only
     * for the VIOLET kind.
     */
    void applyCamera(@NonNull SessionState config, CameraType cameraType) {
        player.hideVideo();
        player.resetZoom();
        player.setChannel(cameraType.getUid());
        player.setEmitKeyframe(cameraType.getKind() == CameraType.KindEnum.VIOLET);
        player.setStreamUrl(CameraHelper.buildCameraUrl(config, cameraType));
        player.setToken(cameraType.getStreamerToken());
        player.setUtoken(cameraType.getUtoken());
        player.showVideo();
    }

    public double getSpeed2() {
        return player.getSpeed();
    }

    @Nullable
    public Double getStart2() {
        return player.getStart();
    }

    public void setUtoken2(String utoken) {
        player.setUtoken(utoken);
    }

    public Double getPosition() {
        return position;
    }

    @Override
    public void onPlayerEvent(VideoPlayer sender, int event) {
        switch (event) {
            case 1:
                readyCallback.run();
                startStream();
                break;
            case 5:
                playing = true;
                stopStream();
                player.post(notifyTask);
                break;
            case 9:
                playing = false;
                break;
            case 6:
                startStream();
                break;
            case 10:
                playing = false;
                stopStream();
                break;
        }
    }

    /**
     * A positive value only affects the next startStream; zero or less also cancels a running
     * watchdog.
     */
    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        if (startDelay <= 0) {
            stopStream();
        }
    }

    public void setErrorListener(VideoPlayer.OnPlayerErrorListener onErrorListener) {
        player.setOnErrorListener(onErrorListener);
    }

    public void setSpeed2(double speed) {
        // Applied only while playing and started, and when the change exceeds 0.01; e.g. at speed
        // 1.0 a request of 1.005 is ignored while 1.5 is applied.
        if (playing && isStarted() && (Math.abs(speed - getSpeed2()) > 0.01)) {
            player.setSpeed(speed);
        }
    }

    void setStart2(@Nullable DateTime startTime) {
        // Null clears the start; otherwise the DateTime is converted to seconds by TimeUtils2.
        player.setStart(startTime != null ? TimeUtils2.dateTimeToSeconds(startTime) : null);
    }

    void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public void setToken2(String token) {
        player.setToken(token);
    }

    public void setClickListener(@Nullable View.OnClickListener l) {
        player.setOnClickListener(l);
    }

    public void setHeight(int cameraViewHeight, boolean isPhone) {
        ViewGroup.LayoutParams params = player.getLayoutParams();
        // Phones get the given height; otherwise the player fills its parent.
        if (isPhone) {
            params.height = cameraViewHeight;
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        player.setLayoutParams(params);
    }

    interface ControllerListener {

        void onTimeUpdate(DateTime current, boolean manual);

        void onPlaying();

        void onPlay();

        void onStreamStart();

        void onPause2();

        void onBlocked();

        void onStartRequested();

        void onUiUpdate();

        void onStopped();

        /**
         * Receives the log of a watchdog reader whose timeout fired.
         */
        void onUtokenChanged(@Nullable String logUtoken);
    }

    /**
     * Обработчик сообщений от плеера.
     */
    private static class PlayerHandler extends Handler {

        /**
         * Сообщение об окончании таймера проверки работы камеры.
         */
        private static final int MSG_STREAM_TIMEOUT = 1;

        /**
         * Ссылка на контроллер плеера для обработки события.
         */
        private final WeakReference<VideoScreenController> controllerRef;

        /**
         * Bound to the main looper so timeouts run on the UI thread; the weak reference keeps a
         * pending message from holding the controller.
         */
        public PlayerHandler(VideoScreenController controller) {
            super(Looper.getMainLooper());
            controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_STREAM_TIMEOUT:
                    VideoScreenController owner = controllerRef.get();
                    // If the controller has been collected the timeout is dropped.
                    if (owner != null) {
                        owner.onStreamTimeout();
                    }
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }
}
