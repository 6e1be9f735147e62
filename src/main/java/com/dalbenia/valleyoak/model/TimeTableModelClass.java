/*
 * Describes one timetable period as Gson decodes it. It holds the start time and duration,
 * subject, staff name, photo URL, weekday name and number, and whether the period is a break.
 */
package com.dalbenia.valleyoak.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, Boolean or Integer, all of which are Serializable, so default Java
 * serialization can write the whole object.
 */
public class TimeTableModelClass implements Serializable {

    @SerializedName("Duration")
    @Expose
    private String duration;
    @SerializedName("WeekDayName")
    @Expose
    private String weekDayName;
    /**
     * This is a boxed Boolean, so getBreak returns null when the key is absent. Check it before
     * unboxing.
     */
    @SerializedName("IsBreak")
    @Expose
    private Boolean isBreak;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    /**
     * The key "photo_url" uses a different naming style from the other keys, so it must be matched
     * exactly.
     */
    @SerializedName("photo_url")
    @Expose
    private String photoUrl;
    /**
     * weekDayNo is an Integer and can be null, unlike the int weekDayNo in TimeTableDayModelClass.
     */
    @SerializedName("WeekDayNo")
    @Expose
    private Integer weekDayNo;
    @SerializedName("StaffName")
    @Expose
    private String staffName;
    @SerializedName("StartTime")
    @Expose
    private String startTime;

    public String getDuration() {
        return duration;
    }

    public Boolean getBreak() {
        return isBreak;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getWeekDayName() {
        return weekDayName;
    }

    public Integer getWeekDayNo() {
        return weekDayNo;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getStartTime() {
        return startTime;
    }
}
