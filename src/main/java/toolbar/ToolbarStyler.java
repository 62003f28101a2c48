package toolbar;

import androidx.appcompat.widget.Toolbar;

/** Applies a look (colours, icons) to a toolbar. */
public interface ToolbarStyler {

    void apply(Toolbar toolbar);
}
