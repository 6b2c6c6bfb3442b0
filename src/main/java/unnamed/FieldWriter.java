/*
 * Extends TypeProvider with a check and a write that put an object into a mutable Joda interval.
 */
package unnamed;

import org.joda.time.Chronology;
import org.joda.time.ReadWritableInterval;

public interface FieldWriter extends TypeProvider {

    void write(ReadWritableInterval writer, Object obj, Chronology chrono);

    boolean canWrite(Object obj, Chronology chrono);

}
