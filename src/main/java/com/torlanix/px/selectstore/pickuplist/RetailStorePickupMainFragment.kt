package com.torlanix.px.selectstore.pickuplist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import app.R
import retailstore.CheckedChangeListener

/** The pickup-store search: by store name, or by area. */
class RetailStorePickupMainFragment : Fragment() {

    enum class SearchType {
        Name,
        Area,
    }

    var searchType = SearchType.Name
        private set

    private var keywordInput: EditText? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val switch = RadioGroup(context).apply {
            orientation = RadioGroup.HORIZONTAL
            addView(RadioButton(context).apply { id = R.id.retail_store_pickup_switch_store_name; setText(R.string.retail_store_pickup_search_by_name) })
            addView(RadioButton(context).apply { id = R.id.retail_store_pickup_switch_area; setText(R.string.retail_store_pickup_search_by_area) })
            check(R.id.retail_store_pickup_switch_store_name)
            setOnCheckedChangeListener(CheckedChangeListener(this@RetailStorePickupMainFragment))
        }
        keywordInput = EditText(context)
        switchSearchType(searchType)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(switch)
            addView(keywordInput)
        }
    }

    fun switchSearchType(type: SearchType) {
        searchType = type
        keywordInput?.setHint(if (type == SearchType.Name) R.string.retail_store_pickup_search_by_name else R.string.retail_store_pickup_search_by_area)
    }

    override fun onDestroyView() {
        keywordInput = null
        super.onDestroyView()
    }
}
