// Stand-in for the analytics service's page view.
package unnamed;

public class PageEvent extends AnalyticsEvent {
    public PageEvent(String title, String path) {
        super("Page", path, title, null);
    }
}
