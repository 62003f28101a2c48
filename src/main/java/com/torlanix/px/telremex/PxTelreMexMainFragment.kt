package com.torlanix.px.telremex

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * PX sale-page main screen.
 */
class PxTelreMexMainFragment : Fragment() {

    private val telreMexViewModel: TelreMexViewModel by lazy {
        ViewModelProvider(this)[TelreMexViewModel::class.java]
    }

    fun getSalePageViewModel(): TelreMexViewModel = telreMexViewModel
}
