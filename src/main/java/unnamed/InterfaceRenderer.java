/*
 * Draws interface pieces (tiled window, dialog, background, paper and scroll frames, coloured and
 * bevelled boxes, outlined or shadowed text) and routes key and pointer input to up to six soft
 * keys. The static drawing helpers read image sets held in static fields: a few are loaded lazily
 * on first use, others are not loaded here, and when a set is null several frame methods draw flat
 * tinted boxes through drawStyledPanel and drawTintedBox instead. Colour and font tables are
 * filled by cinitclone from the static initialiser and nulled again by clears(). Each instance
 * holds three main and three alternate SoftKey objects: render draws the main ones, handleKeys and
 * handleTouch activate them, and handleLeftKeys and handleRightKeys serve the alternate ones.
 * formatDecimal and formatCompact turn numbers into grouped or abbreviated strings.
 */
package unnamed;

public class InterfaceRenderer {
    /**
     * Set to 130 and 154 by cinitclone and zeroed by clears; drawSideBar uses the same literal 154
     * as its fixed height.
     */
    public static int boxWidth;
    public static int boxHeight;
    public static Image cachedImage1;
    public static Image cachedImage2;
    public static Image cachedImage3;
    public static Image cachedImage4;
    public static Image cachedImage5;
    public static Image cachedImage6;
    public static Image cachedImage7;
    public static Image cachedImage8;
    public static Image cachedImage9;
    public static Image cachedImage10;
    public static Image cachedImage11;
    public static Image cachedImage12;
    public static Image cachedImage13;
    public static Image cachedImage14;
    public static Image cachedImage15;
    public static Image cachedImage16;
    public static Image cachedImage17;
    public static Image cachedImage18;
    public static Image cachedImage19;
    public static Image cachedImage20;
    public static Image cachedImage21;
    public static Image cachedImage22;
    /**
     * Source for drawInfoPanel when the height is 36 or less, and for drawSmallPanel; nothing in
     * this class assigns it.
     */
    public static Image mainPanelImage;
    public static Image cachedImage23;
    public static Image cachedImage24;
    public static Image cachedImage25;
    public static Image cachedImage26;
    public static Image cachedImage27;
    public static Image cachedImage28;
    public static Image cachedImage29;
    public static Image cachedImage30;
    public static Image cachedImage31;
    public static Image cachedImage32;
    public static Image cachedImage33;
    public static Image cachedImage34;
    public static Image cachedImage35;
    public static Image cachedImage36;
    public static Image cachedImage37;
    public static Image cachedImage38;
    public static Image cachedImage39;
    /**
     * Drawn at a fixed point inside the flat dialog that drawDialogFrame uses when dialogImages is
     * null; not assigned in this class.
     */
    public static Image layoutImage;
    public static Image cachedImage40;
    public static Image cachedImage41;
    public static Image cachedImage42;
    public static Image cachedImage43;
    public static Image cachedImage44;
    /**
     * Default eight-part set for drawPaperPanel, used for every type except paperStyle: 0 and 2
     * outer corners, 1 outer side tile, 3 and 4 inner corners, 5 top edge tile, 6 bottom edge
     * tile, 7 inner side tile.
     */
    public static Image[] panelImages;
    /**
     * Element 0 holds 5x5 corner slices stacked in a 20-pixel band per theme, element 1 holds 15x6
     * pieces in a 12-pixel band per theme; drawBeveledBox picks the band with theme * 20 or theme
     * * 12.
     */
    public static Image[] beveledImages;
    /**
     * Tile set for drawWindowFrame and drawLargeWindow, which read indices 0 to 25; when it is
     * null both methods draw through drawStyledPanel instead.
     */
    public static Image[] windowImages;
    /**
     * drawFramedPanel reads parts 1, 2, 4, 6 and 7; when the array is null it draws a paper panel
     * instead.
     */
    public static Image[] frameImages;
    /**
     * Entries 0 to 7 are the corners and edge runs of the dialog frame, 12 to 17 fixed
     * decorations. A null array switches drawDialogFrame to its flat layout and makes drawSideBar
     * draw nothing unless low graphics is on.
     */
    public static Image[] dialogImages;
    /**
     * Filled lazily with nine files by drawBackgroundB (and backgroundCImages by drawBackgroundC)
     * the first time they draw in full graphics; the arrays are kept until clears() nulls them.
     */
    public static Image[] backgroundBImages;
    public static Image[] backgroundCImages;
    public static Image[] cachedImageSet1;
    public static Image[] cachedImageSet2;
    public static Image[] cachedImageSet3;
    /**
     * Filled only by loadImages, which drawPaperPanel calls on the first paper-style request.
     */
    private static Image[] paperImages;
    /**
     * Filled by loadImages with eight images at the same time as paperImages.
     */
    public static Image[] lawImages;
    public static Sprite cachedSprite1;
    public static Sprite cachedSprite2;
    public static Sprite cachedSprite3;
    public static Sprite cachedSprite4;
    /**
     * Four frames per colour index: base, +1, +2 and +3 go to the top-left, bottom-left, top-right
     * and bottom-right corners in drawColoredBox.
     */
    public static Sprite boxCornerSprite;
    /**
     * Frames 0 to 3 are the halo corners for colorScheme 1 and 4 to 7 those for colorScheme 3, in
     * the same corner order as boxCornerSprite.
     */
    public static Sprite highlightCornerSprite;
    public static Sprite cachedSprite5;
    public static Sprite cachedSprite6;
    public static Sprite cachedSprite7;
    public static Sprite cachedSprite8;
    public static Sprite cachedSprite9;
    public static Sprite cachedSprite10;
    public static Sprite cachedSprite11;
    public static Sprite cachedSprite12;
    public static Sprite cachedSprite13;
    public static Sprite cachedSprite14;
    public static Sprite cachedSprite15;
    public static Sprite cachedSprite16;
    public static Sprite cachedSprite17;
    public static Sprite cachedSprite18;
    public static Sprite cachedSprite19;
    public static Sprite cachedSprite20;
    public static Sprite cachedSprite21;
    public static Sprite cachedSprite22;
    public static Sprite cachedSprite23;
    public static Sprite cachedSprite24;
    public static Sprite cachedSprite25;
    public static Sprite cachedSprite26;
    public static Sprite cachedSprite27;
    public static Sprite cachedSprite28;
    public static Sprite cachedSprite29;
    public static Sprite cachedSprite30;
    public static Sprite cachedSprite31;
    public static Sprite cachedSprite32;
    public static Sprite cachedSprite33;
    public static Sprite cachedSprite34;
    public static Sprite cachedSprite35;
    public static Sprite cachedSprite36;
    public static Sprite cachedSprite37;
    public static Sprite cachedSprite38;
    public static Sprite cachedSprite39;
    public static Sprite cachedSprite40;
    public static Sprite cachedSprite41;
    public static Sprite cachedSprite42;
    public static Sprite cachedSprite43;
    public static Sprite cachedSprite44;
    public static Sprite cachedSprite45;
    public static Sprite cachedSprite46;
    public static Sprite cachedSprite47;
    public static Sprite cachedSprite48;
    public static Sprite cachedSprite49;
    public static Sprite cachedSprite50;
    /**
     * Edge, corner and floor sets for drawScrollFrame; edge and side pieces may differ in size,
     * because that method advances by each piece's measured width or height.
     */
    public static Image[] topEdgeImages;
    public static Image[] cornerImages;
    public static Image[] floorTiles;
    public static Image[] rightSideImages;
    public static Image[] leftSideImages;
    public static Image[] bottomEdgeImages;
    public static Image[] cachedImageSet4;
    /**
     * Seventeen pieces read by drawBorderedArea: 0 to 7 the 25-pixel outer border (corners 0, 2,
     * 5, 7), 8 the 36-pixel fill tile, 9 to 16 the inner ornament ring in the same order.
     */
    public static Image[] tileImages;
    public static Image cachedImage45;
    public static Image cachedImage46;
    public static Image cachedImage47;
    public static Image cachedImage48;
    /**
     * A single 10x10 corner piece; drawCornerMarks turns it into all four corners with drawRegion
     * transforms.
     */
    public static Image cornerImage;
    /**
     * The three main soft keys, drawn by render and drawSoftKeys and triggered by handleKeys and
     * handleTouch; a null key is skipped everywhere.
     */
    public SoftKey softKeyLeft;
    public SoftKey softKeyRight;
    public SoftKey softKeyCenter;
    /**
     * Alternate keys, read only by handleLeftKeys and handleRightKeys; when the matching alt key
     * is null its key press is neither handled nor cleared.
     */
    public SoftKey altKeyRight;
    public SoftKey altKeyLeft;
    public SoftKey altKeyCenter;

    static {
        // Registration runs before cinitclone fills the tables, so the drawing helpers find
        // colorPairs, themeColors and the font order ready once the class is initialised.
        Static.regClass(66);
        cinitclone();
    }

    /**
     * Public so the tables can be rebuilt after clears() has nulled them; the flat fallback paths
     * and the colour-box helpers all read these tables.
     */
    public static void cinitclone() {
        boxWidth = 130;
        boxHeight = 154;
        colorPairs = new int[][]{{-479136, -2586584}, {-2582464, -4167672}, {-6058120, -8690870}, {-5271191, -9811158}, {-7967666, -9811158}, {-805042, -1933560}, {-10794443, -12045539}};
        themeColors = new int[][]{{-10598349, -12306904, -7900837, -9346480, -330796}, {-7312567, -10203849, -3887989, -5466503, -330796}, {-6458293, -9744329, -3032423, -4545404, -330796}};
        tintedBoxColors = new int[]{-2701394, -6517641, -9411756, -7832985, -11844807, -3625596};
        tintColors = new int[]{-12052464, -477112, -6778760, -2043720, -2573687};
        defaultStyle = 0;
        paperStyle = 1;
        fillFontOrder = new int[]{6, 3, 5, 1, 4, 0, 2};
    }

    public InterfaceRenderer() {
    }

    /**
     * Does nothing in this class; onResize and onPointer below are empty as well.
     */
    public void onShow() {
    }

    public void onResize(int displayWidth, int displayHeight) {
    }

    public void onPointer(int x, int y) {
    }

    /**
     * Resets the graphics state first; soft keys are drawn only while there is no active popup or
     * dialog and the text input is hidden.
     */
    public void render(Graphics g) {
        GameCanvas.resetGraphics(g);
        if (GameCanvas.activePopup == null && GameCanvas.activeDialog == null && !GameCanvas.textInput.visible) {
            this.drawSoftKeys(g);
        }

    }

    /**
     * Handles at most one key per call, in the order 5, 12, 13. The chain stops at the first
     * pressed key even when its soft key is null, so with key 5 pressed and no centre key, keys 12
     * and 13 are left for a later call. Pressed and held flags are cleared before activate, so the
     * press is consumed before the action runs.
     */
    public void handleKeys() {
        if (GameCanvas.keyPressed[5]) {
            if (this.softKeyCenter != null) {
                GameCanvas.clearKeyPressed(5);
                GameCanvas.clearKeyHeld(5);
                this.softKeyCenter.activate();
            }
        } else if (GameCanvas.keyPressed[12]) {
            if (this.softKeyLeft != null) {
                GameCanvas.clearKeyPressed(12);
                GameCanvas.clearKeyHeld(12);
                this.softKeyLeft.activate();
            }
        } else if (GameCanvas.keyPressed[13] && this.softKeyRight != null) {
            GameCanvas.clearKeyPressed(13);
            GameCanvas.clearKeyHeld(13);
            this.softKeyRight.activate();
        }

    }

    /**
     * Reads isKeyDown instead of the pressed flags. Key 5 wins and goes to altKeyCenter; otherwise
     * key 40, or key 12 in touch mode, goes to altKeyLeft, and key 41, or key 13 in touch mode,
     * goes to altKeyRight.
     */
    public final void handleLeftKeys() {
        if (GameCanvas.isKeyDown(5)) {
            if (this.altKeyCenter != null) {
                GameCanvas.clearKeyPressed(5);
                GameCanvas.clearKeyHeld(5);
                this.altKeyCenter.activate();
            }
        } else if (GameCanvas.isKeyDown(40) || GameCanvas.touchMode && GameCanvas.isKeyDown(12)) {
            if (this.altKeyLeft != null) {
                GameCanvas.clearKeyPressed(40);
                GameCanvas.clearKeyHeld(40);
                this.altKeyLeft.activate();
            }
        } else if ((GameCanvas.isKeyDown(41) || GameCanvas.touchMode && GameCanvas.isKeyDown(13)) && this.altKeyRight != null) {
            GameCanvas.clearKeyPressed(41);
            GameCanvas.clearKeyHeld(41);
            this.altKeyRight.activate();
        }

    }

    /**
     * Same priority as handleLeftKeys, but keys 40 and 41 are not checked, so outside touch mode
     * only key 5 reaches an alt key.
     */
    public final void handleRightKeys() {
        if (GameCanvas.isKeyDown(5)) {
            if (this.altKeyCenter != null) {
                GameCanvas.clearKeyPressed(5);
                GameCanvas.clearKeyHeld(5);
                this.altKeyCenter.activate();
            }
        } else if (GameCanvas.touchMode && GameCanvas.isKeyDown(12)) {
            if (this.altKeyLeft != null) {
                GameCanvas.clearKeyPressed(12);
                GameCanvas.clearKeyHeld(12);
                this.altKeyLeft.activate();
            }
        } else if (GameCanvas.touchMode && GameCanvas.isKeyDown(13) && this.altKeyRight != null) {
            GameCanvas.clearKeyPressed(13);
            GameCanvas.clearKeyHeld(13);
            this.altKeyRight.activate();
        }

    }

    /**
     * Does nothing outside touch mode. The three keys are checked one after another, not in an
     * else chain. Each hit strip is fontHeight + 10 tall, starting fontHeight + 5 above the
     * bottom, and 2 * softKeyHalfWidth wide at the left edge, the right edge or centred on
     * centerX; e.g. fontHeight 12 on a 320-pixel screen gives a strip from y 303, 22 pixels tall.
     */
    public void handleTouch() {
        if (GameCanvas.touchMode) {
            if (this.softKeyLeft != null) {
                // A key with its own touch area does its own hit test in handlePointer; the strip
                // test applies only to the other keys.
                if (this.softKeyLeft.hasOwnTouchArea()) {
                    this.softKeyLeft.handlePointer();
                } else if (GameCanvas.isPointerInside(0, Viewport.height - GameCanvas.fontHeight - 5, GameCanvas.softKeyHalfWidth << 1, GameCanvas.fontHeight + 10)) {
                    this.softKeyLeft.activate();
                }
            }

            if (this.softKeyRight != null) {
                if (this.softKeyRight.hasOwnTouchArea()) {
                    this.softKeyRight.handlePointer();
                } else if (GameCanvas.isPointerInside(Viewport.width - (GameCanvas.softKeyHalfWidth << 1), Viewport.height - GameCanvas.fontHeight - 5, GameCanvas.softKeyHalfWidth << 1, GameCanvas.fontHeight + 10)) {
                    this.softKeyRight.activate();
                }
            }

            if (this.softKeyCenter != null) {
                if (this.softKeyCenter.hasOwnTouchArea()) {
                    this.softKeyCenter.handlePointer();
                } else if (GameCanvas.isPointerInside(Viewport.centerX - GameCanvas.softKeyHalfWidth, Viewport.height - GameCanvas.fontHeight - 5, GameCanvas.softKeyHalfWidth << 1, GameCanvas.fontHeight + 10)) {
                    this.softKeyCenter.activate();
                }
            }
        }

    }

    /**
     * Values already in 0..maxIndex pass through. With maxIndex 4: -1 gives 4 when wrapping and 0
     * otherwise, 5 gives 0 when wrapping and 4 otherwise; any negative value maps to the same end,
     * so -3 also gives 4 when wrapping.
     */
    public static int clampIndex(int index, int maxIndex, boolean wrapAround) {
        if (index < 0) {
            if (wrapAround) {
                index = maxIndex;
            } else {
                index = 0;
            }
        } else if (index > maxIndex) {
            if (wrapAround) {
                index = 0;
            } else {
                index = maxIndex;
            }
        }

        return index;
    }

    /**
     * Widths below 76 are raised to 76. Tall panels (h over 36) use the info image, shorter ones
     * mainPanelImage. At exactly 76 a fixed piece is drawn; wider panels get a 74-pixel right
     * slice flush with the right edge plus a left slice of w - 74 pixels, capped at 74. Example w
     * = 100: the right slice starts at x + 26 and a 26-pixel left slice fills x to x + 26.
     */
    public static void drawInfoPanel(Graphics g, int x, int y, int w, int h) {
        if (w < 76) {
            w = 76;
        }

        if (h > 36) {
            // Loaded once into Assets.infoPanelImage on the first tall call and reused afterwards;
            // clears() in this class does not reset it.
            if (Assets.infoPanelImage == null) {
                Assets.infoPanelImage = ResourceLoader.loadImage("/infonew.png");
            }

            // Two 38x45 halves; the second is read from source x 54, so source columns 38 to 53
            // are skipped.
            if (w == 76) {
                g.drawRegion(Assets.infoPanelImage, 0, 0, 38, 45, 0, x, y, 0);
                g.drawRegion(Assets.infoPanelImage, 54, 0, 38, 45, 0, x + 38, y, 0);
            } else {
                g.drawRegion(Assets.infoPanelImage, 18, 0, 74, 36, 0, x + w - 74, y, 0);
                int leftWidth;
                if ((leftWidth = w - 74) > 74) {
                    leftWidth = 74;
                }
                g.drawRegion(Assets.infoPanelImage, 0, 0, leftWidth, 36, 0, x, y, 0);
            }
        } else if (w == 76) {
            g.drawImage(mainPanelImage, x, y, 0);
        } else {
            g.drawRegion(mainPanelImage, 2, 0, 74, 36, 0, x + w - 74, y, 0);
            int leftWidth;
            if ((leftWidth = w - 74) > 74) {
                leftWidth = 74;
            }
            g.drawRegion(mainPanelImage, 0, 0, leftWidth, 36, 0, x, y, 0);
        }

    }

    /**
     * Crops rather than scales: the size is capped at 72x32 and that many pixels are copied from
     * mainPanelImage starting at (2, 2), so a larger request still draws only 72x32.
     */
    public static void drawSmallPanel(Graphics g, int x, int y, int w, int h) {
        if (w > 72) {
            w = 72;
        }

        if (h > 32) {
            h = 32;
        }

        g.drawRegion(mainPanelImage, 2, 2, w, h, 0, x, y, 0);
    }

    /**
     * Out-of-range colours are clamped to the last pair. colorScheme 1 and 3 first paint a halo
     * one pixel larger on every side, with highlight corners, and the body is then drawn over it;
     * scheme 2 adds bottom and right edge lines in the pair's second colour; any other value draws
     * only the body and its corners.
     */
    public static void drawColoredBox(Graphics g, int x, int y, int w, int h, byte colorScheme, int color) {
        if (color >= colorPairs.length) {
            color = colorPairs.length - 1;
        }

        // Each colour has four corner frames in the sprite
        int cornerFrame = color << 2;
        if (colorScheme == 1) {
            g.setColor(-330796);
            // The tall, full and wide rectangles overlap into a shape one pixel outside the box
            // with its corners cut, and the highlight corner frames then round those corners off.
            g.fillRect(x + 1, y - 1, w - 1, h + 3);
            g.fillRect(x, y, w + 1, h + 1);
            g.fillRect(x - 1, y + 1, w + 3, h - 1);
            highlightCornerSprite.drawFrame(0, x - 2, y - 2, 0, 0, g);
            highlightCornerSprite.drawFrame(1, x - 2, y + h - 3, 0, 0, g);
            highlightCornerSprite.drawFrame(2, x + w - 3, y - 2, 0, 0, g);
            highlightCornerSprite.drawFrame(3, x + w - 3, y + h - 3, 0, 0, g);
        } else if (colorScheme == 3) {
            g.setColor(-727269);
            g.fillRect(x + 1, y - 1, w - 1, h + 3);
            g.fillRect(x, y, w + 1, h + 1);
            g.fillRect(x - 1, y + 1, w + 3, h - 1);
            highlightCornerSprite.drawFrame(4, x - 2, y - 2, 0, 0, g);
            highlightCornerSprite.drawFrame(5, x - 2, y + h - 3, 0, 0, g);
            highlightCornerSprite.drawFrame(6, x + w - 3, y - 2, 0, 0, g);
            highlightCornerSprite.drawFrame(7, x + w - 3, y + h - 3, 0, 0, g);
        }

        // Two overlapping rectangles leave 4-pixel notches at each corner for the corner sprite;
        // edge lines in the second colour then run along the top and left between the notches.
        g.setColor(colorPairs[color][0]);
        g.fillRect(x + 4, y, w - 7, h + 1);
        g.fillRect(x, y + 4, w + 1, h - 7);
        g.setColor(colorPairs[color][1]);
        g.fillRect(x + 4, y, w - 7, 1);
        g.fillRect(x, y + 4, 1, h - 7);
        // Both branches draw the same four corners; scheme 2 differs only by the two extra edge
        // lines.
        if (colorScheme == 2) {
            boxCornerSprite.drawFrame(cornerFrame + 2, x + w - 3, y - 2, 0, 0, g);
            boxCornerSprite.drawFrame(cornerFrame + 3, x + w - 3, y + h - 3, 0, 0, g);
            boxCornerSprite.drawFrame(cornerFrame, x - 2, y - 2, 0, 0, g);
            boxCornerSprite.drawFrame(cornerFrame + 1, x - 2, y + h - 3, 0, 0, g);
            g.setColor(colorPairs[color][1]);
            g.fillRect(x + 1, y + h, w - 1, 1);
            g.fillRect(x + w, y + 1, 1, h - 1);
        } else {
            boxCornerSprite.drawFrame(cornerFrame + 2, x + w - 3, y - 2, 0, 0, g);
            boxCornerSprite.drawFrame(cornerFrame + 3, x + w - 3, y + h - 3, 0, 0, g);
            boxCornerSprite.drawFrame(cornerFrame, x - 2, y - 2, 0, 0, g);
            boxCornerSprite.drawFrame(cornerFrame + 1, x - 2, y + h - 3, 0, 0, g);
        }

    }

    /**
     * Draws a one-pixel outline just outside the rectangle, with each side shortened by a pixel at
     * both ends, then sets the four inner corner pixels, which rounds the corners; the interior is
     * not painted.
     */
    public static void drawOutlineFrame(Graphics g, int x, int y, int w, int h) {
        g.setColor(-330796);
        g.fillRect(x + 1, y - 1, w - 2, 1);
        g.fillRect(x + 1, y + h, w - 2, 1);
        g.fillRect(x - 1, y + 1, 1, h - 2);
        g.fillRect(x + w, y + 1, 1, h - 2);
        g.fillRect(x, y, 1, 1);
        g.fillRect(x + w - 1, y, 1, 1);
        g.fillRect(x, y + h - 1, 1, 1);
        g.fillRect(x + w - 1, y + h - 1, 1, 1);
    }

    /**
     * Paints themeColors[theme] in layers: index 4 fills the box plus a one-pixel rim outside each
     * side, index 2 the upper half, index 3 the lower half, index 0 the top and left edges, index
     * 1 the right and bottom edges. Example h = 20: the upper band covers rows 1 to 9 and the
     * lower band rows 10 to 18, leaving rows 0 and 19 for the edges.
     */
    public static void drawFramedBox(Graphics g, int x, int y, int w, int h, int theme) {
        if (theme >= colorPairs.length) {
            theme = colorPairs.length - 1;
        }

        g.setColor(themeColors[theme][4]);
        g.fillRect(x, y, w, h);
        g.fillRect(x - 1, y + 1, 1, h - 2);
        g.fillRect(x + 1, y - 1, w - 2, 1);
        g.fillRect(x + w - 1 + 1, y + 1, 1, h - 2);
        g.fillRect(x + 1, y + h, w - 2, 1);
        g.setColor(themeColors[theme][2]);
        g.fillRect(x + 1, y + 1, w - 2, h / 2 - 1);
        g.setColor(themeColors[theme][3]);
        g.fillRect(x + 1, y + 1 + h / 2 - 1, w - 2, h - h / 2 - 1);
        g.setColor(themeColors[theme][0]);
        g.fillRect(x, y + 1, 1, h - 2);
        g.fillRect(x + 1, y, w - 2, 1);
        g.setColor(themeColors[theme][1]);
        g.fillRect(x + w - 1, y + 1, 1, h - 2);
        g.fillRect(x + 1, y + h - 1, w - 2, 1);
    }

    /**
     * Odd sizes are rounded up to even, e.g. w = 25 draws 26 wide. The fill and corner slices go
     * first, then the lower fill and the two beveledImages[1] pieces, then the index 4 outline and
     * the index 0 and 1 edge lines on top.
     */
    public static void drawBeveledBox(Graphics g, int x, int y, int w, int h, int theme) {
        int evenW = w + w % 2;
        int evenH = h + h % 2;
        if (theme >= colorPairs.length) {
            theme = colorPairs.length - 1;
        }

        g.setColor(themeColors[theme][2]);
        g.fillRect(x + 2, y + 2, evenW - 4, evenH - 4);
        // The four corners come from source rows theme * 20 plus 0, 5, 10 and 15; theme 2, for
        // example, reads rows 40 to 59.
        g.drawRegion(beveledImages[0], 0, theme * 20, 5, 5, 0, x, y, 0);
        g.drawRegion(beveledImages[0], 0, theme * 20 + 5, 5, 5, 0, x + evenW, y, 24);
        g.drawRegion(beveledImages[0], 0, theme * 20 + 10, 5, 5, 0, x, y + evenH, 36);
        g.drawRegion(beveledImages[0], 0, theme * 20 + 15, 5, 5, 0, x + evenW, y + evenH, 40);
        g.setColor(themeColors[theme][3]);
        g.fillRect(x + 3, y + evenH / 2, evenW - 6, evenH / 2 - 4);
        g.fillRect(x + 4, y + evenH - 4, evenW - 8, 1);
        g.drawRegion(beveledImages[1], 0, theme * 12, 15, 6, 0, x + 3, y + 3, 0);
        g.drawRegion(beveledImages[1], 0, theme * 12 + 6, 15, 6, 0, x + evenW - 3, y + evenH - 3, 40);
        g.setColor(themeColors[theme][4]);
        g.fillRect(x + 3, y, evenW - 6, 1);
        g.fillRect(x + 3, y + evenH - 1, evenW - 6, 1);
        g.fillRect(x, y + 3, 1, evenH - 6);
        g.fillRect(x + evenW - 1, y + 3, 1, evenH - 6);
        g.setColor(themeColors[theme][0]);
        g.fillRect(x + 3, y + 1, evenW - 6, 1);
        g.fillRect(x + 1, y + 3, 1, evenH - 6);
        g.setColor(themeColors[theme][1]);
        g.fillRect(x + 3, y + evenH - 2, evenW - 6, 1);
        g.fillRect(x + evenW - 2, y + 3, 1, evenH - 6);
    }

    /**
     * Builds the frame from 36-pixel tiles: corners first, then edge runs whose last tile is
     * pulled back to end at the far corner, so any width is covered and the last two tiles may
     * overlap. An inner frame of tiles 8 to 15 is drawn over the outer one, then the centre is
     * filled, and style 0 adds a header above. Without windowImages it draws a flat panel inset by
     * 16 pixels.
     */
    public static void drawWindowFrame(Graphics g, int x, int y, int w, int h, int borderStyle) {
        if (windowImages == null) {
            drawStyledPanel(g, x + 16, y + 16, w - 32, h - 32, borderStyle);
        } else {
            int frameOffset = 0;
            int tileStep = 36;
            int lastTileInset = 72;
            // Styles 1 and 2 use 32-pixel top tiles from the sets starting at index 22 and 19;
            // style 0 and any other value use the 36-pixel set at index 0. lastTileInset is the
            // corner width plus one tile (36 + 36 or 36 + 32).
            if (borderStyle == 1) {
                frameOffset = 22;
                tileStep = 32;
                lastTileInset = 68;
            } else if (borderStyle == 2) {
                frameOffset = 19;
                tileStep = 32;
                lastTileInset = 68;
            }

            g.drawImage(windowImages[frameOffset + 0], x, y, 0);
            g.drawImage(windowImages[frameOffset + 2], x + w - 36, y, 0);
            // topCount + 1 tiles are drawn. Example w = 200, style 0: topCount = 127 / 36 + 1 = 4,
            // tiles at x + 36, 72, 108 and 144, then the last at x + 128, ending where the right
            // corner starts.
            int topCount = (w - 73) / tileStep + 1;

            for(int col = 0; col <= topCount; ++col) {
                if (col == topCount) {
                    g.drawImage(windowImages[frameOffset + 1], x + w - lastTileInset, y, 0);
                } else {
                    g.drawImage(windowImages[frameOffset + 1], x + tileStep + col * tileStep, y, 0);
                }
            }

            // The bottom and side runs use fixed sets (7, 3 and 5) whatever the style, stepping 36
            // pixels across and 38 down, with the same pull-back of the final tile.
            int bottomCount = (w - 73) / 36 + 1;

            for(int col = 0; col < bottomCount; ++col) {
                if (col == bottomCount - 1) {
                    g.drawImage(windowImages[7], x + w - 72, y + h - 38, 0);
                } else {
                    g.drawImage(windowImages[7], x + 36 + col * 36, y + h - 38, 0);
                }
            }

            int sideCount = (h - 36 - 39) / 38 + 1;

            for(int row = 0; row < sideCount; ++row) {
                if (row == sideCount - 1) {
                    g.drawImage(windowImages[3], x + 4, y + h - 76, 0);
                    g.drawImage(windowImages[5], x + w - 4 - 36, y + h - 76, 0);
                } else {
                    g.drawImage(windowImages[3], x + 4, y + 36 + row * 38, 0);
                    g.drawImage(windowImages[5], x + w - 4 - 36, y + 36 + row * 38, 0);
                }
            }

            g.drawImage(windowImages[4], x + 4, y + h - 38, 0);
            g.drawImage(windowImages[6], x + w - 36 - 4, y + h - 38, 0);
            // The inner frame is inset 12 pixels on each side and 22 from the top (26 for style
            // 2); since innerH = h - 30, its bottom ends 8 pixels above the outer bottom (4 for
            // style 2).
            int innerX = x + 12;
            int innerY = y + 22;
            if (borderStyle == 2) {
                innerY = y + 26;
            }

            int innerH = h - 30;
            int innerW = w - 24;
            g.drawImage(windowImages[8], innerX, innerY, 0);
            g.drawImage(windowImages[10], innerX + innerW - 36, innerY, 0);
            int innerColumns = (innerW - 73) / 36 + 1;

            for(int col = 0; col < innerColumns; ++col) {
                if (col == innerColumns - 1) {
                    g.drawImage(windowImages[9], innerX + innerW - 72, innerY, 0);
                    g.drawImage(windowImages[15], innerX + innerW - 72, innerY + innerH - 36, 0);
                } else {
                    g.drawImage(windowImages[9], innerX + 36 + col * 36, innerY, 0);
                    g.drawImage(windowImages[15], innerX + 36 + col * 36, innerY + innerH - 36, 0);
                }
            }

            int innerRows = (innerH - 36 - 37) / 36 + 1;

            for(int row = 0; row < innerRows; ++row) {
                if (row == innerRows - 1) {
                    g.drawImage(windowImages[11], innerX, innerY + innerH - 72, 0);
                    g.drawImage(windowImages[13], innerX + innerW - 36, innerY + innerH - 72, 0);
                } else {
                    g.drawImage(windowImages[11], innerX, innerY + 36 + row * 36, 0);
                    g.drawImage(windowImages[13], innerX + innerW - 36, innerY + 36 + row * 36, 0);
                }
            }

            g.drawImage(windowImages[12], innerX, innerY + innerH - 36, 0);
            g.drawImage(windowImages[14], innerX + innerW - 36, innerY + innerH - 36, 0);
            // Offset 35 makes the centre fill overlap the 36-pixel inner tiles by one pixel.
            g.setColor(-530490);
            g.fillRect(innerX + 35, innerY + 35, innerW - 70, innerH - 70);
            // The header runs from x + w / 2 - 84 to x + w / 2 + 84, 24 pixels above y: a left
            // cap, five 24-pixel middle pieces and a right cap. The flat fallback puts its
            // 168-pixel title strip over the same horizontal span.
            if (borderStyle == 0) {
                g.drawImage(windowImages[16], x + w / 2 - 84, y - 24, 0);
                g.drawImage(windowImages[18], x + w / 2 + 84 - 24, y - 24, 0);

                for(int part = 0; part < 5; ++part) {
                    g.drawImage(windowImages[17], x + w / 2 - 84 + 24 + part * 24, y - 24, 0);
                }
            }

        }
    }

    /**
     * Low graphics draws a tinted box instead. Otherwise the nine bgb images are laid out as a
     * 36-pixel frame: corners 0, 2, 4 and 6, top and bottom runs 1 and 7, side runs 3 and 5, and a
     * flat fill inset 35 pixels.
     */
    public static void drawBackgroundB(Graphics g, int x, int y, int w, int h) {
        if (GameCanvas.lowGraphics) {
            drawTintedBox(g, x, y, w, h, 1);
        } else {
            if (backgroundBImages == null && !GameCanvas.lowGraphics) {
                backgroundBImages = new Image[9];

                for(int index = 0; index < backgroundBImages.length; ++index) {
                    backgroundBImages[index] = Image.load("/interface/bgb" + index + ".png");
                }
            }

            g.drawImage(backgroundBImages[0], x, y, 0);
            g.drawImage(backgroundBImages[2], x + w - 36, y, 0);
            // Same pull-back rule as the window frame: w = 150 gives (150 - 73) / 36 + 1 = 3
            // columns, tiles at x + 36 and x + 72, and the last at x + 78.
            int columns = (w - 73) / 36 + 1;

            for(int col = 0; col < columns; ++col) {
                if (col == columns - 1) {
                    g.drawImage(backgroundBImages[1], x + w - 72, y, 0);
                    g.drawImage(backgroundBImages[7], x + w - 72, y + h - 36, 0);
                } else {
                    g.drawImage(backgroundBImages[1], x + 36 + col * 36, y, 0);
                    g.drawImage(backgroundBImages[7], x + 36 + col * 36, y + h - 36, 0);
                }
            }

            int rows = (h - 36 - 37) / 36 + 1;

            for(int row = 0; row < rows; ++row) {
                if (row == rows - 1) {
                    g.drawImage(backgroundBImages[3], x, y + h - 72, 0);
                    g.drawImage(backgroundBImages[5], x + w - 36, y + h - 72, 0);
                } else {
                    g.drawImage(backgroundBImages[3], x, y + 36 + row * 36, 0);
                    g.drawImage(backgroundBImages[5], x + w - 36, y + 36 + row * 36, 0);
                }
            }

            g.drawImage(backgroundBImages[4], x, y + h - 36, 0);
            g.drawImage(backgroundBImages[6], x + w - 36, y + h - 36, 0);
            g.setColor(-1384243);
            g.fillRect(x + 35, y + 35, w - 70, h - 70);
        }

    }

    /**
     * Same layout as drawBackgroundB with the bgc images and 46-pixel tiles; the divisors, the
     * pull-back offset 92 and the centre inset 45 all follow from that tile size.
     */
    public static void drawBackgroundC(Graphics g, int x, int y, int w, int h) {
        if (GameCanvas.lowGraphics) {
            drawTintedBox(g, x, y, w, h, 1);
        } else {
            if (backgroundCImages == null && !GameCanvas.lowGraphics) {
                backgroundCImages = new Image[9];

                for(int index = 0; index < backgroundCImages.length; ++index) {
                    backgroundCImages[index] = Image.load("/interface/bgc" + index + ".png");
                }
            }

            g.drawImage(backgroundCImages[0], x, y, 0);
            g.drawImage(backgroundCImages[2], x + w - 46, y, 0);
            // Example w = 200: (200 - 93) / 46 + 1 = 3 columns, tiles at x + 46 and x + 92, and
            // the last at x + 108.
            int columns = (w - 93) / 46 + 1;

            for(int col = 0; col < columns; ++col) {
                if (col == columns - 1) {
                    g.drawImage(backgroundCImages[1], x + w - 92, y, 0);
                    g.drawImage(backgroundCImages[7], x + w - 92, y + h - 46, 0);
                } else {
                    g.drawImage(backgroundCImages[1], x + 46 + col * 46, y, 0);
                    g.drawImage(backgroundCImages[7], x + 46 + col * 46, y + h - 46, 0);
                }
            }

            int rows = (h - 46 - 47) / 46 + 1;

            for(int row = 0; row < rows; ++row) {
                if (row == rows - 1) {
                    g.drawImage(backgroundCImages[3], x, y + h - 92, 0);
                    g.drawImage(backgroundCImages[5], x + w - 46, y + h - 92, 0);
                } else {
                    g.drawImage(backgroundCImages[3], x, y + 46 + row * 46, 0);
                    g.drawImage(backgroundCImages[5], x + w - 46, y + 46 + row * 46, 0);
                }
            }

            g.drawImage(backgroundCImages[4], x, y + h - 46, 0);
            g.drawImage(backgroundCImages[6], x + w - 46, y + h - 46, 0);
            g.setColor(-67617);
            g.fillRect(x + 45, y + 45, w - 90, h - 90);
        }

    }

    /**
     * Fills the centre first so the tiles cover its edges, then uses the 32-pixel top set at index
     * 19 with the bottom and side runs of drawWindowFrame; each side row also gets two index-25
     * tiles 36 and 72 pixels left of the right side tile. No inner frame or header is drawn.
     * Without windowImages it calls drawStyledPanel with style 2.
     */
    public static void drawLargeWindow(Graphics g, int x, int y, int w, int h) {
        if (windowImages == null) {
            drawStyledPanel(g, x + 16, y + 16, w - 32, h - 32, 2);
        } else {
            g.setColor(-1926578);
            g.fillRect(x + 36, y + 36, w - 72, h - 72);
            g.drawImage(windowImages[19], x, y, 0);
            g.drawImage(windowImages[21], x + w - 36, y, 0);
            int topCount = (w - 73) / 32 + 1;

            for(int col = 0; col <= topCount; ++col) {
                if (col == topCount) {
                    g.drawImage(windowImages[20], x + w - 68, y, 0);
                } else {
                    // col << 5 equals col * 32, matching the 32-pixel top step.
                    g.drawImage(windowImages[20], x + 32 + (col << 5), y, 0);
                }
            }

            int bottomCount = (w - 73) / 36 + 1;

            for(int col = 0; col < bottomCount; ++col) {
                if (col == bottomCount - 1) {
                    g.drawImage(windowImages[7], x + w - 72, y + h - 38, 0);
                } else {
                    g.drawImage(windowImages[7], x + 36 + col * 36, y + h - 38, 0);
                }
            }

            int sideCount = (h - 36 - 39) / 38 + 1;

            for(int row = 0; row < sideCount; ++row) {
                if (row == sideCount - 1) {
                    g.drawImage(windowImages[3], x + 4, y + h - 76, 0);
                    g.drawImage(windowImages[5], x + w - 4 - 36, y + h - 76, 0);
                    g.drawImage(windowImages[25], x + w - 72 - 4 - 36, y + h - 76, 0);
                    g.drawImage(windowImages[25], x + w - 36 - 4 - 36, y + h - 76, 0);
                } else {
                    g.drawImage(windowImages[3], x + 4, y + 36 + row * 38, 0);
                    g.drawImage(windowImages[5], x + w - 4 - 36, y + 36 + row * 38, 0);
                    g.drawImage(windowImages[25], x + w - 72 - 4 - 36, y + 36 + row * 38, 0);
                    g.drawImage(windowImages[25], x + w - 36 - 4 - 36, y + 36 + row * 38, 0);
                }
            }

            g.drawImage(windowImages[4], x + 4, y + h - 38, 0);
            g.drawImage(windowImages[6], x + w - 36 - 4, y + h - 38, 0);
        }
    }

    /**
     * Flat version of the framed panels, used when their images are missing or low graphics is on.
     * borderStyle indexes tintedBoxColors, so only 0 to 5 exist.
     */
    private static void drawStyledPanel(Graphics g, int x, int y, int w, int h, int borderStyle) {
        if (borderStyle == 0) {
            // Title strip above the panel
            drawTintedBox(g, x + w / 2 - 84, y - 5 - 16, 168, 22, 1);
            // For style 0 the body moves 10 pixels in on each side and 14 down, and h - 18 puts
            // its bottom 4 pixels above the original, below the title strip.
            x += 10;
            w -= 20;
            y += 14;
            h -= 18;
        }

        drawTintedBox(g, x, y, w, h, borderStyle);
    }

    /**
     * Side bars are drawn first so the dialog body covers their inner parts: layout 0 puts two
     * bars behind on the left, 1 two on the right, 2 one on each side, and other values none.
     * Right-hand bars get x + w when dialogImages exists, because drawSideBar with alignment 1
     * builds leftwards from the point it receives.
     */
    public static void drawDialogFrame(Graphics g, int x, int y, int w, int h, int layout) {
        int sideOffset = w;
        if (dialogImages == null) {
            sideOffset = 0;
        }

        if (layout == 0) {
            drawSideBar(g, x - 14, y - 6, w, h, 0);
            drawSideBar(g, x - 8, y - 3, w, h, 0);
        } else if (layout == 1) {
            drawSideBar(g, x + sideOffset + 14, y + 6, w, h, 1);
            drawSideBar(g, x + sideOffset + 8, y + 3, w, h, 1);
        } else if (layout == 2) {
            drawSideBar(g, x - 8, y - 3, w, h, 0);
            drawSideBar(g, x + sideOffset + 8, y + 3, w, h, 1);
        }

        // Flat layout: a style-5 panel, the title as outlined text near the top, two content
        // rectangles and layoutImage, all at fixed offsets from x and y that do not grow with h.
        if (dialogImages == null) {
            drawStyledPanel(g, x, y, w, h, 5);
            drawTextOutlined(g, TextResources.dialogTitle, x + w / 2, y + GameCanvas.fontHeight / 4, 2, 0, 7);
            g.setColor(-7246254);
            g.fillRect(x + 16, y + 24, w - 32, 62);
            g.fillRect(x + 16, y + 98, w - 32, 20);
            g.drawImage(layoutImage, x + 20, y + 130, 3);
        } else {
            g.setColor(-2374497);
            g.fillRect(x + 10, y + 10, w - 20, h - 20);
            g.drawImage(dialogImages[0], x, y, 0);
            g.drawImage(dialogImages[2], x + w - 15, y, 0);
            // columns = (w - 30) / 38 full tiles plus one pulled back to x + w - 53 (15-pixel
            // corner plus one 38-pixel tile). Example w = 130: columns = 2, tiles at x + 15 and x
            // + 53, last at x + 77. Rows follow the same rule with 40 and 55.
            int columns = (w - 30) / 38;

            for(int col = 0; col <= columns; ++col) {
                if (col == columns) {
                    g.drawImage(dialogImages[1], x + w - 53, y, 0);
                    g.drawImage(dialogImages[7], x + w - 53, y + h - 15, 0);
                } else {
                    g.drawImage(dialogImages[1], x + 15 + col * 38, y, 0);
                    g.drawImage(dialogImages[7], x + 15 + col * 38, y + h - 15, 0);
                }
            }

            int rows = (h - 30) / 40;

            for(int row = 0; row <= rows; ++row) {
                if (row == rows) {
                    g.drawImage(dialogImages[3], x, y + h - 55, 0);
                    g.drawImage(dialogImages[5], x + w - 15, y + h - 55, 0);
                } else {
                    g.drawImage(dialogImages[3], x, y + 15 + row * 40, 0);
                    g.drawImage(dialogImages[5], x + w - 15, y + 15 + row * 40, 0);
                }
            }

            g.drawImage(dialogImages[4], x, y + h - 15, 0);
            g.drawImage(dialogImages[6], x + w - 15, y + h - 15, 0);
            g.drawImage(dialogImages[12], x + w / 2, y + 12, 3);
            // Each content area is an outer rectangle in the first colour with a second rectangle,
            // one pixel in at the top and left, drawn over it, so a border of the first colour
            // remains.
            g.setColor(-3757444);
            g.fillRect(x + 15, y + 22, w - 30, 66);
            g.fillRect(x + 15, y + 100, w - 32, 16);
            g.setColor(-5995930);
            g.fillRect(x + 16, y + 23, w - 30, 64);
            g.fillRect(x + 16, y + 101, w - 32, 14);
            g.drawImage(dialogImages[13], x + w / 2, y + 94, 3);
            g.drawImage(dialogImages[14], x + 23, y + 130, 3);
            // dialogImages[16] is drawn as it is at the left, and again at the right edge through
            // drawRegion with transform 2.
            g.drawImage(dialogImages[16], x + 7, y + 93, 0);
            g.drawRegion(dialogImages[16], 0, 0, 6, 46, 2, x + w - 13, y + 93, 0);
            g.drawImage(dialogImages[15], x + 102, y + 145, 3);
            g.drawImage(dialogImages[17], x + 48, y + 144, 3);
        }
    }

    /**
     * Always 154 pixels tall whatever h is. With images only the outer outline is drawn: alignment
     * 0 draws the top-left, top-right and bottom-left corners, the top run and the left side from
     * x; any other alignment treats x as the right edge, the corner starting 15 to its left, and
     * draws the top-right, bottom-right and bottom-left corners, the bottom run leftwards and the
     * right side. With neither low graphics nor dialogImages it draws nothing.
     */
    private static void drawSideBar(Graphics g, int x, int y, int w, int h, int alignment) {
        if (GameCanvas.lowGraphics) {
            drawStyledPanel(g, x, y, w, 154, 5);
        } else if (dialogImages != null) {
            int left = x;
            if (alignment == 0) {
                g.drawImage(dialogImages[0], left, y, 0);
                g.drawImage(dialogImages[4], left, y + 154 - 15, 0);
                g.drawImage(dialogImages[2], left + w - 15, y, 0);
            } else {
                left = x - 15;
                g.drawImage(dialogImages[2], left, y, 0);
                g.drawImage(dialogImages[6], left, y + 154 - 15, 0);
                g.drawImage(dialogImages[4], left - w + 15, y + 154 - 15, 0);
            }

            int columns = (w - 30) / 38;

            for(int col = 0; col <= columns; ++col) {
                if (alignment == 0) {
                    if (col == columns) {
                        g.drawImage(dialogImages[1], left + w - 53, y, 0);
                    } else {
                        g.drawImage(dialogImages[1], left + 15 + col * 38, y, 0);
                    }
                } else if (col == columns) {
                    g.drawImage(dialogImages[7], left - w + 30, y + 154 - 15, 0);
                } else {
                    g.drawImage(dialogImages[7], left - 38 - col * 38, y + 154 - 15, 0);
                }
            }

            // Rows are fixed: three 40-pixel side tiles at 15, 55 and 95, then the last pulled
            // back to 99 (154 - 55) so it ends at the bottom corner.
            for(int row = 0; row <= 3; ++row) {
                if (row == 3) {
                    if (alignment == 0) {
                        g.drawImage(dialogImages[3], left, y + 154 - 55, 0);
                    } else {
                        g.drawImage(dialogImages[5], left, y + 154 - 55, 0);
                    }
                } else if (alignment == 0) {
                    g.drawImage(dialogImages[3], left, y + 15 + row * 40, 0);
                } else {
                    g.drawImage(dialogImages[5], left, y + 15 + row * 40, 0);
                }
            }

        }
    }

    /**
     * A one-pixel border in a fixed colour around a fill from tintedBoxColors; theme must be 0 to
     * 5, the table's length.
     */
    private static void drawTintedBox(Graphics g, int x, int y, int w, int h, int theme) {
        g.setColor(-330796);
        g.fillRect(x, y, w, h);
        g.setColor(tintedBoxColors[theme]);
        g.fillRect(x + 1, y + 1, w - 2, h - 2);
    }

    /**
     * The shadow goes first, one pixel right and down, then the default font over it; drawing in
     * the other order would let the shadow cover the text.
     */
    public static void drawShadowText(Graphics g, String text, int x, int y, int anchor) {
        FontSet.shadowFont.drawString(g, text, x + 1, y + 1, anchor);
        FontSet.defaultFont.drawString(g, text, x, y, anchor);
    }

    /**
     * As drawShadowText, but the front font comes from getFont(scheme), so unknown schemes fall
     * back to the default font.
     */
    public static void drawStyledText(Graphics g, String text, int x, int y, int anchor, byte scheme) {
        FontSet.shadowFont.drawString(g, text, x + 1, y + 1, anchor);
        getFont(scheme).drawString(g, text, x, y, anchor);
    }

    /**
     * Alternate-font version of drawStyledText: altShadowFont one pixel right and down, then
     * getAltFont(scheme) on top.
     */
    public static void drawStyledTextAlt(Graphics g, String text, int x, int y, int anchor, byte scheme) {
        FontSet.altShadowFont.drawString(g, text, x + 1, y + 1, 2);
        getAltFont(scheme).drawString(g, text, x, y, 2);
    }

    /**
     * Draws font 0 one pixel right and down and the shadow font, getFont(7), on top at (x, y).
     */
    public static void drawPlainText(Graphics g, String text, int x, int y, int anchor, byte scheme, byte fontType) {
        getFont(0).drawString(g, text, x + 1, y + 1, 0);
        getFont(7).drawString(g, text, x, y, 0);
    }

    /**
     * A plain fill in a fixed colour; unlike most helpers here it is an instance method.
     */
    public void drawHighlight(Graphics g, int x, int y, int w, int h) {
        g.setColor(-2458);
        g.fillRect(x, y, w, h);
    }

    /**
     * Maps 0 to 7 onto the alternate fonts, 7 being altShadowFont; any other index, negatives
     * included, gives altDefaultFont.
     */
    public static FontSet getAltFont(int index) {
        switch(index) {
        case 0:
            return FontSet.altDefaultFont;
        case 1:
            return FontSet.altFont1;
        case 2:
            return FontSet.altFont2;
        case 3:
            return FontSet.altFont3;
        case 4:
            return FontSet.altFont4;
        case 5:
            return FontSet.altFont5;
        case 6:
            return FontSet.altFont6;
        case 7:
            return FontSet.altShadowFont;
        default:
            return FontSet.altDefaultFont;
        }
    }

    /**
     * Maps 0 to 8 onto the main fonts, 7 being shadowFont and 8 font8; anything else gives
     * defaultFont. The text helpers pass their scheme numbers straight through here.
     */
    public static FontSet getFont(int index) {
        switch(index) {
        case 0:
            return FontSet.defaultFont;
        case 1:
            return FontSet.font1;
        case 2:
            return FontSet.font2;
        case 3:
            return FontSet.font3;
        case 4:
            return FontSet.font4;
        case 5:
            return FontSet.font5;
        case 6:
            return FontSet.font6;
        case 7:
            return FontSet.shadowFont;
        case 8:
            return FontSet.font8;
        default:
            return FontSet.defaultFont;
        }
    }

    /**
     * Low graphics draws a colour box inset by 4. Otherwise type equal to paperStyle uses the
     * paper set and another fill colour, any other type panelImages. The first paper request only
     * calls loadImages and returns, so nothing is drawn for that call; the next one draws. Layers:
     * body fill, top and bottom edges tiled from the centre, inner side columns and corners, then
     * outer side columns and corners outside x and x + w.
     */
    public final void drawPaperPanel(Graphics g, int x, int y, int w, int h, int type) {
        if (GameCanvas.lowGraphics) {
            drawColoredBox(g, x + 4, y + 4, w - 8, h - 8, (byte)1, 3);
        } else {
            int fillColor = -464704;
            Image[] parts = panelImages;
            if (type == paperStyle) {
                if (paperImages == null) {
                    loadImages();
                    return;
                }

                parts = paperImages;
                fillColor = -6767646;
            }

            // An even height is raised by one, e.g. 40 becomes 41.
            if (h % 2 == 0) {
                ++h;
            }

            g.setColor(fillColor);
            g.fillRect(x, y + 5, w, h - 10);
            int edgeEnd = 15;

            // Example w = 100: halfSpan = 35, so offsets 0 and 30 place tiles over x + 35..65, x +
            // 65..95 and x + 5..35, edgeEnd becomes 45, and the remainder 35 % 30 = 5 fills x +
            // 95..100 and x + 0..5 with partial tiles.
            int halfSpan;
            if ((halfSpan = w / 2 - 15) < 0) {
                halfSpan = 0;
            }

            // Edge tiles grow outwards from the centre
            for(int offset = 0; offset <= halfSpan; offset += 30) {
                g.drawImage(parts[5], x + w / 2 + offset - 15, y + 3, 0);
                g.drawImage(parts[6], x + w / 2 + offset - 15, y + h - 1 - 8, 0);
                if (offset != 0) {
                    g.drawImage(parts[5], x + w / 2 - offset - 15, y + 3, 0);
                    g.drawImage(parts[6], x + w / 2 - offset - 15, y + h - 1 - 8, 0);
                }

                edgeEnd = offset + 15;
            }

            // The remainder is positive only when w / 2 - 15 is, so panels narrower than 32 pixels
            // skip the partial pieces.
            int remainder;
            if ((remainder = (w / 2 - 15) % 30) != 0 && remainder > 0) {
                g.drawRegion(parts[5], 0, 0, remainder, 8, 0, x + w / 2 + edgeEnd, y + 3, 0);
                g.drawRegion(parts[6], 0, 0, remainder, 8, 0, x + w / 2 + edgeEnd, y + h - 1 - 8, 0);
                g.drawRegion(parts[5], 0, 0, remainder, 8, 0, x + w / 2 - edgeEnd - remainder, y + 3, 0);
                g.drawRegion(parts[6], 0, 0, remainder, 8, 0, x + w / 2 - edgeEnd - remainder, y + h - 1 - 8, 0);
            }

            // Both inner side columns are skipped for panels narrower than 20 pixels. The right
            // column draws the same parts through drawRegion with transform 2 and anchor 24 at x +
            // w; the left one draws parts 7, 3 and 4 as they are.
            if (w >= 20) {
                for(int offset = 0; offset < h - 38; offset += 10) {
                    g.drawRegion(parts[7], 0, 0, 8, 10, 2, x + w, y + 19 + offset, 24);
                }

                g.drawRegion(parts[3], 0, 0, 8, 16, 2, x + w, y + 3, 24);
                g.drawRegion(parts[4], 0, 0, 8, 17, 2, x + w, y + h - 2 - 16, 24);
            }

            if (w >= 20) {
                for(int offset = 0; offset < h - 37; offset += 10) {
                    g.drawImage(parts[7], x, y + 19 + offset, 0);
                }

                g.drawImage(parts[3], x, y + 3, 0);
                g.drawImage(parts[4], x, y + h - 2 - 16, 0);
            }

            // Outer columns: parts[1] tiles every 10 pixels from y + 19, capped by the 14x19
            // parts[0] at the top and parts[2] at the bottom.
            for(int offset = 0; offset < h - 37; offset += 10) {
                g.drawRegion(parts[1], 0, 0, 14, 10, 2, x + w + 14, y + 19 + offset, 24);
            }

            g.drawRegion(parts[0], 0, 0, 14, 19, 2, x + w + 14, y, 24);
            g.drawRegion(parts[2], 0, 0, 14, 19, 2, x + w + 14, y + h - 19, 24);

            for(int offset = 0; offset < h - 38; offset += 10) {
                g.drawImage(parts[1], x - 14, y + 19 + offset, 0);
            }

            g.drawImage(parts[0], x - 14, y, 0);
            g.drawImage(parts[2], x - 14, y + h - 19, 0);
        }
    }

    /**
     * Builds new arrays on every call, so a second call loads all sixteen images again; the files
     * are papern0 to papern7 and law0 to law7 under /interface/.
     */
    public static void loadImages() {
        paperImages = new Image[8];

        for(int index = 0; index < paperImages.length; ++index) {
            paperImages[index] = Image.load("/interface/papern" + index + ".png");
        }

        lawImages = new Image[8];

        for(int index = 0; index < lawImages.length; ++index) {
            lawImages[index] = Image.load("/interface/law" + index + ".png");
        }

    }

    /**
     * Uses drawPaperPanel's centre-out tiling turned on its side: frameImages[6] slices run down
     * the left and right, top and bottom runs of frameImages[7] sit between frameImages[4]
     * corners, and frameImages[1] and [2] strips go above and below. An even w is raised by one.
     * Without frameImages it draws a default-style paper panel moved up 4 pixels and made 4
     * taller, so its bottom stays at y + h.
     */
    public final void drawFramedPanel(Graphics g, int x, int y, int w, int h, int frameStyle) {
        if (frameImages == null) {
            drawPaperPanel(g, x, y - 4, w, h + 4, 0);
        } else {
            if (w % 2 == 0) {
                ++w;
            }

            for(int offset = 0; offset < w - 38; offset += 10) {
                g.drawRegion(frameImages[1], 0, 0, 10, 14, 0, x - 2 + 19 + offset, y + 9, 36);
            }

            g.drawRegion(frameImages[2], 0, 0, 19, 14, 0, x - 1, y + 9, 36);
            g.drawRegion(frameImages[2], 0, 0, 19, 14, 2, x - 2 + w - 19, y + 9, 36);
            g.setColor(-464704);
            g.fillRect(x + 5, y, w - 10, h);
            int edgeEnd = 15;

            // Example h = 100: halfSpan = 35, side slices cover y + 35..65, 65..95 and 5..35, and
            // 5-pixel remainder slices complete y + 95..100 and y + 0..5.
            int halfSpan;
            if ((halfSpan = h / 2 - 15) < 0) {
                halfSpan = 0;
            }

            for(int offset = 0; offset <= halfSpan; offset += 30) {
                g.drawRegion(frameImages[6], 0, 0, 8, 30, 0, x + 3, y + h / 2 + offset - 15, 0);
                g.drawRegion(frameImages[6], 0, 0, 8, 30, 2, x + w - 1 - 8, y + h / 2 + offset - 15, 0);
                if (offset != 0) {
                    g.drawRegion(frameImages[6], 0, 0, 8, 30, 0, x + 3, y + h / 2 - offset - 15, 0);
                    g.drawRegion(frameImages[6], 0, 0, 8, 30, 2, x + w - 1 - 8, y + h / 2 - offset - 15, 0);
                }

                edgeEnd = offset + 15;
            }

            int remainder;
            if ((remainder = (h / 2 - 15) % 30) != 0 && remainder > 0) {
                g.drawRegion(frameImages[6], 0, 0, 8, remainder, 0, x + 3, y + h / 2 + edgeEnd, 0);
                g.drawRegion(frameImages[6], 0, 0, 8, remainder, 2, x + w - 1 - 8, y + h / 2 + edgeEnd, 0);
                g.drawRegion(frameImages[6], 0, 0, 8, remainder, 0, x + 3, y + h / 2 - edgeEnd - remainder, 0);
                g.drawRegion(frameImages[6], 0, 0, 8, remainder, 2, x + w - 1 - 8, y + h / 2 - edgeEnd - remainder, 0);
            }

            // Top and bottom runs are drawn only when h is at least 20; the bottom copies use
            // transforms 1 and 3 with anchor 36 at y + h, the top ones transforms 0 and 2 at y.
            if (h >= 20) {
                for(int offset = 0; offset < w - 38; offset += 10) {
                    g.drawRegion(frameImages[7], 0, 0, 10, 8, 0, x + 19 + offset, y, 0);
                }

                g.drawRegion(frameImages[4], 0, 0, 17, 8, 0, x + 3, y, 0);
                g.drawRegion(frameImages[4], 0, 0, 17, 8, 2, x + w - 2 - 16, y, 0);
            }

            if (h >= 20) {
                for(int offset = 0; offset < w - 38; offset += 10) {
                    g.drawRegion(frameImages[7], 0, 0, 10, 8, 1, x + 19 + offset, y + h, 36);
                }

                g.drawRegion(frameImages[4], 0, 0, 17, 8, 1, x + 3, y + h, 36);
                g.drawRegion(frameImages[4], 0, 0, 17, 8, 3, x + w - 2 - 16, y + h, 36);
            }

            for(int offset = 0; offset < w - 38; offset += 10) {
                g.drawRegion(frameImages[1], 0, 0, 10, 14, 1, x + 2 + 19 + offset, y + h, 0);
            }

            g.drawRegion(frameImages[2], 0, 0, 19, 14, 1, x + 2, y + h, 0);
            g.drawRegion(frameImages[2], 0, 0, 19, 14, 3, x + 2 + w - 19, y + h, 0);
        }
    }

    /**
     * Groups digits in threes with "." between groups and zero-pads inner groups. Example 1234567:
     * 567 gives ".567", 1234 then gives ".234.567", and 1 is below 1000, so the result is
     * "1.234.567"; 1005 gives "1.005" and 0 gives "0". The sign is removed first and put back at
     * the end.
     */
    public static String formatDecimal(long value) {
        String result = "";
        boolean negative = false;
        if (value < 0L) {
            negative = true;
            value = -value;
        }

        // maxGroups only bounds the loop; the break on value < 1000 ends it, so 1234567 allows
        // 1235 passes but stops after three.
        long maxGroups = value / 1000L + 1L;

        // Builds the number from the right, one group of three digits at a time
        for(int group = 0; group < maxGroups; ++group) {
            if (value < 1000L) {
                result = value + result;
                break;
            }

            long part;
            if ((part = value % 1000L) == 0L) {
                result = ".000" + result;
            } else if (part < 10L) {
                result = ".00" + part + result;
            } else if (part < 100L) {
                result = ".0" + part + result;
            } else {
                result = "." + part + result;
            }

            value /= 1000L;
        }

        if (negative) {
            result = "-" + result;
        }

        return result;
    }

    /**
     * Values up to 1,000,000, negatives included, go to formatDecimal. Above that one digit after
     * "," is kept, truncated: 5,600,000 gives "5,6M", 1,000,001 gives "1,0M" and 2,345,678,901
     * gives "2,3B".
     */
    public static String formatCompact(long value) {
        String result;
        if (value >= 1000000000L) {
            result = value / 1000000000L + "," + value % 1000000000L / 100000000L + "B";
        } else {
            if (value <= 1000000L) {
                return formatDecimal(value);
            }

            result = value / 1000000L + "," + value % 1000000L / 100000L + "M";
        }

        return result;
    }

    /**
     * Eight copies in the outline font at every neighbouring offset, diagonals included, then the
     * fill font on top: nine drawString calls per text, both fonts resolved through getFont.
     */
    public static void drawTextOutlined(Graphics g, String text, int x, int y, int anchor, int fillScheme, int outlineScheme) {
        getFont(outlineScheme).drawString(g, text, x - 1, y - 1, anchor);
        getFont(outlineScheme).drawString(g, text, x - 1, y + 1, anchor);
        getFont(outlineScheme).drawString(g, text, x + 1, y - 1, anchor);
        getFont(outlineScheme).drawString(g, text, x + 1, y + 1, anchor);
        getFont(outlineScheme).drawString(g, text, x - 1, y, anchor);
        getFont(outlineScheme).drawString(g, text, x + 1, y, anchor);
        getFont(outlineScheme).drawString(g, text, x, y - 1, anchor);
        getFont(outlineScheme).drawString(g, text, x, y + 1, anchor);
        getFont(fillScheme).drawString(g, text, x, y, anchor);
    }

    /**
     * Seven rows; drawColoredBox clamps its color argument to the last row. Element 0 fills the
     * body, element 1 draws the edge lines.
     */
    private static int[][] colorPairs;
    /**
     * Three rows of five, used by drawFramedBox and drawBeveledBox: 0 top and left edge, 1 right
     * and bottom edge, 2 upper fill, 3 lower fill, 4 outline.
     */
    private static int[][] themeColors;
    /**
     * Six inner fills for drawTintedBox, indexed by the style that drawStyledPanel passes through.
     */
    private static int[] tintedBoxColors;
    /**
     * Five colours set in cinitclone; the last one is the same value drawCornerMarks fills with.
     */
    public static int[] tintColors;
    /**
     * paperStyle is the type value that makes drawPaperPanel use the paper images;
     * drawFramedPanel's fallback passes type 0.
     */
    public static byte defaultStyle;
    public static byte paperStyle;
    /**
     * Holds getFont indexes 0 to 6 only, so the fill in drawTextFont never uses fonts 7 or 8.
     */
    private static int[] fillFontOrder;

    /**
     * type -1 adds a one-pixel shadow, type 0 or above an eight-way outline in getFont(type), and
     * anything below -1 draws the fill alone. Example: frameCount 50 gives 50 / 7 = 7 and 7 % 7 =
     * 0, so fillFontOrder[0], font 6, is used; each font stays for seven frames.
     */
    public static void drawTextFont(Graphics g, String text, int x, int y, int anchor, int type) {
        // The fill font cycles with the frame counter
        int fillFont = fillFontOrder[GameCanvas.frameCount / 7 % fillFontOrder.length];
        if (type == -1) {
            FontSet.shadowFont.drawString(g, text, x + 1, y + 1, 2);
        } else if (type >= 0) {
            getFont(type).drawString(g, text, x - 1, y - 1, 2);
            getFont(type).drawString(g, text, x - 1, y + 1, 2);
            getFont(type).drawString(g, text, x + 1, y - 1, 2);
            getFont(type).drawString(g, text, x + 1, y + 1, 2);
            getFont(type).drawString(g, text, x - 1, y, 2);
            getFont(type).drawString(g, text, x + 1, y, 2);
            getFont(type).drawString(g, text, x, y - 1, 2);
            getFont(type).drawString(g, text, x, y + 1, 2);
        }

        getFont(fillFont).drawString(g, text, x, y, 2);
    }

    /**
     * Outline with only the four straight neighbours, no diagonals, in altShadowFont, then the
     * alternate font for scheme on top; five draws instead of drawTextOutlined's nine.
     */
    public static void drawTextShadowAlt(Graphics g, String text, int x, int y, int anchor, int scheme) {
        FontSet.altShadowFont.drawString(g, text, x - 1, y, anchor);
        FontSet.altShadowFont.drawString(g, text, x + 1, y, anchor);
        FontSet.altShadowFont.drawString(g, text, x, y - 1, anchor);
        FontSet.altShadowFont.drawString(g, text, x, y + 1, anchor);
        getAltFont(scheme).drawString(g, text, x, y, anchor);
    }

    /**
     * Without a registered item or without an icon the label is just outlined text at x with
     * anchor 2. With an icon, the icon is drawn with anchor 3 at x - textWidth / 2 - 2, y + 5, and
     * the text moves right by half the icon width plus one; a 16-pixel icon shifts it 9 pixels.
     * The text width comes from shadowFont.
     */
    public static void drawItemLabel(Graphics g, short itemId, String name, int x, int y, int size, int iconOffset, int padding) {
        int iconShift = 0;
        ItemEntry item;
        if ((item = ItemRegistry.findItem(itemId)) != null && item.icon != null) {
            int iconWidth = Image.widthOf(item.icon.nativeImage);
            int textWidth = FontSet.shadowFont.stringWidth(name);
            iconShift = iconWidth / 2 + 1;
            g.drawImage(item.icon, x - textWidth / 2 - 2, y + 5, 3);
        }

        drawTextOutlined(g, name, x + iconShift, y, 2, 3, 5);
    }

    /**
     * Slot 1 sets the left position, 2 the right, 0 the centre, all on the same row as
     * drawSoftKeys; with softKeyInset the side keys move 5 pixels inward. Other slot values leave
     * the key untouched. The third setup argument is passed as null, keyType is kept, and the same
     * object is returned.
     */
    public static SoftKey positionSoftKey(SoftKey key, int slot) {
        if (slot == 1) {
            if (GameCanvas.softKeyInset) {
                key.setup(GameCanvas.softKeyHalfWidth - 3 + 5, Viewport.height - SoftKey.keyHeight / 2 + 2, null, key.keyType);
            } else {
                key.setup(GameCanvas.softKeyHalfWidth - 3, Viewport.height - SoftKey.keyHeight / 2 + 2, null, key.keyType);
            }
        } else if (slot == 2) {
            if (GameCanvas.softKeyInset) {
                key.setup(Viewport.width - GameCanvas.softKeyHalfWidth + 3 - 5, Viewport.height - SoftKey.keyHeight / 2 + 2, null, key.keyType);
            } else {
                key.setup(Viewport.width - GameCanvas.softKeyHalfWidth + 3, Viewport.height - SoftKey.keyHeight / 2 + 2, null, key.keyType);
            }
        } else if (slot == 0) {
            key.setup(Viewport.centerX, Viewport.height - SoftKey.keyHeight / 2 + 2, null, key.keyType);
        }

        return key;
    }

    /**
     * The left key uses customX and customY only when both are positive, so a key placed at x or y
     * 0 is drawn at its default spot. The right and centre keys always use their default spots.
     */
    public final void drawSoftKeys(Graphics g) {
        if (this.softKeyLeft != null) {
            if (this.softKeyLeft.customX > 0 && this.softKeyLeft.customY > 0) {
                this.softKeyLeft.draw(g, this.softKeyLeft.customX, this.softKeyLeft.customY);
            } else {
                this.softKeyLeft.draw(g, GameCanvas.softKeyHalfWidth - 3, Viewport.height - SoftKey.keyHeight / 2 + 2);
            }
        }

        if (this.softKeyRight != null) {
            this.softKeyRight.draw(g, Viewport.width - GameCanvas.softKeyHalfWidth + 3, Viewport.height - SoftKey.keyHeight / 2 + 2);
        }

        if (this.softKeyCenter != null) {
            this.softKeyCenter.draw(g, Viewport.centerX, Viewport.height - SoftKey.keyHeight / 2 + 2);
        }

    }

    /**
     * Side keys sit two thirds of softKeyHalfWidth in from each edge, since / binds before <<: a
     * half width of 60 gives 60 / 3 = 20, shifted to 40. The row is 3 pixels higher than in
     * drawSoftKeys.
     */
    public final void drawSoftKeysCompact(Graphics g) {
        if (this.softKeyLeft != null) {
            this.softKeyLeft.drawCompact(g, GameCanvas.softKeyHalfWidth / 3 << 1, Viewport.height - SoftKey.keyHeight / 2 - 1);
        }

        if (this.softKeyRight != null) {
            this.softKeyRight.drawCompact(g, Viewport.width - (GameCanvas.softKeyHalfWidth / 3 << 1), Viewport.height - SoftKey.keyHeight / 2 - 1);
        }

        if (this.softKeyCenter != null) {
            this.softKeyCenter.drawCompact(g, Viewport.centerX, Viewport.height - SoftKey.keyHeight / 2 - 1);
        }

    }

    /**
     * Works relative to (x, y) through translate. The border is 30 pixels: floor tiles fill the
     * inside, edge pieces cycle along the top and bottom and down the sides, and the corners go
     * last, over the ends of the edge runs.
     */
    public static void drawScrollFrame(Graphics g, int x, int y, int w, int h) {
        g.translate(x, y);
        int right = w - 30;
        int bottom = h - 30;
        int tile = 0;

        for(int row = 30; row < bottom; row += 30) {
            for(int col = 30; col < right; col += 30) {
                // tile keeps counting across rows, so the floorTiles pattern carries on from one
                // row to the next instead of restarting.
                g.drawImage(floorTiles[tile], col, row, 0);
                ++tile;
                if (tile >= floorTiles.length) {
                    tile = 0;
                }
            }
        }

        int edge = 0;
        int edgeX = 30;

        // Edges advance by each piece's measured width, so pieces of different widths join without
        // gaps; topEdgeImages go on the bottom row and bottomEdgeImages on the top row, both
        // stepping by the bottomEdgeImages width.
        while(edgeX < right) {
            g.drawImage(topEdgeImages[edge], edgeX, bottom, 0);
            g.drawImage(bottomEdgeImages[edge], edgeX, 0, 0);
            edgeX += Image.widthOf(bottomEdgeImages[edge].nativeImage);
            ++edge;
            if (edge >= bottomEdgeImages.length) {
                edge = 0;
            }
        }

        int side = 0;
        int sideY = 30;

        while(sideY < bottom) {
            g.drawImage(leftSideImages[side], 0, sideY, 0);
            g.drawImage(rightSideImages[side], right, sideY, 0);
            sideY += Image.heightOf(leftSideImages[side].nativeImage);
            ++side;
            if (side >= leftSideImages.length) {
                side = 0;
            }
        }

        g.drawImage(cornerImages[3], right, bottom, 0);
        g.drawImage(cornerImages[2], 0, bottom, 0);
        g.drawImage(cornerImages[1], right, 0, 0);
        g.drawImage(cornerImages[0], 0, 0, 0);
        // Undoes the translate so the caller's origin is restored.
        g.translate(-x, -y);
    }

    /**
     * Three layers in translated coordinates: a 25-pixel border of tiles 0 to 7, a fill of the
     * 36-pixel tile 8 clipped to the area 20 pixels in, and a ring of ornaments 9 to 16 starting
     * 25 pixels in with a 40-pixel step.
     */
    public static void drawBorderedArea(Graphics g, int x, int y, int w, int h) {
        g.translate(x, y);
        int right = w - 25;
        int bottom = h - 25;

        for(int col = 25; col < right; col += 25) {
            g.drawImage(tileImages[6], col, bottom, 0);
            g.drawImage(tileImages[1], col, 0, 0);
        }

        for(int row = 25; row < bottom; row += 25) {
            g.drawImage(tileImages[3], 0, row, 0);
            g.drawImage(tileImages[4], right, row, 0);
        }

        g.drawImage(tileImages[7], right, bottom, 0);
        g.drawImage(tileImages[5], 0, bottom, 0);
        g.drawImage(tileImages[2], right, 0, 0);
        g.drawImage(tileImages[0], 0, 0, 0);
        // Example w = 200: the clip spans x 20 to 180, and fill tiles start at 20, 56, 92, 128 and
        // 164, the last one cut at 180.
        int innerRight = w - 20;
        int innerBottom = h - 20;
        g.setClip(20, 20, innerRight - 20, innerBottom - 20);

        for(int row = 20; row < innerBottom; row += 36) {
            for(int col = 20; col < innerRight; col += 36) {
                g.drawImage(tileImages[8], col, row, 0);
            }
        }

        // Resetting clears the clip and the translation, so translate again
        GameCanvas.resetGraphics(g);
        g.translate(x, y);
        // The ring's right and bottom pieces sit 40 pixels inside the border line, at w - 65 and h
        // - 65.
        int ornamentRight = w - 25 - 40;
        int ornamentBottom = h - 25 - 40;

        for(int col = 65; col < ornamentRight; col += 40) {
            g.drawImage(tileImages[15], col, ornamentBottom, 0);
            g.drawImage(tileImages[10], col, 25, 0);
        }

        for(int row = 65; row < ornamentBottom; row += 40) {
            g.drawImage(tileImages[12], 25, row, 0);
            g.drawImage(tileImages[13], ornamentRight, row, 0);
        }

        g.drawImage(tileImages[16], ornamentRight, ornamentBottom, 0);
        g.drawImage(tileImages[14], 25, ornamentBottom, 0);
        g.drawImage(tileImages[11], ornamentRight, 25, 0);
        g.drawImage(tileImages[9], 25, 25, 0);
        g.translate(-x, -y);
    }

    /**
     * Rounded rectangle: the 10x10 corner piece is drawn at all four corners with different
     * transforms, then two fills (full height without the corner columns, full width without the
     * corner rows) cover the rest without painting over the corners.
     */
    public static void drawCornerMarks(Graphics g, int x, int y, int w, int h) {
        g.drawRegion(cornerImage, 0, 0, 10, 10, 0, x, y, 0);
        g.drawRegion(cornerImage, 0, 0, 10, 10, 2, x + w - 10, y, 0);
        g.drawRegion(cornerImage, 0, 0, 10, 10, 1, x, y + h - 10, 0);
        g.drawRegion(cornerImage, 0, 0, 10, 10, 7, x + w - 10, y + h - 10, 0);
        g.setColor(-2573687);
        g.fillRect(x + 10, y, w - 20, h);
        g.fillRect(x, y + 10, w, h - 20);
    }

    /**
     * Nulls every image, sprite and table and zeroes the sizes. Lazily loaded sets (the B and C
     * backgrounds and the paper images) load again on next use, while windowImages, dialogImages
     * and frameImages stay null and send their methods to the flat fallbacks. Those fallbacks and
     * the colour-box helpers read the colour tables, so cinitclone must run before the next draw.
     */
    public static void clears() {
        boxWidth = 0;
        boxHeight = 0;
        cachedImage1 = null;
        cachedImage2 = null;
        cachedImage3 = null;
        cachedImage4 = null;
        cachedImage5 = null;
        cachedImage6 = null;
        cachedImage7 = null;
        cachedImage8 = null;
        cachedImage9 = null;
        cachedImage10 = null;
        cachedImage11 = null;
        cachedImage12 = null;
        cachedImage13 = null;
        cachedImage14 = null;
        cachedImage15 = null;
        cachedImage16 = null;
        cachedImage17 = null;
        cachedImage18 = null;
        cachedImage19 = null;
        cachedImage20 = null;
        cachedImage21 = null;
        cachedImage22 = null;
        mainPanelImage = null;
        cachedImage23 = null;
        cachedImage24 = null;
        cachedImage25 = null;
        cachedImage26 = null;
        cachedImage27 = null;
        cachedImage28 = null;
        cachedImage29 = null;
        cachedImage30 = null;
        cachedImage31 = null;
        cachedImage32 = null;
        cachedImage33 = null;
        cachedImage34 = null;
        cachedImage35 = null;
        cachedImage36 = null;
        cachedImage37 = null;
        cachedImage38 = null;
        cachedImage39 = null;
        layoutImage = null;
        cachedImage40 = null;
        cachedImage41 = null;
        cachedImage42 = null;
        cachedImage43 = null;
        cachedImage44 = null;
        panelImages = null;
        beveledImages = null;
        windowImages = null;
        frameImages = null;
        dialogImages = null;
        backgroundBImages = null;
        backgroundCImages = null;
        cachedImageSet1 = null;
        cachedImageSet2 = null;
        cachedImageSet3 = null;
        paperImages = null;
        lawImages = null;
        cachedSprite1 = null;
        cachedSprite2 = null;
        cachedSprite3 = null;
        cachedSprite4 = null;
        boxCornerSprite = null;
        highlightCornerSprite = null;
        cachedSprite5 = null;
        cachedSprite6 = null;
        cachedSprite7 = null;
        cachedSprite8 = null;
        cachedSprite9 = null;
        cachedSprite10 = null;
        cachedSprite11 = null;
        cachedSprite12 = null;
        cachedSprite13 = null;
        cachedSprite14 = null;
        cachedSprite15 = null;
        cachedSprite16 = null;
        cachedSprite17 = null;
        cachedSprite18 = null;
        cachedSprite19 = null;
        cachedSprite20 = null;
        cachedSprite21 = null;
        cachedSprite22 = null;
        cachedSprite23 = null;
        cachedSprite24 = null;
        cachedSprite25 = null;
        cachedSprite26 = null;
        cachedSprite27 = null;
        cachedSprite28 = null;
        cachedSprite29 = null;
        cachedSprite30 = null;
        cachedSprite31 = null;
        cachedSprite32 = null;
        cachedSprite33 = null;
        cachedSprite34 = null;
        cachedSprite35 = null;
        cachedSprite36 = null;
        cachedSprite37 = null;
        cachedSprite38 = null;
        cachedSprite39 = null;
        cachedSprite40 = null;
        cachedSprite41 = null;
        cachedSprite42 = null;
        cachedSprite43 = null;
        cachedSprite44 = null;
        cachedSprite45 = null;
        cachedSprite46 = null;
        cachedSprite47 = null;
        cachedSprite48 = null;
        cachedSprite49 = null;
        cachedSprite50 = null;
        topEdgeImages = null;
        cornerImages = null;
        floorTiles = null;
        rightSideImages = null;
        leftSideImages = null;
        bottomEdgeImages = null;
        cachedImageSet4 = null;
        tileImages = null;
        cachedImage45 = null;
        cachedImage46 = null;
        cachedImage47 = null;
        cachedImage48 = null;
        cornerImage = null;
        colorPairs = null;
        themeColors = null;
        tintedBoxColors = null;
        tintColors = null;
        defaultStyle = 0;
        paperStyle = 0;
        fillFontOrder = null;
    }
}
