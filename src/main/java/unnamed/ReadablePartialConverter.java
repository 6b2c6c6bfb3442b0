package unnamed;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.ReadablePartial;
import org.joda.time.convert.AbstractConverter;
import org.joda.time.convert.PartialConverter;

class ReadablePartialConverter extends AbstractConverter implements PartialConverter {
    /**
     * Shared instance. The constructor is protected, so callers outside subclasses go through
     * INSTANCE.
     */
    static final ReadablePartialConverter INSTANCE = new ReadablePartialConverter();

    /** Restricted constructor. */
    protected ReadablePartialConverter() {
        super();
    }

    /**
     * Gets the chronology in the specified time zone.
     *
     * @param object  the object to convert
     * @param zone  the zone
     * @return the chronology
     */
    @Override
    public Chronology getChronology(Object object, DateTimeZone zone) {
        // Passing null makes the chronology come from the partial itself, and only then is the
        // zone applied.
        Chronology chrono = getChronology(object, (Chronology) null);
        chrono = chrono.withZone(zone);
        return chrono;
    }

    /**
     * Gets the chronology, which is taken from the ReadablePartial.
     *
     * @param object  the object to convert
     * @param chrono  the chronology to use, which overrides the default
     * @return the chronology
     */
    @Override
    public Chronology getChronology(Object object, Chronology chrono) {
        if (chrono == null) {
            // Casting fails with ClassCastException for any object that is not a ReadablePartial.
            // DateTimeUtils.getChronology replaces a null partial chronology with the ISO default.
            return DateTimeUtils.getChronology(((ReadablePartial) object).getChronology());
        }
        return chrono;
    }

    /**
     * Extracts the values of the partial from a ReadablePartial instance.
     *
     * @param fieldSource  the partial to convert
     * @param object  the object to convert
     * @param chrono  the chronology used to validate the values
     * @return the array of field values
     */
    @Override
    public int[] getPartialValues(ReadablePartial fieldSource, Object object, Chronology chrono) {
        ReadablePartial input = (ReadablePartial) object;
        // Array size and field order follow fieldSource, not input. For example, a fieldSource
        // with (year, monthOfYear) yields a two-element array in that order.
        int[] values = new int[fieldSource.size()];
        for (int i = 0; i < values.length; i++) {
            // Each field type is looked up in input, and ReadablePartial.get throws if input does
            // not support that type.
            values[i] = input.get(fieldSource.getFieldType(i));
        }
        // Validation runs after every value is copied, so a value out of range for chrono throws
        // before any array is returned.
        chrono.validate(fieldSource, values);
        return values;
    }

    /**
     * Gets the supported type, which is the base ReadablePartial interface.
     *
     * @return {@link ReadablePartial}.
     */
    @Override
    public Class<?> getSupportedType() {
        return ReadablePartial.class;
    }

}
