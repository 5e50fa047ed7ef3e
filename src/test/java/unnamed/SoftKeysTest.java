/*
 * Checks how InterfaceRenderer draws and runs its three soft keys and three alt keys. Drawing is
 * checked by rendering onto the Pixels screen and looking for the key fill colour. Input is
 * checked by setting GameCanvas key and pointer statics before calling the handle methods. Each
 * key's action appends one letter to done, so the string records which keys ran and in what order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class SoftKeysTest {
    // The top half of a theme-0 key's box
    private static final int KEY_FILL = -7900837;
    /**
     * Expected centre y of the bottom key row, as positionSoftKey sets it.
     */
    private static final int BOTTOM_Y = Viewport.height - SoftKey.keyHeight / 2 + 2;
    /**
     * The left and right slot centres mirror each other about the screen's middle; with
     * softKeyInset each moves 5 pixels inward.
     */
    private static final int LEFT_X = GameCanvas.softKeyHalfWidth - 3;
    private static final int RIGHT_X = Viewport.width - GameCanvas.softKeyHalfWidth + 3;

    private final StringBuilder done = new StringBuilder();
    private InterfaceRenderer screen;

    @Before
    public void setUp() {
        // The GameCanvas statics outlive each test, so they are reset here; otherwise keys or
        // overlays left by one test would change the next.
        GameCanvas.keyPressed = new boolean[64];
        GameCanvas.keyHeld = new boolean[64];
        GameCanvas.touchMode = false;
        GameCanvas.pointerDown = false;
        GameCanvas.activePopup = null;
        GameCanvas.activeDialog = null;
        GameCanvas.textInput.visible = false;
        GameCanvas.softKeyInset = false;
        screen = new InterfaceRenderer();
        screen.softKeyLeft = new SoftKey("Menu", () -> done.append("L"));
        screen.softKeyCenter = new SoftKey("OK", () -> done.append("C"));
        screen.softKeyRight = new SoftKey("Back", () -> done.append("R"));
        screen.altKeyLeft = new SoftKey("<", () -> done.append("l"));
        screen.altKeyCenter = new SoftKey("o", () -> done.append("c"));
        screen.altKeyRight = new SoftKey(">", () -> done.append("r"));
    }

    /**
     * Scans the 16-by-6 strip just above (x, y), centred on x: keyAt(100, 100) looks at x 92 to
     * 107 and y 94 to 99.
     */
    private static boolean keyAt(int x, int y) {
        return Pixels.has(x - 8, y - 6, 16, 6, KEY_FILL);
    }

    @Test
    public void renderResetsTheGraphicsAndDrawsTheThreeKeysAlongTheBottom() {
        Graphics g = Pixels.newScreen();
        // The offset shows that render resets the translation; without the reset, keys would land
        // 30 right and 40 up.
        g.translate(30, -40);
        screen.render(g);
        assertTrue(keyAt(LEFT_X, BOTTOM_Y));
        assertTrue(keyAt(Viewport.centerX, BOTTOM_Y));
        assertTrue(keyAt(RIGHT_X, BOTTOM_Y));
        assertEquals(0, g.getTranslateX());
    }

    @Test
    public void renderDrawsNoKeysUnderAPopupADialogOrTheTextInput() {
        // Overlay 0 is a popup, 1 a dialog and 2 the text input; each pass sets exactly one and
        // clears the other two.
        for (int overlay = 0; overlay < 3; overlay++) {
            GameCanvas.activePopup = overlay == 0 ? new InterfaceRenderer() : null;
            GameCanvas.activeDialog = overlay == 1 ? new InterfaceRenderer() : null;
            GameCanvas.textInput.visible = overlay == 2;
            screen.render(Pixels.newScreen());
            assertFalse("overlay " + overlay, Pixels.has(0, 0, Viewport.width, Viewport.height, KEY_FILL));
        }
    }

    @Test
    public void aLeftKeyWithItsOwnPlaceIsDrawnThere() {
        // Giving the key its own place moves it off its bottom-left slot.
        screen.softKeyLeft.setup(100, 100, null, 0);
        screen.drawSoftKeys(Pixels.newScreen());
        assertTrue(keyAt(100, 100));
        assertFalse(keyAt(LEFT_X, BOTTOM_Y));
    }

    @Test
    public void compactKeysAreCaptionsAlone() {
        screen.drawSoftKeysCompact(Pixels.newScreen());
        // Top of a font-high band centred one pixel above the middle of the key row.
        int y = Viewport.height - SoftKey.keyHeight / 2 - 1 - GameCanvas.fontHeight / 2;
        assertTrue(Pixels.has(0, y, 50, GameCanvas.fontHeight, FontSet.defaultFont.color));
        assertTrue(Pixels.has(Viewport.centerX - 10, y, 20, GameCanvas.fontHeight, FontSet.defaultFont.color));
        assertTrue(Pixels.has(Viewport.width - 50, y, 50, GameCanvas.fontHeight, FontSet.defaultFont.color));
        assertFalse(Pixels.has(0, 0, Viewport.width, Viewport.height, KEY_FILL));
    }

    @Test
    public void positionSoftKeyPlacesTheKeyInItsSlot() {
        SoftKey key = screen.softKeyLeft;
        // Slot 1 is left, 2 is right and 0 is centre; positionSoftKey returns the key, so customX
        // can be read straight off it.
        assertEquals(LEFT_X, InterfaceRenderer.positionSoftKey(key, 1).customX);
        assertEquals(BOTTOM_Y, key.customY);
        assertEquals(RIGHT_X, InterfaceRenderer.positionSoftKey(key, 2).customX);
        assertEquals(Viewport.centerX, InterfaceRenderer.positionSoftKey(key, 0).customX);
        GameCanvas.softKeyInset = true;
        assertEquals(LEFT_X + 5, InterfaceRenderer.positionSoftKey(key, 1).customX);
        assertEquals(RIGHT_X - 5, InterfaceRenderer.positionSoftKey(key, 2).customX);
    }

    @Test
    public void handleKeysRunsTheKeyOnceAndClearsIt() {
        // The expected letters show that key 12 runs the left key, 5 the centre and 13 the right.
        // Two calls still give one L, because handling clears the key.
        GameCanvas.keyPressed[12] = true;
        GameCanvas.keyHeld[12] = true;
        screen.handleKeys();
        screen.handleKeys();
        assertEquals("L", done.toString());
        assertFalse(GameCanvas.isKeyDown(12));
        GameCanvas.keyPressed[5] = true;
        GameCanvas.keyPressed[13] = true;
        screen.handleKeys();
        screen.handleKeys();
        assertEquals("LCR", done.toString());
    }

    @Test
    public void leftAndRightKeysWorkTheAltKeys() {
        // A held key counts too: held 40 gives l, pressed 41 in handleLeftKeys gives r, and 5 in
        // handleRightKeys gives c.
        GameCanvas.keyHeld[40] = true;
        screen.handleLeftKeys();
        GameCanvas.keyPressed[41] = true;
        screen.handleLeftKeys();
        GameCanvas.keyPressed[5] = true;
        screen.handleRightKeys();
        assertEquals("lrc", done.toString());
        assertFalse(GameCanvas.isKeyDown(40) || GameCanvas.isKeyDown(41) || GameCanvas.isKeyDown(5));
        // The soft keys reach the alt keys only in touch mode
        GameCanvas.keyPressed[12] = true;
        GameCanvas.keyPressed[13] = true;
        screen.handleRightKeys();
        screen.handleLeftKeys();
        assertEquals("lrc", done.toString());
        GameCanvas.touchMode = true;
        // In touch mode each call runs one key, 12 first: the first call gives l and the second
        // gives r.
        screen.handleRightKeys();
        screen.handleRightKeys();
        assertEquals("lrclr", done.toString());
    }

    /**
     * Simulates one pointer press at (x, y) followed by a single handleTouch pass.
     */
    private void touch(int x, int y) {
        GameCanvas.pointerDown = true;
        GameCanvas.pointerX = x;
        GameCanvas.pointerY = y;
        screen.handleTouch();
    }

    @Test
    public void touchesOnTheBottomAreasWorkTheKeysInTouchModeOnly() {
        touch(5, Viewport.height - 2);
        assertEquals("", done.toString());
        GameCanvas.touchMode = true;
        touch(5, Viewport.height - 2);
        touch(Viewport.centerX, Viewport.height - 2);
        touch(Viewport.width - 5, Viewport.height - 2);
        // A touch in the middle of the screen hits no key.
        touch(Viewport.centerX, Viewport.height / 2);
        assertEquals("LCR", done.toString());
    }

    @Test
    public void aKeyWithItsOwnPlaceIsTouchedThere() {
        GameCanvas.touchMode = true;
        // Once the key has its own place, a touch on its bottom-left slot no longer runs it.
        screen.softKeyLeft.setup(100, 100, null, 0);
        touch(5, Viewport.height - 2);
        touch(100, 100);
        assertEquals("L", done.toString());
    }
}
