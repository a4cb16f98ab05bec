/*
 * Stand-in for the loading-drawable library's LoadingView (an animation view, not served by any
 * registry). It is a plain view that shows the app's progress spinner.
 */
package app.dinus.com.loadingdrawable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LoadingView extends ProgressBar {

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
