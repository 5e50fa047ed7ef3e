/*
 * Tests InterfaceRenderer's art loading and drawing by rendering onto the Pixels screen and
 * reading single pixels back. Each test starts with full graphics, renderer statics cleared and
 * re-initialised, and assets loaded. loadInLowGraphics repeats that reset with lowGraphics on, so
 * the plain-colour paths can be checked. Assertions compare points either with the flat colour of
 * an art image, read by art(), or with fixed colours. They expect 0 where nothing should be drawn,
 * so a change of layout shows up as a changed pixel at a known point.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ArtTest {
    private final InterfaceRenderer screen = new InterfaceRenderer();

    @Before
    public void setUp() {
        GameCanvas.lowGraphics = false;
        // clears then cinitclone restores the renderer's initial statics, so changes made by one
        // test do not leak into the next, such as frameImages set to null.
        InterfaceRenderer.clears();
        InterfaceRenderer.cinitclone();
        Assets.load();
    }

    @After
    public void tearDown() {
        // lowGraphics is a shared static, so it is turned off here so that later tests do not
        // inherit low graphics.
        GameCanvas.lowGraphics = false;
    }

    private static void loadInLowGraphics() {
        InterfaceRenderer.clears();
        InterfaceRenderer.cinitclone();
        // The flag is set before Assets.load, because the load is what tests with it on expect to
        // skip the window, dialog and frame art.
        GameCanvas.lowGraphics = true;
        Assets.load();
    }

    // The flat colour of a placeholder
    private static int art(Image image) {
        // Reads only the top-left pixel and drops alpha, so the result stands for the whole image
        // only when the image is one flat colour.
        return image.nativeImage.getRGB(0, 0) & 0xFFFFFF;
    }

    private static int rgb(int color) {
        return color & 0xFFFFFF;
    }

    private static int at(int x, int y) {
        // Reads from the shared Pixels.screen image, so it sees whatever the latest drawing put
        // there.
        return Pixels.screen.getRGB(x, y) & 0xFFFFFF;
    }

    @Test
    public void loadFillsEveryImageThatTheDrawingUses() {
        Image[][] sets = {InterfaceRenderer.panelImages, InterfaceRenderer.beveledImages, InterfaceRenderer.floorTiles,
            InterfaceRenderer.topEdgeImages, InterfaceRenderer.bottomEdgeImages, InterfaceRenderer.leftSideImages,
            InterfaceRenderer.rightSideImages, InterfaceRenderer.cornerImages, InterfaceRenderer.tileImages,
            InterfaceRenderer.windowImages, InterfaceRenderer.dialogImages, InterfaceRenderer.frameImages};
        // Each count pairs with the array at the same position in sets, so the two arrays must
        // change together.
        int[] counts = {8, 2, 1, 1, 1, 1, 1, 4, 17, 26, 18, 8};
        for (int set = 0; set < sets.length; set++) {
            assertEquals(counts[set], sets[set].length);
            for (Image image : sets[set]) {
                assertNotNull(image);
            }
        }
        assertNotNull(InterfaceRenderer.mainPanelImage);
        assertNotNull(InterfaceRenderer.layoutImage);
        assertNotNull(InterfaceRenderer.cornerImage);
        assertNotNull(InterfaceRenderer.boxCornerSprite);
        assertNotNull(InterfaceRenderer.highlightCornerSprite);
        // lawImages are checked only after an explicit loadImages call.
        InterfaceRenderer.loadImages();
        for (Image image : InterfaceRenderer.lawImages) {
            assertNotNull(image);
        }
        // After a low-graphics load the window, dialog and frame art stay null while panel art is
        // still loaded.
        loadInLowGraphics();
        assertNull(InterfaceRenderer.windowImages);
        assertNull(InterfaceRenderer.dialogImages);
        assertNull(InterfaceRenderer.frameImages);
        assertNotNull(InterfaceRenderer.panelImages);
    }

    @Test
    public void colouredBoxesFollowTheirSchemeAndClampTheColour() {
        int corner = art(Image.load("/interface/boxcorner.png"));
        // Indexed by scheme: schemes 0 and 2 leave the row above the box empty, and schemes 1 and
        // 3 draw a line there in two different colours.
        int[] aboveTop = {0, rgb(-330796), 0, rgb(-727269)};
        for (byte scheme = 0; scheme < 4; scheme++) {
            // The colour argument 9 is the same for every scheme, and the centre point checked
            // below gets the same fill each time.
            InterfaceRenderer.drawColoredBox(Pixels.newScreen(), 20, 20, 40, 30, scheme, 9);
            assertEquals(corner, at(20, 20));
            assertEquals(rgb(-10794443), at(40, 35));
            assertEquals(aboveTop[scheme], at(30, 19));
            // The bottom row differs only for scheme 2.
            assertEquals(rgb(scheme == 2 ? -12045539 : -10794443), at(30, 50));
        }
    }

    @Test
    public void framesBevelsCornerMarksAndHighlights() {
        Graphics g = Pixels.newScreen();
        InterfaceRenderer.drawOutlineFrame(g, 20, 20, 40, 30);
        // The outline reaches one row above the top edge and also covers the corner at 20,20, yet
        // leaves the centre at 40,35 empty.
        assertEquals(rgb(-330796), at(21, 19));
        assertEquals(rgb(-330796), at(20, 20));
        assertEquals(0, at(40, 35));
        InterfaceRenderer.drawFramedBox(g, 20, 60, 40, 30, 1);
        assertEquals(rgb(-7312567), at(20, 70));
        assertEquals(rgb(-3887989), at(40, 65));
        assertEquals(rgb(-5466503), at(40, 85));
        InterfaceRenderer.drawBeveledBox(g, 20, 100, 40, 30, 1);
        assertEquals(art(InterfaceRenderer.beveledImages[0]), at(21, 101));
        assertEquals(art(InterfaceRenderer.beveledImages[1]), at(25, 105));
        assertEquals(rgb(-3887989), at(45, 108));
        assertEquals(rgb(-5466503), at(45, 120));
        InterfaceRenderer.drawCornerMarks(g, 20, 140, 40, 30);
        assertEquals(art(InterfaceRenderer.cornerImage), at(21, 141));
        assertEquals(art(InterfaceRenderer.cornerImage), at(58, 168));
        // Between the two corner marks, the top row carries a line in a fixed colour.
        assertEquals(rgb(-2573687), at(40, 141));
        screen.drawHighlight(g, 100, 20, 10, 10);
        assertEquals(rgb(-2458), at(105, 25));
    }

    @Test
    public void windowFramesDrawFromTheArt() {
        // The windowImages index whose art must show at the inner corner, for styles 0, 1 and 2.
        int[] corner = {0, 22, 19};
        for (int style = 0; style < 3; style++) {
            InterfaceRenderer.drawWindowFrame(Pixels.newScreen(), 40, 60, 160, 160, style);
            assertEquals(art(InterfaceRenderer.windowImages[corner[style]]), at(41, 80));
            assertEquals(rgb(-530490), at(120, 140));
            // Only style 0 draws art out to 37,37, which is 3 pixels left of the frame and 23
            // above it.
            assertEquals(style == 0 ? art(InterfaceRenderer.windowImages[16]) : 0, at(37, 37));
        }
        InterfaceRenderer.drawLargeWindow(Pixels.newScreen(), 40, 60, 160, 160);
        assertEquals(art(InterfaceRenderer.windowImages[19]), at(41, 61));
        assertEquals(art(InterfaceRenderer.windowImages[25]), at(120, 140));
        assertEquals(rgb(-1926578), at(80, 140));
    }

    @Test
    public void windowFramesWithoutArtArePlainPanels() {
        loadInLowGraphics();
        // The plain fill colour for each style; in low graphics only style 0 also draws the top
        // edge row at y 60.
        int[] fill = {-2701394, -6517641, -9411756};
        for (int style = 0; style < 3; style++) {
            InterfaceRenderer.drawWindowFrame(Pixels.newScreen(), 40, 60, 160, 160, style);
            assertEquals(rgb(fill[style]), at(120, 140));
            assertEquals(style == 0 ? rgb(-6517641) : 0, at(120, 60));
        }
        InterfaceRenderer.drawLargeWindow(Pixels.newScreen(), 40, 60, 160, 160);
        assertEquals(rgb(-9411756), at(120, 140));
    }

    @Test
    public void dialogFramesDrawTheirSideBarsFromTheArt() {
        int leftBar = art(InterfaceRenderer.dialogImages[0]);
        int rightBar = art(InterfaceRenderer.dialogImages[2]);
        // Layout 0 shows only the outer left bar, layout 1 only the right one, and layout 2
        // neither, while the inner corner art appears in every layout.
        int[][] expected = {{leftBar, 0}, {0, rightBar}, {0, 0}};
        for (int layout = 0; layout < 3; layout++) {
            InterfaceRenderer.drawDialogFrame(Pixels.newScreen(), 60, 80, 120, 154, layout);
            assertEquals(leftBar, at(61, 81));
            assertEquals(rgb(-5995930), at(120, 150));
            assertEquals(rgb(-2374497), at(120, 214));
            assertEquals(expected[layout][0], at(47, 75));
            assertEquals(expected[layout][1], at(190, 90));
        }
        // These read the last screen, which has layout 2. The left and right bar art still appears
        // at these points nearer the box, even though the outer points checked in the loop stayed
        // empty.
        assertEquals(leftBar, at(53, 78));
        assertEquals(rightBar, at(185, 85));
    }

    @Test
    public void dialogFramesWithoutArtArePlainPanelsWithSideBarsInLowGraphicsOnly() {
        loadInLowGraphics();
        Graphics g = Pixels.newScreen();
        InterfaceRenderer.drawDialogFrame(g, 60, 80, 120, 154, 0);
        assertEquals(rgb(-3625596), at(47, 75));
        assertEquals(rgb(-7246254), at(120, 120));
        assertEquals(art(InterfaceRenderer.layoutImage), at(80, 210));
        // Some text in the default font's colour must appear within the top 24 rows of the dialog.
        assertTrue(Pixels.has(60, 80, 120, 24, FontSet.defaultFont.color));
        InterfaceRenderer.drawDialogFrame(g, 60, 80, 120, 154, 1);
        assertEquals(rgb(-3625596), at(185, 90));
        // The flag is switched off without reloading, so the dialog art stays null; the outer bar
        // then disappears, which shows that the bars depend on the flag at draw time.
        GameCanvas.lowGraphics = false;
        InterfaceRenderer.drawDialogFrame(Pixels.newScreen(), 60, 80, 120, 154, 0);
        assertEquals(0, at(47, 75));
    }

    @Test
    public void backgroundsLoadTheirArtOrArePlainInLowGraphics() {
        InterfaceRenderer.drawBackgroundB(Pixels.newScreen(), 20, 20, 200, 200);
        assertEquals(art(InterfaceRenderer.backgroundBImages[0]), at(21, 21));
        assertEquals(rgb(-1384243), at(120, 120));
        InterfaceRenderer.drawBackgroundC(Pixels.newScreen(), 20, 20, 200, 200);
        assertEquals(art(InterfaceRenderer.backgroundCImages[0]), at(21, 21));
        assertEquals(rgb(-67617), at(120, 120));
        loadInLowGraphics();
        InterfaceRenderer.drawBackgroundB(Pixels.newScreen(), 20, 20, 200, 200);
        assertEquals(rgb(-330796), at(20, 20));
        assertEquals(rgb(-6517641), at(120, 120));
        // In low graphics the background art is not loaded at all, and the plain drawing above
        // fills its place.
        assertNull(InterfaceRenderer.backgroundBImages);
    }

    @Test
    public void infoAndSmallPanelsDrawTheirArtToSize() {
        Graphics g = Pixels.newScreen();
        InterfaceRenderer.drawInfoPanel(g, 20, 20, 60, 45);
        assertEquals(art(Assets.infoPanelImage), at(21, 21));
        // A request 60 wide still draws the art out to x 95.
        assertEquals(art(Assets.infoPanelImage), at(95, 64));
        InterfaceRenderer.drawInfoPanel(g, 20, 80, 120, 45);
        // At width 120 the art reaches x 139 but leaves 140,81 and 30,116 empty.
        assertEquals(art(Assets.infoPanelImage), at(139, 115));
        assertEquals(0, at(140, 81));
        assertEquals(0, at(30, 116));
        int main = art(InterfaceRenderer.mainPanelImage);
        // At width 76 and height 20 the main panel art is drawn instead of the info panel art.
        InterfaceRenderer.drawInfoPanel(g, 20, 140, 76, 20);
        assertEquals(main, at(95, 175));
        InterfaceRenderer.drawInfoPanel(g, 100, 140, 120, 20);
        assertEquals(main, at(219, 141));
        InterfaceRenderer.drawSmallPanel(g, 20, 200, 100, 100);
        assertEquals(main, at(91, 231));
        // The small panel covers 91,231 but neither 92,200 nor 20,232.
        assertEquals(0, at(92, 200));
        assertEquals(0, at(20, 232));
    }

    @Test
    public void paperPanelsDrawInPanelAndPaperStyles() {
        screen.drawPaperPanel(Pixels.newScreen(), 60, 60, 100, 60, 0);
        assertEquals(rgb(-464704), at(110, 90));
        assertEquals(art(InterfaceRenderer.panelImages[0]), at(47, 61));
        // The paper style loads its art on first use
        screen.drawPaperPanel(Pixels.newScreen(), 60, 60, 100, 60, 1);
        // The paper art is present after the first paper-style call.
        assertNotNull(InterfaceRenderer.lawImages);
        // Drawn again, so the paper art now shows, with its edge art at 47,61 and its own fill.
        screen.drawPaperPanel(Pixels.newScreen(), 60, 60, 100, 60, 1);
        assertEquals(rgb(-6767646), at(110, 90));
        assertEquals(art(Image.load("/interface/papern0.png")), at(47, 61));
        // The flag is set without reloading, so only the fill colour checked below changes.
        GameCanvas.lowGraphics = true;
        screen.drawPaperPanel(Pixels.newScreen(), 60, 60, 100, 60, 0);
        assertEquals(rgb(-5271191), at(110, 90));
    }

    @Test
    public void framedPanelsDrawTheirFrameOrFallBackToAPaperPanel() {
        screen.drawFramedPanel(Pixels.newScreen(), 60, 60, 100, 60, 0);
        assertEquals(rgb(-464704), at(110, 90));
        assertEquals(art(InterfaceRenderer.frameImages[6]), at(64, 90));
        // Removing the frame art makes the framed panel fall back to a paper panel; setUp restores
        // the array before the next test.
        InterfaceRenderer.frameImages = null;
        screen.drawFramedPanel(Pixels.newScreen(), 60, 60, 100, 60, 0);
        assertEquals(art(InterfaceRenderer.panelImages[0]), at(47, 57));
    }

    @Test
    public void scrollFramesAndBorderedAreasTileTheirArt() {
        Graphics g = Pixels.newScreen();
        InterfaceRenderer.drawScrollFrame(g, 20, 20, 150, 120);
        assertEquals(art(InterfaceRenderer.cornerImages[0]), at(21, 21));
        assertEquals(art(InterfaceRenderer.cornerImages[3]), at(141, 111));
        assertEquals(art(InterfaceRenderer.floorTiles[0]), at(51, 51));
        assertEquals(art(InterfaceRenderer.leftSideImages[0]), at(21, 51));
        assertEquals(art(InterfaceRenderer.rightSideImages[0]), at(141, 51));
        // After the scroll frame is drawn, the Graphics translation must be back at 0.
        assertEquals(0, g.getTranslateX());
        InterfaceRenderer.drawBorderedArea(Pixels.newScreen(), 20, 20, 200, 200);
        assertEquals(art(InterfaceRenderer.tileImages[0]), at(21, 21));
        assertEquals(art(InterfaceRenderer.tileImages[7]), at(210, 210));
        assertEquals(art(InterfaceRenderer.tileImages[9]), at(46, 46));
        assertEquals(art(InterfaceRenderer.tileImages[8]), at(120, 120));
        // The centre tiles are clipped inside the border
        assertEquals(art(InterfaceRenderer.tileImages[4]), at(210, 120));
    }
}
