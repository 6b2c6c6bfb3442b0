/*
 * Holds a time span as two epoch-millisecond ends and derives new spans from it (enlarged, shrunk,
 * intersection, exclusions, union), plus containment and overlap tests. The constructors taking
 * two ends order them so since is not after till; subclasses can edit the ends directly.
 */
package ru.quadenex.videocomfort.screens.video;

import android.os.Parcel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

import org.joda.time.DateTime;

public class TimeRange implements Serializable {
    protected long mTill;
    protected long mSince;

    /**
     * Leaves both ends at 0, an empty range.
     */
    protected TimeRange() {
    }

    public TimeRange(TimeRange timeRange) {
        mSince = timeRange.getSince();
        mTill = timeRange.getTill();
    }

    /**
     * A null end defaults to now, so one null gives a range between now and the other end.
     */
    public TimeRange(@Nullable DateTime since, @Nullable DateTime till) {
        DateTime now = DateTime.now();
        if (till == null) {
            till = now;
        }
        if (since == null) {
            since = now;
        }
        mSince = since.getMillis();
        mTill = till.getMillis();
        checkRange();
    }

    public TimeRange(long since, long till) {
        mSince = since;
        mTill = till;
        checkRange();
    }

    /**
     * Reads since then till, the order writeToParcel writes; the ends are not reordered here.
     */
    public TimeRange(Parcel in) {
        mSince = in.readLong();
        mTill = in.readLong();
    }

    private void checkRange() {
        if (mSince > mTill) {
            long tt = mSince;
            mSince = mTill;
            mTill = tt;
        }
    }

    public long getCenter() {
        // Halves each end before adding so the sum of two large values can't overflow; when both
        // ends are odd the result is 1 ms below the exact middle.
        return mSince / 2 + mTill / 2;
    }

    public long getDuration() {
        return mTill - mSince;
    }

    /**
     * Scales the span about its center: 10:00-12:00 with mult 2 gives 09:00-13:00.
     */
    public TimeRange getEnlarged(float mult) {
        long halfDuration = (mTill - mSince) / 2;
        long centerTime = mSince + halfDuration;
        long halfNewDuration = (long) (halfDuration * mult);
        return new TimeRange(centerTime - halfNewDuration, centerTime + halfNewDuration);
    }

    /**
     * Works as {@link #getLeftExclusion}, {@link #getRightExclusion}.
     * If exclusion is not on the region border returns left part
     */
    @NonNull
    public TimeRange getExcludedAround(TimeRange exclTo) {
        // Examples: 8-12 around 10-14 gives 8-10; 11-15 gives 14-15; 11-13, lying inside, gives
        // the empty 13-13.
        if (mSince < exclTo.getSince()) {
            // left exclusion
            return new TimeRange(mSince, Math.min(mTill, exclTo.getSince()));
        } else {
            // right exclusion/falls inside
            return new TimeRange(Math.min(Math.max(mSince, exclTo.getTill()), mTill), mTill);
        }
    }

    public TimeRange getIntersection(TimeRange b2) {
        // A null or disjoint argument yields 0-0; ranges touching at one instant give that empty
        // instant.
        long mS = 0, mT = 0;

        if (b2 != null) {
            mS = Math.max(mSince, b2.mSince);
            mT = Math.min(mTill, b2.mTill);
        }
        return new TimeRange(mS > mT ? 0 : mS,
                mS > mT ? 0 : mT);
    }

    /**
     * @param nullOnEmpty - return null instead of empty range on
     *                    not appropriate argument
     */
    public TimeRange getLeftExclusion(TimeRange toExclude, boolean nullOnEmpty) {
        // Empty or null when this starts after toExclude, this whole range when it ends before
        // toExclude does, otherwise the part before toExclude: 8-12 minus 10-11 gives 8-10.
        if (mSince > toExclude.getSince()) {
            return nullOnEmpty ? null : new TimeRange();
        } else if (mTill < toExclude.getTill()) {
            return this;
        }
        return new TimeRange(mSince, toExclude.getSince());
    }

    public TimeRange getRightExclusion(TimeRange toExclude, boolean nullOnEmpty) {
        // Mirror of getLeftExclusion: 8-12 minus 9-10 gives 10-12.
        if (mTill < toExclude.getTill()) {
            return nullOnEmpty ? null : new TimeRange();
        }else if (mSince > toExclude.getSince()) {
            return this;
        }
        return new TimeRange(toExclude.getTill(), mTill);
    }

    public TimeRange getShrinked(long delta) {
        // A delta above half the duration would cross the ends, and the constructor then swaps
        // them.
        return new TimeRange(mSince + delta, mTill - delta);
    }

    public long getSince() {
        return mSince;
    }

    public DateTime getSinceDT() {
        return new DateTime(mSince);
    }

    public long getTill() {
        return mTill;
    }

    public DateTime getTillDT() {
        return new DateTime(mTill);
    }

    public TimeRange getUnion(TimeRange otherRange) {
        // A null argument returns this same object, not a new one.
        if (otherRange == null)
            return this;
        return new TimeRange(Math.min(mSince, otherRange.getSince()),
                Math.max(mTill, otherRange.getTill()));
    }

    public boolean isContains(DateTime dt) {
        return dt != null && isContains(dt.getMillis());
    }

    public boolean isContains(long millis) {
        // Both ends are inclusive.
        return mSince <= millis && millis <= mTill;
    }

    public boolean isDisjoint(TimeRange term) {
        // Ranges touching at one instant, such as 8-10 and 10-12, are neither disjoint nor
        // intersecting.
        return term != null &&
                (mTill < term.mSince || mSince > term.mTill);
    }

    public boolean isEmpty() {
        return mSince == mTill;
    }

    public boolean isEqual(TimeRange term) {
        return term != null && (mSince == term.mSince && mTill == term.mTill);
    }

    public boolean isIncluded(TimeRange term) {
        return term != null && term.isIncludes(this);
    }

    public boolean isIncludes(TimeRange term) {
        // A null term counts as included.
        return term == null || (mSince <= term.mSince && mTill >= term.mTill);
    }

    public boolean isIntersects(TimeRange term) {
        // Needs an overlap of positive length.
        return term != null && Math.max(getSince(), term.getSince()) < Math.min(getTill(), term.getTill());
    }

    @Override
    public String toString() {
        return (new StringBuilder())
                .append('[')
                .append(getSinceDT().toString("yy MM dd HH:mm:ss.SSS"))
                .append(" - ")
                .append(getTillDT().toString("yy MM dd HH:mm:ss.SSS"))
                .append(']')
                .toString();
    }

    public TimeRange withTill(long till) {
        // A till before since is raised to since, giving an empty range.
        till = (till < mSince) ? mSince : till;
        return new TimeRange(mSince, till);
    }

    public void writeToParcel(Parcel out) {
        // Writes since then till, the order the Parcel constructor reads.
        out.writeLong(mSince);
        out.writeLong(mTill);
    }
}
