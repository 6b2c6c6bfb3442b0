package unnamed;

/**
 * Code between fences of three or more backticks or tildes. The literal is its text, one '\n' after each line.
 */
public class FencedCodeBlock extends BlockNode {
    private String literal;

    public String getLiteral() {
        return literal;
    }

    public void setLiteral(String literal) {
        this.literal = literal;
    }
}
