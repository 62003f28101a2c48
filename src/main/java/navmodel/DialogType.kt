/*
 * Dialogs an Action.Dialog navigation entry can open.
 */
package navmodel

enum class DialogType {
    ShareApp,
    ShareAppWithQRCode
}
