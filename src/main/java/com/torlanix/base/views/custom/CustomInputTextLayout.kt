package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/** An input row; the keyboard's action key on its text field is passed to the action listener. */
class CustomInputTextLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface ActionListener {
        fun onLoginPasswordAction()
    }

    var actionListener: ActionListener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            (getChildAt(i) as? EditText)?.setOnEditorActionListener { _, _, _ ->
                val listener = actionListener ?: return@setOnEditorActionListener false
                listener.onLoginPasswordAction()
                true
            }
        }
    }
}
