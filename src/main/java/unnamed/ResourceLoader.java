/*
 * Forwards image loading to Image.load, with the same null result for a missing resource.
 */
package unnamed;

public class ResourceLoader {
    public static Image loadImage(String path) {
        return Image.load(path);
    }
}
