package app.activityresult;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.internal.ReflectUtils;
import app.router.core.registry.ClassInfo;

/** The last step of a request: makes what its entry leads to (1 a page, 2 a fragment, 3 a view) and hands it on. */
final class AdHolder {
    private AdHolder() {
    }

    static void bind(LoadRequest request, ClassInfo info, ViewRequestBuilder builder, ResultCallback options) {
        Context context = request.getContext();
        if (info.type == 1) {
            Intent intent = info.intent != null ? new Intent(info.intent) : new Intent(context, info.componentClass);
            intent.putExtras(request.bundle);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (info.type == 2) {
            Fragment fragment = (Fragment) ReflectUtils.newInstanceOf(info.componentClass);
            if (fragment != null) fragment.setArguments(request.bundle);
            builder.fragment = fragment;
        } else if (info.type == 3) {
            builder.view = (View) ReflectUtils.newInstanceOf(info.componentClass, context);
        }
        new DeliverRequestTask(info, request, (r, b) -> { }, builder, options).run();
    }
}
