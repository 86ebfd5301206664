package S;

import java.util.Collections;
import java.util.Iterator;

/**
 * Holds the one shared iterator that never has an element.
 */
public final class m_2 {
    public static final Iterator c = Collections.emptyIterator();
}
