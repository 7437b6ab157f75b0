/* Stand-in for Tencent's SDK (com.tencent.tauth): the callback of a login or share. */
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
