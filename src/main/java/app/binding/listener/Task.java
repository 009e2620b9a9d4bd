package app.binding.listener;

import android.content.Context;

public interface Task {
    String getType();

    String name();

    void execute(Context context);

    void stop();
}
