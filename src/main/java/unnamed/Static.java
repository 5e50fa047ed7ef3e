package unnamed;

import java.util.Vector;

// Records the classes whose static state it holds; each has clears() and cinitclone()
public class Static {
    public static Vector<Integer> classIds = new Vector<>();

    /**
     * Ids are not checked, so the same id registered twice is listed twice.
     */
    public static void regClass(int id) {
        classIds.addElement(id);
    }
}
