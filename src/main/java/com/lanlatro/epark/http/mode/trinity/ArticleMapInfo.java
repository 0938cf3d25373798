package com.lanlatro.epark.http.mode.trinity;

import java.io.Serializable;

/**
 * One article of the home information row; linkurl is the page it opens.
 */
public class ArticleMapInfo implements Serializable {
    public String id;
    public String title;
    public String picname;
    public String linkurl;
}
