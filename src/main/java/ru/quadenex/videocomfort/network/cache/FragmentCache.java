/*
 * Stores camera recording fragments as time ranges, merging each incoming fragment with the stored
 * fragments it overlaps into one item before inserting it. Listeners get one summary notice per
 * batch that spans all inserted items.
 */
package ru.quadenex.videocomfort.network.cache;

import io.swagger.server.network.models.CameraFragmentType;

import java.util.List;

import ru.quadenex.videocomfort.utility.TimeUtils2;
import ru.quadenex.videocomfort.screens.video.TimeRange;

public class FragmentCache extends RangeCache<FragmentCache.Item> {

    public static class Item extends TimeRange {

        /**
         * Copy constructor used to wrap merged unions as items.
         */
        private Item(TimeRange t) {
            super(t);
        }

        private Item(CameraFragmentType fragment) {
            super(TimeUtils2.secondsToDateTimeOrNow(fragment.getSince()),
                    TimeUtils2.secondsToDateTimeOrNow(fragment.getTill()));
        }
    }

    public void addFragments(List<CameraFragmentType> fragments) {
        HoldingRange holding = new HoldingRange();
        boolean added = false;
        boolean overlapped = false;
        // An empty list leaves added false, so the final notice is NO_CHANGE with an empty
        // holding.
        for (CameraFragmentType fragment : fragments) {
            added = true;
            Item fragmentItem = new Item(fragment);

            Item[] overlaps = findOverlaps(fragmentItem);

            if (overlaps == null) {
                add(fragmentItem);
                holding.include(fragmentItem);
            } else {
                // A union can reach further stored fragments, so the search repeats until nothing
                // overlaps; e.g. with 10-12 and 14-16 stored, 8-20 first absorbs 14-16, the floor
                // of 20, and then 10-12. Each remove also sends its own REMOVED notice.
                while (overlaps != null) {
                    if (overlaps.length == 1) {
                        remove(overlaps[0]);
                        fragmentItem = new Item(fragmentItem.getUnion(overlaps[0]));
                    } else {
                        remove(overlaps[0]);
                        remove(overlaps[1]);
                        fragmentItem = new Item(fragmentItem.getUnion(overlaps[0]).getUnion(overlaps[1]));
                    }
                    overlaps = findOverlaps(fragmentItem);
                }
                add(fragmentItem);
                holding.include(fragmentItem);
                overlapped = true;
            }
        }

        notifyListeners(CacheListener.ChangeType.select(added, overlapped), holding);
    }

    /**
     * Checks the fragment starting at or before the new start and the one starting at or before
     * the new end. It drops any that isDisjoint reports as separate, counts a shared item once,
     * and returns null rather than an empty array.
     */
    private Item[] findOverlaps(Item fragmentItem) {
        Item floorTill = floorRange(fragmentItem.getSince());
        if (fragmentItem.isDisjoint(floorTill)) floorTill = null;
        Item floorSince = floorRange(fragmentItem.getTill());
        if (fragmentItem.isDisjoint(floorSince)) floorSince = null;
        if (floorSince != null && floorSince == floorTill) floorSince = null;

        int size = (floorTill == null ? 0 : 1) + (floorSince == null ? 0 : 1);
        if (size == 0) return null;

        Item[] items = new Item[size];
        int idx = 0;
        if (floorTill != null) {
            idx = 1;
            items[0] = floorTill;
        }
        if (floorSince != null) items[idx] = floorSince;
        return items;
    }
}
