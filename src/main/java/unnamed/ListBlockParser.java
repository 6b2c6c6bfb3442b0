/*
 * Recognises list markers at the start of a line and starts or continues list blocks.
 * ListStartFactory is asked for each line; it rejects lines indented by CODE_BLOCK_INDENT or more
 * unless the matched parent is a list, then tryStart matches the marker and works out the column
 * where item content begins. The factory either adds only an item parser, when the parent list has
 * a matching marker, or a new ListBlockParser plus an item parser. The list's marker block is kept
 * in block, and its enabled flag serves as the tight flag.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ListBlockParser extends BaseCommandHandler {

    /**
     * Group 1 captures a bullet (*, + or -); groups 2 and 3 capture one to nine digits and a . or
     * ) delimiter. The lookahead requires a space, tab or line end after the marker without
     * consuming it, so "12) foo" matches just "12)".
     */
    private static Pattern LIST_MARKER_PATTERN = Pattern.compile("^([*+-])(?= |\t|$)|^(\\d{1,9})([.)])(?= |\t|$)");

    private final ToggleableBase block;

    public ListBlockParser(ToggleableBase block) {
        this.block = block;
    }

    /**
     * Returns null when no marker matches at markerIndex or when the item may not interrupt the
     * paragraph; markerIndent is the marker's column, used to turn character counts into columns.
     */
    private static ListStart tryStart(CharSequence line, int markerIndex, int markerIndent, boolean inParagraph) {
        CharSequence rest = line.subSequence(markerIndex, line.length());
        Matcher matcher = LIST_MARKER_PATTERN.matcher(rest);
        if (!matcher.find()) {
            return null;
        }

        ToggleableBase listMarker = createListBlock(matcher);

        // The pattern is anchored at the start of rest, so start is 0 and this is the marker's
        // length, e.g. 1 for "-".
        int markerLength = matcher.end() - matcher.start();

        // marker doesn't include tabs, so counting them as columns directly is ok
        int columnAfterMarker = markerIndent + markerLength;

        // See at which column the content starts if there is content
        boolean hasContent = false;
        // A tab adds CharUtil.columnsToNextTabStop(newColumn) columns and a space adds one. Scanning stops at the
        // first other character.
        int newColumn = columnAfterMarker;
        for (int i = markerIndex + markerLength; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '\t') {
                newColumn += CharUtil.columnsToNextTabStop(newColumn);
            } else if (c == ' ') {
                newColumn++;
            } else {
                hasContent = true;
                break;
            }
        }

        // These checks apply only when the line could otherwise continue an open paragraph;
        // outside one, any start number and an empty item are accepted.
        if (inParagraph) {
            if (listMarker instanceof OrderedListMarker) {
                int startNumber = ((OrderedListMarker) listMarker).getStartNumber();
                // only "1" may interrupt a paragraph
                if (startNumber != 1) {
                    return null;
                }
            }
            // empty list marker doesn't interrupt
            if (!hasContent) {
                return null;
            }
        }

        // without content or with too much indentation the content starts one column after the marker
        int contentColumn = !hasContent || newColumn - columnAfterMarker > CharUtil.CODE_BLOCK_INDENT ? columnAfterMarker + 1 : newColumn;
        // With "-" at column 0, two spaces and text, columnAfterMarker is 1 and newColumn 3, so
        // content starts at column 3; with more spaces than CODE_BLOCK_INDENT it starts at 2 and
        // the rest belong to the content.
        return new ListStart(listMarker, contentColumn);
    }

    @Override
    public BlockNode getNode() {
        return block;
    }

    @Override
    public boolean supports(BlockNode block) {
        // Only ListContainerBlock children, the items, may be placed directly inside a list.
        return block instanceof ListContainerBlock;
    }

    @Override
    public CacheControl tryContinue(ParserState state) {
        // The result is built from the state's current index without looking at the line itself.
        return CacheControl.minFresh(state.getIndex());
    }

    /**
     * New lists start tight; the flag is stored as the list block's enabled state.
     */
    public void setTight(boolean tight) {
        block.setEnabled(tight);
    }

    private static ToggleableBase createListBlock(Matcher matcher) {
        String bullet = matcher.group(1);
        // group(1) is non-null only when the bullet alternative matched, otherwise groups 2 and 3
        // hold the ordered marker.
        if (bullet != null) {
            // Bullet list
            BulletListMarker bulletListMarker = new BulletListMarker();
            bulletListMarker.setBulletMarker(bullet.charAt(0));
            return bulletListMarker;
        } else {
            String digit = matcher.group(2);
            String delim = matcher.group(3);
            OrderedListMarker orderedListMarker = new OrderedListMarker();
            // At most nine digits, so the number stays below Integer.MAX_VALUE and parseInt cannot
            // overflow.
            orderedListMarker.setStartNumber(Integer.parseInt(digit));
            orderedListMarker.setDelimiter(delim.charAt(0));
            return orderedListMarker;
        }
    }

    /**
     * Markers of different kinds, or with differing markers or delimiters, never match, so the item opens a
     * new list.
     */
    private static boolean sameListMarker(ToggleableBase a, ToggleableBase b) {
        if (a instanceof BulletListMarker && b instanceof BulletListMarker) {
            return equalsNullable(((BulletListMarker) a).getBulletMarker(), ((BulletListMarker) b).getBulletMarker());
        } else if (a instanceof OrderedListMarker && b instanceof OrderedListMarker) {
            // Start numbers are not compared, so "3." after "1." continues the list; only the
            // delimiter decides.
            return equalsNullable(((OrderedListMarker) a).getDelimiter(), ((OrderedListMarker) b).getDelimiter());
        } else {
            return false;
        }
    }

    /**
     * Two nulls count as equal.
     */
    private static boolean equalsNullable(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public boolean isContainer() {
        return true;
    }

    private static class ListStart {
        final ToggleableBase block;
        /**
         * Holds a column, not a character index.
         */
        final int contentOffset;

        ListStart(ToggleableBase markerBlock, int contentOffset) {
            this.block = markerBlock;
            this.contentOffset = contentOffset;
        }
    }

    public static class ListStartFactory extends AbstractBlockParserFactory {
        @Override
        public BlockStartResult tryStart(ParserState state, BlockStartContext context) {
            Block parent = context.getMatchedBlockParser();
            // Indentation of CharUtil.CODE_BLOCK_INDENT or more blocks a list start unless the parent is already a
            // list.
            if (state.getIndent() >= CharUtil.CODE_BLOCK_INDENT && !(parent instanceof ListBlockParser)) {
                return BlockStartResult.none();
            }
            int nextNonSpace = state.getNextNonSpace();
            int markerIndex = state.getOffset() + state.getIndent();
            boolean inParagraph = context.getParagraphContent() != null;
            // The index of the first non-space character goes in as the marker index, and offset
            // plus indent as the marker's column.
            ListStart listStart = ListBlockParser.tryStart(state.getLine(), nextNonSpace, markerIndex, inParagraph);
            if (listStart == null) {
                return BlockStartResult.none();
            }

            int newColumn = listStart.contentOffset;

            // The item gets the content column minus the offset: with offset 0 and "  - x", the
            // marker sits at column 2 and content at 4, so it gets 4.
            ListItemMarkerNode itemParser = new ListItemMarkerNode(newColumn - state.getOffset());

            // Continuing needs the matched parent to be a list with a matching marker; otherwise a
            // new list starts, even inside another list.
            if (parent instanceof ListBlockParser && sameListMarker((ToggleableBase) parent.getNode(), listStart.block)) {
                // Continue existing list block
                BlockStartResult res = BlockStartResult.of(itemParser);
                // Moves parsing on to the content column so the item's content is parsed from
                // there.
                res.setNewColumn(newColumn);
                return res;
            } else {
                // Create a new list block
                ListBlockParser listBlockParser = new ListBlockParser(listStart.block);
                listBlockParser.setTight(true);
                BlockStartResult res = BlockStartResult.of(listBlockParser, itemParser);
                res.setNewColumn(newColumn);
                return res;
            }
        }
    }
}
