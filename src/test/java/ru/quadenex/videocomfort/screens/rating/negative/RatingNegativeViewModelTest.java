/*
 * Unit-tests the negative-feedback view model with a recording sender and inline Rx schedulers.
 * The rating arrives through `setRating` and the text through `decrementLoading`. The send button
 * is enabled only while the text is non-empty. A send combines the tags, the star count and the
 * text into one message, then routes to the finish screen.
 */
package ru.quadenex.videocomfort.screens.rating.negative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.Config;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel;

/** A13, negative path: a text is needed to send; the feedback names the stars; then the finish screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RatingNegativeViewModelTest {

    private final List<String> sent = new ArrayList<>();
    /**
     * The sender records "title | message" and returns success immediately, so the message can be
     * checked right after the click.
     */
    private final RatingNegativeViewModel viewModel = new RatingNegativeViewModel((title, message) -> {
        sent.add(title + " | " + message);
        return Observable.just(new ResponseOkType("ok"));
    });

    @Before
    public void sameThread() {
        // These inline schedulers make the send and the route update happen within
        // `onSendButtonClick`.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void sendsTheTextWithTheStarsAndOpensFinish() {
        // The state is reset first, then the rating is given before any text, since the rating
        // must be known before the message is built.
        viewModel.resetState();
        viewModel.setRating(2);
        // `decrementLoading` takes the typed text here. Non-empty text enables sending, and the
        // empty string on the next step disables it again.
        viewModel.decrementLoading("медленно");
        assertTrue(viewModel.getState().getValue().isSendButtonEnabled());
        viewModel.decrementLoading("");
        assertFalse(viewModel.getState().getValue().isSendButtonEnabled());

        // The text is entered again after clearing it, so the send below carries "медленно" rather
        // than an empty message.
        viewModel.decrementLoading("медленно");
        viewModel.onSendButtonClick();
        // Two stars from `setRating` become "[Bad] [2 stars]", followed by the text exactly as
        // entered.
        assertEquals("service@feedback.example | [Android] [Bad] [2 stars] медленно", sent.get(0));
        BaseMviViewModel.Route.NavigateToDirection route = (BaseMviViewModel.Route.NavigateToDirection) viewModel.getRoutes().getValue();
        assertEquals(R.id.action_ratingNegative_to_ratingFinish, route.getDirection().getActionId());
    }
}
