package com.torlanix.px.main

/** One tab of the PX shop main page: its title, optional image and fill colour, and the page it shows. */
class PxShopMainTab(
    val title: String,
    val imageUrl: String?,
    val backgroundColor: String?,
    val pageUrl: String,
)
