/*
 * Colours occurrences of search words inside a text by attaching ForegroundColorSpans to a
 * SpannableString. Both the text and the search words are normalised the same way: diacritics are
 * stripped, the ends are trimmed and the result is lowercased. The normalised text is then split
 * into tokens with the regex. Each token is tested against the search words in order, and the
 * first search word it starts with is highlighted. Span positions are computed from a running
 * offset, so they match the original text when tokens are separated by one character and
 * normalisation keeps lengths.
 */
package ru.quadenex.core.extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import java.text.Normalizer
import java.util.Locale

/**
 * Подсвечивает `highlightText` в тексте
 */
fun CharSequence.highlight(
    highlightText: String?,
    @ColorInt highlightedTextColor: Int,
    @ColorInt mainColor: Int?,
): CharSequence = highlightWords(
    text = toString(),
    highlightedColor = highlightedTextColor,
    mainColor = mainColor,
    wordsToHighlight = *listOf(highlightText).toTypedArray(),
)

/**
 * @param text источник текста
 * @param regex регулярное выражение для поиска границ слов
 * @param highlightedColor цвет, которым нужно выделить
 * @param mainColor цвет всего текста (в случае, если задано, всему тексту устанавливается цвет, а после выделению)
 * @param wordsToHighlight сами выделяемые слова
 */
fun highlightWords(
    text: String,
    @ColorInt highlightedColor: Int,
    @ColorInt mainColor: Int? = null,
    regex: Regex = Regex("\\s+"),
    vararg wordsToHighlight: String?,
): CharSequence {
    // Nulls and empty strings are dropped. If nothing remains, the original String is returned
    // without any spans.
    val words = wordsToHighlight.filter { it?.isEmpty() == false }

    if (words.isEmpty()) {
        return text
    }

    // убирает диакритические знаки, обрезает пробельные символы по краям и приводит к нижнему регистру
    val pick = { source: String? ->
        Normalizer.normalize(source, Normalizer.Form.NFD)
            .replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")
            .trim { it <= ' ' }
            .lowercase(Locale.getDefault())
    }

    val sourceText = pick(text)
    val searchWords = words.map(pick)
    val searchingWords = sourceText.split(regex)
        .dropLastWhile { it.isEmpty() }
        .toTypedArray()
    val highlighted = SpannableString(text)

    mainColor?.let {
        highlighted.setSpan(ForegroundColorSpan(it), 0, highlighted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // Start index of the current token in the text. Each token advances it by its length plus one
    // separator character.
    var offset = 0

    searchingWords.forEach { searchingWord ->
        val trimmedWord = searchingWord.lowercase(Locale.getDefault())
        searchWords.forEachIndexed searchLoop@{ searchedWordIndex, searchedWord ->
            if (!trimmedWord.trim().startsWith(searchedWord, true)) {
                if (searchedWordIndex == searchWords.size - 1) {
                    offset += trimmedWord.length + 1
                }
            } else {
                val searchedWordStart = trimmedWord.indexOf(searchedWord).takeIf { it >= 0 }
                    ?.let { it + offset }
                    ?: if (searchedWordIndex == searchWords.size - 1) {
                        // If the last search word is not found, all spans set so far are discarded
                        // and the plain text is returned.
                        return text
                    } else {
                        return@searchLoop
                    }
                val end = searchedWordStart + searchedWord.length
                // Both bounds are clamped to the text length so the span never extends past the
                // string.
                highlighted.setSpan(
                    ForegroundColorSpan(highlightedColor),
                    searchedWordStart.coerceAtMost(text.length),
                    end.coerceAtMost(text.length),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                offset += trimmedWord.length + 1

                // The remaining search words are skipped, so each token receives at most one
                // highlight.
                return@forEach
            }
        }
    }

    return highlighted
}
