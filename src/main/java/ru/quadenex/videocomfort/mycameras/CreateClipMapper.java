/*
 * Adapts a Kotlin Function1 to the Function interface by forwarding apply to invoke and returning
 * its result unchanged.
 */
package ru.quadenex.videocomfort.mycameras;

import io.reactivex.annotations.NonNull;

import kotlin.jvm.functions.Function1;

import unnamed.Function;

final class CreateClipMapper implements Function {
    private final Function1 function;

    CreateClipMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(@NonNull Object p1) {
        return this.function.invoke(p1);
    }
}
