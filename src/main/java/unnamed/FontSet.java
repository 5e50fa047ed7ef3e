/*
 * Pairs an AWT font's metrics with a colour, so text can be measured and drawn in that colour. The
 * static instances cover a bold 12-point sans-serif face and a bold serif face, each in a range of
 * colours. Metrics come from a shared 1x1 off-screen Graphics2D, so widths can be measured with no
 * visible surface. Each drawString call sets the font and colour on the target before drawing, so
 * no text state carries over between calls.
 */
package unnamed;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

// A text face in one colour
public class FontSet {
    /**
     * Used only to obtain FontMetrics, never drawn on.
     */
    private static final Graphics2D MEASURE = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
    private static final Font FACE = new Font(Font.SANS_SERIF, Font.BOLD, 12);
    private static final Font ALT_FACE = new Font(Font.SERIF, Font.BOLD, 12);
    public static FontSet defaultFont = new FontSet(FACE, -1);
    public static FontSet font1 = new FontSet(FACE, -8128);
    public static FontSet font2 = new FontSet(FACE, -6234976);
    public static FontSet font3 = new FontSet(FACE, -44976);
    public static FontSet font4 = new FontSet(FACE, -9920769);
    public static FontSet font5 = new FontSet(FACE, -28640);
    public static FontSet font6 = new FontSet(FACE, -2068256);
    public static FontSet shadowFont = new FontSet(FACE, -14671840);
    public static FontSet font8 = new FontSet(FACE, -6250336);
    public static FontSet altDefaultFont = new FontSet(ALT_FACE, -1);
    public static FontSet altFont1 = new FontSet(ALT_FACE, -8128);
    public static FontSet altFont2 = new FontSet(ALT_FACE, -6234976);
    public static FontSet altFont3 = new FontSet(ALT_FACE, -44976);
    public static FontSet altFont4 = new FontSet(ALT_FACE, -9920769);
    public static FontSet altFont5 = new FontSet(ALT_FACE, -28640);
    public static FontSet altFont6 = new FontSet(ALT_FACE, -2068256);
    public static FontSet altShadowFont = new FontSet(ALT_FACE, -14671840);
    public FontMetrics metrics;
    public int color;

    public FontSet(Font face, int color) {
        this.metrics = MEASURE.getFontMetrics(face);
        this.color = color;
    }

    // y is the top of the text; anchor 0 left, 1 right, 2 centred on x
    public void drawString(Graphics g, String text, int x, int y, int anchor) {
        // Any anchor other than 1 or 2 leaves x as the left edge; with a text width of 40, anchor
        // 2 at x 120 starts the text at 100.
        if (anchor == 1) {
            x -= this.stringWidth(text);
        } else if (anchor == 2) {
            x -= this.stringWidth(text) / 2;
        }

        g.nativeGraphics.setFont(this.metrics.getFont());
        // setColor drops the alpha byte, so every FontSet colour draws opaque.
        g.setColor(this.color);
        // AWT places text by its baseline, so adding the ascent turns the top y the caller gives
        // into that baseline.
        g.nativeGraphics.drawString(text, x, y + this.metrics.getAscent());
    }

    public int stringWidth(String text) {
        return this.metrics.stringWidth(text);
    }
}
