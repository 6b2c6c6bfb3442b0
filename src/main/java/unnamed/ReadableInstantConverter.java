package unnamed;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.ReadableDuration;
import org.joda.time.convert.AbstractConverter;
import org.joda.time.convert.DurationConverter;

/**
 * Handles objects of type ReadableDuration, the type getSupportedType reports. Both methods cast without a
 * check, so any other type throws ClassCastException.
 */
class ReadableInstantConverter extends AbstractConverter
        implements DurationConverter, org.joda.time.convert.PeriodConverter {

    static final ReadableInstantConverter INSTANCE = new ReadableInstantConverter();

    /**
     * Restricted constructor.
     */
    protected ReadableInstantConverter() {
    }

    /**
     * Gets the millis of the given object.
     *
     * @param object the object to convert
     * @return the milliseconds
     */
    @Override
    public long getDurationMillis(Object object) {
        return ((ReadableDuration) object).getMillis();
    }

    /**
     * Sets the values of the field set from the millis of the given object.
     *
     * @param fieldSet   the field set to update
     * @param object the object to convert
     * @param chrono the chronology used to split up the millis
     */
    @Override
    public void setInto(ReadWritablePeriod fieldSet, Object object, Chronology chrono) {
        ReadableDuration instant = (ReadableDuration) object;

        int[] values = DateTimeUtils.getChronology(chrono).get(fieldSet, instant.getMillis());
        // Values are copied by position, so the array order must match the field order of
        // fieldSet.
        for (int i = 0; i < values.length; i++) {
            fieldSet.setValue(i, values[i]);
        }
    }

    @Override
    public Class<?> getSupportedType() {
        return ReadableDuration.class;
    }

}
