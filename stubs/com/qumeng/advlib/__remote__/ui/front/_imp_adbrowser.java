// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: the plug-in's ad browser.
package com.qumeng.advlib.__remote__.ui.front;

import com.qumeng.advlib.core.IADBrowser;

public class _imp_adbrowser implements IADBrowser {
}
