package unnamed;

public class Assets {
    public static Image infoPanelImage;
}
