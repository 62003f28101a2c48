package coupon.history.ui;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import uikit.DisplayUtils;

/**
 * Gives every row 15dp side insets, plus 20dp above the first row and 20dp below the last.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemCount = parent.getAdapter().getItemCount();

        int topOffset = 0;
        int bottomOffset = 0;

        DisplayMetrics metrics = parent.getContext().getResources().getDisplayMetrics();

        // A view being removed reports NO_POSITION (-1), which matches neither case.
        if (parent.getChildAdapterPosition(view) == 0) {
            // if this is the first item, add extra spacing (top)
            topOffset = DisplayUtils.dpToPx(20f, metrics);
        }
        if (parent.getChildAdapterPosition(view) == (itemCount - 1)) {
            // if this is the last item, add extra spacing (bottom)
            bottomOffset = DisplayUtils.dpToPx(20f, metrics);
        }

        outRect.set(DisplayUtils.dpToPx(15f, metrics), topOffset,
                DisplayUtils.dpToPx(15f, metrics), bottomOffset);
    }
}
