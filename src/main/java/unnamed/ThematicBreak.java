package unnamed;

/**
 * A thematic break (a line of ***, --- or ___).
 */
public class ThematicBreak extends BlockNode {
}
