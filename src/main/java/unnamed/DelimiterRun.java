package unnamed;

/**
 * A run of equal delimiter characters.
 */
public interface DelimiterRun {
    int length();
}
