package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DocumentParser implements ParserState {

	/**
	 * Iteration order is kept (LinkedHashSet); buildFactories adds factories in the order of the
	 * set it is given, and that order decides which start wins.
	 */
	private static final Set<Class<? extends BlockNode>> BLOCK_PARSER_TYPES;

	static {
		BLOCK_PARSER_TYPES = new LinkedHashSet<>(Arrays.asList( // @formatter:off
			Delimiters.class,
			Heading.class,
			FencedCodeBlock.class,
			HtmlBlock.class,
			ThematicBreak.class,
			ToggleableBase.class,
			IndentedCodeBlock.class
		)); // @formatter:on
	}

	/**
	 * Maps each built-in block type to the factory that detects its start. It is read-only after
	 * static init.
	 */
	private static final Map<Class<? extends BlockNode>, BlockParserFactory> PARSER_FACTORIES;

	static {
		Map<Class<? extends BlockNode>, BlockParserFactory> map = new HashMap<>();

		map.put(Delimiters.class, new AutolinkParser.AutolinkBlockStart());
		map.put(Heading.class, new HeadingParser.Factory());
		map.put(FencedCodeBlock.class, new FencedCodeBlockParser.Factory());
		map.put(HtmlBlock.class, new HtmlBlockParser.Factory());
		map.put(ThematicBreak.class, new ThematicBreakParser.Factory());
		map.put(ToggleableBase.class, new ListBlockParser.ListStartFactory());
		map.put(IndentedCodeBlock.class, new IndentedCodeBlockParser.Factory());

		PARSER_FACTORIES = Collections.unmodifiableMap(map);
	}

	private final DefaultCommandHandler documentBuilder;

	private final ParserContext parserContext;

	/**
	 * Factories used to detect the start of new blocks.
	 */
	private final List<BlockParserFactory> blockParserFactories;

	private CharSequence input;

	private int index = 0;
	private int column = 0;
	private int nextNonSpace = 0;
	private int nextNonSpaceColumn = 0;
	private int indent = 0;
	private boolean blank;
	private boolean partialTab;

	/**
	 * local state
	 */
	private List<Block> openBlockParsers = new ArrayList<>();
	private Set<Block> allBlockParsers = new HashSet<>();
	private Map<Node, Boolean> markedNodes = new HashMap<>();

	public DocumentParser(List<BlockParserFactory> blockParserFactories, ParserContext parserContext) {
		this.blockParserFactories = blockParserFactories;
		this.parserContext = parserContext;
		this.documentBuilder = new DefaultCommandHandler();

		// The root builder is always the first open block. incorporateLine skips it because the
		// document accepts every line.
		activateBlock(documentBuilder);
	}

	/**
	 * User factories go first, so findBlockStart tries them before the built-in ones, and they win
	 * on any line both could start.
	 */
	public static List<BlockParserFactory> buildFactories(List<BlockParserFactory> userCustomizedBlockParserFactories, Set<Class<? extends BlockNode>> enabledBlockTypes) {
		List<BlockParserFactory> list = new ArrayList<>();
		list.addAll(userCustomizedBlockParserFactories);
		for (Class<? extends BlockNode> blockType : enabledBlockTypes) {
			list.add(PARSER_FACTORIES.get(blockType));
		}
		return list;
	}

	@Override
	public int getIndent() {
		return indent;
	}

	@Override
	public boolean isBlank() {
		return blank;
	}

	@Override
	public int getIndex() {
		return index;
	}

	@Override
	public int getNextNonSpace() {
		return nextNonSpace;
	}

	@Override
	public int getOffset() {
		return column;
	}

	@Override
	public CharSequence getLine() {
		return input;
	}

	@Override
	public Block getActiveBlock() {
		return openBlockParsers.get(openBlockParsers.size() - 1);
	}

	public static Set<Class<? extends BlockNode>> getBlockParserTypes() {
		return BLOCK_PARSER_TYPES;
	}

	public Document parse(String input) {
		int lineStart = 0;
		int lineBreak;
		while ((lineBreak = CharUtil.findLineBreak(input, lineStart)) != -1) {
			CharSequence line = Substring.of(input, lineStart, lineBreak);
			incorporateLine(line);
			lineStart = lineBreak + 1;
			// A CR directly followed by LF counts as one break, so the LF is skipped instead of
			// producing an empty line.
			if (lineStart < input.length() && input.charAt(lineBreak) == '\r' && input.charAt(lineStart) == '\n') {
				lineStart++;
			}
		}
		// Text after the last break is the final line. Input ending in a break adds no empty line,
		// and empty input yields an empty document.
		if (input.length() > 0 && (lineStart == 0 || lineStart < input.length())) {
			CharSequence line = Substring.of(input, lineStart, input.length());
			incorporateLine(line);
		}
		return finish();
	}

	private void activateBlock(Block blockParser) {
		openBlockParsers.add(blockParser);
		allBlockParsers.add(blockParser);
	}

	/**
	 * 构建AST
	 */
	private Document finish() {
		closeBlockParsers(openBlockParsers);
		finalizeBlocks();
		return documentBuilder.getNode();
	}

	/**
	 * Analyze a line of text and update the document appropriately. We parse markdown text by calling this on each
	 * line of input, then finalizing the document.
	 *
	 * @see DocumentParser#findNextNonSpace
	 */
	private void incorporateLine(CharSequence line) {
		// Position and tab state are per line; only the block stack carries over between lines.
		this.input = CharUtil.prepareLine(line);
		this.index = 0;
		this.column = 0;
		this.partialTab = false;

		// For each containing block, try to parse the associated line start.
		// Bail out on failure: container will point to the last matching block.
		// 遍历所有的开放块
		// 如果是第一个是则忽略(文档块)
		int matches = 1;
		// matches starts at 1 to count the root. After the loop, openBlockParsers[matches - 1] is
		// the deepest block that accepted the line.
		for (Block blockParser : openBlockParsers.subList(1, openBlockParsers.size())) {
			findNextNonSpace();
			CacheControl result = blockParser.tryContinue(this);
			if (result instanceof CacheControlValue) {
				CacheControlValue blockContinue = (CacheControlValue) result;
				// A finalizing block consumes the whole line: it is closed and nothing is added
				// anywhere.
				if (blockContinue.isFinalize()) {
					closeBlockParser(blockParser);
					return;
				} else if (blockContinue.getNewIndex() != -1) {
					advanceToIndex(blockContinue.getNewIndex());
				} else if (blockContinue.getNewColumn() != -1) {
					advanceToColumn(blockContinue.getNewColumn());
				}
				matches++;
			} else {
				break;
			}
		}

		// Copied because closing blocks shrinks openBlockParsers, which would invalidate a subList
		// view.
		List<Block> unmatchedBlockParsers = new ArrayList<>(openBlockParsers.subList(matches, openBlockParsers.size()));
		// matches - 1 是当前行所处的文本块
		Block blockParser = openBlockParsers.get(matches - 1);
		boolean allClosed = unmatchedBlockParsers.isEmpty();

		// Only try new block starts inside a paragraph or a container block
		boolean lastMatchedContainer = blockParser.getNode() instanceof Paragraph || blockParser.isContainer();
		Block lastBlockParser = blockParser;

		while (lastMatchedContainer) {
			// 是否可以识别新的块
			findNextNonSpace();

			if (isBlank() || getIndent() < CharUtil.CODE_BLOCK_INDENT && CharUtil.isTextStart(input, nextNonSpace)) {
				// This line is all white space (blank) or a lazy continuation (indented but not indented enough, and
				// normal text)
				// Stop parsing block starts and treat this line as lazy continuation
				advanceToIndex(nextNonSpace);
				break;
			}

			// 如果当前不是空行则需要解析，判断当前字符是否是一个新块的开始
			BlockStartResult blockStart = findBlockStart(lastBlockParser);
			if (blockStart == null) {
				advanceToIndex(nextNonSpace);
				break;
			}

			// found a new block start: close the unmatched blocks first
			if (!allClosed) {
				// Unmatched blocks are closed before the new block is appended, so it attaches at
				// the matched depth rather than inside a stale child.
				closeBlockParsers(unmatchedBlockParsers);
				allClosed = true;
			}

			if (blockStart.getNewIndex() != -1) {
				advanceToIndex(blockStart.getNewIndex());
			} else if (blockStart.getNewColumn() != -1) {
				advanceToColumn(blockStart.getNewColumn());
			}
			// the new block replaces the active one
			if (blockStart.replacesActiveBlock()) {
				// This also unlinks the node and drops it from allBlockParsers, so its inlines are
				// never parsed.
				closeLastBlock();
			}

			// Only the last parser's container flag decides whether another start is tried on the
			// rest of the line.
			for (Block newBlockParser : blockStart.getBlockParsers()) {
				// 开启新块
				openNewBlock(newBlockParser);
				lastBlockParser = newBlockParser;
				// 只有容器块才继续识别新的块
				lastMatchedContainer = newBlockParser.isContainer();
			}
		}

		// What remains at the offset is a text line.  Add the text to the
		// appropriate block.

		// First check for a lazy paragraph continuation:
		if (!allClosed && !isBlank() && getActiveBlock() instanceof ParagraphBlock) {
			// lazy paragraph continuation 懒惰延续
			addLine();

		} else {
			// not a lazy continuation

			// finalize any blocks not matched
			if (!allClosed) {
				closeBlockParsers(unmatchedBlockParsers);
			}
			updateMarks(lastBlockParser, blockParser);

			if (!lastBlockParser.isContainer()) {
				// a non-container block takes the line itself
				addLine();

			} else {
				// a container gets a new paragraph for non-blank text
				if (!isBlank()) {
					openNewBlock(new ParagraphBlock());
					addLine();
				}
			}
		}
	}

	private void setMarked(Node node, boolean marked) {
		markedNodes.put(node, marked);
	}

	/**
	 * Identify markers for inner nodes.
	 */
	private void updateMarks(Block blockParser, Block matchedBlockParser) {
		// 更新一级标记、isBlank
		if (isBlank() && blockParser.getNode().getLastChild() != null) {
			// On a blank line the block's last child is marked as well. The ancestor walk below
			// starts at the block itself and leaves that mark alone.
			setMarked(blockParser.getNode().getLastChild(), true);
		}

		// A blank line marks the node and its ancestors, and any later non-blank line clears them.
		// A mark survives only when the last line under that chain was blank.
		Node parsedNode = blockParser.getNode();
		// blank lines are not marked in these blocks, nor in an empty list item opened on this line
		boolean isLastLine = isBlank()
			&& (!(parsedNode instanceof Delimiters)
			&& !(parsedNode instanceof FencedCodeBlock))
			&& !((parsedNode instanceof ListContainerBlock)
			&& parsedNode.getFirstChild() == null
			&& blockParser != matchedBlockParser);

		// Walks up to the root, so enclosing items and lists get the same mark as the innermost
		// block.
		Node node = blockParser.getNode();
		while (node != null) {
			setMarked(node, isLastLine);
			node = node.getParent();
		}
	}

	/**
	 * Removes the active block parser and unlinks its node.
	 */
	private void closeLastBlock() {
		Block block = getActiveBlock();
		removeLastOpenBlock();
		allBlockParsers.remove(block);
		block.getNode().unlink();
	}

	/**
	 * Pops only when the block is on top of the stack.
	 */
	private void closeBlockParser(Block blockParser) {
		if (getActiveBlock() == blockParser) {
			removeLastOpenBlock();
		}
		blockParser.closeBlock();
		if (blockParser instanceof ParagraphBlock) {
			// Link reference definitions are registered only when the context can index them.
			if (parserContext instanceof KeyIndexer) {
				((ParagraphBlock) blockParser).registerDefinitions((KeyIndexer) parserContext);
			}
		} else if (blockParser instanceof ListBlockParser) {
			// Tightness is decided at close, once all items and their marks exist.
			checkListTightness((ListBlockParser) blockParser);
		}
	}

	/**
	 * Closes the given block parsers from last to first.
	 */
	private boolean closeBlockParsers(List<Block> blockParsers) {
		// Innermost first, so each block is on top of the stack when it is closed.
		for (int i = blockParsers.size() - 1; i >= 0; --i) {
			Block blockParser = blockParsers.get(i);
			closeBlockParser(blockParser);
		}
		return true;
	}

	/**
	 * Parses the inline content of every block parser.
	 */
	private void finalizeBlocks() {
		// Runs after every block is closed. Replaced blocks were removed from this set and are
		// skipped. HashSet iteration gives no fixed order.
		for (Block blockParser : allBlockParsers) {
			blockParser.parseInlines(parserContext);
		}
	}

	private <T extends Block> T openNewBlock(T blockParser) {
		// Closes blocks until one accepts the new node, which is then appended as its last child
		// and pushed.
		while (!getActiveBlock().supports(blockParser.getNode())) {
			// close blocks that can't contain the new one
			closeBlockParser(getActiveBlock());
		}
		getActiveBlock().getNode().appendChild(blockParser.getNode());
		activateBlock(blockParser);
		return blockParser;
	}

	private void removeLastOpenBlock() {
		openBlockParsers.remove(openBlockParsers.size() - 1);
	}

	/**
	 * Finds the next non-space character (spaces and tabs are skipped) starting from the current index and updates
	 * {@link #nextNonSpace}, {@link #nextNonSpaceColumn}, {@link #indent} and {@link #blank} accordingly.
	 */
	private void findNextNonSpace() {
		// Works on copies, so index and column stay put; only the lookahead fields change.
		// Example: a tab at column 2 reaches column 4, and a tab at column 4 reaches 8. indent
		// counts columns, so one tab at column 0 is indent 4.
		int column = this.column;
		int i = this.index;

		blank = true;
		while (i < input.length()) {
			char c = input.charAt(i);
			switch (c) {
				case ' ':
					i++;
					column++;
					continue;
				case '\t':
					i++;
					column += (4 - (column % 4));
					continue;
				default:
					blank = false;
			}
			break;
		}

		this.nextNonSpace = i;
		this.nextNonSpaceColumn = column;
		this.indent = nextNonSpaceColumn - this.column;
	}

	/**
	 * Add line content to the active block parser.
	 */
	private void addLine() {
		CharSequence content;
		// partialTab means index still points at the tab that advanceToColumn stopped inside.
		if (this.partialTab) {
			// skip the partly consumed tab and pad with the columns it still covers
			CharSequence rest = input.subSequence(index + 1, input.length());
			int columnsToAdd = CharUtil.columnsToNextTabStop(column);
			StringBuilder sb = new StringBuilder(rest.length() + columnsToAdd);
			for (int i = 0; i < columnsToAdd; i++) {
				sb.append(' ');
			}
			sb.append(rest);
			content = sb.toString();
		} else {
			content = input.subSequence(index, input.length());
		}
		getActiveBlock().setText(content);
	}

	/**
	 * Advance the current column of the line and index (the position in the input string).
	 */
	private void advance() {
		char c = input.charAt(index);
		if (c == '\t') {
			//column 自增到下一个制表位
			index++;
			column += CharUtil.columnsToNextTabStop(column);
		} else {
			index++;
			column++;
		}
	}

	/**
	 * Moves the index to the given position, keeping the column in step.
	 */
	private void advanceToIndex(int targetIndex) {
		// Relies on findNextNonSpace having run for the current position; its cached column spares
		// rescanning leading tabs.
		if (targetIndex >= nextNonSpace) {
			// We can start from here, no need to calculate tab stops again
			index = nextNonSpace;
			column = nextNonSpaceColumn;
		}
		// Stops at the end of the line even if the target lies beyond it.
		while (index < targetIndex && index != input.length()) {
			advance();
		}
		this.partialTab = false;
	}

	/**
	 * Moves to the given column; stopping inside a tab marks it as partly consumed.
	 */
	private void advanceToColumn(int targetColumn) {
		if (targetColumn >= nextNonSpaceColumn) {
			// We can start from here, no need to calculate tab stops again
			index = nextNonSpace;
			column = nextNonSpaceColumn;
		}
		while (column < targetColumn && index != input.length()) {
			advance();
		}
		// Example: with a tab at column 0 and target 2, advancing reaches column 4. index then
		// steps back onto the tab, column becomes 2 and partialTab is set.
		if (column > targetColumn) {
			// went past the target inside a tab
			index--;
			column = targetColumn;
			this.partialTab = true;
		} else {
			this.partialTab = false;
		}
	}

	/**
	 * Returns the first block start found by the factories, or null.
	 */
	private BlockStartResult findBlockStart(Block blockParser) {
		// The first factory that returns a start wins, so list order is precedence.
		BlockContext blockContext = new BlockContext(blockParser);
		for (BlockParserFactory blockParserFactory : blockParserFactories) {
			BlockStartResult result = blockParserFactory.tryStart(this, blockContext);
			if (result instanceof BlockStartResult) {
				return (BlockStartResult) result;
			}
		}
		return null;
	}

	private boolean isMarked(Node node) {
		Boolean marked = markedNodes.get(node);
		return marked != null && marked;
	}

	/**
	 * Stops at the first reason to loosen; a list with no marks keeps its tight flag.
	 */
	private void checkListTightness(ListBlockParser list) {
		Node node = list.getNode().getFirstChild();
		while (node != null) {
			// a marked item followed by another item makes the list loose
			if (hasMarkedNode(node) && node.getNext() != null) {
				list.setTight(false);
				break;
			}

			Node subNode = node.getFirstChild();
			while (subNode != null) {
				// a marked child followed by more content also makes it loose
				if (hasMarkedNode(subNode) && (node.getNext() != null || subNode.getNext() != null)) {
					list.setTight(false);
					break;
				}
				subNode = subNode.getNext();
			}
			node = node.getNext();
		}
	}

	/**
	 * Descends through the last children of nested lists and items, where a trailing blank line
	 * leaves its mark.
	 */
	private boolean hasMarkedNode(Node node) {
		while (node != null) {
			if (isMarked(node)) {
				return true;
			}
			// for loose/tight children, we might get lists instead of list items
			if (node instanceof ToggleableBase || node instanceof ListContainerBlock) {
				node = node.getLastChild();
			} else {
				break;
			}
		}
		return false;
	}

	private static class BlockContext implements BlockStartContext {

		private final Block blockParser;

		public BlockContext(Block blockParser) {
			this.blockParser = blockParser;
		}

		@Override
		public Block getMatchedBlockParser() {
			return blockParser;
		}

		@Override
		public CharSequence getParagraphContent() {
			// Returns null when the matched block is not a paragraph.
			if (blockParser instanceof ParagraphBlock) {
				return ((ParagraphBlock) blockParser).getContentString();
			}
			return null;
		}
	}
}
