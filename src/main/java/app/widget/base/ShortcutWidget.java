package app.widget.base;

/** A shortcut entry: the key it is stored under and its icon drawable. */
public abstract class ShortcutWidget {
    public abstract String getCacheKey();

    public abstract int getIconResource();
}
