package com.cn.mitebex.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** What a screen shows, and following the app from one screen to the next. */
public final class Screen {

    /** The texts a view shows once laid out on a 480x800 screen. */
    public static List<String> shown(View view) {
        Await.until(() -> true);
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        return texts(view);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Taps a view. Pending main-thread work runs before (ButterKnife ignores a tap until then) and after it. */
    public static void click(View view) {
        Await.until(() -> true);
        view.performClick();
        Await.until(() -> true);
    }

    /** Taps a row of a list, scrolling it into view first. */
    public static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shown(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("row " + position + " is not shown");
        }
        click(row.itemView);
    }

    /** Taps the (laid-out) view that shows this text. */
    public static void tapText(View root, String text) {
        shown(root);
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + ": " + texts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View find(View view, String text) {
        return search(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The first view of this type in the tree, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        return type.cast(search(root, type::isInstance));
    }

    private static View search(View view, Predicate<View> wanted) {
        if (wanted.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = search(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The words of the toast dialog (ToastDialogFragment) the activity shows, or null. */
    public static String toastDialog(Activity activity) {
        android.app.Fragment toast = activity.getFragmentManager().findFragmentByTag("ToastDialogFragment");
        return toast == null ? null : toast.getArguments().getString("toast_layout_title");
    }

    /** Waits for the screen the activity opens, checks its class and starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Await.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
