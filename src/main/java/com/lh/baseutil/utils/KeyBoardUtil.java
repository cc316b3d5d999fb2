/*
 * Shows or hides the soft keyboard through InputMethodManager. Hide calls need a window token,
 * taken from the focused view or a given EditText; show calls either target an EditText or toggle
 * the keyboard. Every method catches its exceptions and only sometimes prints them, so a failure
 * leaves the keyboard as it was without telling the caller.
 */
package com.lh.baseutil.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {

    /**
     * 关闭键盘事件
     */
    public static void closeKeyBoard(Activity activity) {
        try {
            // getCurrentFocus is null when nothing in the activity has focus, and then nothing is
            // hidden.
            View view = activity.getCurrentFocus();
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null && view != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {

        }

    }

    /**
     * 打开键盘事件
     */
    public static void openKeyBoard(Context context, EditText et) {
        try {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard open until it is explicitly hidden.
            inputManager.showSoftInput(et, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void openKeyBoard(Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the current state, so calling this while the keyboard is open
            // closes it.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 打开键盘事件
     */
    public static void openKeyBoard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Also a toggle, with SHOW_FORCED as the flag used when showing.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 关闭键盘事件
     */
    public static void closeKeyBoard(Context context, EditText editText) {
        try {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard for the window that holds editText, using its window token.
            inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {

        }

    }
}
