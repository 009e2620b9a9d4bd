/*
 * Final concrete view model with no members beyond those inherited from BaseViewModel.
 */
package app.viewmodel;

public final class ScreenViewModel extends BaseViewModel {
}
