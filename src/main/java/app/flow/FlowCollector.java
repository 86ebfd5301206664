/*
 * Abstract collector that takes values from an iterator inside a coroutine and emits them one at a
 * time.
 */
package app.flow;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class FlowCollector<E> {
    public abstract Object collect(Iterator<? extends E> source, Continuation<? super Unit> continuation);

    public abstract void emit(Continuation continuation, Object value);
}
