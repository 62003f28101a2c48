package com.torlanix.px.main

/** One tab of the PX shop main page: its title, optional image and fill colour, its page and its section's link. */
class PxShopMainTab(
    val title: String,
    val imageUrl: String?,
    val backgroundColor: String?,
    val pageUrl: String,
    val link: String,
)
