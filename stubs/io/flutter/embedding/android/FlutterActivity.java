// Stand-in for the Flutter engine's FlutterActivity, which can't be had here: a plain Activity,
// nothing more than MainActivity needs.
package io.flutter.embedding.android;

import android.app.Activity;

public class FlutterActivity extends Activity {
}
