package unnamed;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

// J2ME-style drawing over AWT: colours are 0xAARRGGBB, images are placed by anchor bits
// (1 horizontal centre, 2 vertical centre, 4 left, 8 right, 16 top, 32 bottom) and regions
// are drawn with MIDP 2.0's eight transforms.
public class Graphics {
    public Graphics2D nativeGraphics;
    /**
     * Kept alongside the native graphics so the translation can be read back and undone.
     */
    private int translateX;
    private int translateY;

    public Graphics(Graphics2D nativeGraphics) {
        this.nativeGraphics = nativeGraphics;
    }

    public void setColor(int color) {
        // The alpha byte is dropped, so every colour is drawn fully opaque.
        this.nativeGraphics.setColor(new Color(color & 0xFFFFFF));
    }

    public void fillRect(int x, int y, int w, int h) {
        this.nativeGraphics.fillRect(x, y, w, h);
    }

    public void translate(int dx, int dy) {
        this.translateX += dx;
        this.translateY += dy;
        this.nativeGraphics.translate(dx, dy);
    }

    public int getTranslateX() {
        return this.translateX;
    }

    public int getTranslateY() {
        return this.translateY;
    }

    public void setClip(int x, int y, int w, int h) {
        this.nativeGraphics.setClip(x, y, w, h);
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        // The whole image with no transform.
        this.drawRegion(image, 0, 0, Image.widthOf(image.nativeImage), Image.heightOf(image.nativeImage), 0, x, y, anchor);
    }

    public void drawRegion(Image image, int srcX, int srcY, int w, int h, int transform, int x, int y, int anchor) {
        // Transforms 4 to 7 turn by 90 degrees, so the drawn width and height swap
        int drawnW = transform >= 4 ? h : w;
        int drawnH = transform >= 4 ? w : h;
        // The centre bits win over 8 and 32. With no bits, or with 4 or 16, x and y are the
        // top-left. Example: 3 wide, anchor 1 at x 20 gives 19.
        if ((anchor & 1) != 0) {
            x -= drawnW / 2;
        } else if ((anchor & 8) != 0) {
            x -= drawnW;
        }

        if ((anchor & 2) != 0) {
            y -= drawnH / 2;
        } else if ((anchor & 32) != 0) {
            y -= drawnH;
        }

        // Maps a point (u, v) of the region to (m00 * u + m01 * v + m02, m10 * u + m11 * v + m12)
        AffineTransform place;
        // AffineTransform's constructor takes m00, m10, m01, m11, m02, m12, in that order. Case 5
        // maps (u, v) to (h - v, u): with a 3 by 2 region, the top-left pixel lands in column 1,
        // row 0.
        switch(transform) {
        case 1:
            place = new AffineTransform(1, 0, 0, -1, 0, h);
            break;
        case 2:
            place = new AffineTransform(-1, 0, 0, 1, w, 0);
            break;
        case 3:
            place = new AffineTransform(-1, 0, 0, -1, w, h);
            break;
        case 4:
            place = new AffineTransform(0, 1, 1, 0, 0, 0);
            break;
        case 5:
            place = new AffineTransform(0, 1, -1, 0, h, 0);
            break;
        case 6:
            place = new AffineTransform(0, -1, 1, 0, 0, w);
            break;
        case 7:
            place = new AffineTransform(0, -1, -1, 0, h, w);
            break;
        default:
            place = new AffineTransform();
        }

        // The translation is applied after the flip or turn, so x, y stays the top-left of the
        // drawn box.
        place.preConcatenate(AffineTransform.getTranslateInstance(x, y));
        // getSubimage throws if the region reaches past the image edges.
        this.nativeGraphics.drawImage(image.nativeImage.getSubimage(srcX, srcY, w, h), place, null);
    }
}
