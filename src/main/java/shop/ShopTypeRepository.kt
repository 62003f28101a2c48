package shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import model.ShopType

/** The shop type chosen for this session. */
object ShopTypeRepository {

    private val shopType = MutableLiveData(ShopType.Online)

    fun currentShopType(): ShopType = shopType.value ?: ShopType.Online

    fun shopTypeLiveData(): LiveData<ShopType> = shopType

    /** Call on the main thread. */
    fun setShopType(type: ShopType) {
        shopType.value = type
    }
}
