/*
 * Joda-Time converter for objects that already are ReadablePeriod: it copies such a period into a
 * writable one and reports its PeriodType. A single shared INSTANCE is exposed, and the protected
 * constructor limits construction to the package and subclasses.
 */
package unnamed;

import org.joda.time.Chronology;
import org.joda.time.PeriodType;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.ReadablePeriod;
import org.joda.time.convert.AbstractConverter;

class PeriodConverter extends AbstractConverter implements org.joda.time.convert.PeriodConverter {
    static final PeriodConverter INSTANCE = new PeriodConverter();

    protected PeriodConverter() {
    }

    @Override
    public void setInto(ReadWritablePeriod instant, Object object, Chronology chrono) {
        // Any other object type fails here with ClassCastException, and chrono is not used.
        ReadablePeriod period = (ReadablePeriod) object;
        instant.setPeriod(period);
    }

    @Override
    public PeriodType getPeriodType(Object object) {
        // Like setInto, this cast only accepts the type that getSupportedType reports.
        ReadablePeriod period = (ReadablePeriod) object;
        return period.getPeriodType();
    }

    @Override
    public Class<?> getSupportedType() {
        return ReadablePeriod.class;
    }
}
