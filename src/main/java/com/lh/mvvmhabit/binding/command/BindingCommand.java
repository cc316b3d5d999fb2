package com.lh.mvvmhabit.binding.command;

/**
 * Wraps the action a layout binds to a view event. A command built from a BindingAction runs on
 * execute(); one built from a BindingConsumer runs on execute(value).
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> execute) {
        this.consumer = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        } else if (execute != null) {
            execute.call();
        }
    }
}
