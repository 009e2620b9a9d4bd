/*
 * An image view that waits for its next layout to load a stored remote URL with Glide and then
 * forgets it. The stored type picks a bitmap request or Glide's default request.
 */
package ad.baidu;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class RemoteImageView extends AppCompatImageView {
    public int imageType;
    public int defaultType=1;
    public String imageUrl;

    public RemoteImageView(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // load a pending url once, after layout
        if(this.imageUrl!=null) {
            RequestBuilder<?> builder;
            // A type equal to defaultType, which starts at 1, loads as a bitmap; any other value,
            // including the initial 0, uses the default request.
            if(imageType==defaultType){
                builder= Glide.with(this).asBitmap().load(imageUrl);
            }else {
                builder= Glide.with(this).load(imageUrl);
            }
            builder.into(this);
            imageUrl=null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void setImageType(int type){
        imageType=type;
    }
    /**
     * Only stores the URL for the next layout; a second call before then replaces the first.
     */
    public void setImageUrl(String url) {
        imageUrl=url;
    }

}
