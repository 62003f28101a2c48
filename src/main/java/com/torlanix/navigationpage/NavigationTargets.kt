/*
 * Holds pieces shared by the navigation pages: null-tolerant readers for Gson JSON, builders for
 * the app's web and content deep links, a QR-code dialog, and TextRowsFragment, a base page
 * showing a vertical list of Row texts. Each subclass supplies rows() as a suspend function. The
 * base launches it when the view is created and shows either the rows or a single row with the
 * error message. InviteFragment, AboutFragment, SettingsFragment and ContentListFragment each fill
 * rows from a different source.
 */
package com.torlanix.navigationpage

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.R
import app.api.coroutine.WebApiClient
import app.api.coroutine.getArticleDetail
import app.api.coroutine.getArticleList
import app.api.coroutine.getShopIntroduction
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.torlanix.listener.ClickDispatcher
import com.torlanix.shop.MainActivity
import config.NyConfigV2
import kotlinx.coroutines.launch
import navigation.UrlNavigator
import ui.span.ClickedStringAction
import ui.span.ClickedStringCallback
import ui.span.emailPattern
import ui.span.urlPattern

/**
 * An icon of 0 means no left drawable; a null action leaves the row without a click listener.
 */
class Row(val text: CharSequence, val icon: Int = 0, val action: (() -> Unit)? = null)

/**
 * Gives null when the receiver is not an object, the key is absent or its value is JSON null, so
 * chained reads like field("data").text("title") stop at the first gap.
 */
fun JsonElement?.field(key: String): JsonElement? = (this as? JsonObject)?.get(key)?.takeUnless { it.isJsonNull }

fun JsonElement?.text(key: String): String? = field(key)?.asString

/**
 * A missing or null field gives an empty list; a present field that is not an array throws.
 */
fun JsonElement?.items(key: String): List<JsonElement> = field(key)?.asJsonArray?.toList().orEmpty()

fun webLink(url: String) = "torlanix://web?url=" + Uri.encode(url)

/**
 * Only the title is URL-encoded; type is inserted as is, and a null type or title appears as the
 * text null.
 */
fun contentLink(type: String?, title: String?) = "torlanix://content?type=$type&title=" + Uri.encode(title)

fun showQrCode(activity: Activity, link: String) {
    val matrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 400, 400)
    // Fills row by row: index i maps to column i % 400 and row i / 400, e.g. index 401 is column 1
    // of row 1.
    val pixels = IntArray(400 * 400) { if (matrix[it % 400, it / 400]) Color.BLACK else Color.WHITE }
    val image = ImageView(activity).apply { setImageBitmap(Bitmap.createBitmap(pixels, 400, 400, Bitmap.Config.ARGB_8888)) }
    AlertDialog.Builder(activity).setTitle(link).setView(image).show()
}

abstract class TextRowsFragment : Fragment() {

    private lateinit var column: LinearLayout

    abstract suspend fun rows(): List<Row>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        column = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // Any exception from rows(), including a failed request, becomes one row with its message,
        // or empty text when there is none.
        lifecycleScope.launch { show(runCatching { rows() }.getOrElse { listOf(Row(it.message.orEmpty())) }) }
        return ScrollView(inflater.context).apply { addView(column) }
    }

    fun show(rows: List<Row>) {
        // Clears earlier rows so show can be called again with a new list.
        column.removeAllViews()
        rows.forEach { row ->
            column.addView(TextView(column.context).apply {
                text = row.text
                setPadding(40, 30, 40, 30)
                setCompoundDrawablesWithIntrinsicBounds(row.icon, 0, 0, 0)
                // Lets ClickableSpans inside the text, such as those AboutFragment sets, receive
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
                row.action?.let { setOnClickListener { it() } }
            })
        }
    }
}

class InviteFragment : TextRowsFragment() {
    override suspend fun rows(): List<Row> {
        val shopId = NyConfigV2.shopId.toLong()
        val code = WebApiClient.getInvitePromoCode(shopId, 0)
        val detail = WebApiClient.getInvitePromoCodeDetail(shopId, 0).data.text("description")
        val history = WebApiClient.getInviteHistory(shopId.toString(), 1, 20, 0, 0).data.items("list")
        // The rows are the promo code (or the call's message when it has none), then the
        // description if present, then one line per invite history entry.
        return (listOfNotNull(code.data.text("promoCode") ?: code.message, detail) +
            history.map { "${it.text("inviteeName")} · ${it.text("status")}" }).map { Row(it) }
    }
}

class AboutFragment : TextRowsFragment() {
    override suspend fun rows(): List<Row> {
        val intro = getShopIntroduction(NyConfigV2.shopId).body().field("data")
        return listOfNotNull(intro.text("title"), intro.text("text")?.let(::linked)).map { Row(it) }
    }

    private fun linked(text: String) = SpannableString(text).apply {
        val mail = emailPattern.matcher(text)
        while (mail.find()) setSpan(tap(ClickedStringCallback(::mail, mail.group())), mail.start(), mail.end(), 0)
        val url = urlPattern.matcher(text)
        // A URL overlapping a span already set for an e-mail address is skipped, so a stretch of
        // text carries only one action.
        while (url.find()) if (getSpans(url.start(), url.end(), ClickableSpan::class.java).isEmpty()) {
            setSpan(tap(ClickedStringAction(::web, url.group())), url.start(), url.end(), 0)
        }
    }

    private fun tap(action: (View) -> Unit) = object : ClickableSpan() {
        override fun onClick(widget: View) = ClickDispatcher(action).onClick(widget)
    }

    private fun web(url: String) = UrlNavigator(requireContext()).navigate(webLink(url), "about")

    private fun mail(address: String) = startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")))
}

class SettingsFragment : TextRowsFragment() {
    override suspend fun rows() = listOf(Row(getString(R.string.settings_email_language)) {
        (requireActivity() as MainActivity).open(Uri.parse("torlanix://settings/email-language"))
    })
}

class ContentListFragment : TextRowsFragment() {
    override suspend fun rows(): List<Row> {
        requireActivity().title = requireArguments().getString("title")
        val list = getArticleList(NyConfigV2.shopId, 0, 20).body().field("data").items("list")
        // Filtering happens after the fetch, so only articles in this response whose contentType
        // equals the type argument appear.
        return list.filter { it.text("contentType") == requireArguments().getString("type") }
            .map { Row("${it.text("title")}\n${it.text("summary")}") { detail(it.text("id")!!.toInt()) } }
    }

    private fun detail(id: Int) {
        lifecycleScope.launch {
            val article = getArticleDetail(id).body().field("data")
            AlertDialog.Builder(requireContext()).setTitle(article.text("title")).setMessage(article.text("summary")).show()
        }
    }
}
