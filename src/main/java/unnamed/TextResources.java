/*
 * Holds the dialog title text as a mutable static string.
 */
package unnamed;

public class TextResources {
    public static String dialogTitle = "Message";
}
