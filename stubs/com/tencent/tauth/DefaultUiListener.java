// Stand-in for the QQ open SDK's com.tencent.tauth.DefaultUiListener: the IUiListener that app
// callbacks extend.
package com.tencent.tauth;

public abstract class DefaultUiListener implements IUiListener {
}
