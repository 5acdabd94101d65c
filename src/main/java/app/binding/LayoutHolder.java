package app.binding;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the charts screen (layout activity_chart): the same four views as ChartLayoutBinding,
 * under the name charts uses.
 */
public class LayoutHolder extends ChartLayoutBinding {

    public LayoutHolder(ConstraintLayout root, WebView content, TextView title, ProgressBar progress) {
        super(root, content, title, progress);
    }
}
