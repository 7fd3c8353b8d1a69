// Stand-in for Tencent QQ SDK's IUiListener: the answer to a QQ login.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
