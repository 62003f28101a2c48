package walletcore

/**
 * A way of paying the wallet holds, e.g. a stored credit card.
 */
interface PayTypeData
