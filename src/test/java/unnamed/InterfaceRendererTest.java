/*
 * Tests InterfaceRenderer's helpers: index clamping, number formatting, font lookup, the text
 * styles, item labels, and the clearing and restoring of its statics. Most drawing tests fill the
 * screen grey and then ask Pixels.has whether a font's colour appears anywhere on it. They check
 * which fonts a style draws with, not where the text lands.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InterfaceRendererTest {
    /**
     * Filled over the whole screen first, so any font colour found afterwards comes from the text
     * drawing.
     */
    private static final int GREY = -8355712;

    private static Graphics greyScreen() {
        Graphics g = Pixels.newScreen();
        g.setColor(GREY);
        g.fillRect(0, 0, Viewport.width, Viewport.height);
        return g;
    }

    private static boolean shows(FontSet font) {
        return Pixels.has(0, 0, Viewport.width, Viewport.height, font.color);
    }

    @Test
    public void clampIndexStopsOrWrapsAtTheEnds() {
        // With wrapping on, -1 wraps to the maximum 5 and 6 wraps to 0; with it off, both clamp to
        // 0 and 5, and values in range stay unchanged.
        assertEquals(3, InterfaceRenderer.clampIndex(3, 5, true));
        assertEquals(5, InterfaceRenderer.clampIndex(-1, 5, true));
        assertEquals(0, InterfaceRenderer.clampIndex(6, 5, true));
        assertEquals(0, InterfaceRenderer.clampIndex(-1, 5, false));
        assertEquals(5, InterfaceRenderer.clampIndex(6, 5, false));
    }

    @Test
    public void formatDecimalGroupsThreeDigitsAfterDots() {
        // Dots separate groups of three digits and the minus sign stays in front.
        assertEquals("-1.234.567", InterfaceRenderer.formatDecimal(-1234567));
        assertEquals("1.000.005", InterfaceRenderer.formatDecimal(1000005));
        assertEquals("12.050", InterfaceRenderer.formatDecimal(12050));
        assertEquals("999", InterfaceRenderer.formatDecimal(999));
        assertEquals("0", InterfaceRenderer.formatDecimal(0));
    }

    @Test
    public void formatCompactShortensMillionsAndBillions() {
        // One decimal after a comma, cut rather than rounded, so 3,750,000,000 gives 3,7B.
        assertEquals("2,5M", InterfaceRenderer.formatCompact(2500000));
        assertEquals("3,7B", InterfaceRenderer.formatCompact(3750000000L));
        // Exactly one million and negative values are not shortened and use the dotted form
        // instead.
        assertEquals("1.000.000", InterfaceRenderer.formatCompact(1000000));
        assertEquals("-5.000.000", InterfaceRenderer.formatCompact(-5000000));
    }

    @Test
    public void textStylesDrawTheirFontsAndShadows() {
        InterfaceRenderer.drawShadowText(greyScreen(), "Shadow", 10, 10, 0);
        assertTrue(shows(FontSet.defaultFont) && shows(FontSet.shadowFont));
        InterfaceRenderer.drawStyledText(greyScreen(), "Styled", 10, 10, 0, (byte) 3);
        assertTrue(shows(FontSet.font3) && shows(FontSet.shadowFont));
        InterfaceRenderer.drawStyledTextAlt(greyScreen(), "Alt", 100, 10, 0, (byte) 2);
        assertTrue(shows(FontSet.altFont2) && shows(FontSet.altShadowFont));
        // Unlike drawStyledText with style 3, drawPlainText with these arguments still draws in
        // the default font over a shadow.
        InterfaceRenderer.drawPlainText(greyScreen(), "Plain", 10, 10, 0, (byte) 3, (byte) 0);
        assertTrue(shows(FontSet.defaultFont) && shows(FontSet.shadowFont));
        // Arguments 1 and 4 select font1 and font4 for the two parts of the outline.
        InterfaceRenderer.drawTextOutlined(greyScreen(), "Outlined", 100, 10, 2, 1, 4);
        assertTrue(shows(FontSet.font1) && shows(FontSet.font4));
        InterfaceRenderer.drawTextShadowAlt(greyScreen(), "Alt shadow", 10, 10, 0, 5);
        assertTrue(shows(FontSet.altFont5) && shows(FontSet.altShadowFont));
    }

    @Test
    public void drawTextFontFillFollowsTheFrameCount() {
        // With frameCount 0 and colour 5, the text shows font6 and font5; with frameCount 7 and
        // -1, it shows font3 over a shadow.
        GameCanvas.frameCount = 0;
        InterfaceRenderer.drawTextFont(greyScreen(), "Glow", 100, 10, 0, 5);
        assertTrue(shows(FontSet.font6) && shows(FontSet.font5));
        assertFalse(shows(FontSet.font3));
        GameCanvas.frameCount = 7;
        InterfaceRenderer.drawTextFont(greyScreen(), "Glow", 100, 10, 0, -1);
        assertTrue(shows(FontSet.font3) && shows(FontSet.shadowFont));
        assertFalse(shows(FontSet.font6));
        // frameCount is a shared static, so it is put back to 0 for other tests.
        GameCanvas.frameCount = 0;
    }

    @Test
    public void getFontAndGetAltFontPickTheFaceByIndex() {
        // Index 8 gives font8 and any index above it gives the default font, while getAltFont
        // already falls back at 8.
        assertSame(FontSet.font3, InterfaceRenderer.getFont(3));
        assertSame(FontSet.shadowFont, InterfaceRenderer.getFont(7));
        assertSame(FontSet.font8, InterfaceRenderer.getFont(8));
        assertSame(FontSet.defaultFont, InterfaceRenderer.getFont(9));
        assertSame(FontSet.altFont6, InterfaceRenderer.getAltFont(6));
        assertSame(FontSet.altShadowFont, InterfaceRenderer.getAltFont(7));
        assertSame(FontSet.altDefaultFont, InterfaceRenderer.getAltFont(8));
    }

    @Test
    public void itemLabelShowsARegisteredItemsIconLeftOfItsName() {
        int iconColor = -16711681;
        ItemRegistry.add(new ItemEntry((short) 7, Pixels.flat(8, 8, iconColor)));
        int textWidth = FontSet.shadowFont.stringWidth("Sword");
        InterfaceRenderer.drawItemLabel(Pixels.newScreen(), (short) 7, "Sword", 120, 100, 0, 0, 0);
        // The 8-wide icon is centred 2 pixels left of where the centred text would begin, so with
        // the centre at 120 the icon centre is 118 - textWidth / 2.
        int iconX = 120 - textWidth / 2 - 2;
        assertTrue(Pixels.has(iconX - 4, 101, 8, 8, iconColor));
        // No text colour may appear left of the icon, so the text sits on the icon's right.
        assertFalse(Pixels.has(0, 0, iconX - 4, Viewport.height, FontSet.font3.color));
        assertTrue(Pixels.has(iconX + 4, 100, textWidth + 10, GameCanvas.fontHeight, FontSet.font3.color));
        // Id 8 is not registered, so no icon is drawn and the text is simply centred on 120.
        InterfaceRenderer.drawItemLabel(Pixels.newScreen(), (short) 8, "Sword", 120, 100, 0, 0, 0);
        assertFalse(Pixels.has(0, 0, Viewport.width, Viewport.height, iconColor));
        assertTrue(Pixels.has(120 - textWidth / 2, 100, textWidth, GameCanvas.fontHeight, FontSet.font3.color));
    }

    @Test
    public void staticStateIsClearedAndRestored() {
        // Class id 66 must already be recorded in Static.classIds by the time this test runs.
        assertTrue(Static.classIds.contains(66));
        InterfaceRenderer.clears();
        assertEquals(0, InterfaceRenderer.boxWidth);
        assertNull(InterfaceRenderer.tintColors);
        InterfaceRenderer.cinitclone();
        assertEquals(130, InterfaceRenderer.boxWidth);
        assertEquals(154, InterfaceRenderer.boxHeight);
        assertEquals(-2573687, InterfaceRenderer.tintColors[4]);
        assertEquals(1, InterfaceRenderer.paperStyle);
        // With the values restored, the default framed box and glowing text draw again, which
        // shows that cinitclone reinstates what drawing reads.
        InterfaceRenderer.drawFramedBox(Pixels.newScreen(), 10, 10, 40, 20, 2);
        assertTrue(Pixels.has(11, 11, 38, 8, -3032423));
        InterfaceRenderer.drawTextFont(Pixels.newScreen(), "Glow", 100, 10, 0, -1);
        assertTrue(shows(FontSet.font6));
    }
}
