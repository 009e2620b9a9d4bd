package app.dialog.core.base.factory;

/** The dialog factory's parameter type; the first commit names only Params (app.ui.binding.dialog.DialogConfig implements it). */
public interface DialogFactory {
    interface Params {
    }
}
