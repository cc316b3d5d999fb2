/*
 * Connects an EditText to BindingCommands: the full text goes to one command after every edit, and
 * focus gain or loss goes to another.
 */
package com.lh.mvvmhabit.binding.viewadapter.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lh.mvvmhabit.binding.command.BindingCommand;

/**
 * Binding adapters of EditText.
 */
public class ViewAdapter {

    /**
     * Hands the text to the command after each change.
     */
    public static void addAfterTextChangedListener(EditText editText, final BindingCommand<String> textChanged) {
        // A null command leaves any earlier watcher in place, and addTextChangedListener adds
        // rather than replaces, so each bind with a command adds one more watcher.
        if (textChanged == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // TextWatcher also fires for setText from code, so the command sees those changes
                // too.
                textChanged.execute(s.toString());
            }
        });
    }

    /**
     * Hands whether the field has focus to the command on each focus change.
     */
    public static void addFocusChangeListener(EditText editText, final BindingCommand<Boolean> onFocusChangeCommand) {
        if (onFocusChangeCommand == null) {
            // Clearing the listener drops a command set by an earlier bind.
            editText.setOnFocusChangeListener(null);
            return;
        }
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                onFocusChangeCommand.execute(hasFocus);
            }
        });
    }
}
