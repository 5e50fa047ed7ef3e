/*
 * Pairs an item id with its icon image, the record ItemRegistry keys by id.
 */
package unnamed;

public class ItemEntry {
    public short id;
    public Image icon;

    public ItemEntry(short id, Image icon) {
        this.id = id;
        this.icon = icon;
    }
}
