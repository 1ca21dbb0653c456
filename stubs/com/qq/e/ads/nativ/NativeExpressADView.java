// Stand-in for Tencent GDT's NativeExpressADView (com.qq.e.ads.nativ), which can't be had here: a plain view
// of the asked size that reports the ad exposed when it reaches a window; GdtStandIn plays the user (click =
// clicked and left the app, close = closed by the user).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GdtStandIn;

public class NativeExpressADView extends FrameLayout {
    private final int ecpm;

    NativeExpressADView(Context context, ADSize size, String posId, int ecpm, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.ecpm = ecpm;
        setLayoutParams(new ViewGroup.LayoutParams(size.width > 0 ? size.width : ViewGroup.LayoutParams.MATCH_PARENT, size.height > 0 ? size.height : ViewGroup.LayoutParams.WRAP_CONTENT));
        GdtStandIn.onScreen(this, () -> {
            GdtStandIn.shown(posId, new GdtStandIn.Ad() {
                public void click() {
                    listener.onADClicked(NativeExpressADView.this);
                    listener.onADLeftApplication(NativeExpressADView.this);
                }

                public void close() {
                    listener.onADClosed(NativeExpressADView.this);
                }
            });
            listener.onADExposure(this);
        });
    }

    public int getECPM() {
        return ecpm;
    }
}
