package com.torlanix.retrofit

import io.reactivex.Flowable
import retrofit2.Call

/** Runs a fresh call for each subscriber and emits its body; errors as handleResponse throws them. */
fun <T : Any> flowableOf(call: () -> Call<T>): Flowable<T> =
    Flowable.fromCallable { handleResponse(call().execute()) }
