package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** A date in a time zone, over a Calendar. */
final class DateFormatter {
    private final Calendar calendar = Calendar.getInstance();

    void setTimeZone(TimeZone zone) {
        calendar.setTimeZone(zone);
    }

    void setDate(Date date) {
        calendar.setTime(date);
    }

    Date getDate() {
        return calendar.getTime();
    }
}
