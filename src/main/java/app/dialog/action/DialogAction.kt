/*
 * A sealed set of callback bundles a dialog can carry: interrupt only, interrupt or next with
 * gifts, and next with gifts, each with a limitWeightKilo string.
 */
package app.dialog.action

sealed class DialogAction {
    class InterruptAction(
            val onInterrupt: () -> Unit,
            val limitWeightKilo: String
    ) : DialogAction()

    class InterruptNextAction(
            val onInterrupt: () -> Unit,
            val onNext: () -> Unit,
            val limitWeightKilo: String,
            val gifts: List<String>
    ) : DialogAction()

    class NextGiftsAction(
            val onNext: () -> Unit,
            val limitWeightKilo: String,
            val gifts: List<String>
    ) : DialogAction()
}
