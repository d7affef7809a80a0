// Stand-in for the Mapbox bindgen Expected (Mapbox Common SDK, not served): a value or an error.
package com.mapbox.bindgen;

public final class Expected<E, V> {
    private final E error;
    private final V value;

    Expected(E error, V value) {
        this.error = error;
        this.value = value;
    }

    public boolean isValue() {
        return error == null;
    }

    public boolean isError() {
        return error != null;
    }

    public V getValue() {
        return value;
    }

    public E getError() {
        return error;
    }

    public interface Action<T> {
        void run(T t);
    }

    public interface Transformer<T, R> {
        R invoke(T input);
    }

    /** The error given to [errorFun] or the value given to [valueFun], whichever this holds. */
    public <R> R fold(Transformer<E, R> errorFun, Transformer<V, R> valueFun) {
        return isError() ? errorFun.invoke(error) : valueFun.invoke(value);
    }

    public Expected<E, V> onValue(Action<V> action) {
        if (isValue()) action.run(value);
        return this;
    }

    public Expected<E, V> onError(Action<E> action) {
        if (isError()) action.run(error);
        return this;
    }
}
