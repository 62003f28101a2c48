/*
 * Implements both transformer interfaces, so one instance can be passed to compose on either a
 * Flowable or an Observable.
 */
package util

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher

/** Runs the upstream on the IO scheduler and delivers on the main thread. */
class SchedulerTransformer<T> : FlowableTransformer<T, T>, ObservableTransformer<T, T> {

    /**
     * subscribeOn moves the subscription and upstream work to IO; observeOn then hands each item
     * on to the main thread.
     */
    override fun apply(upstream: Flowable<T>): Publisher<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    override fun apply(upstream: Observable<T>): Observable<T> =
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
