package cn.zenmerio.mvplibrary.kit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import cn.bradelin.baselibrary.kits.AppKit;

import java.io.File;

public class OpenFileUtil {

    /**
     * An intent that opens the file in a viewer app picked by its type, through the app's
     * FileProvider (authority package name + ".fileprovider").
     */
    public static Intent openFile(String path) {
        Context context = AppKit.getContext();
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
