/*
 * Callback that receives the value passed to BindingCommand.execute.
 */
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
