/*
 * Immutable event holding one string, set at construction and read through getText.
 */
package app.dialog;

public final class TextEvent extends UtilityBase {
    private final String text;

    public final String getText() {
        return this.text;
    }

    public TextEvent(String text) {
        super(null);
        this.text = text;
    }
}
