package unnamed;

/**
 * One item of a list; its children are the item's blocks.
 */
public class ListContainerBlock extends BlockNode {
}
