// Stand-in for Tencent QQ SDK's AssistActivity, which Tencent.login starts for a result: no QQ app is
// asked; it answers at once with RESULT_OK and the "openid" / "access_token" extras it was given.
package com.tencent.connect.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AssistActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }
}
