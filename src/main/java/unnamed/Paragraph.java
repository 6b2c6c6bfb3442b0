package unnamed;

/**
 * A paragraph; its children are the inline nodes of its text.
 */
public class Paragraph extends BlockNode {
}
