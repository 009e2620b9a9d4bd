package app.databinding.main.config;

/** An icon entry: the label it shows and its icon drawable. */
public abstract class WidgetActionIntent {
    public abstract String getLabel();

    public abstract int getIconResource();
}
