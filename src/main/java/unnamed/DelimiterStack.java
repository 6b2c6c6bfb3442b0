package unnamed;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * A delimiter processor that checks the length of delimiter runs, falling back to others if there's no match.
 * <p>
 * The delimiter processor to use is determined by the length of the opening run (must be {@code >= min length}).
 * </p>
 * <p>
 * For example, if there is a delimiter processor for {@code *} with min length 3, and one with min length 1, the former
 * would be used if there are at least 3 opening {@code *}, and the latter if there are only 1 or 2 opening {@code *}.
 * </p>
 */
class DelimiterStack implements DelimiterProcessor {

    /**
     * The same char serves as both opener and closer, so getClosingDelimiter returns it too.
     */
    private final char delimiter;
    /**
     * Holds the smallest min length of any added processor. It stays 0 until the first add.
     */
    private int minLength = 0;
    /**
     * Sorted by min length, largest first, with no two processors sharing a min length.
     * findProcessor relies on this order.
     */
    private LinkedList<DelimiterProcessor> processors = new LinkedList<>();

    DelimiterStack(char delimiter) {
        this.delimiter = delimiter;
    }

    @Override
    public char getDelimiter() {
        return delimiter;
    }

    @Override
    public int getMinLength() {
        return minLength;
    }

    @Override
    public char getClosingDelimiter() {
        return delimiter;
    }

    void add(DelimiterProcessor toAdd) {
        // This local shadows the field. The field only changes when toAdd lands at the end of the
        // list.
        int minLength = toAdd.getMinLength();

        boolean added = false;
        ListIterator<DelimiterProcessor> iterator = processors.listIterator();
        while (iterator.hasNext()) {
            DelimiterProcessor next = iterator.next();
            int nextMinLength = next.getMinLength();

            if (minLength > nextMinLength) {
                // Step back so the add goes before the smaller processor. With min lengths 3 and
                // 1, adding 2 gives 3, 2, 1.
                iterator.previous();
                iterator.add(toAdd);
                added = true;
                break;
            } else if (minLength == nextMinLength) {
                // A duplicate min length would make the choice between two processors ambiguous.
                throw new IllegalArgumentException(
                        "Cannot add two delimiter processors for char '" + delimiter + "' and minimum length " + minLength);
            }
        }
        // Nothing smaller was found, so toAdd has the new smallest min length.
        if (!added) {
            processors.add(toAdd);
            this.minLength = minLength;
        }
    }

    /**
     * Returns the processor with the largest min length that fits. With min lengths 3 and 1, a
     * length of 2 picks the 1 and a length of 5 picks the 3.
     */
    private DelimiterProcessor findProcessor(int length) {
        for (DelimiterProcessor p : processors) {
            if (p.getMinLength() <= length) {
                return p;
            }
        }
        // If no processor fits, the largest one is used anyway. With an empty list, getFirst
        // throws NoSuchElementException.
        return processors.getFirst();
    }

    @Override
    public int process(DelimiterRun opener, DelimiterRun closer) {
        DelimiterProcessor delimiterProcessor = findProcessor(opener.length());
        return delimiterProcessor.process(opener, closer);
    }

    @Override
    public void processDelimiters(TextNode opener, TextNode closer, int delimiterUse) {
        // Here the choice follows delimiterUse, while process chooses by the opener's full length.
        DelimiterProcessor delimiterProcessor = findProcessor(delimiterUse);
        delimiterProcessor.processDelimiters(opener, closer, delimiterUse);
    }
}
