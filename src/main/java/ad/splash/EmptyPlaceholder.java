package ad.splash;

public class EmptyPlaceholder {
}
