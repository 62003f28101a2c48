package com.torlanix.switchlang

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import java.util.Locale

/** One radio button per choice, tagged with it and labelled by [label], the [current] one checked. */
fun choiceRadioGroup(
    context: Context,
    choices: Iterable<String>,
    current: String?,
    listener: RadioGroup.OnCheckedChangeListener,
    label: (String) -> String = { it },
): RadioGroup = RadioGroup(context).apply {
    choices.forEach { choice ->
        val button = RadioButton(context).apply {
            id = View.generateViewId()
            text = label(choice)
            tag = choice
        }
        addView(button)
        if (choice == current) check(button.id)
    }
    setOnCheckedChangeListener(listener)
}

/** A language tag's name in that language itself. */
fun languageName(languageTag: String): String = Locale.forLanguageTag(languageTag).let { it.getDisplayName(it) }
