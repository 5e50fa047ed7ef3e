/*
 * Holds a soft key's caption and the action run on activation, with an optional position, face
 * image and colour theme set through setup. Its size comes from the face image when there is one;
 * otherwise it is the caption width plus 12 by the key height less 4. Drawing and pointer
 * hit-testing both use that size centred on a point.
 */
package unnamed;

// A key with a caption and the action it runs
public class SoftKey {
    /**
     * fontHeight + 8, read once at class load, so GameCanvas's font height must be set by then.
     */
    public static int keyHeight = GameCanvas.fontHeight + 8;
    public String caption;
    public Runnable action;
    public int keyType;
    public int customX;
    public int customY;
    public Image face;

    public SoftKey(String caption, Runnable action) {
        this.caption = caption;
        this.action = action;
    }

    public void activate() {
        this.action.run();
    }

    // Gives the key its own place, face and colour theme
    public void setup(int x, int y, Image face, int keyType) {
        this.customX = x;
        this.customY = y;
        this.face = face;
        this.keyType = keyType;
    }

    /**
     * Both coordinates must be positive, so a key placed at x 0 or y 0 counts as having no touch
     * area of its own.
     */
    public boolean hasOwnTouchArea() {
        return this.customX > 0 && this.customY > 0;
    }

    public void handlePointer() {
        // The hit box is centred on customX, customY; with no face and a caption 30 wide, the box
        // is 42 wide around customX.
        if (GameCanvas.isPointerInside(this.customX - this.width() / 2, this.customY - this.height() / 2, this.width(), this.height())) {
            this.activate();
        }
    }

    // Drawn centred on x, y
    public void draw(Graphics g, int x, int y) {
        if (this.face != null) {
            // Anchor 3 combines horizontal and vertical centring, matching the framed box drawn
            // when there is no face.
            g.drawImage(this.face, x, y, 3);
        } else {
            InterfaceRenderer.drawFramedBox(g, x - this.width() / 2, y - this.height() / 2, this.width(), this.height(), this.keyType);
        }

        this.drawCompact(g, x, y);
    }

    public void drawCompact(Graphics g, int x, int y) {
        // Moving up by half the font height centres the caption's line on y, and anchor 2 centres
        // it on x.
        InterfaceRenderer.drawShadowText(g, this.caption, x, y - GameCanvas.fontHeight / 2, 2);
    }

    private int width() {
        return this.face != null ? Image.widthOf(this.face.nativeImage) : FontSet.defaultFont.stringWidth(this.caption) + 12;
    }

    private int height() {
        return this.face != null ? Image.heightOf(this.face.nativeImage) : keyHeight - 4;
    }
}
