package app.flow;

import java.util.Iterator;

/**
 * A source that hands out an iterator over its elements.
 */
public interface IterableSource<T> {
    Iterator<T> iterator();
}
