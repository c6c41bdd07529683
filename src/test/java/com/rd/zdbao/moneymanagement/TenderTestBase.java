package com.rd.zdbao.moneymanagement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rd.zdbao.jinshangdai.AppTestBase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** What the tender, bonds and buying tests share: the investment tab, list rows, fields, the server's records. */
abstract class TenderTestBase extends AppTestBase {

    /** A shared seeded record of the server (tenders, credits, ...). */
    protected Map<String, Object> record(String collection, String id) {
        return server.store.find(collection, "id", id);
    }

    /** The launcher with its first answers in, optionally signed in, on the investment tab showing the tenders. */
    protected Activity investmentTab(boolean signedIn) {
        // the main screen's first answers are in before signing in
        Activity main = main();
        if (signedIn) {
            signIn(main);
        }
        ((RadioButton) main.findViewById(R.id.mainTabInvestment)).performClick();
        idle();
        return main;
    }

    /** The row of a list under the activity that shows the text (waits for it; scrolls the lists to find it). */
    protected View row(final Activity activity, final String text) {
        final View[] found = new View[1];
        waitUntil("a row with \"" + text + "\"", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (RecyclerView list : views(activity.getWindow().getDecorView(), RecyclerView.class)) {
                    for (View row : list.isShown() ? rowViews(list) : new ArrayList<View>()) {
                        if (texts(row).contains(text)) {
                            found[0] = row;
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** Each row of a list, in order (the list is laid out tall enough to hold them all). */
    protected static List<View> rowViews(RecyclerView list) {
        List<View> out = new ArrayList<>();
        // a list that was hidden while empty has no size until the next layout: it takes its parent's width
        int width = list.getWidth() > 0 ? list.getWidth() : ((View) list.getParent()).getWidth();
        if (list.getAdapter() == null || list.getVisibility() != View.VISIBLE || width == 0) {
            return out;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + list.getMeasuredHeight());
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                out.add(holder.itemView);
            }
        }
        return out;
    }

    /** The row of the list that shows the text (the list need not be on screen, only laid out). */
    protected static View row(RecyclerView list, String text) {
        for (View row : rowViews(list)) {
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row \"" + text + "\" in " + rows(list));
    }

    /** The list under the activity whose adapter is of the type (waits until it has one). */
    protected RecyclerView list(final Activity activity, final Class<?> adapterType) {
        final RecyclerView[] found = new RecyclerView[1];
        waitUntil("a list of " + adapterType.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (RecyclerView list : views(activity.getWindow().getDecorView(), RecyclerView.class)) {
                    if (adapterType.isInstance(list.getAdapter())) {
                        found[0] = list;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** Waits until the list shows that many rows. */
    protected void waitForRows(final RecyclerView list, final int count) {
        waitUntil(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rowViews(list).size() == count;
            }
        });
    }

    /** The first text of each row of a list (the names). */
    protected static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (List<String> row : rows(list)) {
            out.add(row.get(0));
        }
        return out;
    }

    /** The texts of each row of a list. */
    protected static List<List<String>> rows(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        for (View row : rowViews(list)) {
            out.add(texts(row));
        }
        return out;
    }

    /** The views of a type under a view, in layout order. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(view)) {
            out.add((T) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return out;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks and lets the main looper run what the click posted. */
    protected void click(View view) {
        view.performClick();
        idle();
    }

    /** Waits until the view with the id shows exactly the text. */
    protected void waitForText(final Activity activity, final int id, final String text) {
        try {
            waitUntil("\"" + text + "\"", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return text.equals(text(activity, id));
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " in " + activity.getResources().getResourceEntryName(id) + ", which shows \"" + text(activity, id) + "\"");
        }
    }

    /** Waits until the activity starts another (after a server's answer) and returns its intent. */
    protected Intent waitForStart(final Activity activity) {
        waitUntil("a started activity", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }
}
