/*
 * Opens a file in another app: it turns the file into a content URI through this app's
 * FileProvider and starts a viewing activity with read access granted. A null file does nothing.
 */
package ad.util.log;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileOpener {
    public static final String fileTag = net.res.strings.core.StringDecoder.Decoder.decode(new byte[]{}, 25);

    public static void  openFile(Context context,File file){
        if(file!=null){
            Intent intent = new Intent(net.res.strings.core.StringDecoder.Decoder.decode(new byte[]{}, 99));
            //授权访问这个uri的权限是只读权限；
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider declared for this package; otherwise
            // getUriForFile throws.
            Uri uri= FileProvider.getUriForFile(context, context.getPackageName() + com.text.codec.core.StringDecoder.decode(new byte[]{}, 98) ,file);
            intent.setDataAndType(uri, com.text.codec.core.StringDecoder.decode(new byte[]{}, 118));

            // Required when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
