package unnamed;

/**
 * A block goes on: from this index or column of the line (-1 when not set), or it ends with this
 * line (finalize).
 */
public class CacheControlValue extends CacheControl {
    private final int newIndex;
    private final int newColumn;
    private final boolean finalize;

    public CacheControlValue(int newIndex, int newColumn, boolean finalize) {
        this.newIndex = newIndex;
        this.newColumn = newColumn;
        this.finalize = finalize;
    }

    public int getNewIndex() {
        return newIndex;
    }

    public int getNewColumn() {
        return newColumn;
    }

    public boolean isFinalize() {
        return finalize;
    }
}
