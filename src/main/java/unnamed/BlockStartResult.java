package unnamed;

/**
 * New blocks starting on the current line, and where the line goes on after their markers (an index
 * or a column, -1 when not set).
 */
public final class BlockStartResult {
    private final Block[] blockParsers;
    private int newIndex = -1;
    private int newColumn = -1;
    private boolean replacesActiveBlock;

    private BlockStartResult(Block[] blockParsers) {
        this.blockParsers = blockParsers;
    }

    /** No block starts here. */
    public static BlockStartResult none() {
        return null;
    }

    public static BlockStartResult of(Block... blockParsers) {
        return new BlockStartResult(blockParsers);
    }

    public Block[] getBlockParsers() {
        return blockParsers;
    }

    public int getNewIndex() {
        return newIndex;
    }

    public void setNewIndex(int newIndex) {
        this.newIndex = newIndex;
    }

    public int getNewColumn() {
        return newColumn;
    }

    public void setNewColumn(int newColumn) {
        this.newColumn = newColumn;
    }

    /** True when the new block takes the place of the open paragraph (a setext heading). */
    public boolean replacesActiveBlock() {
        return replacesActiveBlock;
    }

    public void setReplacesActiveBlock() {
        this.replacesActiveBlock = true;
    }
}
