/*
 * Keeps several values per key in groups, linked in a circular doubly linked list around a
 * sentinel head and indexed by a HashMap. put adds to the group for an equal key, placing a new
 * group at head.next; get pops a group's newest value and moves the group to head.prev; removeLast
 * walks from head.next, so groups not read recently are drained first.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A data struct that evicts Least-Recently-Used entries in {@link #removeLast}
 */
class GroupedLinkedMap<K extends CacheKey, V> {
  /**
   * Sentinel with no key or values; an empty list is head linked to itself.
   */
  private final LinkedEntry<K, V> head = new LinkedEntry<>();
  private final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

  private void makeHead(LinkedEntry<K, V> entry) {
    unlink(entry);
    entry.prev = head;
    entry.next = head.next;
    link(entry);
  }

  private static <K, V> void unlink(LinkedEntry<K, V> entry) {
    LinkedEntry<K, V> prev = entry.prev;
    LinkedEntry<K, V> next = entry.next;
    prev.next = next;
    next.prev = prev;
  }

  private static <K, V> void link(LinkedEntry<K, V> entry) {
    LinkedEntry<K, V> prev = entry.prev;
    LinkedEntry<K, V> next = entry.next;
    prev.next = entry;
    next.prev = entry;
  }

  public void put(K key, V value) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);

    if (entry == null) {
      entry = new LinkedEntry<>(key);
      makeHead(entry);
      keyToEntry.put(key, entry);
    } else {
      // The map already holds an equal key in the existing group, so the incoming key object is
      // released instead of stored.
      key.release();
    }

    entry.add(value);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder().append("GroupedLinkedMap( ");
    boolean hadAtLeastOneItem = false;
    for (LinkedEntry<K, V> current = head.prev; !current.equals(head); current = current.prev) {
      hadAtLeastOneItem = true;
      result.append('{').append(current.key).append(':').append(current.size()).append("}, ");
    }
    if (hadAtLeastOneItem) {
      result.delete(result.length() - 2, result.length());
    }
    return result.append(" )").toString();
  }

  @Nullable
  public V get(K key) {
    LinkedEntry<K, V> entry = keyToEntry.get(key);
    if (entry == null) {
      // A missing key still gets an empty group, registered and moved to head.prev, and the call
      // returns null; removeLast later prunes such groups.
      entry = new LinkedEntry<>(key);
      keyToEntry.put(key, entry);
    } else {
      key.release();
    }

    moveToHead(entry);

    return entry.removeLastValue();
  }

  @Nullable
  public V removeLast() {
    LinkedEntry<K, V> last = head.next;

    // Example: group A with no values, then group B with two values; A is unlinked, removed from
    // the map and its key released, then B's newest value is returned and B stays linked.
    while (!last.equals(head)) {
      V removed = last.removeLastValue();
      if (removed != null) {
        return removed;
      } else {
        unlink(last);
        keyToEntry.remove(last.key);
        last.key.release();
      }

      last = last.next;
    }

    return null;
  }

  private void moveToHead(LinkedEntry<K, V> entry) {
    unlink(entry);
    entry.next = head;
    entry.prev = head.prev;
    link(entry);
  }

  private static class LinkedEntry<K, V> {
    final K key;
    LinkedEntry<K, V> next = this;
    LinkedEntry<K, V> prev = this;
    private List<V> values;

    LinkedEntry() {
      this(null);
    }

    LinkedEntry(K key) {
      this.key = key;
    }

    public void add(V value) {
      if (values == null) {
        values = new ArrayList<>();
      }
      values.add(value);
    }

    @Nullable
    public V removeLastValue() {
      final int valueCount = size();
      // Values leave a group last in, first out.
      return valueCount > 0 ? values.remove(valueCount - 1) : null;
    }

    public int size() {
      return values != null ? values.size() : 0;
    }
  }
}
