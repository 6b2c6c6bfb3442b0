/*
 * Node subclass whose setParent rejects any parent that is not a BlockNode with
 * IllegalArgumentException, which lets getParent cast without checking.
 */
package unnamed;

/**
 * A 'block' level node
 */
public abstract class BlockNode extends Node {

    @Override
    protected void setParent(Node parent) {
        if (!(parent instanceof BlockNode)) {
            throw new IllegalArgumentException("Parent of block must also be block (can not be inline)");
        }
        super.setParent(parent);
    }

    @Override
    public BlockNode getParent() {
        return (BlockNode) super.getParent();
    }

}
