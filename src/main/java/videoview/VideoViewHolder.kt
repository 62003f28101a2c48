package videoview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.listener.ClickDispatcher

/**
 * Video row; tapping its play button asks [callback] to play the video.
 */
class VideoViewHolder(itemView: View, playButton: View, val callback: Callback) : RecyclerView.ViewHolder(itemView) {

    interface Callback {
        fun onPlayVideo()
    }

    init {
        playButton.setOnClickListener(ClickDispatcher(this))
    }
}
