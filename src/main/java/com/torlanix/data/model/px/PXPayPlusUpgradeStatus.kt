package com.torlanix.data.model.px

/** Whether the member's PX Pay account was upgraded to PX Pay Plus. */
data class PXPayPlusUpgradeStatus(val data: Data? = null) {
    data class Data(val isUpgradeToPXPayPlus: Boolean? = null)
}
