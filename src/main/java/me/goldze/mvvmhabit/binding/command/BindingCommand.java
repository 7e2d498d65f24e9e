/*
 * Wraps a consumer so that layouts can call execute with a value.
 */
package me.goldze.mvvmhabit.binding.command;

/**
 * 绑定到布局的命令，execute 时把参数交给 consumer
 */
public class BindingCommand<T> {
    private final BindingConsumer<T> consumer;

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public void execute(T parameter) {
        // A null consumer makes execute a no-op.
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
