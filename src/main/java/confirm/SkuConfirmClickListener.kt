package confirm

import android.content.DialogInterface
import callback.SkuActionListener
import model.ItemInfo

/** After the confirmation, picks the SKU option the member tapped. */
class SkuConfirmClickListener(
    private val listener: SkuActionListener,
    private val info: ItemInfo,
    private val position: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        listener.onItemSelected(info.id, info.optionId, position)
    }
}
