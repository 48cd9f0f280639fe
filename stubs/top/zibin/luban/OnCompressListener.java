// Stand-in for Luban (top.zibin.luban): a small working replacement, not the real library.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
