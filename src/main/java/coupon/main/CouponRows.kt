/*
 * Builders for code-built coupon screens. Each one adds its new view to the receiver and returns
 * it, so calls chain; addRow(...).addButton(...) puts the button inside the row.
 */
package coupon.main

import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

internal fun ViewGroup.addRow(vararg lines: String?): LinearLayout = LinearLayout(context).also { row ->
    row.orientation = LinearLayout.VERTICAL
    row.setPadding(32, 24, 32, 24)
    lines.forEach { row.addView(TextView(context).apply { text = it }) }
    addView(row)
}

internal fun ViewGroup.addButton(text: CharSequence, onClick: () -> Unit): Button =
    Button(context).also { it.text = text; it.setOnClickListener { onClick() }; addView(it) }
