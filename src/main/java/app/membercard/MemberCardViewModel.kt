package app.membercard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appcore.AppSingleton
import config.AppConfig
import kotlinx.coroutines.launch
import o3.PreferenceZone
import o3.PreferencesProvider
import p3.AutoLoginPreferences

class MemberCardViewModel : ViewModel() {

    /**
     * The repository is created lazily on first access of instance.
     */
    private val instance by lazy { MemberApiRepository() }

    /** The card image ("" for the bundled card), set once the member's barcode is stored. */
    val cardUrl = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            val info = instance.getMemberCardMemberInfo(AppConfig.instance.getShopId()).getOrNull()
                ?.asJsonObject?.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
            val context = AppSingleton.getInstance().appContext
            // DefaultCardView reads the member zone, which it once fills from the auto-login store.
            for (prefs in listOf(AutoLoginPreferences.get(context), PreferencesProvider.get(context, PreferenceZone.MemberZone, false))) {
                val editor = prefs.edit()
                KEYS.forEach { (key, field) -> editor.putString("com.login.member.$key", info?.get(field)?.asString.orEmpty()) }
                editor.apply()
            }
            cardUrl.value = info?.get("cardImageUrl")?.asString.orEmpty()
        }
    }

    private companion object {
        val KEYS = mapOf(
            "barcode" to "barcode", "barcodetype" to "barcodeType",
            "default.card.code" to "defaultCardCode", "einvoicecarrier" to "eInvoiceCarrier"
        )
    }
}
