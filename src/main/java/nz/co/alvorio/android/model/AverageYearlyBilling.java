/*
 * Holds last year's billing averages, which Gson fills from the last_year_* JSON keys; the
 * constructor sets all four values and there are no setters, so they do not change afterwards.
 */
package nz.co.alvorio.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Averages over last year; -1 means unknown.
 */
public class AverageYearlyBilling {
    /**
     * Can be null when no start date was given, since a Date has no -1 sentinel like the numeric
     * fields.
     */
    @SerializedName("last_year_start_date")
    private Date lastYearStartDate;
    @SerializedName("last_year_number_of_months")
    private int lastYearNumberOfMonths;
    /**
     * Both averages are floats, which keep about seven significant digits.
     */
    @SerializedName("last_year_average_cost_per_day")
    private float lastYearAverageCostPerDay;
    @SerializedName("last_year_average_kwh_per_day")
    private float lastYearAverageKWHPerDay;

    public AverageYearlyBilling(Date lastYearStartDate, int lastYearNumberOfMonths, float lastYearAverageCostPerDay, float lastYearAverageKWHPerDay) {
        this.lastYearStartDate = lastYearStartDate;
        this.lastYearNumberOfMonths = lastYearNumberOfMonths;
        this.lastYearAverageCostPerDay = lastYearAverageCostPerDay;
        this.lastYearAverageKWHPerDay = lastYearAverageKWHPerDay;
    }

    public Date getLastYearStartDate() {
        return lastYearStartDate;
    }

    public int getLastYearNumberOfMonths() {
        return lastYearNumberOfMonths;
    }

    public float getLastYearAverageCostPerDay() {
        return lastYearAverageCostPerDay;
    }

    public float getLastYearAverageKWHPerDay() {
        return lastYearAverageKWHPerDay;
    }
}
