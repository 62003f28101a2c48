/*
 * Builds a page of nested sidebar nodes on top of TextRowsFragment. rows() builds the root layer
 * on the first call, and layerRows turns the top of the layers stack into rows. Tapping a node
 * either pushes its children as a new layer or runs the node's action. backLayer pops one layer on
 * system back and is enabled only while more than one layer exists, so back at the root falls
 * through to the activity. Actions are chosen by navigateName: some become deep links for
 * UrlNavigator, while others start an intent, share, open the barcode or show the carrier code.
 */
package com.torlanix.navigationpage.multilayer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import app.R
import app.api.coroutine.WebApiClient
import app.api.coroutine.getCarrierCode
import c8.MemberBarcodeNavigator
import com.google.gson.Gson
import com.torlanix.data.model.cms.attribute.customsidebar.CustomSideBarFirstLevel
import com.torlanix.listener.ClickDispatcher
import com.torlanix.navigationpage.Row
import com.torlanix.navigationpage.TextRowsFragment
import com.torlanix.navigationpage.contentLink
import com.torlanix.navigationpage.field
import com.torlanix.navigationpage.text
import com.torlanix.navigationpage.webLink
import com.torlanix.settings.referee.LocationRefereeListFragment
import config.ContentTypeLabels
import config.NyConfigV2
import kotlinx.coroutines.launch
import login.LoginManager
import navigation.MainNavigation
import navigation.UrlNavigator
import share.ShareContent
import sidebar.AddLineSideBarItem
import sidebar.CategorySideBarItem
import sidebar.CustomSideBarItem
import sidebar.EInvoiceCarrierItem
import sidebar.FanPageItem
import sidebar.InfoModuleItem
import sidebar.MemberBarcodeItem
import sidebar.RefereeSideBarItem
import sidebar.ShareAppSideBarItem
import sidebar.SideBarItemWrapper
import sidebar.SideBarNode
import sidebar.TitleResSideBarItem

private const val MOBILE_BARCODE_CARRIER = 1

/**
 * Navigation page with nested layers; its back button leaves through the activity, which first
 * goes back a layer.
 */
class MultiLayerNavigationFragment : TextRowsFragment() {

    /**
     * Stack of layers: the last entry is on screen and the first is the root list.
     */
    private val layers = mutableListOf<List<SideBarNode>>()
    private val backLayer = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            layers.removeAt(layers.lastIndex)
            show(layerRows())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            // Registered with the view lifecycle owner, so the callback is removed when the view
            // is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backLayer)
            orientation = LinearLayout.VERTICAL
            addView(ImageButton(context).apply {
                setImageResource(R.drawable.navigation_page_back)
                setOnClickListener(ClickDispatcher(this@MultiLayerNavigationFragment))
            })
            // The base ScrollView, filled from rows(), sits below the back button.
            addView(super.onCreateView(inflater, container, savedInstanceState))
        }

    override suspend fun rows(): List<Row> {
        // Only the first call builds the root, so layers already pushed survive a later rows()
        // call.
        if (layers.isEmpty()) layers.add(roots())
        return layerRows()
    }

    private fun layerRows(): List<Row> {
        // Kept in step with the stack on every redraw; with one layer the callback is off and back
        // leaves the page.
        backLayer.isEnabled = layers.size > 1
        // Title and badge are joined by two spaces, e.g. "Sale  3"; a null badge or title is
        // simply dropped.
        return layers.last().map { Row(listOfNotNull(it.sideBarTitle, it.badge).joinToString("  "), it.drawable) { open(it) } }
    }

    private suspend fun roots(): List<SideBarNode> {
        val labels = ContentTypeLabels.Helper
        // A failed request gives null, and Gson turns a null tree into a null array, so the custom
        // entries are just skipped.
        val cms = runCatching { WebApiClient.webCdnService.getCustomSideBar(NyConfigV2.shopId).body().field("data") }.getOrNull()
        val entries = Gson().fromJson(cms, Array<CustomSideBarFirstLevel>::class.java)
        // Root order: categories, custom sidebar entries, an about header with one item per
        // content type, then the optional LINE, share, fan page, member-only barcode and e-invoice
        // carrier, and referee items.
        return buildList {
            add(CategorySideBarItem())
            entries.orEmpty().mapTo(this, ::CustomSideBarItem)
            add(TitleResSideBarItem(R.string.sidebar_section_about))
            labels.shopSetting.contentTypes.mapTo(this, ::InfoModuleItem)
            if (!lineCode().isNullOrEmpty()) add(AddLineSideBarItem())
            add(ShareAppSideBarItem("ShareApp", Bundle()))
            labels.shopSetting.fanPageUrl?.let { add(FanPageItem("FanPage", Bundle().apply { putString("url", it) })) }
            if (LoginManager.isLoggedIn()) {
                add(SideBarItemWrapper(MemberBarcodeItem("MemberBarcode", Bundle()), R.drawable.icon_barcode))
                add(EInvoiceCarrierItem("EInvoiceCarrier", Bundle()))
            }
            if (labels.sku.isNotEmpty()) add(RefereeSideBarItem().apply { title = labels.refereeName })
        }
    }

    private fun lineCode() = requireContext().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)
        .getString("com.torlanix.shop.onlineCRMCode", null)

    private fun open(node: SideBarNode) {
        val next = node.nextList
        // Only nodes with a non-empty child list descend; any other node is handled as a leaf
        // below.
        if (!next.isNullOrEmpty()) {
            layers.add(next)
            return show(layerRows())
        }
        val bundle = node.bundle ?: Bundle()
        val link = when (node.navigateName) {
            "CustomSidebar" -> bundle.getString("com.torlanix.cms.customlinkurl")?.let { if (it.startsWith("torlanix:")) it else webLink(it) }
            MainNavigation.INFO_MODULE_LIST -> contentLink(
                bundle.getString("com.torlanix.base.utils.navigator.argument.provider.InfoModuleListArgumentProvider.Type"), node.sideBarTitle)
            LocationRefereeListFragment::class.java.name -> "torlanix://settings/referee"
            "sidebaraddLine" -> return view("https://line.naver.jp/ti/p/" + lineCode())
            "FanPage" -> return view(bundle.getString("url"))
            "ShareApp" -> return ShareContent.Builder().apply { title = node.sideBarTitle.orEmpty(); url = NyConfigV2.webBaseUrl }
                .build().share(requireActivity())
            "MemberBarcode" -> return MemberBarcodeNavigator().open(requireActivity())
            "EInvoiceCarrier" -> return showCarrierCode()
            else -> null
        }
        // Only the cases that yield a link reach this line; the others returned after their own
        // action, and an unknown name or missing URL does nothing.
        link?.let { UrlNavigator(requireActivity()).navigate(it, "sidebar") }
    }

    private fun view(url: String?) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    private fun showCarrierCode() {
        lifecycleScope.launch {
            val answer = getCarrierCode(MOBILE_BARCODE_CARRIER).getOrNull()
            // Shows the carrier code, or the response's message when the code is missing.
            Toast.makeText(requireContext(), answer.field("data").text("carrierCode") ?: answer.text("message"), Toast.LENGTH_LONG).show()
        }
    }
}
