/*
 * Draws one screen of the interface into an off-screen RGB image the size of Viewport, then writes
 * it as a PNG to the path given as the first argument. It loads the assets first, gives a renderer
 * three soft keys whose actions print a line, and registers one item so that its label can find an
 * icon. It then draws backgrounds, frames, boxes, text and the soft keys through the Graphics
 * wrapper. Before saving, it sets the shared GameCanvas key and pointer fields and calls
 * handleKeys and handleTouch once each.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

// Draws one screen as the game would and writes it to the PNG named on the command line:
// java -cp target/classes unnamed.Example screen.png
public class Example {
    public static void main(String[] args) throws Exception {
        Assets.load();
        InterfaceRenderer screen = new InterfaceRenderer();
        screen.softKeyLeft = new SoftKey("Menu", () -> System.out.println("Menu opened by the left soft key"));
        screen.softKeyCenter = new SoftKey("Buy", () -> System.out.println("Sword bought by the centre soft key"));
        screen.softKeyRight = new SoftKey("Back", () -> System.out.println("Went back by the right soft key"));
        // Registers item 1 so the item label drawn below can look up its icon by that id;
        // Image.load gives null here if the resource is absent.
        ItemRegistry.add(new ItemEntry((short) 1, Image.load("/interface/law0.png")));

        // The image has no alpha channel, so the PNG is fully opaque.
        BufferedImage image = new BufferedImage(Viewport.width, Viewport.height, BufferedImage.TYPE_INT_RGB);
        Graphics g = new Graphics(image.createGraphics());
        InterfaceRenderer.drawBackgroundB(g, 0, 0, Viewport.width, Viewport.height);
        InterfaceRenderer.drawWindowFrame(g, 6, 6, Viewport.width - 12, 124, 2);
        InterfaceRenderer.drawShadowText(g, "Gold: " + InterfaceRenderer.formatDecimal(1234567), 30, 40, 0);
        InterfaceRenderer.drawStyledText(g, "Fame: " + InterfaceRenderer.formatCompact(2500000), 30, 60, 0, (byte) 2);
        InterfaceRenderer.drawItemLabel(g, (short) 1, "Sword", Viewport.centerX, 84, 0, 0, 0);
        InterfaceRenderer.drawColoredBox(g, 14, 144, 60, 20, (byte) 2, 0);
        InterfaceRenderer.drawBeveledBox(g, 14, 174, 60, 20, 1);
        InterfaceRenderer.drawFramedBox(g, 14, 204, 60, 20, 2);
        screen.drawPaperPanel(g, 24, 236, 40, 44, 0);
        InterfaceRenderer.drawDialogFrame(g, 94, 136, InterfaceRenderer.boxWidth, InterfaceRenderer.boxHeight, 1);
        InterfaceRenderer.drawTextOutlined(g, "Buy?", 94 + InterfaceRenderer.boxWidth / 2, 155, 2, 1, 7);
        screen.render(g);

        // Key 12 is the left soft key, so handleKeys sees a fresh press of it.
        GameCanvas.keyPressed[12] = true;
        screen.handleKeys();
        // The pointer is set down at the horizontal centre, 5 pixels above the bottom edge, which
        // is y 315 on a 320-high screen.
        GameCanvas.touchMode = true;
        GameCanvas.pointerDown = true;
        GameCanvas.pointerX = Viewport.centerX;
        GameCanvas.pointerY = Viewport.height - 5;
        screen.handleTouch();

        // args[0] must be given; running with no argument throws ArrayIndexOutOfBoundsException
        // only here, after all the drawing.
        ImageIO.write(image, "png", new File(args[0]));
    }
}
