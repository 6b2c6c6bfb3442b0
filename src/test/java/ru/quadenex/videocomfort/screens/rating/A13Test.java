package ru.quadenex.videocomfort.screens.rating;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import ru.quadenex.videocomfort.R;
import ru.quadenex.videocomfort.activity.main.A3Test;
import ru.quadenex.videocomfort.profile.AccountJobTest;
import ru.quadenex.videocomfort.screens.rating.finish.RatingFinishFragment;
import ru.quadenex.videocomfort.screens.rating.main.RatingMainFragment;
import ru.quadenex.videocomfort.screens.rating.negative.RatingNegativeFragment;
import unnamed.AppRatingStorage;
import unnamed.AppRatingStore;
import unnamed.KeyValueStore;

/** A13: after ten launches over more than three days the prompt opens; two stars ask why and send it. */
public class A13Test extends AccountJobTest {

    @Test
    public void lowRatingAsksWhyAndSendsIt() throws Exception {
        // The store writes through a real key-value store on the Robolectric application, so these
        // values are the ones the app reads after sign-in.
        AppRatingStore store = new AppRatingStorage(new KeyValueStore(RuntimeEnvironment.getApplication()));
        store.setCurrentAppVersion(7495);
        // Nine launches are recorded up front. The count comes from repeated increments because
        // the shown code offers no setter for it.
        for (int i = 0; i < 9; i++) store.incrementLaunchesCount();
        // This sets the last update to five days ago, past the three-day threshold: 5 × 24 × 3600
        // × 1000 = 432,000,000 ms. The `L` keeps the product in `long`.
        store.setLastDateUpdate(System.currentTimeMillis() - 5L * 24 * 3600 * 1000);

        activity = A3Test.openSignIn("user@example.org", "secret");
        View main = show(RatingMainFragment.class).requireView();
        ((RatingBar) main.findViewById(R.id.ratingMainBar)).setRating(2);
        // With two stars set, this click leads to the negative form, which the next line waits
        // for.
        main.findViewById(R.id.ratingPositiveOpenGPButton).performClick();

        View negative = show(RatingNegativeFragment.class).requireView();
        ((EditText) negative.findViewById(R.id.ratingNegativeMessageEdit)).setText("Медленно");
        negative.findViewById(R.id.ratingNegativeSend).performClick();
        show(RatingFinishFragment.class);
        // Sending happens off the UI call, so the test polls until exactly one feedback exists
        // rather than asserting at once.
        until(() -> server.state().has("feedbacks") && server.state().getAsJsonArray("feedbacks").size() == 1);
        // The body carries the platform tag, the mood tag and the star count, followed by the
        // typed text.
        assertEquals("[Android] [Bad] [2 stars] Медленно",
                server.state().getAsJsonArray("feedbacks").get(0).getAsJsonObject().get("body").getAsString());
    }
}
