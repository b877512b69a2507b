/*
 * Turns a file into a Uri for the given intent, choosing a content Uri on API 24 and above and a
 * file Uri below that.
 */
package cn.zenmerio.mvplibrary.kit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

object VersionAdaptUtils {

    @JvmStatic
    fun getUriFromFile(intent: Intent, context: Context, file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )
            // Lets the receiving app read the content Uri; the flag is added only on this branch.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            uri
        } else {
            Uri.fromFile(file)
        }
    }

}
