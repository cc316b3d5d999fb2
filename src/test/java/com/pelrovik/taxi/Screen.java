/*
 * Reads an activity's visible texts and, when the latest Robolectric dialog belongs to that
 * activity, the dialog's texts too. It also finds and clicks a view by its exact text, and tells
 * whether a status panel shows. Each walk goes depth first in child order and stops at any view
 * that is not VISIBLE, so nothing under a hidden or gone parent is read or clicked. The class
 * keeps no state. Dialog lookups read only ShadowDialog's latest dialog, so an older dialog under
 * a newer one is not seen.
 */
package com.pelrovik.taxi;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Reads what a screen shows a person: the visible texts of an activity's views and its dialogs. */
public final class Screen {
    private Screen() {
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        List<String> out = texts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog counts only while it is showing and owned by this activity; a dialog whose
        // owner activity was never set is left out.
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            out.addAll(texts(dialog.getWindow().getDecorView()));
        }
        return out;
    }

    /** Whether none of the loading, network-error and no-data panels (NetworkLoadingUtils) shows. */
    public static boolean loaded(Activity activity) {
        // A panel id missing from the layout counts as not shown, so a screen holding none of
        // these ids reports loaded.
        for (int id : new int[]{com.dranevo.taxi.R.id.layout_loading, com.dranevo.taxi.R.id.layout_network_err,
                com.dranevo.taxi.R.id.layout_no_data}) {
            View panel = activity.findViewById(id);
            // isShown also requires every ancestor to be visible, so a panel inside a hidden
            // container does not count.
            if (panel != null && panel.isShown()) {
                return false;
            }
        }
        return true;
    }

    public static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that was dismissed gives null, the same as no dialog at all.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Clicks the visible view whose text is the given one. */
    public static boolean click(View root, String text) {
        View view = find(root, text);
        // The caller learns of a miss only through the false result; the tests wrap it in
        // assertTrue.
        if (view == null) {
            return false;
        }
        view.performClick();
        return true;
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is on the whole text, so a view whose text only contains the given one is
        // passed over; the first match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are skipped, so a blank TextView adds no entry to the list.
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
