package com.lh.mvvmhabit.binding.command;

/**
 * A parameterless action run by a BindingCommand, e.g. a click.
 */
public interface BindingAction {
    void call();
}
