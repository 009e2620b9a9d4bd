package ad.baidu;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import ad.manager.BaseAdProvider;
import ad.image.loader.ImageLoader;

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
            BaseAdProvider builder;
            if(imageType==defaultType){
                builder= ImageLoader.with(this).asBitmap().load(imageUrl);
            }else {
                builder= (BaseAdProvider) ((BaseAdProvider) ImageLoader.with(this).loadCached(imageUrl).getBuilder()).getProvider();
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
    public void setImageUrl(String url) {
        imageUrl=url;
    }

}
