package com.torlanix.px.selectstore

import androidx.appcompat.app.AppCompatActivity

/**
 * Screen where the member picks the PX retail store.
 */
class SelectRetailStoreActivity : AppCompatActivity()
