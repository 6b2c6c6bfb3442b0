package unnamed;

/**
 * Block node for the document root.
 */
public class Document extends BlockNode {

	/**
	 * Double dispatch: calls the visitor's Document overload for the root.
	 */
	@Override
	public void accept(Visitor visitor) {
		visitor.visit(this);
	}
}
