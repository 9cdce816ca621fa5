// Stand-in for androidx.appcompat.app.AppCompatActivity (androidx is not served here):
// a plain framework Activity whose getSupportActionBar() hands back the framework action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
