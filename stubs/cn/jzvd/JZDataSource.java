// Stand-in for cn.jzvd.JZDataSource (JiaoZiVideoPlayer; the served 7.7.0 lacks members the app
// calls, so cn.jzvd is replaced whole): the url and title a player was set up with.
package cn.jzvd;

public class JZDataSource {
    public final String url;
    public final String title;

    public JZDataSource(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getCurrentUrl() {
        return url;
    }
}
