/*
 * Holds static input and display state shared across the game. That state covers key flags in two
 * 64-entry arrays, the pointer's position and press, the open popup and dialog, and values fixed
 * at class load such as the font height and the soft-key half width. The helpers read or clear the
 * key flags, hit-test the pointer, and reset a Graphics to untranslated full-screen drawing.
 */
package unnamed;

// The game's shared state: keys, pointer, overlays and display settings
public class GameCanvas {
    // Indexed by key number: 5 fire, 12 left soft key, 13 right soft key, 40 and 41 the other left/right keys
    public static boolean[] keyPressed = new boolean[64];
    /**
     * Separate from keyPressed; isKeyDown treats a key as down if either array marks it.
     */
    public static boolean[] keyHeld = new boolean[64];
    public static boolean touchMode;
    public static boolean pointerDown;
    public static int pointerX;
    public static int pointerY;
    public static InterfaceRenderer activePopup;
    public static InterfaceRenderer activeDialog;
    public static TextInput textInput = new TextInput();
    /**
     * Taken once at class load from the default font's metrics.
     */
    public static int fontHeight = FontSet.defaultFont.metrics.getHeight();
    public static int frameCount;
    public static boolean lowGraphics;
    /**
     * 240 / 6 = 40 at the default width; it is computed once, so later changes to Viewport.width
     * do not update it.
     */
    public static int softKeyHalfWidth = Viewport.width / 6;
    public static boolean softKeyInset;

    public static void clearKeyPressed(int key) {
        keyPressed[key] = false;
    }

    public static void clearKeyHeld(int key) {
        keyHeld[key] = false;
    }

    public static boolean isKeyDown(int key) {
        return keyPressed[key] || keyHeld[key];
    }

    /**
     * The rectangle is half-open, so x + w and y + h fall outside, and the result is false
     * whenever the pointer is up.
     */
    public static boolean isPointerInside(int x, int y, int w, int h) {
        return pointerDown && pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    public static void resetGraphics(Graphics g) {
        // Translating by the negated running totals undoes every earlier translate, which works
        // only because Graphics keeps those totals in step with the native transform.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Viewport.width, Viewport.height);
    }
}
