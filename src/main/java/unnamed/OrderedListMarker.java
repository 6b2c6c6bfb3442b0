package unnamed;

/**
 * A numbered list: the number of its first item, and the delimiter after the numbers (. or )).
 */
public class OrderedListMarker extends ToggleableBase {
    private int startNumber;
    private char delimiter;

    public int getStartNumber() {
        return startNumber;
    }

    public void setStartNumber(int startNumber) {
        this.startNumber = startNumber;
    }

    public char getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(char delimiter) {
        this.delimiter = delimiter;
    }
}
