package unnamed;

// The size of the screen
public class Viewport {
    public static int width = 240;
    public static int height = 320;
    /**
     * Fixed at class load: 240 / 2 = 120. A later change to width does not update it.
     */
    public static int centerX = width / 2;
}
