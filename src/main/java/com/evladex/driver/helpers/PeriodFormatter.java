/*
 * Formats a Joda Period as a compact string such as 1h05min03sec. It prints hours, minutes and
 * seconds only for the units switched on through the chained with methods, which must be called
 * before getCondensed.
 */
package com.evladex.driver.helpers;

import org.joda.time.Period;
import org.joda.time.format.PeriodFormatterBuilder;

public class PeriodFormatter {

    private Period period;
    private boolean withSeconds;
    private boolean withMinutes;
    private boolean withHours;

    public PeriodFormatter(Period period) {
        this.period = period;
    }

    public PeriodFormatter withSeconds() {
        this.withSeconds = true;
        return this;
    }

    public PeriodFormatter withMinutes() {
        this.withMinutes = true;
        return this;
    }

    public PeriodFormatter withHours() {
        this.withHours = true;
        return this;
    }

    public String getCondensed() {

        PeriodFormatterBuilder builder = new PeriodFormatterBuilder();

        if (this.withHours) {
            // Hours print when the hours field is non-zero, or when hours are the only unit
            // enabled.
            if (period.getHours() > 0 || (!this.withMinutes && !this.withSeconds)) {
                builder.appendHours();
                builder.appendSuffix("h");
            }
        }

        // Set after the hours, so hours stay unpadded while minutes and seconds get two digits.
        builder.minimumPrintedDigits(2);

        // Minutes print when hours are enabled, when the minutes field is non-zero, or when
        // seconds are off. Example: 1h 5min 3s with all units enabled gives 1h05min03sec.
        if (this.withMinutes && (this.withHours || period.getMinutes() > 0 || !this.withSeconds)) {
            builder.appendMinutes();
            builder.appendSuffix("min");
        }

        if (this.withSeconds) {
            builder.appendSeconds();
            builder.appendSuffix("sec");
        }

        return builder.toFormatter().print(period);
    }
}
