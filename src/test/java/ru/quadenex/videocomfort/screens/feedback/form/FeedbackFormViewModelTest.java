/*
 * Tests the feedback form view model with a lambda in place of the sender. The lambda records each
 * title and message as one string and returns an ok response, or an error while fail is set. Rx
 * work runs on the test thread. Each test starts with the topic set and the state reset, and reads
 * the outcome from the actions LiveData's latest value.
 */
package ru.quadenex.videocomfort.screens.feedback.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.swagger.server.network.models.ResponseOkType;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.utility.ResourceProvider;

/** A12: an empty message is not sent; a sent one goes with its topic; a failure shows the default text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FeedbackFormViewModelTest {

    /**
     * Each entry is the title and message joined by a bar, so one equality check covers both the
     * text and the topic it went with.
     */
    private final List<String> sent = new ArrayList<>();
    /**
     * Read each time the sender is called, so setting it between sends affects only later sends.
     */
    private boolean fail;
    private final FeedbackFormViewModel viewModel = new FeedbackFormViewModel(new Gson(),
            new FeedbackFormTexts(new ResourceProvider(RuntimeEnvironment.getApplication())), (title, message) -> {
        sent.add(title + " | " + message);
        // Observable.just completes at once on the trampoline schedulers, so the success action is
        // set before onSendClick returns.
        return fail ? Observable.<ResponseOkType>error(new RuntimeException("offline")) : Observable.just(new ResponseOkType("ok"));
    });

    @Before
    public void start() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The topic set here is what reaches the sender as its title; it is set before resetState.
        viewModel.setTopic("Видео");
        viewModel.resetState();
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void blankMessageIsNotSent() {
        // decrementLoading takes the message text here; three spaces count as empty, so the sender
        // is never called and a warning dialog is requested instead.
        viewModel.decrementLoading("   ");
        viewModel.onSendClick();
        assertTrue(sent.isEmpty());
        assertEquals(new FeedbackFormViewModel.Action.ShowDialogMessage(R.string.feedback_warning_title, R.string.feedback_empty_message),
                viewModel.getActions().getValue());
    }

    @Test
    public void messageGoesWithItsTopicAndFailureShowsDefaultText() {
        viewModel.decrementLoading("Нет звука");
        viewModel.onSendClick();
        // Example: topic Видео and message Нет звука arrive as the single string Видео | Нет
        // звука.
        assertEquals("Видео | Нет звука", sent.get(0));
        assertEquals(new FeedbackFormViewModel.Action.ShowDialogMessage(R.string.feedback_success_title, R.string.feedback_success_message),
                viewModel.getActions().getValue());

        fail = true;
        viewModel.onSendClick();
        // The error's own text is not passed on; the action carries the something_went_wrong
        // string from resources.
        assertEquals(new FeedbackFormViewModel.Action.ShowErrorMessage(RuntimeEnvironment.getApplication().getString(R.string.something_went_wrong)),
                viewModel.getActions().getValue());
    }
}
