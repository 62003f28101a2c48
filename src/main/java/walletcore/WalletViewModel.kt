package walletcore

import android.graphics.Color
import android.view.KeyEvent
import androidx.annotation.ColorInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garravio.sdk.wallet.NextAction
import com.garravio.sdk.wallet.WalletColor
import kotlinx.coroutines.launch

/**
 * State shared by the wallet pages of one wallet activity. The opener passes the next action and
 * the theme colours as intent extras, which arrive here through the SavedStateHandle and go over the
 * server's theme.
 */
class WalletViewModel(private val handle: SavedStateHandle) : ViewModel() {

    val entryData = EntryData(
        handle.get<String>(EXTRA_NEXT_ACTION)?.let { name -> NextAction.values().firstOrNull { it.name == name } }
    )

    val colorTheme = MutableLiveData(themed(WalletColor()))

    val wallet = MutableLiveData<WalletData>()

    private val _statusBar = MutableLiveData<StatusBarStyle>()
    val statusBar: LiveData<StatusBarStyle> = _statusBar

    internal val keyEventListeners = mutableListOf<(KeyEvent) -> Unit>()

    init {
        viewModelScope.launch {
            runCatching { WalletService.api.getWallet().data }.getOrNull()?.let {
                wallet.value = it
                colorTheme.value = themed(it.color)
            }
        }
    }

    private fun themed(default: WalletColor) = WalletColor(
        validColor(handle.get<String>(EXTRA_PRIMARY_COLOR)) ?: default.primaryColor,
        validColor(handle.get<String>(EXTRA_MINOR_COLOR)) ?: default.minorColor,
        validColor(handle.get<String>(EXTRA_HIGHLIGHT_COLOR)) ?: default.highlightColor
    )

    fun setStatusBarColor(@ColorInt color: Int, isLight: Boolean) {
        _statusBar.value = StatusBarStyle(color, isLight)
    }

    /**
     * Hands a key event from the activity to the listening pages; false when no page listens.
     */
    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (keyEventListeners.isEmpty()) return false
        keyEventListeners.toList().forEach { it(event) }
        return true
    }

    private fun validColor(value: String?): String? =
        value?.takeIf { runCatching { Color.parseColor(it) }.isSuccess }

    companion object {
        const val EXTRA_NEXT_ACTION = "wallet_next_action"
        const val EXTRA_PRIMARY_COLOR = "wallet_primary_color"
        const val EXTRA_MINOR_COLOR = "wallet_minor_color"
        const val EXTRA_HIGHLIGHT_COLOR = "wallet_highlight_color"
    }
}

data class EntryData(val nextAction: NextAction?)

data class StatusBarStyle(@ColorInt val color: Int, val isLight: Boolean)
