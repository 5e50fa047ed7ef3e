/*
 * Gives tests an in-memory RGB screen the size of Viewport, wrapped in the game's Graphics, plus a
 * way to ask whether a colour appears anywhere in a rectangle of it.
 */
package unnamed;

import java.awt.image.BufferedImage;

// Test helper: a Viewport-sized black screen and a look for a colour in a part of it
class Pixels {
    /**
     * Set by newScreen and read by has, so newScreen must run before has.
     */
    static BufferedImage screen;

    static Graphics newScreen() {
        screen = new BufferedImage(Viewport.width, Viewport.height, BufferedImage.TYPE_INT_RGB);
        return new Graphics(screen.createGraphics());
    }

    /**
     * Clamps the rectangle to the screen and compares only the low 24 RGB bits, ignoring alpha;
     * x=-8, w=16 scans columns 0 to 7.
     */
    static boolean has(int x, int y, int w, int h, int color) {
        for (int row = Math.max(y, 0); row < Math.min(y + h, screen.getHeight()); row++) {
            for (int col = Math.max(x, 0); col < Math.min(x + w, screen.getWidth()); col++) {
                if ((screen.getRGB(col, row) & 0xFFFFFF) == (color & 0xFFFFFF)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a solid-colour Image of w by h pixels.
     */
    static Image flat(int w, int h, int color) {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                image.setRGB(col, row, color);
            }
        }
        return new Image(image);
    }
}
