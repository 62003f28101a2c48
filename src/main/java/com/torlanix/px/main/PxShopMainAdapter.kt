package com.torlanix.px.main

import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView

/** The pages of the PX shop main tabs, one web page per tab. */
class PxShopMainAdapter : RecyclerView.Adapter<PxShopMainAdapter.PageHolder>() {

    var items: List<PxShopMainTab> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** The tab's own fill colour, or dark grey when it has none or it is not a colour. */
    fun getBackgroundColor(position: Int): Int =
        items[position].backgroundColor?.let { runCatching { Color.parseColor(it) }.getOrNull() } ?: Color.DKGRAY

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val page = WebView(parent.context)
        page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return PageHolder(page)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.page.loadUrl(items[position].pageUrl)
    }

    class PageHolder(val page: WebView) : RecyclerView.ViewHolder(page)
}
