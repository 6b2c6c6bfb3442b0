package unnamed;

import com.redmadrobot.inputmask5.model.MaskElement;
import com.redmadrobot.inputmask5.model.Transition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Маска, хранящая в себе только один символ.
 * При валидации заполняет в маске переданный символ, даже если он не подходит под маску.
 */
public final class FixedCharMask extends MaskElement {
    /**
     * Set once in the constructor. Every result from this class carries either this symbol or an
     * input char exactly equal to it.
     */
    private final char symbol;

    /**
     * Конструктор маски с переданным символом.
     *
     * @param parent связанный элемент маски
     * @param symbol символ, с которым работает маска
     */
    public FixedCharMask(@Nullable MaskElement parent, char symbol) {
        super(parent);

        this.symbol = symbol;
    }

    /**
     * @return результат применения текущей маски к c:
     * совпадение только в том случае, если сам с совпадает с символом
     */
    @Nullable
    @Override
    public Transition notationFor(char c) {
        // Plain char equality, so a different case or a lookalike character counts as a mismatch.
        // On a mismatch, the mask's own symbol goes into the result in place of c.
        if (symbol == c)
            return new Transition(getRequireParent(), c, true, c);
        else
            return new Transition(getRequireParent(), symbol, false, symbol);
    }

    /**
     * Строковая репрезентация маски
     */
    @NotNull
    @Override
    public String toString() {
        // If getParent() returns null, the text ends in "null" instead of throwing.
        return "{" + symbol + "} -> " + ((getParent() != null) ? getParent().toString() : "null");
    }

    /**
     * Возвращает собственный символ маски без совпадения
     */
    @Nullable
    @Override
    public Transition getNotation() {
        return new Transition(getRequireParent(), symbol, false, symbol);
    }
}
