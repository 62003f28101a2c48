package navmodel

/** What tapping a navigation entry does. */
sealed class Action {
    data class Navigate(val navType: NavType) : Action()

    data class Dialog(val type: DialogType) : Action()

    data class Role(val role: navmodel.Role) : Action()
}
