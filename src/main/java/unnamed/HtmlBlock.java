package unnamed;

/**
 * Raw HTML lines, kept as they are. The literal is its text, one '\n' after each line.
 */
public class HtmlBlock extends BlockNode {
    private String literal;

    public String getLiteral() {
        return literal;
    }

    public void setLiteral(String literal) {
        this.literal = literal;
    }
}
