/*
 * A plain Gson model, not stored in Realm, carrying day, week and month figures in several forms:
 * raw, in subunit, in unit, formatted text and with currency. It also holds start, end, acceptance
 * rate, connection time and average note. Every JSON key is named through SerializedName except
 * type, which uses the nested StatisticsType enum. Getters and setters only read and write fields,
 * with no conversion between the forms.
 */
package com.evladex.driver.data.models;

import com.evladex.driver.api.dto.CurrencyDto;
import com.google.gson.annotations.SerializedName;

public class StatisticsObject {

    @SerializedName("week_formatted")
    private String weekFormated;

    /**
     * Primitive ints and doubles default to 0 when their JSON key is absent, so a missing value
     * cannot be told apart from a real zero.
     */
    @SerializedName("month")
    private int month;

    @SerializedName("month_in_subunit")
    private int monthInSubUnit;

    @SerializedName("month_in_unit")
    private int monthInUnit;

    @SerializedName("month_formatted")
    private String monthFormated;

    /**
     * The with-currency values for day and month are plain ints; no currency object is attached to
     * either.
     */
    @SerializedName("day_with_currency")
    private int dayWithCurrency;

    @SerializedName("month_with_currency")
    private int monthWithCurrency;

    /**
     * This key is also named on currencyDto below; that field is transient, so Gson skips it and
     * the key is read only into this field.
     */
    @SerializedName("week_with_currency")
    private int weekWithCurrency;

    /**
     * Stays null after parsing and only setCurrencyDto fills it; serializing this object also
     * leaves it out.
     */
    @SerializedName("week_with_currency")
    private transient CurrencyDto currencyDto;

    @SerializedName("start")
    private String start;

    @SerializedName("end")
    private String end;

    @SerializedName("acceptance_rate")
    private double acceptanceRate;

    @SerializedName("connection_time")
    private int connectionTime;

    /**
     * Here averageNote is a String, while Statistics keeps average_note as a Double, so a value
     * moved between the two needs converting.
     */
    @SerializedName("average_note")
    private String averageNote;

    @SerializedName("day")
    private int day;

    @SerializedName("day_in_subunit")
    private int dayInSubUnit;

    @SerializedName("day_in_unit")
    private int dayInUnit;

    @SerializedName("day_formatted")
    private String dayFormated;

    @SerializedName("week")
    private int week;

    @SerializedName("week_in_subunit")
    private int weekInSubUnit;

    @SerializedName("week_in_unit")
    private int weekInUnit;

    /**
     * The field has no SerializedName and is not transient, so under default Gson naming a JSON
     * key "type" would be read into it and matched against the StatisticsType constant names.
     */
    private StatisticsType type;

    public StatisticsType getType() {
        return type;
    }

    public void setType(StatisticsType type) {
        this.type = type;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public double getAcceptanceRate() {
        return acceptanceRate;
    }

    public void setAcceptanceRate(double acceptanceRate) {
        this.acceptanceRate = acceptanceRate;
    }

    public int getConnectionTime() {
        return connectionTime;
    }

    public void setConnectionTime(int connectionTime) {
        this.connectionTime = connectionTime;
    }

    public String getAverageNote() {
        return averageNote;
    }

    public void setAverageNote(String averageNote) {
        this.averageNote = averageNote;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getDayInSubUnit() {
        return dayInSubUnit;
    }

    public void setDayInSubUnit(int dayInSubUnit) {
        this.dayInSubUnit = dayInSubUnit;
    }

    public int getDayInUnit() {
        return dayInUnit;
    }

    public void setDayInUnit(int dayInUnit) {
        this.dayInUnit = dayInUnit;
    }

    public String getDayFormated() {
        return dayFormated;
    }

    public void setDayFormated(String dayFormated) {
        this.dayFormated = dayFormated;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getWeekInSubUnit() {
        return weekInSubUnit;
    }

    public void setWeekInSubUnit(int weekInSubUnit) {
        this.weekInSubUnit = weekInSubUnit;
    }

    public int getWeekInUnit() {
        return weekInUnit;
    }

    public void setWeekInUnit(int weekInUnit) {
        this.weekInUnit = weekInUnit;
    }

    public String getWeekFormated() {
        return weekFormated;
    }

    public void setWeekFormated(String weekFormated) {
        this.weekFormated = weekFormated;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getMonthInSubUnit() {
        return monthInSubUnit;
    }

    public void setMonthInSubUnit(int monthInSubUnit) {
        this.monthInSubUnit = monthInSubUnit;
    }

    public int getMonthInUnit() {
        return monthInUnit;
    }

    public void setMonthInUnit(int monthInUnit) {
        this.monthInUnit = monthInUnit;
    }

    public String getMonthFormated() {
        return monthFormated;
    }

    public void setMonthFormated(String monthFormated) {
        this.monthFormated = monthFormated;
    }

    public int getDayWithCurrency() {
        return dayWithCurrency;
    }

    public void setDayWithCurrency(int dayWithCurrency) {
        this.dayWithCurrency = dayWithCurrency;
    }

    public int getMonthWithCurrency() {
        return monthWithCurrency;
    }

    public void setMonthWithCurrency(int monthWithCurrency) {
        this.monthWithCurrency = monthWithCurrency;
    }

    public int getWeekWithCurrency() {
        return weekWithCurrency;
    }

    public void setWeekWithCurrency(int weekWithCurrency) {
        this.weekWithCurrency = weekWithCurrency;
    }

    public CurrencyDto getCurrencyDto() {
        return currencyDto;
    }

    public void setCurrencyDto(CurrencyDto currencyDto) {
        this.currencyDto = currencyDto;
    }

    /**
     * The constants carry no SerializedName, so Gson matches them only by their exact names, for
     * example "REPORTING".
     */
    public enum StatisticsType {
        CONNECTION_TIME,
        AVERAGE_NOTE,
        REPORTING,
        ACCEPTATION_RATE
    }

}
