/*
 * Tests Graphics.drawRegion against J2ME placement for every transform and for several anchors.
 * markAfter cuts a 3x2 region from a 5x4 green image, with its top-left pixel marked, and draws it
 * onto a fresh screen. It then scans every pixel of the screen, requires exactly six region pixels
 * and no green, and returns where the mark landed. One point per case is then enough to check both
 * the rotation and the anchor offset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GraphicsTest {
    private static final int MARK = 0xFF0000;
    private static final int BODY = 0x0000FF;

    // A 3x2 region whose top-left pixel is marked, drawn with a transform and an anchor
    private static int[] markAfter(int transform, int x, int y, int anchor) {
        Image image = Pixels.flat(5, 4, 0x00FF00);
        for (int row = 1; row < 3; row++) {
            for (int col = 1; col < 4; col++) {
                // The region covers columns 1 to 3 and rows 1 to 2; the green border around it
                // must never be drawn.
                image.nativeImage.setRGB(col, row, col == 1 && row == 1 ? MARK : BODY);
            }
        }
        Graphics g = Pixels.newScreen();
        g.drawRegion(image, 1, 1, 3, 2, transform, x, y, anchor);
        int found = 0;
        int[] at = null;
        for (int row = 0; row < Viewport.height; row++) {
            for (int col = 0; col < Viewport.width; col++) {
                int rgb = Pixels.screen.getRGB(col, row) & 0xFFFFFF;
                if (rgb == MARK) {
                    at = new int[]{col, row};
                }
                if (rgb == MARK || rgb == BODY) {
                    found++;
                }
                // Any green pixel means pixels outside the requested region were drawn.
                assertEquals("only the region is drawn", false, rgb == 0x00FF00);
            }
        }
        // Six is 3 x 2, the whole region with nothing lost or doubled.
        assertEquals(6, found);
        return at;
    }

    @Test
    public void regionsLandWhereJ2MEPutsThemForEachTransform() {
        // For example, rot90 draws the region 2 wide and 3 high, so the mark moves to the
        // top-right corner at x 10 + 1 = 11, y 10.
        int[][] expected = {
            {10, 10}, // none
            {10, 11}, // mirror + rot180: upside down
            {12, 10}, // mirror: left-right
            {12, 11}, // rot180
            {10, 10}, // mirror + rot270: transposed
            {11, 10}, // rot90: top-left goes top-right
            {10, 12}, // rot270: top-left goes bottom-left
            {11, 12}, // mirror + rot90
        };
        for (int transform = 0; transform < 8; transform++) {
            int[] at = markAfter(transform, 10, 10, 0);
            assertEquals("transform " + transform, expected[transform][0], at[0]);
            assertEquals("transform " + transform, expected[transform][1], at[1]);
        }
    }

    @Test
    public void anchorsApplyToTheDrawnSize() {
        // rot90 draws 2 wide and 3 high; bottom-right anchor puts its corner at 20,20
        int[] at = markAfter(5, 20, 20, 40);
        // Anchor 40 is 8 plus 32, so the 2 x 3 result spans x 18 to 19 and y 17 to 19, with the
        // mark at its top-right, 19,17.
        assertEquals(19, at[0]);
        assertEquals(17, at[1]);
        // Anchor 3 centres the region: 3 wide gives x 20 - 1 = 19, and 2 high gives y 20 - 1 = 19.
        at = markAfter(0, 20, 20, 3);
        assertEquals(19, at[0]);
        assertEquals(19, at[1]);
        // Anchor 24 is right plus top, so x is 20 - 3 = 17 and y stays 20.
        at = markAfter(0, 20, 20, 24);
        assertEquals(17, at[0]);
        assertEquals(20, at[1]);
        // Anchor 36 is left plus bottom, so x stays 20 and y is 20 - 2 = 18.
        at = markAfter(0, 20, 20, 36);
        assertEquals(20, at[0]);
        assertEquals(18, at[1]);
    }
}
