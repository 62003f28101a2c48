/*
 * Holds the list-or-grid layout choice as LiveData, starting at Grid, and sends an analytics event
 * when the mode is switched. viewMode() returns the mutable LiveData itself, so callers can both
 * observe and change it.
 */
package com.torlanix.px.telremex

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import tracking.AnalyticsTracker

/**
 * Sale-page category screen state: how the products are laid out.
 */
class SalePageViewModel(application: Application) : AndroidViewModel(application) {

    enum class ViewMode {
        Linear,
        Grid
    }

    val repository = SalePageRepository(application)

    private val viewMode = MutableLiveData(ViewMode.Grid)

    fun viewMode(): MutableLiveData<ViewMode> = viewMode

    /**
     * Sends the fixed event name with the label under the key "label".
     */
    fun trackSwitchMode(label: String) {
        AnalyticsTracker.getInstance().trackEvent(EVENT_SWITCH_MODE, mapOf("label" to label))
    }

    private companion object {
        const val EVENT_SWITCH_MODE = "sale_page_category_switch_mode"
    }
}
