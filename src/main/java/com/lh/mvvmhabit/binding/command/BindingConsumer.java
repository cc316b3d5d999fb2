package com.lh.mvvmhabit.binding.command;

/**
 * An action that receives one value, e.g. the text of an edit box or a checked state.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
