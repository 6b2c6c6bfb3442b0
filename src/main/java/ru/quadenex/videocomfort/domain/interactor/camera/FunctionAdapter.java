/*
 * Lets a Kotlin Function1 be used where the Function interface is expected, by forwarding each
 * apply call to invoke and returning its result unchanged.
 */
package ru.quadenex.videocomfort.domain.interactor.camera;

import io.reactivex.annotations.NonNull;

import kotlin.jvm.functions.Function1;

import unnamed.Function;

final class FunctionAdapter implements Function {
    private final Function1 function;

    FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(@NonNull Object obj) {
        return this.function.invoke(obj);
    }
}
