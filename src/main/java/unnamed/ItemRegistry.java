/*
 * Keeps a static table from item id to entry; adding an entry whose id is already present replaces
 * the earlier one.
 */
package unnamed;

import java.util.Hashtable;

public class ItemRegistry {
    private static Hashtable<Short, ItemEntry> items = new Hashtable<>();

    public static void add(ItemEntry item) {
        items.put(item.id, item);
    }

    // null for an unknown id
    public static ItemEntry findItem(short id) {
        return items.get(id);
    }
}
