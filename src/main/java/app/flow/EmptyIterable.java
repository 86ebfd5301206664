package app.flow;

import java.util.Iterator;

/**
 * A shared single instance. Every iterator() call returns the same S.m_2.c object.
 */
public final class EmptyIterable implements IterableSource {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final Iterator iterator() {
        return S.m_2.c;
    }
}
