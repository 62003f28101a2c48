package walletcore

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider

/**
 * Key events the wallet activity receives reach the listener until this page's view is destroyed.
 */
fun Fragment.addKeyEventListener(listener: (KeyEvent) -> Unit) {
    val viewModel = ViewModelProvider(requireActivity())[WalletViewModel::class.java]
    viewModel.keyEventListeners.add(listener)
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            viewModel.keyEventListeners.remove(listener)
        }
    })
}

/**
 * A hardware barcode scanner types the code and ends it with Enter; the listener gets each whole
 * code.
 */
fun Fragment.addScanBarcodeListener(listener: (String) -> Unit) {
    addKeyEventListener(ScanBarcodeCollector(listener))
}

internal class ScanBarcodeCollector(private val listener: (String) -> Unit) : (KeyEvent) -> Unit {
    private val buffer = StringBuilder()

    override fun invoke(event: KeyEvent) {
        if (event.action != KeyEvent.ACTION_DOWN) return
        if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
            if (buffer.isNotEmpty()) {
                val code = buffer.toString()
                buffer.setLength(0)
                listener(code)
            }
            return
        }
        val char = event.unicodeChar
        if (char > 0 && !Character.isISOControl(char)) {
            buffer.appendCodePoint(char)
        }
    }
}
