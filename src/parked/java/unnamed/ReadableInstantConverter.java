package unnamed;

/**
 * Handles objects of type org.joda.time.j, the type getType reports. Both methods cast without a
 * check, so any other type throws ClassCastException.
 */
class ReadableInstantConverter extends AbstractConverter
        implements LongExtractor, ConverterSpec {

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
    public long getInstantMillis(Object object) {
        return ((org.joda.time.j) object).getMillis();
    }

    /**
     * Sets the values of the field set from the millis of the given object.
     *
     * @param fieldSet   the field set to update
     * @param object the object to convert
     * @param chrono the chronology used to split up the millis
     */
    @Override
    public void setInto(org.joda.time.h fieldSet, Object object, org.joda.time.a chrono) {
        org.joda.time.j instant = (org.joda.time.j) object;

        int[] values = org.joda.time.c.a(chrono).get(fieldSet, instant.getMillis());
        // Values are copied by position, so the array order must match the field order of
        // fieldSet.
        for (int i = 0; i < values.length; i++) {
            fieldSet.setValue(i, values[i]);
        }
    }

    @Override
    public Class<?> getType() {
        return org.joda.time.j.class;
    }

}
