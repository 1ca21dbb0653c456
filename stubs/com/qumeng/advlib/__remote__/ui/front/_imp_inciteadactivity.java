// Stand-in for Qumeng (com.qumeng.advlib), which can't be had here: the plug-in's incentive ad page.
package com.qumeng.advlib.__remote__.ui.front;

import com.qumeng.advlib.core.IInciteAd;

public class _imp_inciteadactivity implements IInciteAd {
}
