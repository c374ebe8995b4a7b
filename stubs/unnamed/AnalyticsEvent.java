// Stand-in for the analytics service's event.
package unnamed;

public class AnalyticsEvent {
    private final String text;

    public AnalyticsEvent(String category, String action, String label, String value) {
        text = category + " / " + action + " / " + label + " / " + value;
    }

    public String toString() {
        return text;
    }
}
