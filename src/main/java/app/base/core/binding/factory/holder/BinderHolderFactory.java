package app.base.core.binding.factory.holder;

public final class BinderHolderFactory {
}
