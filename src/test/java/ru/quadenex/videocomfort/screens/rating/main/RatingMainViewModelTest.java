/*
 * Unit-tests the rating prompt's main view model against a real rating store and a recording
 * feedback sender. The selected star count decides the outcome. Three or fewer stars send nothing,
 * count one cancellation and route to the negative form with the whole star count. Five stars send
 * a good-feedback message and route to the positive screen. Closing marks the store as rated and
 * routes back. Rx schedulers are swapped for the trampoline so each call finishes before its
 * assertions run.
 */
package ru.quadenex.videocomfort.screens.rating.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.navigation.NavDirections;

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
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel;
import unnamed.AppRatingStorage;
import unnamed.KeyValueStore;

/** A13: the stars pick the path (4-5 good feedback and the store page, up to 3 the negative form); closing ends the prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RatingMainViewModelTest {

    /**
     * The test instance is rebuilt for every test method, so each test starts with a fresh store
     * object over the application's storage.
     */
    private final AppRatingStorage store = new AppRatingStorage(new KeyValueStore(RuntimeEnvironment.getApplication()));
    private final List<String> sent = new ArrayList<>();
    /**
     * The sender records "title | message" and answers success at once, so a send completes
     * synchronously and `sent` can be checked right after the call.
     */
    private final RatingMainViewModel viewModel = new RatingMainViewModel(store, (title, message) -> {
        sent.add(title + " | " + message);
        return Observable.just(new ResponseOkType("ok"));
    });

    @Before
    public void start() {
        // Trampoline schedulers run IO and main-thread work inline on the test thread. Without
        // them, sends and route updates would land after the assertions.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // This clears the view model's state before each test, so one test's star count or route
        // does not leak into the next.
        viewModel.resetState();
    }

    @After
    public void reset() {
        // Restores the default schedulers so later tests in the same process are not left running
        // everything inline.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private NavDirections direction() {
        // This reads the latest route and assumes it is a direction. Any other route type makes
        // the cast throw, which fails the test.
        return ((BaseMviViewModel.Route.NavigateToDirection) viewModel.getRoutes().getValue()).getDirection();
    }

    @Test
    public void threeStarsOrLessOpenTheNegativeForm() {
        // A 3.5 rating is reported as 3 stars, and the send button is enabled once a rating is
        // set.
        viewModel.onRatingChanged(3.5f);
        assertEquals(3, viewModel.getState().getValue().getStarsCount());
        assertTrue(viewModel.getState().getValue().isSendButtonEnabled());
        // On this path nothing is sent. The prompt counts one cancellation in the store, and the
        // direction carries the rating as the integer argument "rating" (3 here).
        viewModel.onSendButtonClick(3.5f);
        assertTrue(sent.isEmpty());
        assertEquals(1, store.getCancellationsCount());
        assertEquals(R.id.action_ratingMain_to_ratingNegative, direction().getActionId());
        assertEquals(3, direction().getArguments().getInt("rating"));
    }

    @Test
    public void fourStarsOrMoreSendGoodFeedbackAndOpenThePositiveScreen() {
        // Five stars send at once: the title is the feedback address and the message is only the
        // tags, with no user text.
        viewModel.onSendButtonClick(5f);
        assertEquals("service@feedback.example | [Android] [Good] [5 stars]", sent.get(0));
        assertEquals(R.id.action_ratingMainFragment_to_ratingPositiveFragment, direction().getActionId());
    }

    @Test
    public void closingEndsThePrompt() {
        // Here `incrementLoading` acts as the close action: afterwards the store reports rated and
        // the route is the shared back singleton.
        viewModel.incrementLoading();
        assertTrue(store.isRated());
        assertSame(BaseMviViewModel.Route.NavigateBack.INSTANCE, viewModel.getRoutes().getValue());
    }
}
