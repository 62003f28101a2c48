/*
 * Builds styled text in a SpannableStringBuilder by appending text with spans attached, or by
 * substituting CharSequence arguments into %s or positional %N$s placeholders so that the
 * arguments' own spans survive. The file also defines URL and email regex patterns.
 */
package ui.span

import android.text.SpannableStringBuilder
import android.text.Spanned
import java.util.regex.Pattern

val urlPattern = Pattern.compile("((http(s)?)://)?(www.)?[\\w@:%.+~#?&/=]{2,256}\\.[a-z]{2,6}\\b([-\\w@:%.+~#?&/=]*)", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL)
val emailPattern = Pattern.compile("[\\w|\\-_.]+@[\\w|\\-.]+", Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL)

fun SpannableStringBuilder.appendWithSpans(string: String, vararg spans: Any) : SpannableStringBuilder {
    val start = length
    append(string)
    val end = length
    spans.forEach {
        // INCLUSIVE_EXCLUSIVE widens the span when text is inserted at its start, but not when
        // text is inserted at its end.
        setSpan(it, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return this
}

fun String.formatPlaceholders(vararg spans: CharSequence?): SpannableStringBuilder {
    var rest = this
    val builder = SpannableStringBuilder()

    if (this.contains("%s")) {
        var counter = 0
        while (rest.contains("%s")) {
            val prefix = rest.substring(0, rest.indexOf("%s"))
            builder.append(prefix)
            // Arguments are consumed strictly in order, and a null argument becomes empty text.
            // More %s than arguments throws IndexOutOfBounds.
            builder.append(spans[counter] ?: "")
            rest = rest.substring(rest.indexOf("%s") + 2)
            counter++
        }
        if (rest.isNotEmpty()) builder.append(rest)
    } else if (this.contains("%1\$s")) {
        val indices = mutableListOf<Int>()
        val spanIndexAt = mutableMapOf<Int, Int>()
        spans.indices.forEach { i ->
            val tag = "%${i + 1}\$s"
            var index = this.indexOf(tag)
            while (index >= 0) {
                indices.add(index).also { spanIndexAt[index] = i }
                index = this.indexOf(tag, index + 1)
            }
        }
        // Example: "%2$s and %1$s" with (A, B) gives sorted indices [0, 9]. The first step appends
        // B and leaves " and %1$s"; the second appends " and A".
        val orderedIndices = mutableListOf<Int>().apply { addAll(indices) }.apply { sort() }

        orderedIndices.forEachIndexed { index, i ->
            val value = spanIndexAt.getValue(i)
            val tag = "%${value + 1}\$s"
            val prefix = rest.substring(0, rest.indexOf(tag))
            builder.append(prefix)
            builder.append(spans[value] ?: "")
            rest = rest.substring(rest.indexOf(tag) + tag.length)
            // Trailing text is appended only once the last placeholder has been consumed.
            if (index == orderedIndices.lastIndex) builder.append(rest)
        }
    } else {
        builder.append(this)
    }
    return builder
}
