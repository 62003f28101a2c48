/*
 * The screen sets items, then calls handleItem with a position; the ViewModel posts an OpenSku
 * event through LiveData for observers to act on.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.ItemInfo
import model.ProductEvent

/** A product page's items; handling an item opens its SKU picker. */
class ProductViewModel : ViewModel() {

    var items: List<ItemInfo> = emptyList()

    private val _events = MutableLiveData<ProductEvent>()
    val events: LiveData<ProductEvent> = _events

    fun handleItem(index: Int) {
        // An index outside items is ignored, so no event is posted.
        val item = items.getOrNull(index) ?: return
        _events.value = ProductEvent.OpenSku(item.id, SKU_MODE_SELECT, arrayListOf(item.optionId), null, item.title)
    }

    companion object {
        const val SKU_MODE_SELECT = 0
    }
}
