/*
 * Obtains a device advertising identifier through the MSA Mdid SDK and falls back to a random
 * 32-character hex id whenever it cannot. fetchOaid starts the SDK with a listener that writes the
 * oaid field. A Timer checks the SDK's init result code 300 ms later. fetchOaid returns whatever
 * the field holds at return time, so the caller may get null or an earlier value if neither the
 * listener nor the timer has run yet. The listener and the timer can both write oaid later, so a
 * later call or a read of the field may see a different id.
 */
package com.dormelor.sdk.library;

import android.content.Context;

import com.belvovik.sdk.common.helper.LogUtils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public final class OaidProvider {
    public String oaid;

    /**
     * A 36-character random UUID loses its four dashes and becomes 32 hex characters.
     */
    public static String generateUuid() {
        String s = UUID.randomUUID().toString();
        return s.replace("-", "");
    }

    public String fetchOaid(Context context) {
        try {
            int initResult = MdidSdkHelper.InitSdk(context, false, new IIdentifierListener() {
                @Override
                public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
                    // Without a supplier no identifier can be read, so a random id is used.
                    if (idSupplier == null) {
                        oaid = generateUuid();
                        return;
                    }
                    String oaidValue = idSupplier.getOAID();
                    String vaid = idSupplier.getVAID();
                    String aaid = idSupplier.getAAID();

                    // The support flag and the three identifiers are only written to the debug
                    // log.
                    String builder = "support: " + (isSupport ? "true" : "false") + "\n"
                            + "OAID: " + oaidValue + "\n"
                            + "VAID: " + vaid + "\n"
                            + "AAID: " + aaid + "\n";
                    LogUtils.debugLine("", idSupplier.toString());
                    LogUtils.debugLine("", builder);

                    LogUtils.debugLine("", "get oaid, oaid = " + oaidValue);
                    // An empty value, or one equal to the fixed placeholder string, is replaced by
                    // a random id rather than stored.
                    if (oaidValue.length() == 0 || oaidValue.equals("00000000-0000-0000-0000-000000000000")) {
                        oaid = generateUuid();
                    } else {
                        oaid = oaidValue;
                    }
                }
            });

            // This is copied into a local variable so the anonymous TimerTask can capture it.
            int returnCode = initResult;
            LogUtils.debugLine("", String.valueOf(returnCode));
            // fall back to a random id when the SDK reports it cannot provide one
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // Only the listed result codes cause a fallback, and any other code leaves
                    // whatever the listener set.
                    if (returnCode == 1008612) {
                        oaid = generateUuid();
                    } else if (returnCode == 1008613) {
                        oaid = generateUuid();
                    } else if (returnCode == 1008612) {
                        oaid = generateUuid();
                    } else if (returnCode == 1008615) {
                        oaid = generateUuid();
                    }

                }
            }, 300);

        } catch (Exception e) {
            // Any exception during SDK startup gives a random id at once, so this path never
            // returns null.
            oaid = generateUuid();
        }

        return oaid;
    }
}
