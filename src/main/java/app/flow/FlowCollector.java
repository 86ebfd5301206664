package app.flow;

import java.util.Iterator;

/**
 * Subclasses implement collect over an iterator and emit for single values.
 */
public abstract class FlowCollector<E> {
    public abstract Object collect(Iterator<? extends E> source, T.d<? super R.h_2> continuation);

    public abstract void emit(T.d continuation, Object value);
}
