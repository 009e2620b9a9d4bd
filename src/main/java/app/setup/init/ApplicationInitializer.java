package app.setup.init;

import android.app.Application;

/**
 * ApplicationInitializer - initialization step that receives the Application.
 */
public interface ApplicationInitializer {

    void initialize(Application app);
}
