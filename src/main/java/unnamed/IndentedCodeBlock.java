package unnamed;

/**
 * Code indented by four or more columns. The literal is its text, one '\n' after each line.
 */
public class IndentedCodeBlock extends BlockNode {
    private String literal;

    public String getLiteral() {
        return literal;
    }

    public void setLiteral(String literal) {
        this.literal = literal;
    }
}
