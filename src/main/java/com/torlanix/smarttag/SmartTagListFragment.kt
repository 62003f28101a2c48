/*
 * Builds the smart-tag screen in code: a title, one line of tag text with a see-all button, a
 * total count, a row of sort buttons and a product grid. reload resets the list for a sort and
 * loads the first page. load fetches the next page of 20, starting at the number of cards already
 * shown, and the grid's callback calls it again. The loading job and totalCount gate requests, so
 * only one runs at a time and none are sent once every product is shown. Each answer updates the
 * title, tags and total and appends its cards.
 */
package com.torlanix.smarttag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.R
import app.api.coroutine.BffClients
import app.productcard.ProductCardEntity
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.coroutines.await
import com.torlanix.category.Category
import com.torlanix.graphql.api.Android_smartTagDataQuery
import com.torlanix.graphql.api.type.PagingInput
import com.torlanix.graphql.api.type.SmartTagPageType
import com.torlanix.productcard.view.ProductCardAdapter
import config.NyConfigV2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.ErrorLogger
import search.CategoryFilter
import tagview.TagListViewHolder

/** Smart-tag products of a search ("keyword") or a category ("id") in the chosen sort, paged at the list end. */
class SmartTagListFragment : Fragment(), TagListViewHolder.Listener {

    /**
     * The number of cards the adapter holds is also the paging offset of the next request.
     */
    private val adapter = ProductCardAdapter()
    /**
     * The first CategoryFilter category is the default sort. first() throws if the list is empty.
     */
    private var sort = CategoryFilter().getCategories().first()
    /**
     * Int.MAX_VALUE means the total is not yet known, so the first request is never blocked.
     */
    private var totalCount = Int.MAX_VALUE
    private var loading: Job? = null
    private lateinit var title: TextView
    private lateinit var tags: TextView
    private lateinit var total: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        title = TextView(context)
        tags = TextView(context).apply { maxLines = 1 }
        total = TextView(context)
        val seeAll = Button(context).apply { setText(R.string.px_shop_more) }
        val tagRow = LinearLayout(context).apply { addView(tags, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)); addView(seeAll) }
        // This fragment is passed as the listener, and onSeeAllTagClick below is its callback.
        TagListViewHolder(tagRow, seeAll, this)
        val sortBar = LinearLayout(context)
        // Inside the click lambda, it is the category, and the ignored parameter is the clicked
        // view.
        CategoryFilter().getCategories().forEach { sortBar.addView(Button(context).apply { text = it.name; setOnClickListener { _ -> reload(it) } }) }
        // The grid's callback calls load, and the guard in load makes repeated calls harmless.
        val list = adapter.grid(context) { load() }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(title, tagRow, total, sortBar).forEach(::addView)
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = reload(sort)

    override fun onSeeAllTagClick() {
        // Unlimited lines show every tag row. Nothing here collapses them again.
        tags.maxLines = Int.MAX_VALUE
    }

    private fun reload(category: Category) {
        sort = category
        // Cancelling the running request keeps a page of the old sort from being appended. A
        // cancelled job reports isActive false at once, so the load below goes ahead.
        loading?.cancel()
        totalCount = Int.MAX_VALUE
        adapter.cards = emptyList()
        load()
    }

    private fun load() {
        val offset = adapter.cards.size
        // With totalCount 45 and 40 cards, a page of 20 is asked for at offset 40. The 5 returned
        // make 45 cards, and the next call stops because 45 ≥ 45.
        if (loading?.isActive == true || offset >= totalCount) return
        // A "keyword" argument makes a SEARCH page. Otherwise the "id" argument, or an empty
        // string, makes a CATEGORY page.
        val keyword = arguments?.getString("keyword")
        val query = Android_smartTagDataQuery(
            NyConfigV2.shopId, if (keyword == null) SmartTagPageType.CATEGORY else SmartTagPageType.SEARCH,
            keyword ?: arguments?.getString("id").orEmpty(), true,
            Input.fromNullable(PagingInput(offset, 20)), Input.fromNullable(sort.key), Input.fromNullable(true),
        )
        // The job runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        loading = viewLifecycleOwner.lifecycleScope.launch {
            // A failure, including null data at !!, is logged and changes nothing. totalCount and
            // the cards stay as they were, so the next call asks for the same offset again.
            val data = runCatching { BffClients.bffClient.query(query).await().data!! }.onFailure(ErrorLogger::log).getOrNull() ?: return@launch
            val page = data.smartTag?.page
            // The title falls back to the keyword, which is null on category pages.
            title.text = data.shopCategory?.name ?: keyword
            // Each tag becomes one line, "name: a, b".
            tags.text = page?.tags.orEmpty().filterNotNull().joinToString("\n") { "${it.name}: ${it.textList.orEmpty().joinToString()}" }
            // An answer with no paging sets the total to 0, which stops further loads.
            totalCount = page?.productInfo?.paging?.totalCount ?: 0
            total.text = getString(R.string.smart_tag_total, totalCount)
            // += builds a new list and assigns it back through the adapter's cards setter.
            adapter.cards += page?.productInfo?.productList.orEmpty().filterNotNull().map(ProductCardEntity::fromSmartTagProduct)
        }
    }
}
