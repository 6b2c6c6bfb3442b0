package unnamed;

/**
 * A node of the parsed document tree, linked to its parent, its children and its siblings.
 */
public abstract class Node {
    private Node parent;
    private Node firstChild;
    private Node lastChild;
    private Node prev;
    private Node next;

    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

    public Node getParent() {
        return parent;
    }

    protected void setParent(Node parent) {
        this.parent = parent;
    }

    public Node getFirstChild() {
        return firstChild;
    }

    public Node getLastChild() {
        return lastChild;
    }

    public Node getNext() {
        return next;
    }

    /** Moves child from wherever it is to the end of this node's children. */
    public void appendChild(Node child) {
        child.unlink();
        child.setParent(this);
        if (lastChild != null) {
            lastChild.next = child;
            child.prev = lastChild;
            lastChild = child;
        } else {
            firstChild = child;
            lastChild = child;
        }
    }

    /** Takes this node out of its parent, with its own children kept. */
    public void unlink() {
        if (prev != null) {
            prev.next = next;
        } else if (parent != null) {
            parent.firstChild = next;
        }
        if (next != null) {
            next.prev = prev;
        } else if (parent != null) {
            parent.lastChild = prev;
        }
        parent = null;
        next = null;
        prev = null;
    }

    protected String describe() {
        return "";
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + describe() + "}";
    }
}
