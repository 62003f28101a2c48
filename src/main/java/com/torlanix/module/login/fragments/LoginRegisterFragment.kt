package com.torlanix.module.login.fragments

import androidx.fragment.app.Fragment

/** The sign-in and registration page. */
class LoginRegisterFragment : Fragment() {

    companion object {
        /** Touching this loads the class (and its companion) before a login dialog is dismissed. */
        const val CLASS_INIT = 0
    }
}
