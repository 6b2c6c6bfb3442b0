package unnamed;

/**
 * A heading of level 1 to 6; its children are the inline nodes of its text.
 */
public class Heading extends BlockNode {
    private int level;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
