/*
 * Carries only whether the text input is shown; GameCanvas holds one shared instance.
 */
package unnamed;

public class TextInput {
    public boolean visible;
}
