// Stand-in for the QQ open SDK's com.tencent.connect.auth.QQAuth: holds the session and the sign-in
// agent (field a, as the app reads it).
package com.tencent.connect.auth;

public class QQAuth {
    public final QQToken token;
    public final AuthAgent a;

    public QQAuth(QQToken token) {
        this.token = token;
        this.a = new AuthAgent(token);
    }
}
