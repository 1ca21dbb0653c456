// Stand-in for androidx.appcompat.app.AppCompatActivity (androidx appcompat is not served on Maven
// Central): a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
