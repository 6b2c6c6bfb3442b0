package unnamed;

/**
 * Visits the nodes of a parsed document (see {@link Node#accept}). Node types without an overload
 * of their own come to {@link #visit(Node)}.
 */
public interface Visitor {
    void visit(Node node);

    void visit(Document document);

    void visit(TextNode text);

    void visit(NavigateCommand link);
}
