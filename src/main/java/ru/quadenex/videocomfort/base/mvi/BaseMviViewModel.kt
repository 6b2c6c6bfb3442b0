package ru.quadenex.videocomfort.base.mvi

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ru.quadenex.videocomfort.utility.SingleLiveEvent
import unnamed.AtomicDisposableObserver
import unnamed.CallbackObserver
import unnamed.CallbackSubscriber
import unnamed.IoScheduler
import unnamed.MainThreadScheduler

/**
 * Базовая реализация MVI view model. Generic параметры:
 *
 * [S] - состояние View. View подписывается на изменения состояния и рендерит сам себя.
 *
 * [A] - одноразовые события, не влияющие на состояние View.
 */
abstract class BaseMviViewModel<S, A> : ViewModel() {

    private var loadingCount = 0
    private val stateData = MutableLiveData<S>()
    private val actionData = SingleLiveEvent<A>()
    private val routeData = SingleLiveEvent<Route>()

    val state: LiveData<S> = stateData
    val actions: LiveData<A> = actionData
    val routes: LiveData<Route> = routeData

    private val disposables = CompositeDisposable()

    /**
     * Задаёт начальное значение для состояния.
     */
    abstract fun initialState(): S

    /**
     * Увеличивает счётчик активных загрузок и вызывает соответствующие колбеки
     */
    private fun incrementLoading() {
        // onLoadingCountChanged is called before onLoadingChanged. onLoadingChanged is called on
        // every change, not only on a switch. Going from 1 to 2 calls onLoadingChanged(true)
        // again.
        loadingCount++
        onLoadingCountChanged(loadingCount)
        onLoadingChanged(loadingCount > 0)
    }


    /**
     * Уменьшает счётчик активных загрузок и вызывает соответствующие колбеки.
     * Если счётчик уменьшен ниже нуля, то сбрасывает его в ноль. [tag] определяет источник запроса,
     * уменьшившего счётчик.
     */
    private fun decrementLoading(tag: String) {
        // An unmatched decrement is clamped back to zero. For example, 0 becomes -1 and then 0, so
        // a later increment still gives loading = true.
        loadingCount--

        if (loadingCount < 0) {
            val message = "Количество загрузок упало ниже 0. Текущий обзервер: $tag"
            loadingCount = 0
        }

        onLoadingCountChanged(loadingCount)
        onLoadingChanged(loadingCount > 0)
    }

    /**
     * Возвращает текущее [state]
     */
    protected fun currentState(): S {
        // Throws if no state has been set yet. Call isStateEmpty first, or call resetState or
        // setState to fill in initialState.
        return stateData.value!!
    }

    /**
     * Задаёт новое значение для [state]
     */
    protected fun setState(newState: S) {
        // LiveData.setValue must be called on the main thread. It delivers the value to active
        // observers at once.
        stateData.value = newState
    }

    /**
     * Публикует одноразовое событие [action].
     */
    protected fun postAction(action: A) {
        actionData.value = action
    }

    fun isStateEmpty(): Boolean {
        return stateData.value == null
    }

    /**
     * Публикует новое событие [SingleLiveEvent] с роутом [route].
     */
    private fun postRoute(route: Route) {
        routeData.value = route
    }

    protected fun openPage(idFragment: Int, bundle: Bundle? = null) {
        postRoute(Route.NavigateTo(idFragment = idFragment, bundle = bundle))
    }

    /**
     * Публикует новый рут для навигации на фрагмент, передавая в него [direction] как safe arg.
     */
    protected fun navigateToDirections(direction: NavDirections) {
        postRoute(Route.NavigateToDirection(direction))
    }

    /**
     * Публикует новый рут для возврата назад в backStack.
     */
    fun navigateBack() {
        postRoute(Route.NavigateBack)
    }

    /**
     * Публикует рут для возврата на фрагмент с [idFragment].
     *
     * - [idFragment] id фрагмента, на который нужно вернуться.
     * - [inclusive] удаляет фрагмент с [idFragment].
     */
    fun backTo(idFragment: Int, inclusive: Boolean) = postRoute(Route.BackTo(idFragment, inclusive))

    /**
     * Подписывается на [single] с учётом счётчика загрузок.
     */
    protected fun <T> doRequestSingle(
        single: Single<T>,
        onNextCallback: (T) -> Unit = {},
        onErrorCallback: (Throwable) -> Unit = {}
    ): Single<T> = doRequestSingle(single, showLoading = true, onNextCallback = onNextCallback, onError = onErrorCallback)

    /**
     * Подписывается на [observable] с учётом счётчика загрузок.
     */
    protected fun <T> doRequest(
        observable: Observable<T>,
        onNextCallback: (T) -> Unit = {},
        onErrorCallback: (Throwable) -> Unit = {}
    ): Observable<T> = doRequest(observable, true, onNextCallback, onErrorCallback)

    /**
     * Подписывается на [observable]. [onNextCallback] вызывается когда пришли данные,
     * [onErrorCallback] при ошибке. [showLoading] определяет, учитывается ли запрос в счётчике загрузок.
     */
    protected fun <T> doRequest(
        observable: Observable<T>,
        showLoading: Boolean = true,
        onNextCallback: (T) -> Unit = {},
        onErrorCallback: (Throwable) -> Unit = {}
    ): Observable<T> {
        // One observer per call. The same instance is added to disposables and later removed from
        // it.
        val observer = RequestObserver(onNextCallback, onErrorCallback)
        // observeOn comes first, so values and the callbacks reach the main thread, while
        // subscribeOn moves the source subscription to the io scheduler wherever it sits.
        // doOnSubscribe runs on the thread that calls this method, and doAfterTerminate runs after
        // observeOn, so the counter changes on those threads.
        observable.observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(IoScheduler.io())
                .doOnSubscribe { if (showLoading) incrementLoading() }
                .doAfterTerminate {
                    if (showLoading) decrementLoading(observable.javaClass.simpleName)
                    // Runs only after onComplete or onError, not on dispose.
                    // CompositeDisposable.remove also disposes the observer, so finished requests
                    // do not pile up in the composite.
                    disposables.remove(observer)
                }
                .subscribeWith(observer)
                .also(disposables::add)
        // Returns the source as given. The subscription made above lives in disposables, not in
        // the returned value.
        return observable
    }

    /**
     * Создаёт из [single] [Observable] и подписывается на него. [onNextCallback] вызывается когда пришли данные,
     * [onError] при ошибке.
     */
    protected fun <T> doRequestSingle(
        single: Single<T>,
        showLoading: Boolean = true,
        onNextCallback: (T) -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ): Single<T> {
        // The source is converted here, and the result of doRequest is turned back into a Single
        // with singleOrError.
        return doRequest(single.toObservable(), showLoading, onNextCallback, onError).singleOrError()
    }

    /**
     * Подписывается на [comparable]. [onCompleteCallback] вызывается когда операция завершена,
     * [onErrorCallback] при ошибке.
     */
    protected fun doRequestCompletable(
        comparable: Completable,
        onCompleteCallback: () -> Unit = {},
        onErrorCallback: (Throwable) -> Unit = {}
    ): Completable {
        val observer = CompletableRequestObserver(onCompleteCallback, onErrorCallback)
        // This path always counts toward loading and has no showLoading switch.
        comparable.observeOn(MainThreadScheduler.mainThread())
            .subscribeOn(IoScheduler.io())
            .doOnSubscribe { incrementLoading() }
            .doAfterTerminate {
                decrementLoading(comparable.javaClass.simpleName)
                disposables.remove(observer)
            }
            .subscribeWith(observer)
            .also(disposables::add)
        return comparable
    }

    /**
     * Подписывается на [observable]. [onNextCallback] вызывается когда пришли данные,
     * [onErrorCallback] при ошибке.
     */
    protected fun <T> doRequestFlowable(
        observable: Flowable<T>,
        onNextCallback: (T) -> Unit = {},
        onErrorCallback: (Throwable) -> Unit = {},
        showLoading: Boolean = true
    ): Flowable<T> {
        // Here showLoading is the last parameter, unlike doRequest, so pass it by name.
        val observer = FlowableRequestSubscriber(onNextCallback, onErrorCallback)
        observable.observeOn(MainThreadScheduler.mainThread())
            .subscribeOn(IoScheduler.io())
            .doOnSubscribe { if (showLoading) incrementLoading() }
            .doAfterTerminate {
                if (showLoading) decrementLoading(observable.javaClass.simpleName)
                disposables.remove(observer)
            }
            .subscribeWith(observer)
            .also(disposables::add)
        return observable
    }

    /**
     * Вызывается, когда счёт увеличился или уменьшился
     */
    protected open fun onLoadingCountChanged(count: Int) {}

    /**
     * Вызывается при изменении статуса загрузки. [loading] обозначает:<br>
     *  true - есть хоть одна активная загрузка <br>
     *  false - нет активных загрузок
     */
    protected open fun onLoadingChanged(loading: Boolean) {}

    open fun onRetry() {}

    override fun onCleared() {
        super.onCleared()
        // Cuts off every request still in flight. Their doAfterTerminate never runs, so the
        // loading callbacks are not called again after clearing.
        disposables.dispose()
    }

    /**
     * Подписчик на события Completable
     */
    private class CompletableRequestObserver(
        private val onCompleteCallback: () -> Unit,
        private val onErrorCallback: (Throwable) -> Unit
    ) : AtomicDisposableObserver() {

        override fun onComplete() {
            onCompleteCallback()
        }

        override fun onError(e: Throwable) {
            onErrorCallback(e)
        }
    }

    /**
     * Подписчик на события Observable
     */
    private class RequestObserver<T>(
        private val onNextCallback: (T) -> Unit,
        private val onErrorCallback: (Throwable) -> Unit
    ) : CallbackObserver<T>() {

        override fun onComplete() {}

        override fun onNext(t: T) {
            onNextCallback(t)
        }

        override fun onError(e: Throwable) {
            onErrorCallback(e)
        }
    }

    /**
     * Подписчик на события Flowable
     */
    private class FlowableRequestSubscriber<T>(
        private val onNextCallback: (T) -> Unit,
        private val onErrorCallback: (Throwable) -> Unit
    ) : CallbackSubscriber<T>() {

        override fun onComplete() {}

        override fun onNext(t: T) {
            onNextCallback(t)
        }

        override fun onError(e: Throwable) {
            onErrorCallback(e)
        }
    }

    /**
     * Данные, по которым осуществляется навигация
     */
    sealed class Route {
        object Dismiss : Route()
        object NavigateBack : Route()
        data class NavigateTo(val idFragment: Int, val bundle: Bundle?) : Route()
        data class NavigateToDirection(val direction: NavDirections) : Route()
        data class BackTo(val idFragment: Int, val inclusive: Boolean) : Route()
    }

    companion object {

        private val tag: String = this::class.java.simpleName
    }

    object Placeholder

    /**
     * Returns the same disposable so it can be chained. It is disposed together with the rest in
     * onCleared.
     */
    protected fun addDisposable(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }

    /**
     * Replaces the current state with a fresh initialState() value and notifies observers.
     */
    fun resetState() = setState(initialState())
}
