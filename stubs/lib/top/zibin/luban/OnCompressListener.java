// Stand-in for Luban's OnCompressListener (library not served here; called members only, written
// from this app's callers).
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
