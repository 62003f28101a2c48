package com.torlanix.switchemaillang

import io.reactivex.disposables.CompositeDisposable

/** Requests a screen runs, disposed together when it closes. */
class DisposableManager {
    val compositeDisposable = CompositeDisposable()
}
