package unnamed;

// A sheet of equal frames, counted left to right, then top to bottom
public class Sprite {
    private Image image;
    private int frameWidth;
    private int frameHeight;

    public Sprite(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    /**
     * Columns come from the sheet width by integer division, so a partial column is never used.
     * Example: an 18 wide sheet of 6 wide frames has 3 columns, and frame 4 is read at 6, 6.
     */
    public void drawFrame(int frame, int x, int y, int transform, int anchor, Graphics g) {
        int columns = Image.widthOf(this.image.nativeImage) / this.frameWidth;
        g.drawRegion(this.image, frame % columns * this.frameWidth, frame / columns * this.frameHeight, this.frameWidth, this.frameHeight, transform, x, y, anchor);
    }
}
