/*
 * Runs a sessions-update request every ten minutes on a java.util.Timer while the owner is active.
 * Calls to start and stop follow the owner's lifecycle. start cancels any running task, makes a
 * fresh SyncTask that binds its own request manager, and schedules it. stop cancels and unbinds
 * that task and records when the next run was due, so a quick restart keeps the ten-minute rhythm
 * instead of firing at once.
 */
package ru.quadenex.videocomfort;

import android.content.Context;

import androidx.annotation.NonNull;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;

import io.swagger.server.api.UserApi;

import java.util.Timer;
import java.util.TimerTask;

import ru.quadenex.videocomfort.network.ApiRequest;
import ru.quadenex.videocomfort.network.ApiRequestListener;
import ru.quadenex.videocomfort.network.UserSessionsUpdateRequest;
import ru.quadenex.videocomfort.network.server.ServerService;

public class PeriodicSyncScheduler {
    private static final String TAG = "u";
    private static final long MINUTE = 60 * 1000;
    private static final long SYNC_PERIOD = 10 * MINUTE;

    private final Context context;
    private final UserApi userApi;
    private final Timer timer = new Timer();
    private SyncTask syncTask;
    private long nextRunTime;

    public PeriodicSyncScheduler(@NonNull Context context, @NonNull UserApi userApi) {
        this.context = context;
        this.userApi = userApi;
    }

    static String getTag() {
        return TAG;
    }

    public void start() {
        stop();

        syncTask = new SyncTask(userApi);
        syncTask.bind(context);
        // A cancelled TimerTask cannot be scheduled again, which is why each start makes a new
        // task. Delay example: the last run was at T, stop is called, and start comes again at T+4
        // min; nextRunTime is then T+10 min, so the delay is 6 min. On the first start nextRunTime
        // is 0, and the delay is clamped to 0.
        timer.schedule(syncTask, Math.max(0, nextRunTime - System.currentTimeMillis()), SYNC_PERIOD);
    }

    public void stop() {
        if (syncTask != null) {
            syncTask.cancel();
            syncTask.unbind();
            nextRunTime = syncTask.scheduledExecutionTime() + SYNC_PERIOD;
            syncTask = null;
        }
        // purge drops cancelled tasks from the timer's queue, so repeated start/stop cycles do not
        // pile them up.
        timer.purge();
    }

    private static class SyncTask extends TimerTask {
        private final UserSessionsUpdateRequest request;

        private SpiceManager spiceManager;

        public SyncTask(@NonNull UserApi userApi) {
            request = new UserSessionsUpdateRequest(userApi);
        }

        public void bind(@NonNull Context context) {
            spiceManager = new SpiceManager(ServerService.class);
            spiceManager.start(context);
        }

        /**
         * Asks the manager to stop only if its start actually took effect.
         */
        public void unbind() {
            if (spiceManager.isStarted()) {
                spiceManager.shouldStop();
            }
        }

        @Override
        public void run() {
            // Runs on the Timer's own thread. Each tick resubmits the same request object with a
            // single-retry policy, and the outcome is not acted on.
            request.setRetryPolicy(ApiRequest.SINGLE_RETRY_POLICY);
            spiceManager.execute(request, new ApiRequestListener<Void>() {
                @Override
                public void handleSuccess(@NonNull Void aVoid) {
                }

                @Override
                public void handleError(@NonNull SpiceException e) {
                    PeriodicSyncScheduler.getTag();
                }
            });
        }
    }
}
