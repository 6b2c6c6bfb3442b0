package unnamed;

/**
 * A block quote (lines starting with >); its children are the quoted blocks.
 */
public class Delimiters extends BlockNode {
}
