package unnamed;

// The interface art
public class Assets {
    /**
     * Not assigned by load(); the tests expect it to be set once InterfaceRenderer's own loading
     * has run.
     */
    public static Image infoPanelImage;

    // Fills the images that InterfaceRenderer draws from; the window, dialog and frame sets
    // only when not in low graphics, where the drawing falls back to plain panels
    public static void load() {
        InterfaceRenderer.mainPanelImage = Image.load("/interface/main.png");
        InterfaceRenderer.layoutImage = Image.load("/interface/layout.png");
        InterfaceRenderer.cornerImage = Image.load("/interface/corner.png");
        // Both sheets are cut into 6 by 6 frames, numbered left to right and then top to bottom.
        InterfaceRenderer.boxCornerSprite = new Sprite(Image.load("/interface/boxcorner.png"), 6, 6);
        InterfaceRenderer.highlightCornerSprite = new Sprite(Image.load("/interface/highlight.png"), 6, 6);
        InterfaceRenderer.beveledImages = loadSet("bevel", 2);
        InterfaceRenderer.panelImages = loadSet("panel", 8);
        InterfaceRenderer.floorTiles = loadSet("floor", 1);
        InterfaceRenderer.topEdgeImages = loadSet("top", 1);
        InterfaceRenderer.bottomEdgeImages = loadSet("bottom", 1);
        InterfaceRenderer.leftSideImages = loadSet("left", 1);
        InterfaceRenderer.rightSideImages = loadSet("right", 1);
        InterfaceRenderer.cornerImages = loadSet("corner", 4);
        InterfaceRenderer.tileImages = loadSet("tile", 17);
        // In low graphics these three fields are never assigned here and keep whatever they held
        // before.
        if (!GameCanvas.lowGraphics) {
            InterfaceRenderer.windowImages = loadSet("window", 26);
            InterfaceRenderer.dialogImages = loadSet("dialog", 18);
            InterfaceRenderer.frameImages = loadSet("frame", 8);
        }
    }

    /**
     * Loads name0.png up to name(count - 1).png; a missing file leaves a null slot rather than
     * failing.
     */
    private static Image[] loadSet(String name, int count) {
        Image[] images = new Image[count];
        for (int index = 0; index < count; ++index) {
            images[index] = Image.load("/interface/" + name + index + ".png");
        }

        return images;
    }
}
