/*
 * A node holding one string of text, dispatched to the visitor's visit overload for TextNode.
 */
package unnamed;

public class TextNode extends Node {

    private String text;

    @Override
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
