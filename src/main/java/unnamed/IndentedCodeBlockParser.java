/*
 * Collects indented code. The Factory starts a block on an indented non-blank line outside a
 * paragraph. tryContinue strips the code indent from each following line or lets blank lines
 * through, setText stores the lines, and closeBlock joins them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Parser of indented code: lines indented by four or more columns, outside a paragraph. Blank lines
 * inside are kept, trailing ones dropped.
 */
public class IndentedCodeBlockParser extends BaseCommandHandler {
    private final IndentedCodeBlock block = new IndentedCodeBlock();
    private final List<CharSequence> lines = new ArrayList<>();

    @Override
    public BlockNode getNode() {
        return block;
    }

    @Override
    public CacheControl tryContinue(ParserState state) {
        if (state.getIndent() >= CharUtil.CODE_BLOCK_INDENT) {
            // Only CODE_BLOCK_INDENT columns past the offset are dropped; deeper indentation stays
            // in the code.
            return CacheControl.maxAge(state.getOffset() + CharUtil.CODE_BLOCK_INDENT);
        } else if (state.isBlank()) {
            // A blank line does not end the block; closeBlock trims the trailing ones.
            return CacheControl.minFresh(state.getNextNonSpace());
        }
        return CacheControl.none();
    }

    @Override
    public void setText(CharSequence line) {
        lines.add(line);
    }

    @Override
    public void closeBlock() {
        int last = lines.size() - 1;
        // Example: lines "a", "", "b", "", "" give "a\n\nb\n". If every line is blank, last ends
        // at -1 and the literal is empty.
        while (last >= 0 && lines.get(last).toString().trim().isEmpty()) {
            last--;
        }
        StringBuilder literal = new StringBuilder();
        for (int i = 0; i <= last; i++) {
            literal.append(lines.get(i)).append('\n');
        }
        block.setLiteral(literal.toString());
    }

    public static class Factory extends AbstractBlockParserFactory {
        @Override
        public BlockStartResult tryStart(ParserState state, BlockStartContext context) {
            // Indented text inside a paragraph continues the paragraph instead.
            if (state.getIndent() < CharUtil.CODE_BLOCK_INDENT || state.isBlank()
                    || state.getActiveBlock().getNode() instanceof Paragraph) {
                return BlockStartResult.none();
            }
            BlockStartResult result = BlockStartResult.of(new IndentedCodeBlockParser());
            // Content starts CODE_BLOCK_INDENT columns in, so any further indentation is part of
            // the code.
            result.setNewColumn(state.getOffset() + CharUtil.CODE_BLOCK_INDENT);
            return result;
        }
    }
}
