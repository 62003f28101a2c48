/*
 * Each log call writes the lines, joined by vertical bars, to the Android log, then queues a POST
 * of them with the package name as source, so it returns without waiting for the network. The
 * Retrofit service is created from ShopApi.api on first use. getInstance keeps one instance per
 * process through double-checked locking on a volatile field, so the first caller's package name
 * sticks and later contexts are ignored.
 */
package logging

import android.content.Context
import android.util.Log
import com.torlanix.retrofit.ShopApi
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Sends diagnostic lines to the shop server's log collector, in the background. */
class RemoteLogger private constructor(private val packageName: String) {

    private interface RemoteLogService {
        @POST("api/log/remote")
        fun send(@Body entry: Entry): Call<ResponseBody>
    }

    private class Entry(val source: String, val lines: List<String>)

    private val service: RemoteLogService by lazy { ShopApi.api.create(RemoteLogService::class.java) }

    fun log(lines: List<String>) {
        Log.i(TAG, lines.joinToString(" | "))
        service.send(Entry(packageName, lines)).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Only the body is closed; its content is never read.
                response.body()?.close()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.w(TAG, "remote log not sent", t)
            }
        })
    }

    companion object {
        private const val TAG = "RemoteLogger"

        @Volatile
        private var instance: RemoteLogger? = null

        @JvmStatic
        fun getInstance(context: Context): RemoteLogger =
            instance ?: synchronized(this) {
                instance ?: RemoteLogger(context.packageName).also { instance = it }
            }
    }
}
