package serialization

import com.google.gson.Gson
import com.google.gson.JsonParseException

private val gson = Gson()

/**
 * This JSON text as an instance of [clazz], or null when it is not valid JSON for it.
 */
fun <T> String.fromJsonString(clazz: Class<T>): T? =
    try {
        gson.fromJson(this, clazz)
    } catch (e: JsonParseException) {
        null
    }
