// Stand-in for the billing SDK's launcher activity (cn.cmgame.billing.api), which is served by no registry.
// It opens the game's activity, whose class name the app's string g_class_name holds, and finishes.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class GameOpenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up by name: the SDK can't see the app's R.
        int id = getResources().getIdentifier("g_class_name", "string", getPackageName());
        startActivity(new Intent().setClassName(this, getString(id)));
        finish();
    }
}
