/*
 * Connects a CheckBox's checked-state changes to a BindingCommand.
 */
package com.lh.mvvmhabit.binding.viewadapter.checkbox;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lh.mvvmhabit.binding.command.BindingCommand;

/**
 * Binding adapters of CheckBox.
 */
public class ViewAdapter {

    /**
     * Hands the new checked state to the command on each change.
     */
    public static void setCheckedChanged(CheckBox checkBox, final BindingCommand<Boolean> bindingCommand) {
        // A null command removes any listener set before, so an earlier command stops getting
        // changes.
        if (bindingCommand == null) {
            checkBox.setOnCheckedChangeListener(null);
            return;
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // execute(Boolean) calls the consumer, or, for a command built from a
                // BindingAction, runs that action without the value.
                bindingCommand.execute(isChecked);
            }
        });
    }
}
