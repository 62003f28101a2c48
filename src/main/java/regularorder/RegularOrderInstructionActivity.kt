package regularorder

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.R

/** The regular-order instructions, opened by a regular-order row's help button. */
class RegularOrderInstructionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { setText(R.string.regular_order_instruction) })
    }
}
