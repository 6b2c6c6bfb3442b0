/*
 * Holds a text value, an integer maximum length and a function that maps a String to a Boolean,
 * and exposes each one only through a getter, with no setters or constructor arguments.
 */
package ru.quadenex.videocomfort.data.network;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class FieldRule {

    @NotNull
    private String text;
    private int maxLength;
    @NotNull
    private Function1<String, Boolean> validator;

    @NotNull
    public final String getText() {
        return text;
    }

    public final int getMaxLength() {
        return maxLength;
    }

    @NotNull
    public final Function1<String, Boolean> getValidator() {
        return validator;
    }
}
