package com.lanlatro.epark.http.mode;

/**
 * One way to pay: paytype "1" balance, "3" Alipay, "4" WeChat; channel is the server's code for it.
 */
public class MultiPayInfo {
    public String paytype;
    public String channel;
    public String sub_type;

    public MultiPayInfo(String paytype, String channel) {
        this.paytype = paytype;
        this.channel = channel;
    }

    public boolean isUsable() {
        return paytype != null && !paytype.isEmpty();
    }
}
