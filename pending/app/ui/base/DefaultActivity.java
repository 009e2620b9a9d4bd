/*
 * A final, empty subclass that adds nothing to CommonActivity.
 */
package app.ui.base;

public final class DefaultActivity extends CommonActivity {

}
