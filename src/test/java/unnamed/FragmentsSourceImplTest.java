/*
 * These tests check how FragmentsSourceImpl turns times into fragment requests, through a
 * FragmentsRepository written in place. Only two of its methods answer:
 * getEstoreFragmentsOrRethrow records the from and to it is asked for and echoes them as one
 * fragment, and getLastFragment returns the field last, or nothing when it is null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.swagger.server.network.models.CameraFragmentType;
import io.swagger.server.network.models.ResponseCamerasFragmentsGetType;
import io.swagger.server.network.models.ResponseOkType;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

import ru.quadenex.videocomfort.network.cache.FragmentCache;
import ru.quadenex.videocomfort.screens.video.TimeRange;

/** C18: a new clip starts from the last archive fragment, at most its last 30 s; fragments are looked up 30 min around a range. */
public class FragmentsSourceImplTest {
    /**
     * from and to of each request, in seconds, in the order they were asked.
     */
    private final List<Double> asked = new ArrayList<>();
    private CameraFragmentType last;

    private final FragmentsRepository repository = new FragmentsRepository() {
        // These three return null and are not called by the tests here.
        @Override public Observable<ResponseCamerasFragmentsGetType> getDvrFragments(FragmentCache c, String id, double from, double to) { return null; }
        @Override public Observable<ResponseCamerasFragmentsGetType> getEstoreFragments(FragmentCache c, String id, double from, double to) { return null; }
        @Override public Observable<ResponseOkType> deleteFragments(String id, Double from, Double to) { return null; }
        @Override public Observable<ResponseCamerasFragmentsGetType> getEstoreFragmentsOrRethrow(String id, double from, double to) {
            asked.add(from);
            asked.add(to);
            return Observable.just(new ResponseCamerasFragmentsGetType("ok", List.of(new CameraFragmentType(from, to))));
        }
        @Override public Maybe<CameraFragmentType> getLastFragment(String id, DateTimeZone zone) { return last == null ? Maybe.empty() : Maybe.just(last); }
    };
    private final FragmentsSourceImpl source = new FragmentsSourceImpl(repository);

    @Test
    public void boundsAreTheLastThirtySecondsOfTheLastFragment() {
        // The last fragment runs 1000.0 s to 1600.25 s, longer than 30 s, so the bounds cover only
        // its end.
        last = new CameraFragmentType(1000.0, 1600.25);
        FragmentsSource.FragmentBounds bounds = source.getFragmentBounds("cam", DateTimeZone.UTC).blockingGet();
        // Since is 30 s before till: 1600 s minus 30 s is 1570 s, or 1570_000 ms.
        assertEquals(new DateTime(1570_000L, DateTimeZone.UTC), bounds.getSince());
        // Till is the fragment's end 1600.25 s with the fraction dropped, 1600_000 ms.
        assertEquals(new DateTime(1600_000L, DateTimeZone.UTC), bounds.getTill());
        last = null;
        // With no last fragment the result is empty, which blockingGet gives as null.
        assertEquals(null, source.getFragmentBounds("cam", DateTimeZone.UTC).blockingGet());
    }

    @Test
    public void fragmentsAreAskedThirtyMinutesAroundTheRange() {
        source.getFragments("cam", new TimeRange(10_000_000L, 11_000_000L)).blockingFirst();
        // The range is 10000 s to 11000 s; 30 min is 1800 s, so the request asks 8200 s to 12800
        // s.
        assertEquals(List.of(8200.0, 12800.0), asked);
    }
}
