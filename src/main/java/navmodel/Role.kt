package navmodel

/** Member roles with their own entry in the navigation page. */
enum class Role {
    Referee
}
