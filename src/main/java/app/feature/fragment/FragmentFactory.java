/*
 * Provider service, looked up as an IProvider, that builds FragmentControllers from video and page
 * parameters, wraps fragments, and opens a player for a video id.
 */
package app.feature.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface FragmentFactory extends IProvider {
    FragmentController createController(String videoID, String pageId, String sourceParams, String message, String imageUrl, String param);
    Fragment wrapFragment(Fragment fragment);
    void openPlayer(Context context, String videoId, String videoType, String defaultImage, boolean headlessVideoPlayer);
}
