/*
 * Wraps an AWT BufferedImage and loads PNG images from the classpath. A missing resource or an
 * IOException gives null instead of an exception.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

public class Image {
    public BufferedImage nativeImage;

    public Image(BufferedImage nativeImage) {
        this.nativeImage = nativeImage;
    }

    // Reads a PNG from the classpath, such as "/interface/bgb0.png"; null when there is none
    public static Image load(String path) {
        // try-with-resources closes the stream, and a null resource from getResourceAsStream is
        // allowed there and is checked below.
        try (InputStream in = Image.class.getResourceAsStream(path)) {
            return in == null ? null : new Image(ImageIO.read(in));
        } catch (IOException e) {
            return null;
        }
    }

    public static int widthOf(BufferedImage image) {
        return image.getWidth();
    }

    public static int heightOf(BufferedImage image) {
        return image.getHeight();
    }
}
