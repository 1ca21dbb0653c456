// Stand-in for the Haorui ad SDK (cn.haorui.sdk.core), which can't be had here: what a loaded ad tells of itself.
package cn.haorui.sdk.core.utils;

public class ResultBean {
    public final String ecpm;

    public ResultBean(String ecpm) {
        this.ecpm = ecpm;
    }

    public String getEcpm() {
        return ecpm;
    }
}
