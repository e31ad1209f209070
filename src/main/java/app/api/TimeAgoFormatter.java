/*
 * Turns the gap between two dates into one phrase such as "3 days ago", picking the largest unit,
 * from years down to seconds, whose rounded count is at least one. All work happens in the
 * constructor: it subtracts the second date from the first, sets one unit field and the text, and
 * leaves the other counts at zero. The setters change single fields without rebuilding the text.
 */
package app.api;

import java.util.Date;

public class TimeAgoFormatter {

    int days, hours, minutes, months, years, seconds;
    String text;

    /**
     * Months are fixed at 30 days and years at 12 such months, so a "year" here is 360 days, or
     * 31,104,000,000 ms.
     */
    long msInMinute = 60 * 1000;
    long msInHour = 60 * msInMinute;
    long msInDay = 24 * msInHour;
    long msInMonth = 30 * msInDay;
    long msInYear = 12 * msInMonth;

    public TimeAgoFormatter(Date createdAt, Date updatedAt) {

        // Held as a float, so each unit count below is a fractional quotient that Math.round turns
        // into the nearest int.
        float timeSinceString = (createdAt.getTime() - updatedAt.getTime());

        // When the second date is later than the first the whole block is skipped: text stays null
        // and every count stays zero.
        if (timeSinceString >= 0) {

            String agoValue = "";
            // Rounding can push a gap up: 540 days is 1.5 of these 360-day years and rounds to 2,
            // giving "2 years ago".
            int yearsValue = Math.round(timeSinceString >= msInYear ? timeSinceString / msInYear : 0);

            if (yearsValue > 0) {
                this.years = yearsValue;
                agoValue = this.years + " year" + (this.years == 1 ? "" : "s") + " ago";
            }

            else {

                int monthsValue = Math.round(timeSinceString >= msInMonth ? timeSinceString / msInMonth : 0);
                if (monthsValue > 0) {
                    // A gap of 345 to 359 days, e.g. 350 days = 11.67 months, rounds to 12
                    // although it fell short of a year above, so the count is capped at 11.
                    this.months = monthsValue > 11 ? 11 : monthsValue;
                    agoValue = this.months + " month" + (this.months == 1 ? "" : "s") + " ago";
                }

                else {

                    int daysValue = Math.round(timeSinceString >= msInDay ? timeSinceString / msInDay : 0);
                    if (daysValue > 0) {
                        this.days = daysValue;
                        // Same cap for days: 29.5 to just under 30 days rounds to 30 yet is below
                        // one month, so it shows as 29 days.
                        if (this.days == 30) {
                            this.days = 29;
                        }
                        agoValue = this.days + " day" + (this.days == 1 ? "" : "s") + " ago";
                    }

                    else {

                        int hoursValue = Math.round(timeSinceString >= msInHour ? timeSinceString / msInHour : 0);
                        if (hoursValue > 0) {
                            this.hours = hoursValue;
                            agoValue = this.hours + " hour" + (this.hours == 1 ? "" : "s") + " ago";
                        }

                        else {

                            int minutesValue = Math.round(timeSinceString >= msInMinute ? timeSinceString / msInMinute : 0);
                            if (minutesValue > 0) {
                                this.minutes = minutesValue;
                                agoValue = this.minutes + " minute" + (this.minutes == 1 ? "" : "s") + " ago";
                            }

                            else {

                                // A gap under one second, including zero, still reports "1 second
                                // ago".
                                int secondsValue = Math.round(timeSinceString >= 1000 ? timeSinceString / 1000 : 0);
                                if (secondsValue > 0) {
                                    this.seconds = secondsValue;
                                } else {
                                    this.seconds = 1;
                                }
                                agoValue = this.seconds + " second" + (this.seconds == 1 ? "" : "s") + " ago";
                            }

                        }
                    }

                }
            }

            this.setText(agoValue);

        }
    }
    public int getDays() {
        return days;
    }
    public String getText() {
        return text;
    }
    public int getHours() {
        return hours;
    }
    public int getMinutes() {
        return minutes;
    }
    public int getMonths() {
        return months;
    }
    public int getSeconds() {
        return seconds;
    }
    public int getYears() {
        return years;
    }
    public void setDays(int days) {
        this.days = days;
    }
    public void setText(String text) {
        this.text = text;
    }
    public void setHours(int hours) {
        this.hours = hours;
    }
    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }
    public void setMonths(int months) {
        this.months = months;
    }
    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }
    public void setYears(int years) {
        this.years = years;
    }
}
