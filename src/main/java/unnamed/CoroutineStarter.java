/*
 * Starts a coroutine from a suspending function value, with or without a receiver, and reports its
 * outcome to a caller-supplied completion continuation. Both overloads create the coroutine,
 * intercept it, then resume it cancellably with Unit. Any Throwable escaping those steps reaches
 * completion as a failed Result instead of the caller.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DispatchedContinuationKt;
import kotlinx.coroutines.InternalCoroutinesApi;

import org.jetbrains.annotations.NotNull;

public final class CoroutineStarter {
   @InternalCoroutinesApi
   public static final <T> void startCoroutine(@NotNull Function1<? super Continuation<? super T>, ? extends Object> $this$startCoroutine, @NotNull Continuation<? super T> completion) {
      try {
         // createCoroutineUnintercepted only builds the coroutine. intercepted then wraps it with
         // the interceptor from completion's context before resumeCancellableWith receives it together with Unit.
         DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted($this$startCoroutine, completion)), Unit.INSTANCE);
      } catch (Throwable e) {
         // createFailure wraps e as a failed Result for completion, so the exception is never
         // rethrown to the caller of startCoroutine.
         completion.resumeWith(ResultKt.createFailure(e));
      }

   }

   /**
    * Runs the same create, intercept and resume sequence as the one-argument overload, with
    * receiver bound as the function's first argument.
    */
   public static final <R, T> void startCoroutine(@NotNull Function2<? super R, ? super Continuation<? super T>, ? extends Object> $this$startCoroutine, R receiver, @NotNull Continuation<? super T> completion) {
      try {
         DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted($this$startCoroutine, receiver, completion)), Unit.INSTANCE);
      } catch (Throwable e) {
         completion.resumeWith(ResultKt.createFailure(e));
      }

   }
}
