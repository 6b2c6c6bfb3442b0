/*
 * Hosts a native Player that renders a channel stream onto a TextureView, with a thumbnail image
 * and a progress overlay stacked in the same frame. Playback follows a STOP/PLAY/PAUSE/WAIT state:
 * play parks in WAIT until the surface exists, and the surface callback then resumes it. Callers
 * set the channel, stream URL, tokens, start and config, then call start to register the player
 * and surface listeners and launch the SpiceManager, then call play. detach undoes start, and
 * releasePlayer frees the player. Touch input drives a pinch zoom and pan that move texture and
 * thumbnail together, a double tap that resets zoom, taps that toggle the sibling PlayerUI and
 * call the click listener, and vertical flings that broadcast local intents.
 */
package ru.quadenex.videocomfort.screens.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;

import ru.quadenex.vckit.Player;
import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.BroadcastActions;
import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.model.SessionState;
import ru.quadenex.videocomfort.network.ApiRequestListener;
import ru.quadenex.videocomfort.network.server.ServerService;

import unnamed.StreamUrlRequest;

public class VideoPlayer extends FrameLayout
        implements Player.OnErrorListener, Player.OnEventListener, Player.OnVideoSizeChangedListener {
    private static final String TAG = VideoPlayer.class.getSimpleName();

    /**
     * Sent through LocalBroadcastManager by onFling, so only in-process receivers get them.
     */
    private static final Intent swipeUpIntent = new Intent(BroadcastActions.createBookmarkAction);
    private static final Intent swipeDownIntent = new Intent(BroadcastActions.takeScreenshotAction);

    /**
     * Receives the StreamUrlRequest issued by prepare; both outcomes are ignored.
     */
    private final ApiRequestListener<Void> requestListener =
            new ApiRequestListener<Void>(StreamUrlRequest.class.getSimpleName()) {
                @Override
                public void handleSuccess(@NonNull Void aVoid) {
                }

                @Override
                public void handleError(@NonNull SpiceException e) {
                }
            };

    private final Runnable hideProgress = new Runnable() {
        @Override
        public void run() {
            progressView.setVisibility(GONE);
        }
    };

    /**
     * Not set by this class; prepare reads config.player, so it must be assigned before the first
     * play.
     */
    @NonNull
    public SessionState config;

    private final Runnable hideThumbnail = new Runnable() {
        @Override
        public void run() {
            // The drawable and tag are cleared as well, so the view holds no image reference once
            // hidden.
            thumbnailView.setVisibility(GONE);
            thumbnailView.setImageDrawable(null);
            thumbnailView.setTag(null);
        }
    };

    private final GestureDetector.OnDoubleTapListener doubleTapListener = new GestureDetector.OnDoubleTapListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A confirmed single tap toggles the PlayerUI found under R.id.video_layout in the
            // parent; without such a view the tap is still consumed.
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                View view = ((ViewGroup) parent).findViewById(R.id.video_layout);
                if (view instanceof PlayerUI)
                    ((PlayerUI) view).toggleActive();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            resetZoom();
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }
    };

    private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
            // Swipes count only at scale 1; at any other scale a fling is ignored. dy is positive
            // when the finger moved up, since screen y grows downward. For example, down at y 500
            // and up at y 300 with a 50 px sideways drift gives dy 200. That is more vertical than
            // horizontal and over 120, so the screenshot intent is sent, while the mirror-image
            // downward swipe sends the bookmark intent.
            if (scale == 1.0f) {
                float dx = Math.abs(down.getX() - up.getX());
                float dy = down.getY() - up.getY();
                if (Math.abs(dy) > dx) {
                    if (dy > 120) {
                        LocalBroadcastManager.getInstance(VideoPlayer.this.getContext()).sendBroadcast(swipeDownIntent);
                        return true;
                    } else if (-dy > 120) {
                        LocalBroadcastManager.getInstance(VideoPlayer.this.getContext()).sendBroadcast(swipeUpIntent);
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Fires on the up of every tap, including the first tap of a double tap, before
            // onSingleTapConfirmed.
            if (clickListener != null) {
                clickListener.onClick(VideoPlayer.this);
            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // nothing to do
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX and distanceY are the previous point minus the current one, and pan
            // subtracts them from the offsets, so the content follows the finger; panning pauses
            // while a pinch runs.
            if (!scaling) {
                pan(distanceX, distanceY);
            }
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            // nothing to do
        }
    };

    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Zooms about the pinch focus: the pan shifts the offset by the focus distance times
            // the relative scale change, so the content point under the focus stays put. With
            // scale 1, factor 2, focusX 100 and offsetX 0, the scale becomes 2 and pan moves
            // offsetX to -100; content x 100 then draws at 2*100-100 = 100. pan reads the clamped
            // scale, so a limit at 1 or 30 shrinks the shift to match.
            scaling = true;
            final float oldScale = scale;
            setScale(detector.getScaleFactor() * oldScale);
            pan((detector.getFocusX() - offsetX) * (scale - oldScale) / oldScale,
                    (detector.getFocusY() - offsetY) * (scale - oldScale) / oldScale);

            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            scaling = true;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            scaling = false;
        }
    };

    @Nullable
    private View.OnClickListener clickListener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetectorCompat gestureDetector;

    private float scale = 1f;

    private SpiceManager spiceManager;
    private Player player;
    private String channel;
    private String token;
    private String utoken;
    private String streamUrl;

    /**
     * Starts at STOP; WAIT marks a play request made before the surface was available.
     */
    private State state = State.STOP;
    private boolean surfaceReady;
    private boolean emitKeyframe;

    // null means live playback mode
    @Nullable
    private Double start;
    private int orientation;

    /**
     * Translation applied to texture and thumbnail, kept by pan between -(scale-1) times the view
     * size and 0.
     */
    private float offsetX;
    private float offsetY;

    private ImageView thumbnailView;
    private TextureView textureView;

    private OnPlayerEventListener eventListener;
    private OnPlayerErrorListener errorListener;
    private View progressView;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private boolean scaling;
    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflation attaches the layout to this frame, so the views found below are its children.
        inflater.inflate(R.layout.video_player, this, true);

        Player.setLogLevel(4);
        player = new Player(getContext());
        gestureDetector = new GestureDetectorCompat(getContext(), gestureListener);
        gestureDetector.setIsLongpressEnabled(false);
        gestureDetector.setOnDoubleTapListener(doubleTapListener);
        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
        orientation = getResources().getConfiguration().orientation;

        // Find views
        progressView = findViewById(R.id.lo_video_progress);
        thumbnailView = (ImageView) findViewById(R.id.iv_timeline_thumbnail);
        // A pivot at the top-left makes scale and translation both work from the origin, which the
        // pan bounds and the zoom-focus maths rely on.
        thumbnailView.setPivotX(0);
        thumbnailView.setPivotY(0);
        textureView = (TextureView) findViewById(R.id.texture);
        textureView.setPivotX(0);
        textureView.setPivotY(0);
    }

    public boolean hasNoStart() {
        return start == null;
    }

    @Nullable
    public String getChannel() {
        return channel;
    }

    public boolean isPlaying() {
        return state == State.PLAY;
    }

    public double getSpeed() {
        return player.getSpeed();
    }

    @Nullable
    public Double getStart() {
        return start;
    }

    public int getVideoTimebase() {
        return player.getVideoTimebase();
    }

    public long getVideoTimestamp() {
        return player.getVideoTimestamp();
    }

    public boolean isStopped() {
        return state == State.STOP;
    }

    public boolean isWaiting() {
        return state == State.WAIT;
    }

    private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            // A new surface is handed to the player, and a play request parked as WAIT starts now.
            // Any other state, including PLAY left over from a destroyed surface, does not restart
            // playback.
            player.setSurface(new Surface(surfaceTexture));
            surfaceReady = true;
            if (state == State.WAIT) {
                play();
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            // The surface going away stops the player unless it is already stopped, but the state
            // field keeps its value.
            surfaceReady = false;
            if (!isStopped())
                player.stop();
            player.setSurface(null);
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    };

    public void releasePlayer() {
        player.release();
    }

    public void hideVideo() {
        textureView.setVisibility(GONE);
    }

    public void showVideo() {
        textureView.setVisibility(VISIBLE);
    }

    /**
     * Only a playing player is paused; the progress overlay is hidden via post, on the UI thread.
     */
    public void pause() {
        if (isPlaying()) {
            player.pause();
            state = State.PAUSE;
            progressView.post(hideProgress);
        }
    }

    public void play() {
        // Without a surface the request is parked as WAIT. With a surface and a recorded start,
        // PLAY or PAUSE seeks to that start and reports event 5 to the listener. In live mode
        // (null start) the player is stopped and falls through to prepare and play from scratch.
        // WAIT and STOP always prepare and play. Every case with a surface ends in PLAY.
        if (surfaceReady) {
            switch (state) {
                case PLAY:
                case PAUSE:
                    if (start != null) {
                        seek(start);
                        if (eventListener != null) {
                            eventListener.onPlayerEvent(this, 5);
                        }
                        break;
                    }
                    player.stop();
                    // falls through to restart the live stream
                case WAIT:
                case STOP:
                    prepare();
                    player.play();
                default:
                    break;
            }
            state = State.PLAY;
        } else {
            state = State.WAIT;
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Zoom is reset only on a real orientation change, because pan bounds come from the view's
        // width and height.
        if (orientation != newConfig.orientation) {
            resetZoom();
            orientation = newConfig.orientation;
        }
    }

    public void start() {
        player.setOnErrorListener(this);
        player.setOnEventListener(this);
        player.setOnVideoSizeChangedListener(this);
        textureView.setSurfaceTextureListener(surfaceListener);

        // A new SpiceManager is created on each call; prepare and detach use it, so both need
        // start to have run.
        spiceManager = new SpiceManager(ServerService.class);
        spiceManager.start(getContext());
    }

    public void prepare() {
        player.setContentUrl(streamUrl);
        Bundle bundle = new Bundle();
        bundle.putString("channel", channel);
        // The start goes in as a number; live mode puts the string "live" under the same key
        // instead.
        if (start != null) {
            bundle.putDouble("start", start);
        } else {
            // In live mode with emitKeyframe set, a StreamUrlRequest for the channel is also sent,
            // and its result is ignored.
            if (emitKeyframe) {
                spiceManager.execute(
                    new StreamUrlRequest(
                            App.getInjector().getApi(),
                            channel),
                    requestListener
                );
            }
            bundle.putString("start", "live");
        }
        bundle.putString("token", token);
        bundle.putString("utoken", utoken);
        // Only the RECORDER input adds the stream-dvr input value; other inputs leave the key
        // unset.
        if (config.player == PlayerInput.RECORDER) {
            bundle.putString("input", "stream-dvr");
        }
        bundle.toString();
        player.setValues(bundle);
        player.prepare();
    }

    public void detach() {
        player.setOnErrorListener(null);
        player.setOnEventListener(null);
        player.setOnVideoSizeChangedListener(null);
        textureView.setSurfaceTextureListener(null);

        if (spiceManager.isStarted()) {
            spiceManager.shouldStop();
        }
    }

    public void resetZoom() {
        // At scale 1 the pan limit is 0, and panning by the current offsets brings both
        // translations back to 0.
        setScale(1f);
        pan(offsetX, offsetY);
    }

    public void seek(double time) {
        player.seek(time);
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setEmitKeyframe(boolean emitKeyframe) {
        this.emitKeyframe = emitKeyframe;
    }

    @Override
    public void onError(Player player, int code, int subcode) {
        String.format("onAuthenticationFailed code=%d subcode=%d", code, subcode);

        // An error while paused stops playback; in any other state the same values are prepared
        // again, without a new play call. The listener is told either way.
        if (state == State.PAUSE) {
            stop();
        } else {
            prepare();
        }

        if (errorListener != null) {
            errorListener.onPlayerError(this, code, subcode);
        }
    }

    @Override
    public void onEvent(Player player, int event) {
        // Event codes map to overlays: 1 and 6 show progress, 5 hides progress and the thumbnail,
        // 10 hides progress, and 4, 7, 8 and 9 change nothing. Every code, known or not, reaches
        // the listener. The overlay changes are posted so they run on the UI thread.
        switch (event) {
            case 1:
                progressView.post(showProgress);
                break;
            case 4:
            case 7:
            case 8:
            case 9:
                break;
            case 5:
                progressView.post(hideProgress);
                thumbnailView.post(hideThumbnail);
                break;
            case 6:
                progressView.post(showProgress);
                break;
            case 10:
                progressView.post(hideProgress);
                break;
            default:
                String.format("onEvent UNKNOWN: %d", event);
                break;
        }

        if (eventListener != null) {
            eventListener.onPlayerEvent(this, event);
        }
    }

    private final Runnable showProgress = new Runnable() {
        @Override
        public void run() {
            progressView.setVisibility(VISIBLE);
        }
    };

    private final Runnable invalidateRunnable = new Runnable() {
        @Override
        public void run() {
            requestLayout();
            invalidate();
        }
    };

    @Override
    public void onVideoSizeChanged(Player player, final int width, final int height) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // The scale detector runs first and unconditionally, so pinch tracking sees every event
        // even when the gesture detector consumes it; the default handling runs only if neither
        // did.
        boolean scaleHandled = scaleDetector.onTouchEvent(event);
        return gestureDetector.onTouchEvent(event)
                || scaleHandled
                || super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        clickListener = l;
    }

    public void setOnErrorListener(OnPlayerErrorListener l) {
        errorListener = l;
    }

    public void setOnEventListener(OnPlayerEventListener l) {
        eventListener = l;
    }

    public void setSpeed(double speed) {
        player.setSpeed(speed);
    }

    public void setStart(@Nullable Double start) {
        this.start = start;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public void stop() {
        // The state becomes STOP even without a surface, which also cancels a pending WAIT.
        state = State.STOP;
        if (surfaceReady) {
            player.stop();
        }
    }

    private void pan(float dx, float dy) {
        // Offsets stay between -(scale-1) times the view size and 0, so the scaled content keeps
        // covering the view. For a 1000 px wide view at scale 2, offsetX is kept within -1000 to
        // 0.
        final float max = scale - 1.0f;
        offsetX = Math.max(Math.min(offsetX - dx, 0), -getWidth() * max);
        offsetY = Math.max(Math.min(offsetY - dy, 0), -getHeight() * max);

        thumbnailView.setTranslationX(offsetX);
        thumbnailView.setTranslationY(offsetY);
        textureView.setTranslationX(offsetX);
        textureView.setTranslationY(offsetY);
    }

    private void setScale(float value) {
        // Scale is clamped to the range 1 to 30, and both views always receive the same value.
        scale = value < 1f ? 1f : Math.min(value, 30f);
        thumbnailView.setScaleX(scale);
        thumbnailView.setScaleY(scale);
        textureView.setScaleX(scale);
        textureView.setScaleY(scale);
    }

    private enum State {
        STOP,
        PLAY,
        PAUSE,
        WAIT
    }

    public interface OnPlayerErrorListener {
        void onPlayerError(VideoPlayer player, int code, int subcode);
    }

    public interface OnPlayerEventListener {
        void onPlayerEvent(VideoPlayer player, int event);
    }
}
