/*
 * Joda-Time contract for converting an arbitrary object: get its chronology for a zone or a given
 * chronology, and get its epoch milliseconds.
 */
package unnamed;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;

public interface ZoneAwareConverter extends TypeProvider {

	Chronology getChronologyInZone(Object object, DateTimeZone zone);

	Chronology getChronology(Object object, Chronology chrono);

	long toMillis(Object object, Chronology chrono);
}
