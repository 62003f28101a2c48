package com.torlanix.retrofit

import retrofit2.HttpException
import retrofit2.Response

/**
 * The body of a successful response; an HTTP error or a missing body throws HttpException.
 */
fun <T> handleResponse(response: Response<T>): T {
    val body = response.body()
    if (!response.isSuccessful || body == null) {
        throw HttpException(response)
    }
    return body
}

fun <T> getBodyOrThrow(response: Response<T>): T = handleResponse(response)

fun <T> Response<T>.unwrapBody(): T = handleResponse(this)

/**
 * Success with the body, or failure with the HttpException handleResponse would throw.
 */
fun <T> Response<T>.toResult(): Result<T> = runCatching { handleResponse(this) }
