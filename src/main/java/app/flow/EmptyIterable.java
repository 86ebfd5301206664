package app.flow;

import java.util.Collections;
import java.util.Iterator;

/**
 * A shared single instance. Every iterator() call returns the same shared empty iterator.
 */
public final class EmptyIterable implements IterableSource {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final Iterator iterator() {
        return Collections.emptyIterator();
    }
}
