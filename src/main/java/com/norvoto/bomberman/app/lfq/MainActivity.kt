/*
 * Declares an Android activity that shows Flutter content through FlutterActivity.
 */
package com.norvoto.bomberman.app.lfq

import io.flutter.embedding.android.FlutterActivity

/**
 * With no overrides, all behavior comes from FlutterActivity's defaults.
 */
class MainActivity : FlutterActivity()
