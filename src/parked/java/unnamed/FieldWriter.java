package unnamed;

public interface FieldWriter extends TypeProvider {

    void write(org.joda.time.g writer, Object obj, org.joda.time.a chrono);

    boolean canWrite(Object obj, org.joda.time.a chrono);

}
