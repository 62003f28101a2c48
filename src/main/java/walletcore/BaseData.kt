package walletcore

/**
 * Common base of the wallet's server payloads.
 */
abstract class BaseData
