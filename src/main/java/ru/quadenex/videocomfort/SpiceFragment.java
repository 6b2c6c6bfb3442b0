/*
 * BaseFragment subclass that owns a RoboSpice SpiceManager bound to ServerService and adds error
 * dialogs and a sign-out routine. The manager is started in onStart and told to stop in onStop, so
 * requests sent through getSpiceManager().execute belong in the started window. Sign-out uses the
 * injected session store, database and user API together.
 */
package ru.quadenex.videocomfort;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.octo.android.robospice.SpiceManager;

import io.reactivex.Completable;
import io.swagger.server.api.UserApi;

import javax.inject.Inject;

import ru.quadenex.dmh.data.persistence.DmhDatabase;
import ru.quadenex.videocomfort.network.server.ServerService;
import ru.quadenex.videocomfort.network.server.user.SessionsDeleteTask;
import ru.quadenex.videocomfort.network.server.user.SignOutListener;
import ru.quadenex.videocomfort.ui.BaseDialog;
import ru.quadenex.videocomfort.ui.ErrorOptions;

import unnamed.AuthStore2;
import unnamed.HouseIdStore;
import unnamed.IoScheduler;

public abstract class SpiceFragment extends BaseFragment {

    /**
     * One manager per fragment instance, reused across start and stop cycles.
     */
    private final SpiceManager spiceManager = new SpiceManager(ServerService.class);

    @Inject
    UserApi userApi;
    @Inject
    AuthStore2 sessionStore;
    @Inject
    DmhDatabase database;
    @Inject
    HouseIdStore dataCache;

    // Drops the local session and database contents, then deletes the session on the server.
    @Deprecated
    protected void signOut() {
        // Fingerprint sign-in is switched off before the database wipe and the server request.
        sessionStore.setBiometricEnabled(false);
        showProgress();
        dataCache.isPreferencesReady();
        // The table wipe runs on IoScheduler, off the main thread, and is tied to this fragment
        // through addDisposable, so onDestroy disposes it if still pending.
        addDisposable(Completable.fromAction(() -> database.clearAllTables())
                .subscribeOn(IoScheduler.get())
                .subscribe(() -> {}, error -> {}));

        // SignOutListener receives the result of SessionsDeleteTask; this request is sent without
        // waiting for the database wipe.
        getSpiceManager().execute(new SessionsDeleteTask(userApi),
                new SignOutListener(requireContext()));
    }

    public SpiceManager getSpiceManager() {
        return spiceManager;
    }

    public void showErrorDialog(Throwable throwable) {
        new BaseDialog()
                .setOptions(new ErrorOptions().fromThrowable(throwable))
                .showIfNotVisible(getChildFragmentManager());
    }

    /**
     * Unlike showErrorDialog, every button and cancel here also sends the parent screen back.
     */
    public void showFatalErrorDialog(Throwable throwable) {
        new FatalErrorDialog()
                .setOptions(new ErrorOptions().fromThrowable(throwable))
                .showIfNotVisible(getChildFragmentManager());
    }

    @Override
    public void onStart() {
        super.onStart();
        spiceManager.start(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        // shouldStop is called only on a started manager, so an unmatched onStop does nothing
        // here.
        if (spiceManager.isStarted()) {
            spiceManager.shouldStop();
        }
    }

    public static class FatalErrorDialog extends BaseDialog {
        /**
         * Steps the parent back when it is a BaseFragment; for any other parent nothing happens.
         */
        private void createBuilder() {
            if (getParentFragment() instanceof BaseFragment) {
                ((BaseFragment) getParentFragment()).goBack();
            }
        }

        @Override
        public void onNegativeButton(@NonNull DialogInterface dialog) {
            super.onNegativeButton(dialog);
            createBuilder();
        }

        @Override
        public void onNeutralButton(@NonNull DialogInterface dialog) {
            super.onNeutralButton(dialog);
            createBuilder();
        }

        @Override
        public void onPositiveButton(@NonNull DialogInterface dialog) {
            super.onPositiveButton(dialog);
            createBuilder();
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            createBuilder();
        }
    }
}
