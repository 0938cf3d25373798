package com.lanlatro.epark.http.mode.trinity;

import java.io.Serializable;

/**
 * A promotion shown on the home page; linkurl is its page.
 */
public class ActInfo implements Serializable {
    public String id;
    public String linkurl;
    private String showtitle;
    private String showpic;

    public String getShowtitle() {
        return showtitle;
    }

    public String getShowpic() {
        return showpic;
    }
}
