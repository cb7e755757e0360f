/*
 * Wraps a List so it can be used in a for-each loop. Iteration goes straight to the wrapped list's
 * own iterator.
 */
package adform.tracking.support;

import java.util.Iterator;
import java.util.List;

public class IterableList<T> implements Iterable<T> {

    private List<T> items;

    public IterableList(List<T> items) {
        this.items = items;
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }

}
