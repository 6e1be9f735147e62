/*
 * Groups one weekday's periods: the day's name and number and a list of TimeTableModelClass
 * entries, all decoded by Gson.
 */
package com.dalbenia.valleyoak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TimeTableDayModelClass {

    @SerializedName("WeekDayName")
    @Expose
    private String weekDayName;
    @SerializedName("WeekDayNo")
    @Expose
    private int weekDayNo;
    /**
     * The list is read from the JSON key "dt" and stays null if that key is absent.
     */
    @SerializedName("dt")
    @Expose
    private ArrayList<TimeTableModelClass> periods = null;

    public String getWeekDayName() {
        return weekDayName;
    }

    public int getWeekDayNo() {
        return weekDayNo;
    }

    public ArrayList<TimeTableModelClass> getPeriods() {
        return periods;
    }
}
